/*
 * Declares Retrofit calls to save a coupon through one add-or-update path and to read one coupon's
 * detail by id.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.DeaCopuponDto;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AddCopuPonApi {


    /**
     * Thirteen form fields: prices, times, counts and ids go as strings, while conditionType,
     * goodsType, limitNumType, operationType and meetSuperposition go as ints, which are always
     * sent because they cannot be null; a null String field is dropped by Retrofit.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/addOrUpdatecoupon.json")
    Observable<JsonResult<String>> addCopupon(@Field("conditionPrice")String conditionPrice,@Field("conditionType")int conditionType,
                                              @Field("discountPrice")String discountPrice,@Field("endTime")String endTime
                                      ,@Field("goodsIds")String goodsIds,@Field("goodsType") int goodsType,@Field("grantSum")String grantSum
                                      ,  @Field("id") String id,@Field("limitNumType")int limitNumType,@Field("operationType")int operationType
                                      ,  @Field("restrictSum")String restrictSum,@Field("startTime")String startTime,
                                              @Field("meetSuperposition")int meetSuperposition

                                      );


    @FormUrlEncoded
    @POST("api/shop/mine/couponDetails.json")
    Observable<JsonResult<DeaCopuponDto>> deaCopupon(@Field("id")String id
    );


}
