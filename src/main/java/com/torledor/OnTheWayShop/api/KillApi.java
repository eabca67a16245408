/*
 * Declares Retrofit endpoints for setting up shop activities. They cover the activity times, the
 * settings of one time entry, a searchable page of goods to pick, a goods item's attributes, and
 * the price and stock for a sku. They also add goods to an activity and list the goods already in
 * one. Each method returns an RxJava Observable of JsonResult and sends its POST only when
 * subscribed; only getTitleData sends no form body.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.NewGoodsAttributeDto;
import com.torledor.OnTheWayShop.dto.NewPriceStockInfoDto;
import com.torledor.OnTheWayShop.dto.SelectKillGoodsDto;
import com.torledor.OnTheWayShop.dto.ShopActivityGoodsDto;
import com.torledor.OnTheWayShop.dto.SignKillDescDto;
import com.torledor.OnTheWayShop.dto.SingKillTitleDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface KillApi {
    @POST("api/shop/mine/shopActivityTime.json")
    Observable<JsonResult<List<SingKillTitleDto>>>getTitleData();
    @FormUrlEncoded
    @POST("api/shop/mine/shopActivitySetting.json")
    Observable<JsonResult<List<SignKillDescDto>>>getDescData(@Field("id") String id );
    /**
     * The category ids and keyWordlike are Strings, and any left null is omitted from the form.
     * This lets a caller filter by keyword alone or by category alone.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/couponGoodsInfo.json")
    Observable<JsonResult<List<SelectKillGoodsDto>>>
    selectGoods(@Field("pageNumber") int pageNumber,
                @Field("pageSize") int pageSize,
                @Field("categoryId") String categoryId,
                @Field("keyWordlike") String keyWordlike,
                @Field("secondCategoryId") String secondCategoryId,
                @Field("threeCategoryId") String threeCategoryId);


    @FormUrlEncoded
    @POST("api/shop/mine/goodsAttribute.json")
    Observable<JsonResult<List<NewGoodsAttributeDto>>>goodsAttribute(@Field("id") String id );
    @FormUrlEncoded
    @POST("api/shop/mine/priceStockInfo.json")
    Observable<JsonResult<NewPriceStockInfoDto>>
    priceStockInfo(@Field("sku") String sku);
    /**
     * activityInfoJson carries caller-built JSON text as a single form field.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/addShopActivity.json")
    Observable<JsonResult<String>>addShopActivity(@Field("id") String id,
                                                  @Field("activityInfoJson") String activityInfoJson);
    /**
     * pageNumber and pageSize are boxed Integers here, so a null value drops that field from the
     * request.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/shopActivityGoods.json")
    Observable<JsonResult<List<ShopActivityGoodsDto>>>shopActivityGoods(@Field("activityId") String activityId,
                                                                        @Field("activitySettingId") String activitySettingId,
                                                                        @Field("pageNumber") Integer pageNumber,
                                                                        @Field("pageSize") Integer pageSize);
}
