/*
 * Pages through goods for selection. getData posts only the paging fields, while selectGoods
 * narrows the list on another endpoint by three category ids and a keyword. Both return
 * SelectGoodsDto lists inside JsonResult.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.SelectGoodsDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SelectCommodityApi {

    @FormUrlEncoded
    @POST("api/shop/mine/ChooseGoods.json")
    Observable<JsonResult<List<SelectGoodsDto>>>getData(@Field("pageNumber") int pageNumber,
                                                        @Field("pageSize") int pageSize);

    /**
     * Any of the four String filters may be passed as null. Retrofit then omits that field from
     * the form instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/couponGoodsInfo.json")
    Observable<JsonResult<List<SelectGoodsDto>>>selectGoods(@Field("pageNumber") int pageNumber,
                                                            @Field("pageSize") int pageSize,
                                                            @Field("categoryId") String categoryId,
                                                            @Field("keyWordlike") String keyWordlike,
                                                            @Field("secondCategoryId") String secondCategoryId,
                                                            @Field("threeCategoryId") String threeCategoryId);

}
