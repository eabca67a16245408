/*
 * Declares two form POSTs for shop activities: a paged list of activity time entries, and the
 * settings of one activity chosen by id.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.KillDatadto;
import com.torledor.OnTheWayShop.dto.KillTimeDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface KillActivityApi {
    @FormUrlEncoded
    @POST("api/shop/mine/shopActivity.json")
    Observable<JsonResult<List<KillTimeDto>>> getData(@Field("pageNumber") int pageNumber,
                                                      @Field("pageSize") int pageSize);
    /**
     * Shares the shopActivitySetting path with KillApi.getDescData but maps the reply to a list of
     * KillDatadto.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/shopActivitySetting.json")
    Observable<JsonResult<List<KillDatadto>>>getTitleTime(@Field("id") String id);
}
