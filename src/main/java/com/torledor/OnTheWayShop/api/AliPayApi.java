/*
 * Declares Retrofit calls to read, bind and unbind the shop's Ali account, fetch an info string,
 * and turn an authCode into user info.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.AliPayMessageDto;
import com.torledor.OnTheWayShop.dto.AliUserInfoDto;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AliPayApi {


    @POST("api/shop/mine/bindingAliAccountInfo.json")
Observable<JsonResult<AliPayMessageDto>> getMessage();










    @POST("api/shop/mine/unbundlingAliAccount.json")
    Observable<JsonResult<String>> unbundlingAliAccount();

    @FormUrlEncoded
    @POST("api/shop/mine/bindingAliAccount.json")
    Observable<JsonResult<String>> BIndAliPay(@Field("aliAvatar")String aliAvatar, @Field("aliNickName")String aliNickName,@Field("aliUserId")String aliUserId
                                  );
    @POST("api/shop/mine/getInfoStr.json")
    Observable<JsonResult<String>> getAliMessage();



    @FormUrlEncoded
    @POST("api/shop/mine/getAliUserInfo.json")
    Observable<JsonResult<AliUserInfoDto>> getAliUserMessage(@Field("authCode")String authCode
       );
}
