/*
 * Pages through child accounts and fetches one account's view by id. Both are form-encoded POST
 * calls whose Observables carry JsonResult replies.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.QuerrySubDto;
import com.torledor.OnTheWayShop.dto.SubAcconDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SubcconApi {

    @FormUrlEncoded
    @POST("api/shop/mine/childAccountList.json")
    Observable<JsonResult<List<SubAcconDto>>>getData(@Field("pageNumber") int pageNumber,
                                                     @Field("pageSize") int pageSize);

    /**
     * Reads the childAccountView endpoint for the given id, separately from the paged list above,
     * and parses the reply as QuerrySubDto.
     */
    @FormUrlEncoded
    @POST("api/shop/mine/childAccountView.json")
    Observable<JsonResult<QuerrySubDto>>getUser(@Field("id") String id);
}
