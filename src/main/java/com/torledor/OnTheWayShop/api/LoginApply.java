/*
 * Declares the same code-login POST as LoginApi.isSuccess, sending mobile and code and returning a
 * RegisterBean inside JsonResult.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.RegisterBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginApply {
    @FormUrlEncoded
    @POST("api/shop/auths/loginByMsg.json")
    Observable<JsonResult<RegisterBean>>isSuccess(@Field("mobile") String mobile,
                                                  @Field("code") String code);


}
