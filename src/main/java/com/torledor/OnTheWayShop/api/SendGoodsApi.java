/*
 * Three form-encoded POST calls serve goods shipping: reading an order's details by id, querying
 * autonumber with a logisticsSn, and posting ship with the order id and logistics company, number
 * and logisticsSn.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.AutonumberDto;
import com.torledor.OnTheWayShop.dto.SendGoodsDto;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SendGoodsApi {


    @FormUrlEncoded
    @POST("api/shop/goodOrder/goodOrderDetails.json")
    Observable<JsonResult<SendGoodsDto>>getData(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/shop/goodOrder/autonumber.json")
    Observable<JsonResult<AutonumberDto>>autonumber(@Field("logisticsSn") String logisticsSn);

    /**
     * All four fields are Strings, so any argument passed as null is left out of the body.
     */
    @FormUrlEncoded
    @POST("api/shop/goodOrder/ship.json")
    Observable<JsonResult<String>>isSuccesee(@Field("id") String id, @Field("logisticsCompany") String logisticsCompany,
                                             @Field("logisticsNumber") String logisticsNumber, @Field("logisticsSn")String logisticsSn);
}
