/*
 * Reads the shop's rate settings and posts a new riderShopCommission value as a string.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.RateDto;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SetRateApi {

    @POST("api/shop/mine/settingRate.json")
    Observable<JsonResult<RateDto>>getData();
    @FormUrlEncoded
    @POST("api/shop/mine/settingRateUpdate.json")
    Observable<JsonResult<String>>setData(@Field("riderShopCommission") String riderShopCommission);
}
