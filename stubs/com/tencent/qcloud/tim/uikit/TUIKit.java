// Stand-in for Tencent's TUIKit (IM UI kit; not served): only the members the app calls. The IM
// service can't be reached here, so login answers as the service does for a valid user id and
// signature, and the server's pushes (forced offline, signature expired) are raised by the run.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;

public class TUIKit {
    private static final TUIKitConfigs configs = new TUIKitConfigs();
    private static final List<IMEventListener> listeners = new ArrayList<>();
    private static Context appContext;
    private static String loginUser;

    public static TUIKitConfigs getConfigs() {
        return configs;
    }

    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        appContext = context.getApplicationContext();
    }

    public static void unInit() {
        loginUser = null;
    }

    public static void login(String userId, String userSig, IUIKitCallBack callBack) {
        if (appContext == null) {
            callBack.onError("TUIKit", 6013, "sdk not initialized");
        } else if (userId == null || userId.isEmpty() || userSig == null || userSig.isEmpty()) {
            callBack.onError("TUIKit", 6017, "invalid userId or userSig");
        } else {
            loginUser = userId;
            callBack.onSuccess(null);
        }
    }

    public static void logout(IUIKitCallBack callBack) {
        loginUser = null;
        callBack.onSuccess(null);
    }

    public static void addIMEventListener(IMEventListener listener) {
        listeners.add(listener);
    }

    /** What the IM server pushes when the account logs in on another device. */
    public static void forceOffline() {
        loginUser = null;
        for (IMEventListener listener : new ArrayList<>(listeners)) listener.onForceOffline();
    }

    /** What the IM server pushes when the login signature has expired. */
    public static void userSigExpired() {
        loginUser = null;
        for (IMEventListener listener : new ArrayList<>(listeners)) listener.onUserSigExpired();
    }
}
