/*
 * Declares one Retrofit call that posts phone, password and repeatPassword to the autonumber path.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AutoNumberApi {
    /**
     * Same three fields as BIndPasswordApi.updataPassword, sent to a different path.
     */
    @FormUrlEncoded
    @POST("api/shop/goodOrder/autonumber.json")
    Observable<JsonResult<String>> updataPassword(@Field("phone") String phone, @Field("password") String password,
                                                  @Field("repeatPassword") String repeatPassword
    );

}
