/*
 * Declares one Retrofit call that pages through capital detail records.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.DetailedDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AmountDeaApi {


    /**
     * pageNumber, pageSize and type are all ints, so each request carries all three fields.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/capitalDetails.json")
    Observable<JsonResult<List<DetailedDto>>> getData(@Field("pageNumber") int pageNumber,
                                                      @Field("pageSize") int pageSize,
                                                      @Field("type") int type);
}
