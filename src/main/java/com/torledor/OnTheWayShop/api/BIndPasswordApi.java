/*
 * Declares one Retrofit call that posts a phone with a password and its repeat to setPassword.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface BIndPasswordApi {
    /**
     * Both passwords are sent as given; nothing here compares them.
     */
    @FormUrlEncoded
    @POST("api/shop/auths/setPassword.json")
    Observable<JsonResult<String>> updataPassword(@Field("phone") String phone, @Field("password") String password,
                                                  @Field("repeatPassword") String repeatPassword
    );

}
