/*
 * createApi builds a new OkHttp client and Retrofit instance on every call. It shares
 * RetrofitUtils.API_HOST, so uploads follow the same backend redirect as other requests.
 */
package com.fenrator.hhh.pension.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit client for uploads: long timeouts, and a scalars converter ahead of Gson so
 * uploadVideo can return the plain String body.
 */
public class RetrofitUtils2 {

    public static NetworkApi createApi() {
        // Allows 60 s to connect and 300 s for each read or write, giving a large upload body
        // several minutes.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(RetrofitUtils.API_HOST)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                .build();
        // Retrofit tries converter factories in the order they are added. The scalars factory only
        // takes String and primitive types, so every other type falls through to Gson.
        return new Retrofit.Builder()
                .baseUrl(NetworkApi.URL + "/")
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(NetworkApi.class);
    }
}
