/*
 * Fetches shop info through a POST with no fields, so the call is not form-encoded.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.SplashDto;

import retrofit2.http.POST;

import rx.Observable;

public interface SplashApi {

    @POST("api/shop/auths/getShopInfo.json")
    Observable<JsonResult<SplashDto>>getUser();

}
