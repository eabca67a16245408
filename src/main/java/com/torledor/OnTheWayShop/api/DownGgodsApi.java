/*
 * Declares Retrofit POSTs that take goods off sale, put them on sale or delete them. Each action
 * has a batch form keyed by an ids field and a single form keyed by an id field. Every call yields
 * an Observable of JsonResult<String>.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 上下架
 */
public interface DownGgodsApi {
    /**
     * Batch calls send the caller's string unchanged as one ids field.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/offShelfBatchGoods.json")
    Observable<JsonResult<String>> offShelfBatchGoods(@Field("ids") String status);
    @FormUrlEncoded
    @POST("api/shop/mine/onSalesBatchGoods.json")
    Observable<JsonResult<String>> onSalesBatchGoods(@Field("ids") String status);
    @FormUrlEncoded
    @POST("api/shop/mine/deleteBatchGoods.json")
    Observable<JsonResult<String>> deleteBatchGoods(@Field("ids") String status);

    /**
     * Single-item calls send their string as id rather than ids.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/offShelfGoods.json")
    Observable<JsonResult<String>> downFram(@Field("id") String status);
    @FormUrlEncoded
    @POST("api/shop/mine/onSalesGoods.json")
    Observable<JsonResult<String>> onFram(@Field("id") String status);
    @FormUrlEncoded
    @POST("api/shop/mine/deleteGoods.json")
    Observable<JsonResult<String>> deleteGoods(@Field("id") String status);

}
