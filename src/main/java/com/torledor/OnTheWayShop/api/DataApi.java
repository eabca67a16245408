/*
 * Declares Retrofit calls for the data center: real-time data, and order, customer and goods
 * figures for a type, a month or a year. Order figures can also be split by province and then by
 * city.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.CustomerDataDto;
import com.torledor.OnTheWayShop.dto.DataDto;
import com.torledor.OnTheWayShop.dto.GoodsDataDto;
import com.torledor.OnTheWayShop.dto.OrderDataDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Each group follows one pattern: the Yesterday call takes an int type, the Month call a yearMonth
 * string and the Year call a year string; the string formats are not checked here.
 */
public interface DataApi {


    //实时数据
    @POST("api/shop/dataCenter/refreshRealTimeData.json")
    Observable<JsonResult<DataDto>> getData(
    );

    //订单数据
    @FormUrlEncoded
    @POST("api/shop/dataCenter/orderNumberYesterday.json")
    Observable<JsonResult<OrderDataDto>> orderNumberYesterday(@Field("type")int type);

    /**
     * The Java parameter date is sent under the dataParam key; results come back as a list of
     * OrderDataDto.OrderAreaDto.
     */
    @FormUrlEncoded
    @POST("api/shop/dataCenter/orderNumberProvince.json")
    Observable<JsonResult<List<OrderDataDto.OrderAreaDto>>>   orderNumberProvince(@Field("type")int type, @Field("dataParam")String date);

    @FormUrlEncoded
    @POST("api/shop/dataCenter/orderNumberMonth.json")
    Observable<JsonResult<OrderDataDto>>orderNumberMonth(@Field("yearMonth")String yearMonth);

    @FormUrlEncoded
    @POST("api/shop/dataCenter/orderNumberYear.json")
    Observable<JsonResult<OrderDataDto>> orderNumberYear(@Field("year")String year);

    /**
     * Same as orderNumberProvince plus a provinceId field.
     */
    @FormUrlEncoded
    @POST("api/shop/dataCenter/orderNumberCity.json")
    Observable<JsonResult<List<OrderDataDto.OrderAreaDto>>>   orderNumberCity(@Field("type")int type, @Field("provinceId")String provinceId,  @Field("dataParam")String date);



    //客户数据
    @FormUrlEncoded
    @POST("api/shop/dataCenter/orderCustomerNumberYesterday.json")
    Observable<JsonResult<CustomerDataDto>> orderCustomerNumberYesterday(@Field("type")int type);


    /**
     * Customer figures use the same yearMonth and year keys as the order calls.
     */
    @FormUrlEncoded
    @POST("api/shop/dataCenter/orderCustomerNumberMonth.json")
    Observable<JsonResult<CustomerDataDto>> orderCustomerNumberMonth(@Field("yearMonth")String yearMonth);
    @FormUrlEncoded
    @POST("api/shop/dataCenter/orderCustomerNumberYear.json")
    Observable<JsonResult<CustomerDataDto>> orderCustomerNumberYear(@Field("year")String year);

    //商品数据

 @FormUrlEncoded
 @POST("api/shop/dataCenter/orderGoodsNumberYesterday.json")
  Observable<JsonResult<GoodsDataDto>>  orderGoodsNumberYesterday(@Field("type")int type);

 /**
  * Goods figures return GoodsDataDto for the same yearMonth and year keys.
  */
 @FormUrlEncoded
 @POST("api/shop/dataCenter/orderGoodsNumberMonth.json")
  Observable<JsonResult<GoodsDataDto>>   orderGoodsNumberMonth(@Field("yearMonth")String yearMonth);
 @FormUrlEncoded
 @POST("api/shop/dataCenter/orderGoodsNumberYear.json")
  Observable<JsonResult<GoodsDataDto>> orderGoodsNumberYear(@Field("year")String year);

}
