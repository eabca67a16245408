/*
 * Declares one form POST that fetches a goods item's details by goodsId, with the second argument
 * sent as isSeckill.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.GoodsDetailDto;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 获取商品详情
 */
public interface GoodsApi {
    @FormUrlEncoded
    @POST("api/shop/mine/goodsDetail.json")
    Observable<JsonResult<GoodsDetailDto>> goodsDetail(@Field("goodsId") String status, @Field("isSeckill") String status2);
}
