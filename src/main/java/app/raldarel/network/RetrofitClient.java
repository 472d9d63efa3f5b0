package app.raldarel.network;

import net.ralmero.interceptor.HostRewriteInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit on the Maps web APIs (Places, Directions, Geocoding) for MapsApiClient, built once on
 * the first base URL. The host rewrite sends its calls to the server that the "wallet.server"
 * setting names, when it is set.
 */
public class RetrofitClient {

    private static RetrofitClient instance;

    public final Retrofit retrofit;

    private RetrofitClient(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HostRewriteInterceptor()).build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitClient getInstance(String baseUrl) {
        if (instance == null) {
            instance = new RetrofitClient(baseUrl);
        }
        return instance;
    }
}
