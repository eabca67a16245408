/*
 * Declares three bodiless POSTs for the shop's own pages: the home summary, the shop details and
 * the list of shop qualifications.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.MineDto;
import com.torledor.OnTheWayShop.dto.QualificationDto;

import java.util.List;

import retrofit2.http.POST;

import rx.Observable;

public interface MineApi {
    @POST("api/shop/mine/Home.json")
    Observable<JsonResult<MineDto>> getData();

    /**
     * Uses the same shopDetails path as MyShopApi.getData but maps the reply to CommenDtos.
     */
    @POST("api/shop/mine/shopDetails.json")
    Observable<JsonResult<CommenDtos>> getTitle();
    @POST("api/shop/mine/shopQualificationList.json")
    Observable<JsonResult<List<QualificationDto>>> qualificationDto();
}
