/*
 * Declares Retrofit endpoints for goods orders: a page of orders filtered by orderStatus, reading
 * and updating an order's receiver details, and deleting an order. customerInfoDetails and
 * updateCustomerInfo key the order by the same id field, so receiver fields can be loaded and
 * posted back edited.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.CustomerInfoDetailsDto;
import com.torledor.OnTheWayShop.dto.GoodsOrderDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GoodsOrderApi {
    /**
     * orderStatus is a String, so passing null drops the field from the form body instead of
     * sending a value.
     */
    @FormUrlEncoded
    @POST("api/shop/goodOrder/goodOrder.json")
    Observable<JsonResult<List<GoodsOrderDto>>>getData(@Field("orderStatus") String orderStatus,
                                                       @Field("pageNumber") int pageNumber,
                                                       @Field("pageSize") int pageSize );
    /**
     * All six receiver fields are posted together, and any that is null is omitted from the body.
     */
    @FormUrlEncoded
    @POST("api/shop/goodOrder/updateCustomerInfo.json")
    Observable<JsonResult<String>>updateCustomerInfo(@Field("id") String id,
                                                     @Field("receiverAreaId") String receiverAreaId,
                                                     @Field("receiverAreaName") String receiverAreaName,
                                                     @Field("receiverDetailAddress") String receiverDetailAddress,
                                                     @Field("receiverName") String receiverName,
                                                     @Field("receiverPhone") String receiverPhone
                                                      );
    @FormUrlEncoded
    @POST("api/shop/goodOrder/deleteGoodOrder.json")
    Observable<JsonResult<String>>deltedOrder(@Field("id") String id);
    @FormUrlEncoded
    @POST("api/shop/goodOrder/customerInfoDetails.json")
    Observable<JsonResult<CustomerInfoDetailsDto>>customerInfoDetails(@Field("id") String id);
}
