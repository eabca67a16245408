/*
 * Lists road-rescue orders page by page, filtered by type and orderStatus, through one endpoint
 * reached by two overloaded methods.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.RoadRescueDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RoadRescueApi {
    @FormUrlEncoded
    @POST("api/shop/mine/roadRescueOrderList.json")
    Observable<JsonResult<List<RoadRescueDto>>>getData(@Field("pageNumber") int pageNumber,
                                                      @Field("pageSize") int pageSize, @Field("type") int type,@Field("orderStatus") int status);
    /**
     * This overload adds addressLike between type and orderStatus, and Java picks the overload by
     * argument count. Retrofit skips a null addressLike, so that request equals the other
     * overload's.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/roadRescueOrderList.json")
    Observable<JsonResult<List<RoadRescueDto>>>getData(@Field("pageNumber") int pageNumber,
                                                       @Field("pageSize") int pageSize, @Field("type") int type,@Field("addressLike") String addressLike,@Field("orderStatus") int status);



}
