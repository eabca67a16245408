/*
 * Fetches the shop qualification list as ZizhiDto items, from the endpoint StatusApi also reads,
 * through a POST with no fields.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.ZizhiDto;

import java.util.List;

import retrofit2.http.POST;

import rx.Observable;

public interface ZizhiApi {
    @POST("api/shop/mine/shopQualificationList.json")
    Observable<JsonResult<List<ZizhiDto>>>getData();
}
