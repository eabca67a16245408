/*
 * Declares form POSTs for a service order keyed by orderId: viewing it, deleting it, and writing
 * it off with a serviceCode.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.OrderDetailsDto;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface OrderDetailApi {
    @FormUrlEncoded
    @POST("api/shop/serviceOrder/serviceOrderView.json")
    Observable<JsonResult<OrderDetailsDto>> getData(@Field("orderId") String pageSize);
    @FormUrlEncoded
    @POST("api/shop/serviceOrder/serviceOrderDelete.json")
    Observable<JsonResult<String>> deltedorder(@Field("orderId") String delte);
    /**
     * The write-off sends both orderId and serviceCode, and the outcome comes back as a
     * JsonResult<String>.
     */
    @FormUrlEncoded
    @POST("api/shop/serviceOrder/orderWriteOff.json")
    Observable<JsonResult<String>> check(@Field("orderId") String delte,
                                         @Field("serviceCode") String serviceCode);

}
