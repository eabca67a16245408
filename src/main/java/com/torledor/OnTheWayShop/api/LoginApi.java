/*
 * Declares Retrofit endpoints for shop account access: password login, sending to the shared msg
 * endpoint, login by code, phone check and password setting. It also covers the app update check
 * and loginIm, which posts to getUserSig and returns a LoginImDto. Each returns an Observable of
 * JsonResult.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.LoginImDto;
import com.torledor.OnTheWayShop.dto.RegisterBean;
import com.torledor.OnTheWayShop.dto.UpdateAppDto;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginApi {
    /**
     * The first argument is sent as mobile and the second as password.
     */
    @FormUrlEncoded
    @POST("api/shop/auths/login.json")
    Observable<JsonResult<RegisterBean>>login(@Field("mobile") String isImage,
                                              @Field("password") String isUrm);

    /**
     * password and repeatPassword go out as separate fields, and this call does not compare them.
     */
    @FormUrlEncoded
    @POST("api/shop/auths/setPassword.json")
    Observable<JsonResult<String>>setPassword(@Field("phone") String phone,
                                                @Field("password") String password,
                                                @Field("repeatPassword") String repeatPassword);
    @FormUrlEncoded
    @POST("api/shop/auths/check_phone.json")
    Observable<JsonResult<String>>check_phone(@Field("phone") String phone,
                                              @Field("code") String code);
    /**
     * Posts mobile together with the int sendType and userType to the common msg endpoint.
     */
    @FormUrlEncoded
    @POST("api/common/msg.json")
    Observable<JsonResult<String>>getData(@Field("mobile") String mobile,
                                          @Field("sendType") int sendType ,
                                          @Field("userType") int userType);
    @FormUrlEncoded
    @POST("api/shop/auths/loginByMsg.json")
    Observable<JsonResult<RegisterBean>>isSuccess(@Field("mobile") String mobile,
                                                  @Field("code") String code);
    /**
     * type and versionName are both sent as Strings, and the reply is mapped to UpdateAppDto.
     */
    @FormUrlEncoded
    @POST("api/common/appUpdate.json")
    Observable<JsonResult<UpdateAppDto>>
    appUpdate(@Field("type") String type,
              @Field("versionName") String versionName);

    @POST("api/shop/auths/getUserSig.json")
    Observable<JsonResult<LoginImDto>> loginIm();



}
