// Stand-in for TUIKit's IM event listener (see TUIKit.java): the server's pushes about the login.
package com.tencent.qcloud.tim.uikit.base;

public abstract class IMEventListener {
    public void onForceOffline() {
    }

    public void onUserSigExpired() {
    }
}
