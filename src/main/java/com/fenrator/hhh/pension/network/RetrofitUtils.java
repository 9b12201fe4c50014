package com.fenrator.hhh.pension.network;

import java.io.IOException;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's Retrofit client for NetworkApi.
 */
public class RetrofitUtils {

    /**
     * Backend setting: when the system property "pension.api" is set (e.g. "http://127.0.0.1:4567"),
     * requests to NetworkApi.URL's host go to its scheme/host/port instead. Read on every request.
     */
    public static final Interceptor API_HOST = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String api = System.getProperty("pension.api");
            HttpUrl target = api == null ? null : HttpUrl.parse(api);
            HttpUrl url = request.url();
            if (target != null && url.host().equals(HttpUrl.get(NetworkApi.URL).host())) {
                url = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    };

    public static NetworkApi createApi() {
        return createRetrofit().create(NetworkApi.class);
    }

    public static Retrofit createRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(API_HOST).build();
        return new Retrofit.Builder()
                .baseUrl(NetworkApi.URL + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Subscribes on the io scheduler and observes on the main thread. The return type is raw on
     * purpose: callers pass either the wrapper type or the inner bean type as T.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer toMain() {
        return new ObservableTransformer() {
            @Override
            public io.reactivex.ObservableSource apply(io.reactivex.Observable upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
