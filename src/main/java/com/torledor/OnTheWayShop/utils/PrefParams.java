/*
 * Key names for storing WeChat login authorization state and tokens, plus the preferences file
 * name in spName.
 */
package com.torledor.OnTheWayShop.utils;

public class PrefParams {

    /**
     * 这是sp存储的名字
     */
    public static final String spName = "WX_SP";
    /**
     * 这是微信登录成功之后返回的授权code
     */
    public static final String CODE = "code";
    /**
     * 这是获取到的access_token，请保存
     */
    public static final String ACCESS_TOKEN = "access_token";
    /**
     * 这是授权凭证的接口调用凭证access_token接口调用凭证超时时间
     */
    public static final String EXPIRES_IN = "expires_in";
    /**
     * 这是用户刷新access_token
     */
    public static final String REFRESH_TOKEN = "refresh_token";
    /**
     * 是否请求了微信登录
     */
    public static final String IS_AUTH_LOGIN = "is_auth_login";
    /**
     * Key for the WeChat openid; like the others it names the entry and does not hold the value.
     */
    public static final String WXOPENID = "wxopenid";

}
