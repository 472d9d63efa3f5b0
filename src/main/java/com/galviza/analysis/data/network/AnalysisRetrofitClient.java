package com.galviza.analysis.data.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit of the analytics SDK on BASE_URL, which AnalysisManager.init sets. The server setting
 * "wallet.server" (a system property holding an origin), when set, takes its place. Calls run on
 * the subscribing thread, so an upload loop sends one batch after the other.
 */
public class AnalysisRetrofitClient {
    public static String BASE_URL = "";

    private static volatile AnalysisRetrofitClient sInstance;
    private final String mBaseUrl;
    private final Retrofit mRetrofit;

    private AnalysisRetrofitClient(String baseUrl) {
        mBaseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** Built again when the base URL changed since the last call. */
    public static AnalysisRetrofitClient getInstance() {
        String server = System.getProperty("wallet.server", "");
        String baseUrl = server.isEmpty() ? BASE_URL : server;
        synchronized (AnalysisRetrofitClient.class) {
            if (sInstance == null || !sInstance.mBaseUrl.equals(baseUrl)) {
                sInstance = new AnalysisRetrofitClient(baseUrl);
            }
            return sInstance;
        }
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }
}
