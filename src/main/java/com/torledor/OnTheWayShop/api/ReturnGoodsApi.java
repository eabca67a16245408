/*
 * Declares the form-encoded POST calls for after-sale goods orders: a paged list, one order's
 * details, and the agree, refuse and confirm actions. Every call returns an Observable of
 * JsonResult that sends nothing until it is subscribed.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.AfterSaleDto;
import com.torledor.OnTheWayShop.dto.GoodsOrderDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ReturnGoodsApi {

    @FormUrlEncoded
    @POST("api/shop/goodOrder/afterOrder.json")
    Observable<JsonResult<List<GoodsOrderDto>>>getData(@Field("pageNumber") int pageNumber,
                                                       @Field("pageSize") int pageSize);
    @FormUrlEncoded
    @POST("api/shop/goodOrder/afterOrderDetails.json")
    Observable<JsonResult<AfterSaleDto>>getDataDealit(@Field("id") String id);


    @FormUrlEncoded
    @POST("api/shop/goodOrder/agreeAfterOrder.json")
    Observable<JsonResult<String>>agreeAfterOrder(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/shop/goodOrder/afterConfirmHarvest.json")
    Observable<JsonResult<String>>afterConfirmHarvest(@Field("id") String id);

    /**
     * Both refuse calls take auditCause before id. Swapping the two String arguments at a call
     * site still compiles but sends each value under the wrong field name.
     */
    @FormUrlEncoded
    @POST("api/shop/goodOrder/refuseAfterOrder.json")
    Observable<JsonResult<String>>refuseAfterOrder(@Field("auditCause") String auditCause,@Field("id") String id);

    @FormUrlEncoded
    @POST("api/shop/goodOrder/agreeAfterApply.json")
    Observable<JsonResult<String>>agreeAfterApply(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/shop/goodOrder/refuseAfterApply.json")
    Observable<JsonResult<String>>refuseAfterApply(@Field("auditCause") String auditCause,@Field("id") String id);


}
