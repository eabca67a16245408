/*
 * Lists and searches orders page by page: service orders by status, service orders by a free
 * search parameter, and goods orders by keyword. Each has its own endpoint.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.GoodsOrderDto;
import com.torledor.OnTheWayShop.dto.OrderDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface WaitSeverFragmentApi {


    /**
     * The Java parameter is named id but fills the orderStatus field. Because it is a String,
     * passing null leaves that field out of the form.
     */
    @FormUrlEncoded
    @POST("api/shop/serviceOrder/serviceOrderList.json")
    Observable<JsonResult<List<OrderDto>>>getData(@Field("orderStatus") String id,
                                                @Field("pageNumber") int pageNumber,
                                                @Field("pageSize") int pageSize);
    @FormUrlEncoded
    @POST("api/shop/serviceOrder/serviceOrderFind.json")
    Observable<JsonResult<List<OrderDto>>>serch(@Field("parameter") String parameter,
                                                @Field("pageNumber") int pageNumber,
                                                @Field("pageSize") int pageSize);

    /**
     * Returns GoodsOrderDto items, unlike the two service-order calls above, which return
     * OrderDto.
     */
    @FormUrlEncoded
    @POST("api/shop/goodOrder/searchGoodOrder.json")
    Observable<JsonResult<List<GoodsOrderDto>>>serchGoods(@Field("keyword") String keyword,
                                                          @Field("pageNumber") int pageNumber,
                                                          @Field("pageSize") int pageSize);
}
