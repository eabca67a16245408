/*
 * Declares Retrofit endpoints for goods order comments: a paged list for one id, posting a reply
 * and deleting a reply. Each returns a JsonResult Observable and sends nothing until subscribed.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.CommenDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GoodsCommenApi {
    @FormUrlEncoded
    @POST("api/shop/goodOrder/viewComment.json")
    Observable<JsonResult<List<CommenDto>>>getData(@Field("id") String id,
                                                   @Field("pageNumber") int pageNumber,
                                                   @Field("pageSize") int pageSize);

    /**
     * The reply text goes out in replyContent, alongside the id.
     */
    @FormUrlEncoded
    @POST("api/shop/goodOrder/replyComment.json")
    Observable<JsonResult<String>>replayCommen(@Field("id") String id,
                                               @Field("replyContent") String replyContent);

    @FormUrlEncoded
    @POST("api/shop/goodOrder/deleteCommentReply.json")
    Observable<JsonResult<String>>deltedCommen(@Field("id") String id);
    }
