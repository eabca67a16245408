/*
 * Fetches a road-rescue order's view and its comment by id, through two form-encoded POST calls
 * that return JsonResult-wrapped DTOs.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.RescueInfoDto;
import com.torledor.OnTheWayShop.dto.RoadRescueCommentDto;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RidegApi {

    @FormUrlEncoded
    @POST("api/shop/mine/roadRescueOrderView.json")
    Observable<JsonResult<RescueInfoDto>>getData(@Field("id") String id);

    /**
     * Takes the same id as getData but reads a different endpoint into a different DTO.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/roadRescueComment.json")
    Observable<JsonResult<RoadRescueCommentDto>>getCommen(@Field("id") String id);

}
