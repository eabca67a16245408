/*
 * Fetches a car-wash order's view and its comment by the same id, each from its own endpoint and
 * into its own DTO.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.WashCarInForDto;
import com.torledor.OnTheWayShop.dto.WashCommenDto;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface WashCarInfoApi {
    @FormUrlEncoded
    @POST("api/shop/mine/washCarOrderView.json")
    Observable<JsonResult<WashCarInForDto>>getData(@Field("id") String id);


    @FormUrlEncoded
    @POST("api/shop/mine/washCarComment.json")
    Observable<JsonResult<WashCommenDto>>getCommen(@Field("id") String id);
}
