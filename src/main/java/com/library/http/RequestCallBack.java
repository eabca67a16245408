package com.library.http;

import com.torledor.OnTheWayShop.base.http.Constants;

import rx.Subscriber;

/**
 * Receives one reply: success with the payload for code 200, fail with the code and message
 * otherwise, fail with code -1 when the request itself failed. hideProgress runs after either.
 * A reply with Constants.LOGIN_INVALID also tells every open screen that the session has expired.
 */
public abstract class RequestCallBack<T> extends Subscriber<JsonResult<T>> {
    public static final int NETWORK_ERROR = -1;

    public abstract void success(T data) throws Exception;

    public abstract void fail(int code, String msg) throws Exception;

    public void hideProgress() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        try {
            fail(NETWORK_ERROR, "网络连接失败，请稍后重试");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        hideProgress();
    }

    @Override
    public void onNext(JsonResult<T> result) {
        try {
            if (result.getCode() == JsonResult.SUCCESS) {
                success(result.getData());
            } else {
                if (Constants.LOGIN_INVALID.equals(String.valueOf(result.getCode()))) {
                    Http.sendLoginCheck("onUserSigExpired");
                }
                fail(result.getCode(), result.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        hideProgress();
    }
}
