package com.library.http;

/**
 * The envelope of every reply of the shop server: a code, a message and the payload. A code of
 * {@link #SUCCESS} carries the payload; any other code is a failure whose message is shown.
 */
public class JsonResult<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
