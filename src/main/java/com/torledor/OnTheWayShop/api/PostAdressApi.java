/*
 * Declares three form POSTs that all hit the same dataChange endpoint, each sending a different
 * set of shop fields. One sends the address with area and coordinates, one sends the image alone,
 * and one sends logo, name, business hours and service phone.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface PostAdressApi {
    /**
     * Latitude and longitude go out as Strings, so their formatting is up to the caller.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/dataChange.json")
    Observable<JsonResult<String>> getData(@Field("address") String address,
                                           @Field("areaId") String areaId,
                                           @Field("areaName") String areaName,
                                           @Field("latitude") String latitude,
                                           @Field("longitude") String longitude);
    @FormUrlEncoded
    @POST("api/shop/mine/dataChange.json")
    Observable<JsonResult<String>> postImage(@Field("image") String image);

    /**
     * The first argument is sent as logo, not image.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/dataChange.json")
    Observable<JsonResult<String>> postShop(@Field("logo") String image,
                                            @Field("name") String name,
                                            @Field("busineStartTime") String busineStartTime,
                                            @Field("busineEndTime") String busineEndTime,
                                            @Field("serviceTel") String serviceTel);

}
