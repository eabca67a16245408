/*
 * Declares two endpoints for the shop owner's store: a bodiless fetch of shop details, and a paged
 * goods list that takes sort and filter fields.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.MyShopGoodsDto;
import com.torledor.OnTheWayShop.dto.ShopMessageDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MyShopApi {
    @POST("api/shop/mine/shopDetails.json")
    Observable<JsonResult<ShopMessageDto>> getData();
    /**
     * The first int goes out as pageNumber and the second as pageSize. property and the int sort
     * are passed through as given. The category ids and keyWordlike are Strings, and any null ones
     * are left out of the form.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/commodity.json")
    Observable<JsonResult<List<MyShopGoodsDto>>> getGoodsData(@Field("pageNumber") int pageSize,
                                                              @Field("pageSize") int pageNumber,
                                                              @Field("property") String property,
                                                              @Field("sort") int sort,
                                                              @Field("categoryId") String categoryId,
                                                              @Field("keyWordlike") String keyWordlike,
                                                              @Field("secondCategoryId") String secondCategoryId,
                                                              @Field("threeCategoryId") String threeCategoryId);
}
