/*
 * Declares Retrofit calls for a shop's activity list, stopping or deleting one activity by id, and
 * reading a goods item's attributes; each returns an Rx Observable of JsonResult and sends its
 * arguments as form fields.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.ActivityDto;
import com.torledor.OnTheWayShop.dto.AttriDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ActivityApus {


    /**
     * The int arguments are always sent, since primitives cannot be null; itype travels under the
     * settingType key.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/MeetActivityList.json")
    Observable<JsonResult<List<ActivityDto>>> getData(@Field("settingType")int itype,@Field("status")int status,@Field("pageNumber")int pageNumber,
                                                      @Field("pageSize")int pageSize);


    @FormUrlEncoded
    @POST("api/shop/mine/MeetActivityStop.json")
    Observable<JsonResult<String>> stopActivity(@Field("id")String id
    );

    @FormUrlEncoded
    @POST("api/shop/mine/MeetActivityDelete.json")
    Observable<JsonResult<String>> deleteActivity(@Field("id")String id
    );

    @FormUrlEncoded
    @POST("api/shop/mine/goodsAttribute.json")
    Observable<JsonResult<List<AttriDto>>> getAttrs(@Field("id")String id
    );


}
