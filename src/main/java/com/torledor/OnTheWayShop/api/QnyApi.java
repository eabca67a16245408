/*
 * Declares one bodiless POST that fetches a token from the common qiniu endpoint as a QNYDto.
 */
package com.torledor.OnTheWayShop.api;

import com.library.http.JsonResult;
import com.torledor.OnTheWayShop.dto.QNYDto;

import retrofit2.http.POST;

import rx.Observable;

public interface QnyApi {
    @POST("api/common/qiniu/getToken.json")
    Observable<JsonResult<QNYDto>> getData();
}
