/*
 * Declares two form POSTs that return logistics as QueeryLogist for a given id, one on
 * viewLogistics and one on viewAfterLogistics.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.QueeryLogist;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface QueryLogisticsApi {
    @FormUrlEncoded
    @POST("api/shop/goodOrder/viewLogistics.json")
    Observable<JsonResult<QueeryLogist>> getData(@Field("id") String pageSize);

    @FormUrlEncoded
    @POST("api/shop/goodOrder/viewAfterLogistics.json")
    Observable<JsonResult<QueeryLogist>> viewAfterLogistics(@Field("id") String id);
}
