/*
 * Declares Retrofit calls to read the shop's attestation data, submit a shop-in application, and
 * update shop settings.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.AttestationDto;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AttestationApi {

    // 获取认证信息
    @POST("api/shop/mine/attestation.json")
    Observable<JsonResult<AttestationDto>> getData();




    /**
     * Sends seventeen form fields, coordinates included as strings; type is the only int, so it is
     * always present, while any null String field is left out.
     */
    @FormUrlEncoded
    @POST("api/shop/auths/shopIn.json")
    Observable<JsonResult<String>> isSuess(@Field("address")String address, @Field("areaId")String areaId,@Field("areaName")String areaName
    ,@Field("busineEndTime") String busineEndTime,@Field("busineStartTime") String busineStartTime,@Field("contactName") String contactName
   ,@Field("handPhoto") String handPhoto,@Field("idCardBack")String idCardBack,  @Field("idCardFront") String idCardFront,@Field("idNum") String idNum,@Field("image") String image
   ,@Field("latitude") String latitude,@Field("logo") String logo , @Field("longitude")String longitude,@Field("name") String name,@Field("serviceTel") String serviceTel
   ,@Field("type") int type
    );



    /**
     * Carries eleven of the shopIn fields under a mine path, without the contact name, photo, id
     * card, idNum and type fields.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/shopSettingUpdate.json")
    Observable<JsonResult<String>> shopSettingUpdate(@Field("address")String address, @Field("areaId")String areaId,@Field("areaName")String areaName
            ,@Field("busineEndTime") String busineEndTime,@Field("busineStartTime") String busineStartTime
            ,@Field("image") String image,@Field("latitude") String latitude,@Field("logo") String logo
            ,@Field("longitude")String longitude,@Field("name") String name,@Field("serviceTel") String serviceTel
    );


}
