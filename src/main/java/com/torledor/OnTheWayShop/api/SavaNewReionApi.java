/*
 * Saves a delivery template by posting the deliveryAreaJson string together with the template's
 * name, an integer type and an id as form fields.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SavaNewReionApi {
    @FormUrlEncoded
    @POST("api/shop/logisticsDelivery/updateDeliveryTemplate.json")
    Observable<JsonResult<String>>getData(@Field("deliveryAreaJson") String deliveryAreaJson,
                                          @Field("name") String name,
                                          @Field("type") int type,
                                          @Field("id") String id);
}
