/*
 * Declares endpoints for delivery templates: a paged list, deletion by id, and the selectable
 * areas for an id.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.RegionDto;
import com.torledor.OnTheWayShop.dto.SelectCityDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RegioApi {
    @FormUrlEncoded
    @POST("api/shop/logisticsDelivery/deliveryTemplate.json")
    Observable<JsonResult<List< RegionDto >>>getData(@Field("pageNumber") int pageNumber,
                                                @Field("pageSize") int pageSize);
    @FormUrlEncoded
    @POST("api/shop/logisticsDelivery/deleteDeliveryTemplate.json")
    Observable<JsonResult<String>>deleteDeliveryTemplate(@Field("id") String id);
    /**
     * Overloads getData: Java picks this one for a String argument and the paged one for two ints.
     */
    @FormUrlEncoded
    @POST("api/shop/logisticsDelivery/selectArea.json")
    Observable<JsonResult<List< SelectCityDto >>>getData(@Field("id") String id);

}
