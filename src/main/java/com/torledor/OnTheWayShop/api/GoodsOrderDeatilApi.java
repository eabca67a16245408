/*
 * Declares two form POSTs: one loads a goods order's details by id, and the other pages through a
 * goods item's comments filtered by an int level.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.GoodeCommenDto;
import com.torledor.OnTheWayShop.dto.GoodsOrderdeatisDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GoodsOrderDeatilApi {
    /**
     * Posts to goodOrderDetails and returns one order's details as GoodsOrderdeatisDto.
     */
    @FormUrlEncoded
    @POST("api/shop/goodOrder/goodOrderDetails.json")
    Observable<JsonResult<GoodsOrderdeatisDto>>deltedorder(@Field("id") String id);


    @FormUrlEncoded
    @POST("api/shop/mine/goodsCommentList.json")
    Observable<JsonResult<List<GoodeCommenDto>>>getCommen(@Field("goodsId") String goodsId,
                                                          @Field("level") int level,
                                                          @Field("pageNumber") int pageNumber,
                                                          @Field("pageSize") int pageSize);
}
