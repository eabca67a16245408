/*
 * Fetches the shop qualification list as StatusDto items. ZizhiApi posts to this same endpoint but
 * parses ZizhiDto.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.StatusDto;

import java.util.List;

import retrofit2.http.POST;

import rx.Observable;

public interface StatusApi {
    @POST("api/shop/mine/shopQualificationList.json")
    Observable<JsonResult<List<StatusDto>>>getUser();
}
