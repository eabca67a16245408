/*
 * Declares Retrofit calls to add an activity for goods, save an edited one, and read one
 * activity's detail; the edit call and the detail call both key the record by the same id and
 * meetSettingId pair.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.ActivityDetailDto;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AddActivityApi {


    /**
     * Every argument is a String, flags included, so callers format each value themselves;
     * Retrofit leaves out any field passed as null.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/activityGoodsAdd.json")
    Observable<JsonResult<String>> addAllProductActivity(@Field("activityEndTime")String activityEndTime, @Field("activityStartTime")String activityStartTime,
                                                         @Field("addActivity")String addActivity, @Field("couponSuperposition") String couponSuperposition,
                                                         @Field("goodsId")String goodsId, @Field("scope") String scope, @Field("settingType") String settingType);


    /**
     * Sends the same seven fields as addAllProductActivity plus id and meetSettingId.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/activityGoodsEdit.json")
    Observable<JsonResult<String>> saveEditActivity(@Field("id")String id, @Field("meetSettingId")String meetSettingId,@Field("activityEndTime")String activityEndTime, @Field("activityStartTime")String activityStartTime, @Field("addActivity")String addActivity,
                                                    @Field("couponSuperposition")String couponSuperposition, @Field("goodsId")String goodsId,
                                                    @Field("scope")String scope, @Field("settingType") String settingType);



    @FormUrlEncoded
    @POST("api/shop/mine/MeetActivityEdit.json")
    Observable<JsonResult<ActivityDetailDto>> getActivityDetail(@Field("id")String id, @Field("meetSettingId")String meetSettingId
    );


}
