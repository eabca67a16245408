/*
 * Lists the two HTTP verbs a request can use.
 */
package com.torledor.OnTheWayShop.base.http;

public enum RequestMethod {
    POST,
    GET;
}
