/*
 * Declares one parameterless Retrofit POST that fetches chat data as a JsonResult.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.ChatDto;

import retrofit2.http.POST;

import rx.Observable;

public interface ChatApi {

    @POST("api/shop/news/chat.json")
    Observable<JsonResult<ChatDto>> getData();



}
