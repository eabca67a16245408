/*
 * Declares Retrofit endpoints for a shop's distribution data: a paged list filtered by status, a
 * summary total, and a paged list of distribution users filtered by a text param. Each returns an
 * RxJava Observable of JsonResult, so the POST runs only once a caller subscribes.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.DistriTitleDto;
import com.torledor.OnTheWayShop.dto.DistributionDto;
import com.torledor.OnTheWayShop.dto.DisttibutUserDta;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface DistributionApi {
    /**
     * The first int goes out as the form field pageNumber and the second as pageSize.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/distributionList.json")
    Observable<JsonResult<List<DistributionDto>>> getData(@Field("pageNumber") int pageSize,
                                                          @Field("pageSize") int pageNumber,
                                                          @Field("status") int status);

    @POST("api/shop/mine/distributionTotal.json")
    Observable<JsonResult<DistriTitleDto>> getTitle();

    /**
     * Uses the same field order as getData, and the String is sent as param.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/ShopdistributionList.json")
    Observable<JsonResult<List<DisttibutUserDta>>> getUser(@Field("pageNumber") int pageSize,
                                                           @Field("pageSize") int pageNumber,
                                                           @Field("param") String status);
}
