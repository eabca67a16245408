/*
 * Declares the form-encoded POST calls that list, save, read and delete return addresses. A
 * Retrofit instance builds the implementation, and each Observable sends its request only when it
 * is subscribed.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.ReturnAdressDeaDto;
import com.torledor.OnTheWayShop.dto.ReturnAdressDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ReturnAdressApi {



    /**
     * pageNumber and pageSize are primitives, so both are always sent with each page request.
     */
    @FormUrlEncoded
    @POST("api/shop/logisticsDelivery/afterAddress.json")
    Observable<JsonResult<List<ReturnAdressDto>>>getData(@Field("pageNumber") int pageNumber,
                                                           @Field("pageSize") int pageSize);
    /**
     * All eight fields go in one form body. Retrofit leaves out any String argument passed as null
     * rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("api/shop/logisticsDelivery/updateAfterAddress.json")
    Observable<JsonResult<String>>AddAdress(@Field("address") String address, @Field("cityId") String cityId,
                                              @Field("detail") String detail, @Field("id") String id,
                                              @Field("isDefault") int isDefault, @Field("phone") String phone,
                                              @Field("receiver") String receiver,@Field("type") int type);
    @FormUrlEncoded
    @POST("api/shop/logisticsDelivery/afterAddressDetails.json")
    Observable<JsonResult<ReturnAdressDeaDto>>getdAdress(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/shop/logisticsDelivery/deleteAfterAddress.json")
    Observable<JsonResult<String>>deltedAdress(@Field("id") String id);


}
