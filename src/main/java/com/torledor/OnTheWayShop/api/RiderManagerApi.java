/*
 * Declares the form-encoded POST calls for rider management: paged rider lists filtered by status,
 * a paged record of reviewed riders, detail views, deletion and audit. Each call yields an
 * Observable of JsonResult that sends its request on subscription.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.AyditDto;
import com.torledor.OnTheWayShop.dto.AyditDtos;
import com.torledor.OnTheWayShop.dto.RidMangerDto;
import com.torledor.OnTheWayShop.dto.RiderViewDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RiderManagerApi {
    @FormUrlEncoded
    @POST("api/shop/mine/riderList.json")
    Observable<JsonResult<List<RidMangerDto>>>getData(@Field("pageNumber") int pageNumber,
                                                      @Field("pageSize") int pageSize,@Field("status") int status);

    @FormUrlEncoded
    @POST("api/shop/mine/reviewedRiderRecord.json")
    Observable<JsonResult<List<RidMangerDto>>>getStatus(@Field("pageNumber") int pageNumber,
                                                        @Field("pageSize") int pageSize);
    /**
     * deadtil and riderView post the same id to the same riderView endpoint, but they parse the
     * reply into different types: AyditDto here and RiderViewDto below.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/riderView.json")
    Observable<JsonResult<AyditDto>>deadtil(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/shop/mine/riderDelete.json")
    Observable<JsonResult<String>>delted(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/shop/mine/riderAudit.json")
    Observable<JsonResult<String>>argue(@Field("id") String id, @Field("status") int status);

    /**
     * Posts to the same riderAudit endpoint as argue, adding an auditIdea field. A null auditIdea
     * is dropped from the form, so the request then matches what argue sends.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/riderAudit.json")
    Observable<JsonResult<String>>unargue(@Field("id") String id, @Field("status") int status,@Field("auditIdea") String auditIdea);


    @FormUrlEncoded
    @POST("api/shop/mine/riderView.json")
    Observable<JsonResult<RiderViewDto>>riderView(@Field("id") String id);



    @FormUrlEncoded
    @POST("api/shop/mine/reviewedRiderRecordViewResult.json")
    Observable<JsonResult<AyditDtos>>argueedeadtil(@Field("id") String id);
}
