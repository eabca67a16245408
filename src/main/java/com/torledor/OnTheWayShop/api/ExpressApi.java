/*
 * Declares one bodiless POST that fetches the list of goods-order shipping details as ExpressDto
 * items.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.ExpressDto;

import java.util.List;

import retrofit2.http.POST;

import rx.Observable;

public interface ExpressApi {
    @POST("api/shop/goodOrder/shipDetails.json")
    Observable<JsonResult<List<ExpressDto>>> getData();
}
