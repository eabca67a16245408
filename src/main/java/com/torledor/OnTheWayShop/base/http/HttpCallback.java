package com.torledor.OnTheWayShop.base.http;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.ParameterizedType;

public abstract class HttpCallback<T> {

    private static final String TAG = "HttpCallback";

    public void start() {

    }

    public void complete() {

    }


    /**
     * Parses into the subclass's type argument. A NullPointerException from parsing or from
     * success(T) goes to empty(). Any other exception is logged and passed to failure(String).
     */
    public void success(String response) {
        Class<?> runTimeClass = getClassType(this);
        T data = null;
        try {
            data = (T) JSONObject.parseObject(response, runTimeClass);
            Log.i("re",response);
           success(data);
        } catch (Exception e) {
            if (e instanceof NullPointerException) {
                empty();
            } else {
                Log.d(TAG, "success: " + e.getMessage());
                failure(e.getMessage());
            }
        }
    }

    /**
     * Needs a direct subclass with a concrete type argument, e.g. new HttpCallback<Foo>(){};
     * otherwise this cast throws outside success's try block.
     */
    protected Class<?> getClassType(Object o) {
        return (Class<?>) ((ParameterizedType) o.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /**
     * 解析或回调中出现空指针时调用
     */
    public void empty() {

    }

    public abstract void success(T data);

    public abstract void failure(String msg);
}
