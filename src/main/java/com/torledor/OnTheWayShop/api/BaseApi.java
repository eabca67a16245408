/*
 * Keeps the API base URL in a public static field that is not final.
 */
package com.torledor.OnTheWayShop.api;

public class BaseApi {



    public static String BaseApis   = "https://app.shop.example/api/";
}
