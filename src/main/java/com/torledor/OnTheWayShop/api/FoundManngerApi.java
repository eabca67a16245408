/*
 * Declares one bodiless POST that loads the shop's capital information as a FounMangerDto.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.FounMangerDto;

import retrofit2.http.POST;

import rx.Observable;

public interface FoundManngerApi {
    @POST("api/shop/mine/capitalInfo.json")
    Observable<JsonResult<FounMangerDto>> getData();
}
