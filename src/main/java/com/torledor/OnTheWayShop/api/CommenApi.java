/*
 * Declares Retrofit calls to delete a comment reply, post a reply, and page through comments.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.CommenDto;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CommenApi {



    @FormUrlEncoded
    @POST("api/shop/serviceOrder/deleteCommentReply.json")
    Observable<JsonResult<String>> deltedCommen(@Field("id") String id );



    /**
     * Sends the reply text under replyContent next to the id field.
     */
    @FormUrlEncoded
    @POST("api/shop/serviceOrder/commentReply.json")
    Observable<JsonResult<String>> replayCommen(@Field("id") String id,@Field("replyContent") String replyContent);

    /**
     * Paged by pageNumber and pageSize, both ints and so always sent, alongside id.
     */
    @FormUrlEncoded
    @POST("api/shop/serviceOrder/viewComment.json")
    Observable<JsonResult<List<CommenDto>>> getData(@Field("id") String id,@Field("pageNumber") int pageNumber
            ,@Field("pageSize") int pageSize
    );
}
