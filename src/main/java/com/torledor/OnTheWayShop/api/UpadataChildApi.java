/*
 * Saves a child account's fields, including its password and appAuthorities string, or deletes an
 * account by id, through two form-encoded POST calls.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UpadataChildApi {
    /**
     * isEnabled is sent as a String, not an int. Retrofit skips any null argument, so only
     * non-null fields reach the server.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/ChildAccountSave.json")
    Observable<JsonResult<String>>getData(@Field("appAuthorities") String appAuthorities,
                                          @Field("id") String id,
                                          @Field("isEnabled") String isEnabled,
                                          @Field("nickname") String nickname,
                                          @Field("password") String password,
                                          @Field("phone") String phone);
    @FormUrlEncoded
    @POST("api/shop/mine/deleteAccount.json")
    Observable<JsonResult<String>>deleteAccount(@Field("id") String id);
}
