/*
 * Loads the shop's hot words, and pages through shop comments filtered by a hotWord string. A null
 * hotWord is left out of the form.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.GoodeCommenDto;
import com.torledor.OnTheWayShop.dto.HotDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ShopCommenApi {
    @POST("api/shop/mine/shopHotWord.json")
    Observable<JsonResult<HotDto>>getHot();

    @FormUrlEncoded
    @POST("api/shop/mine/shopComment.json")
    Observable<JsonResult<List<GoodeCommenDto>>>getData(@Field("pageNumber") int pageNumber, @Field("pageSize")int pageSize,
                                                        @Field("hotWord") String hotWord);
}
