/*
 * Fetches share data for the given id through one form-encoded POST that yields an Observable of
 * JsonResult.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.ShareMessageDto;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ShareApi {
    @FormUrlEncoded
    @POST("api/shop/mine/couponShare.json")
    Observable<JsonResult<ShareMessageDto>>getShareMessageData(@Field("id") String id);
}
