/*
 * Declares Retrofit calls to bind a Wx account from its openId, unionId, avatar and nick name,
 * read the binding, and unbind it.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.WeiXinMessageDto;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface BindWeixinApi {


    @FormUrlEncoded
    @POST("api/shop/mine/bindingWx.json")
Observable<JsonResult<String>>  bindWeixin(@Field("openId")String openId,@Field("unionId") String unionId,
                               @Field("wxAvatar") String wxAvatar,@Field("wxNickName") String wxNickName);

    @POST("api/shop/mine/bindingWxInfo.json")
    Observable<JsonResult<WeiXinMessageDto>>getMessage();


    @POST("api/shop/mine/unbundlingWx.json")
    Observable<JsonResult<String>>unbundlingWx();



}
