/*
 * Declares Retrofit calls for shop categories, filtered by a type string, and for coupon
 * categories.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.CategoryDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ClassCatogeryApi {

    @FormUrlEncoded
    @POST("api/shop/mine/shopCategory.json")
    Observable<JsonResult<List<CategoryDto>>> shopCategory(@Field("type") String type
    );

    @POST("api/shop/mine/couponCategory.json")
    Observable<JsonResult<List<CategoryDto>>> couponCategory(
    );


}
