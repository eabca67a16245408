// Stand-in for Umeng share (com.umeng.umsdk:share-core, not served): the platform keys the app
// registers at start. Sharing and third-party sign-in can't reach their services here.
package com.umeng.socialize;

public class PlatformConfig {
    public static String qqAppId;
    public static String qqAppKey;
    public static String qqFileProvider;
    public static String weixinAppId;
    public static String weixinSecret;

    public static void setQQZone(String appId, String appKey) {
        qqAppId = appId;
        qqAppKey = appKey;
    }

    public static void setQQFileProvider(String authority) {
        qqFileProvider = authority;
    }

    public static void setWeixin(String appId, String secret) {
        weixinAppId = appId;
        weixinSecret = secret;
    }
}
