/*
 * Declares Retrofit calls that read the bound Wx and Ali account info, list the shop's bank cards,
 * and request a withdrawal.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.AliPayMessageDto;
import com.torledor.OnTheWayShop.dto.BankCardDto;
import com.torledor.OnTheWayShop.dto.WeiXinMessageDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface BankCardApi {


    /**
     * These two paths are also declared in BindWeixinApi and AliPayApi.
     */
    @POST("api/shop/mine/bindingWxInfo.json")
    Observable<JsonResult<WeiXinMessageDto>>bindingWxInfo();

    @POST("api/shop/mine/bindingAliAccountInfo.json")
    Observable<JsonResult<AliPayMessageDto>>bindingAliAccountInfo();




    @POST("api/shop/mine/shopBankCard.json")
    Observable<JsonResult<List<BankCardDto>>> shopBankCard();


    /**
     * amount and cardId go as strings and receiverMode as an int, so receiverMode is always sent.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/shopWithdrawal.json")
    Observable<JsonResult<String>> shopWithdrawal(@Field("amount")String amount, @Field("receiverMode") int receiverMode , @Field("cardId") String cardId);


}
