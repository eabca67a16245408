/*
 * Declares Retrofit endpoints for freight templates: a paged list, the details of one template,
 * deletion, and an update that posts every template field at once. The details, delete and update
 * calls all key a template by its id field. Each method returns an Observable of JsonResult that
 * sends its request when subscribed.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.FreDeaDto;
import com.torledor.OnTheWayShop.dto.FreighDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface FreeSettingApi {
    /**
     * Page arguments go out as pageNumber then pageSize, in the declared order.
     */
    @FormUrlEncoded
    @POST("api/shop/logisticsDelivery/freightTemplate.json")
    Observable<JsonResult<List<FreighDto>>>getData(@Field("pageNumber") int pageNumber,
                                                   @Field("pageSize") int pageSize);
    @FormUrlEncoded
    @POST("api/shop/logisticsDelivery/freightTemplateDetails.json")
    Observable<JsonResult<FreDeaDto>>getDealiti(@Field("id") String id);
    @FormUrlEncoded
    @POST("api/shop/logisticsDelivery/deleteFreightTemplate.json")
    Observable<JsonResult<String>>delted(@Field("id") String id);
    /**
     * Sends all seventeen form fields in one request. The int fields chargingWay,
     * independentStatus and type are always present. Any String passed as null is left out of the
     * body by Retrofit. The three postage*Json fields carry caller-built JSON text as plain
     * strings, and their structure is not checked here.
     */
    @FormUrlEncoded
    @POST("api/shop/logisticsDelivery/updateFreightTemplateDetails.json")
    Observable<JsonResult<String>>UpdataAdress(@Field("chargingWay") int chargingWay,
                                               @Field("continuedNum") String continuedNum,
                                               @Field("continuedNumAmount") String continuedNumAmount,
                                               @Field("continuedWeight") String continuedWeight,
                                               @Field("continuedWeightAmount") String continuedWeightAmount,
                                               @Field("firstNum") String firstNum,
                                               @Field("firstNumAmount") String firstNumAmount,
                                               @Field("firstWeight") String firstWeight,
                                               @Field("firstWeightAmount") String firstWeightAmount,
                                               @Field("id") String id,
                                               @Field("independentStatus") int independentStatus,
                                               @Field("isFree") String isFree,
                                               @Field("name") String name,
                                               @Field("postageCityFreeJson") String postageCityFreeJson,
                                               @Field("postageNumJson") String postageNumJson,
                                               @Field("postageWeightJson") String postageWeightJson,
                                               @Field("type") int type
                                               );
}
