/*
 * Receives either the response string or the exception from an HTTP request.
 */
package com.torledor.OnTheWayShop.utils;

public interface HttpCallBackListener {
    void onFinish(String response);
    void onError(Exception e);
}
