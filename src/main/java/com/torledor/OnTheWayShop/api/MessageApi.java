/*
 * Declares form POSTs for shop notices: a paged notice list, and marking one notice read by id.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.MessageDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MessageApi {
    /**
     * The first int is sent as pageNumber and the second as pageSize.
     */
    @FormUrlEncoded
    @POST("api/shop/news/Notice.json")
    Observable<JsonResult<List<MessageDto>>> getData(@Field("pageNumber") int pageSize ,
                                                                                @Field("pageSize") int pageNumber);
    @FormUrlEncoded
    @POST("api/shop/news/readStatus.json")
    Observable<JsonResult<String>> readStatus(@Field("id") String id);
}
