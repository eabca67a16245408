/*
 * Fetches the slideshow images as a list through a POST with no fields, so it has no form
 * annotation.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.ShopImageDto;

import java.util.List;

import retrofit2.http.POST;

import rx.Observable;

public interface ShopImageApi {
    @POST("api/shop/mine/slideshow.json")
    Observable<JsonResult<List<ShopImageDto>>> getData();
}
