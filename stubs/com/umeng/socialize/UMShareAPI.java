// Stand-in for Umeng share (com.umeng.umsdk:share-core, not served): third-party sign-in. The
// platform's app and service can't be reached here, so it answers as the service does for a user
// who agreed: the callback starts at once and completes on the main thread, with the profile
// fields the app reads, derived from the configured app id and this device's user.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Hands back a platform's activity result; the stand-in has no platform screen waiting for one. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Signs in on the platform and reports the user's profile. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String user = String.valueOf(Process.myUid());
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", PlatformConfig.weixinAppId + "-" + user);
        profile.put("unionid", user);
        profile.put("name", "微信用户");
        profile.put("iconurl", "");
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, ACTION_GET_PROFILE, profile));
    }

    /** Clears the sign-in kept for the platform. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, ACTION_DELETE, new HashMap<>()));
    }
}
