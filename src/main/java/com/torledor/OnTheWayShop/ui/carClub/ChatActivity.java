package com.torledor.OnTheWayShop.ui.carClub;

import android.os.Bundle;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.BaseActivity;

/**
 * 聊天: the IM chat with a customer, opened from the orders' contact buttons with a TUIKit ChatInfo
 * (the customer's IM id and name) under the extra "chatInfo".
 */
public class ChatActivity extends BaseActivity {
    private ChatInfo chatInfo;

    @Override
    protected int getViewId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ChatLayout chatLayout = (ChatLayout) findViewById(R.id.chat_layout);
        chatLayout.initDefault();
        chatLayout.setChatInfo(chatInfo);
    }

    @Override
    protected void initListener() {

    }
}
