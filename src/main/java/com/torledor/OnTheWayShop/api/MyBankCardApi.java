/*
 * Declares Retrofit endpoints for the shop's bank cards: listing them, adding one, deleting one by
 * id, and identifying a bank from a card number.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.CheckBankDto;
import com.torledor.OnTheWayShop.dto.MyBankCardDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MyBankCardApi {
    @POST("api/shop/mine/ShopCardList.json")
    Observable<JsonResult<List<MyBankCardDto>>> getData();

    /**
     * Arguments map by position to bankName, cardNum, systemBankId, type and userName. All are
     * Strings, so any passed as null is omitted.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/ShopCardAdd.json")
    Observable<JsonResult<String>> addBankCard(@Field("bankName") String pageSize,
                                               @Field("cardNum") String pageNumber,
                                               @Field("systemBankId") String status,
                                               @Field("type") String type,
                                               @Field("userName") String userName);

    /**
     * The single argument goes out as the id field.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/ShopCardDelete.json")
    Observable<JsonResult<String>> delteBankCard(@Field("id") String pageSize);

    @FormUrlEncoded
    @POST("api/common/identifyBanks.json")
    Observable<JsonResult<CheckBankDto>>  identifyBanks(@Field("bankCardNo") String bankCardNo);
}
