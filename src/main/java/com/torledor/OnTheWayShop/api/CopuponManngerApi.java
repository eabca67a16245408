/*
 * Declares Retrofit calls to page through coupons by status, delete or stop one by id, and read
 * its share data.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.CopuPonDto;
import com.torledor.OnTheWayShop.dto.ShareCouponDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CopuponManngerApi {


    /**
     * status is a String, so passing null drops it from the form; the page ints are always sent.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/couponManage.json")
    Observable<JsonResult<List<CopuPonDto>>> getData(@Field("status") String status, @Field("pageNumber") int pageNumber,
                                                     @Field("pageSize") int pageSize
    );

    @FormUrlEncoded
    @POST("api/shop/mine/deleteCoupon.json")
    Observable<JsonResult<String>> delted(@Field("id") String id
    );


    /**
     * Same single id field as delted, on a different path.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/stopCoupon.json")
    Observable<JsonResult<String>> stop(@Field("id") String id
    );


    @FormUrlEncoded
    @POST("api/shop/mine/couponShare.json")
    Observable<JsonResult<ShareCouponDto>> couponShare(@Field("id") String id
    );


}
