/*
 * Declares Retrofit calls to check a code for a phone, update the bound phone, and change the
 * password.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface BIndPhoneApi {
    /**
     * isSuccess and BindPhone send the same code and phone fields to different paths.
     */
    @FormUrlEncoded
    @POST("api/shop/auths/check_phone.json")
    Observable<JsonResult<String>> isSuccess(@Field("code") String code, @Field("phone") String phone
    );


    @FormUrlEncoded
    @POST("api/shop/mine/updatePhone.json")
    Observable<JsonResult<String>> BindPhone(@Field("code") String code, @Field("phone") String phone
    );


    /**
     * Unlike the other updataPassword calls, no phone field is sent.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/updatePassword.json")
    Observable<JsonResult<String>> updataPassword(@Field("password") String password,
                                                  @Field("repeatPassword") String repeatPassword
    );

}
