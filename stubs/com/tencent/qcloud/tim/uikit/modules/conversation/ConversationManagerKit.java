// Stand-in for TUIKit's conversation list (see TUIKit.java). With no IM server there are no
// conversations to load, so loading ends at once with an empty list.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;

public class ConversationManagerKit {
    private static final ConversationManagerKit instance = new ConversationManagerKit();

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    public void loadConversation(IUIKitCallBack callBack) {
        if (callBack != null) callBack.onSuccess(new ArrayList<>());
    }
}
