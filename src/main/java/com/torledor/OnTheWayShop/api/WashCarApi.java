/*
 * Pages through car-wash orders filtered by orderStatus, with an overload that also sends an
 * addressLike filter to the same endpoint.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.WashCarDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface WashCarApi {


    @FormUrlEncoded
    @POST("api/shop/mine/washCarOrderList.json")
    Observable<JsonResult<List<WashCarDto>>>getData(@Field("pageNumber") int pageNumber,
                                                    @Field("pageSize") int pageSize,
                                                    @Field("orderStatus") String orderStatus);
    /**
     * The call is chosen by argument count: three arguments bind the first overload and four bind
     * this one. A null addressLike is dropped, which matches the three-argument request.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/washCarOrderList.json")
    Observable<JsonResult<List<WashCarDto>>>getData(@Field("pageNumber") int pageNumber,
                                                    @Field("pageSize") int pageSize,
                                                    @Field("addressLike") String addressLike,
                                                    @Field("orderStatus") String orderStatus);


}
