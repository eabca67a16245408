package com.torledor.OnTheWayShop.utils;

public class Constant {
    /**
     * Host of the shop's web pages (articles, agreements), without a trailing slash. Not final, like
     * BaseApi.BaseApis: the start points it at the server stand-in on this machine.
     */
    public static String HTTP_HOST = "http://127.0.0.1";
}
