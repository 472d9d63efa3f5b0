package com.galviza.adsdk.data.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit of the ad SDK on BASE_URL, which AdManager.init sets, and the client that downloads H5
 * creatives. The server setting "wallet.server" (a system property holding an origin), when set,
 * takes BASE_URL's place.
 */
public class AdRetrofitClient {
    public static String BASE_URL = "";

    private static volatile AdRetrofitClient sInstance;
    private final String mBaseUrl;
    private final OkHttpClient mClient;
    private final Retrofit mRetrofit;

    private AdRetrofitClient(String baseUrl) {
        mBaseUrl = baseUrl;
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** Built again when the base URL changed since the last call. */
    public static AdRetrofitClient getInstance() {
        String server = System.getProperty("wallet.server", "");
        String baseUrl = server.isEmpty() ? BASE_URL : server;
        synchronized (AdRetrofitClient.class) {
            if (sInstance == null || !sInstance.mBaseUrl.equals(baseUrl)) {
                sInstance = new AdRetrofitClient(baseUrl);
            }
            return sInstance;
        }
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public OkHttpClient getDownloadClient() {
        return mClient;
    }
}
