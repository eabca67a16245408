/*
 * Posts one integer status to the invoice update endpoint and returns the server's JsonResult
 * string.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface TransactionSetupedApi {

    @FormUrlEncoded
    @POST("api/shop/mine/invoiceUpdate.json")
    Observable<JsonResult<String>>getData(@Field("status") int status);
}
