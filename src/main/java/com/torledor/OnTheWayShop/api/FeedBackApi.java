/*
 * Declares one form POST that submits shop feedback, sending an images string and text content and
 * returning a JsonResult<String>.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface FeedBackApi {
    @FormUrlEncoded
    @POST("api/shop/mine/shopFeedBack.json")
    Observable<JsonResult<String>> delted(@Field("images") String images,
                                               @Field("content") String content);
}
