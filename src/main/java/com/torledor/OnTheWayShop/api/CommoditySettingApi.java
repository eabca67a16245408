/*
 * Declares Retrofit calls over goods: four methods post to the same goodsInfo path with different
 * field sets, and the rest read attributes, read price and stock by sku, update price and stock,
 * and fetch goods details. The list methods differ in which fields they add and in whether status
 * and type go as String or int; goodsInfo sends thirteen fields, among them name, code, three
 * category ids and the fields minPricee, minPrices, salesNume and salesNums.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.CommoditySettingDto;
import com.torledor.OnTheWayShop.dto.GoodDetailsDto;
import com.torledor.OnTheWayShop.dto.GoodsAttributeDto;
import com.torledor.OnTheWayShop.dto.PriceStockInfoDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The two getData overloads share a name, so Retrofit tells them apart only by Java signature;
 * each still posts to goodsInfo.
 */
public interface CommoditySettingApi {


    /**
     * A null status or type String is dropped from the form by Retrofit, while the page ints are
     * always sent.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/goodsInfo.json")
    Observable<JsonResult<List<CommoditySettingDto>>> getData(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize,
                                                              @Field("status") String status,@Field("type") String type);

    /**
     * Adds order and desc to the four fields of the shorter getData.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/goodsInfo.json")
    Observable<JsonResult<List<CommoditySettingDto>>> getData(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize,
                                                              @Field("status") String status,@Field("type") String type,
                                                              @Field("order") String order,@Field("desc") String desc);

    /**
     * Same fields as the six-argument getData, but status and type are ints, so they cannot be
     * omitted.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/goodsInfo.json")
    Observable<JsonResult<List<CommoditySettingDto>>> getServer(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize,
                                                                @Field("status") int status,@Field("type") int type,
                                                                @Field("order") String order,@Field("desc") String desc);

 //获取商品列表
    @FormUrlEncoded
    @POST("api/shop/mine/goodsInfo.json")
    Observable<JsonResult<List<CommoditySettingDto>>> goodsInfo(@Field("categoryId") String categoryId, @Field("code") String code,
                                                                @Field("minPricee") String minPricee,@Field("minPrices") String minPrices,
                                                                @Field("name") String name,@Field("pageNumber") int pageNumber
            ,@Field("pageSize") int pageSize,@Field("salesNume") String salesNume
            ,@Field("salesNums") String salesNums,@Field("secondCategoryId") String secondCategoryId
                                                                ,@Field("status") String status
            ,@Field("threeCategoryId") String threeCategoryId,@Field("type") String type
    );


    //商品属性
    @FormUrlEncoded
    @POST("api/shop/mine/goodsAttribute.json")
    Observable<JsonResult<List<GoodsAttributeDto>>> goodsAttribute(@Field("id") String id
    );
   //价格库存信息
    @FormUrlEncoded
    @POST("api/shop/mine/priceStockInfo.json")
    Observable<JsonResult<PriceStockInfoDto>> priceStockInfo(@Field("sku") String sku
    );







    /**
     * Price and stock are keyed by sku and sent as strings, with no number check here.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/updatePriceStock.json")
    Observable<JsonResult<String>> updatePriceStock(@Field("linePrice") String linePrice, @Field("repertory") String repertory,
                                                    @Field("salesPrice") String salesPrice,@Field("sku") String sku);

    /**
     * Keyed by id rather than sku, with the same three price and stock fields.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/updateServicePriceStock.json")
    Observable<JsonResult<String>> updateServicePriceStock(@Field("id") String id,@Field("linePrice") String linePrice, @Field("repertory") String repertory,
                                                    @Field("salesPrice") String salesPrice);


    //商品详情
    @FormUrlEncoded
    @POST("api/shop/mine/goodDetails.json")
    Observable<JsonResult<GoodDetailsDto>> goodDetails(@Field("id") String id
    );

}
