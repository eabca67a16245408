package com.library.http;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.torledor.OnTheWayShop.base.http.BaseApi;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The shop server client. Every request carries the session (user_session) in the
 * "authentication" header. The API interfaces are built on BaseApi.BaseApis as it reads at the
 * time of createApi, so reassigning it moves every later request.
 */
public class Http {
    public static final String LOGIN_CHECK = "com.torledor.OnTheWayShop.LoginCheck";
    public static Http http;
    public static String user_session = "";
    public static String baseUrl = BaseApi.BaseApis;

    private static Context appContext;
    private final OkHttpClient client;
    private Retrofit retrofit;

    private Http() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        String session = user_session == null ? "" : user_session;
                        return chain.proceed(chain.request().newBuilder().header("authentication", session).build());
                    }
                })
                .build();
    }

    public static void initHttp(Context context) {
        appContext = context.getApplicationContext();
        baseUrl = BaseApi.BaseApis;
        http = new Http();
    }

    public synchronized <T> T createApi(Class<T> api) {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BaseApi.BaseApis)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BaseApi.BaseApis)
                    .client(client)
                    .addConverterFactory(Retrofit2ConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(api);
    }

    /**
     * Tells the open screens (BaseActivity's LoginCheck receiver) that the login ended, with
     * receiveStr "onForceOffline" or "onUserSigExpired".
     */
    public static void sendLoginCheck(String receiveStr) {
        if (appContext == null) return;
        Intent intent = new Intent(LOGIN_CHECK);
        intent.setPackage(appContext.getPackageName());
        intent.putExtra("receiveStr", receiveStr);
        appContext.sendBroadcast(intent);
    }
}
