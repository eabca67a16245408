/*
 * Holds the shared root address that the relative API paths follow.
 */
package com.torledor.OnTheWayShop.base.http;

public class BaseApi {
     public static String BaseApis = "https://api.shop.example/";
}
