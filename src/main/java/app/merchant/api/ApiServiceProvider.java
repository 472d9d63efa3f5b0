package app.merchant.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds Retrofit services on the shared client, so every call passes through its interceptors and
 * TLS setup.
 */
public class ApiServiceProvider {
    public static ApiServiceProvider instance;
    public Retrofit retrofit;

    public ApiServiceProvider(String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(ApiClient2.getSharedClient());
        Gson gson = new Gson();
        builder.addConverterFactory(new GsonConverterFactory(gson));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // enqueue's callbacks touch views: on the main thread, as Retrofit does on Android
        // (Robolectric's JVM is no Dalvik to Retrofit, which would call back on OkHttp's threads)
        Handler mainThread = new Handler(Looper.getMainLooper());
        builder.callbackExecutor(mainThread::post);
        builder.baseUrl(baseUrl);
        retrofit = builder.build();
    }

    /**
     * Only the first baseUrl is used; later calls return the existing instance whatever URL they
     * pass.
     */
    public static synchronized ApiServiceProvider getInstance(String baseUrl) {
        if (instance == null) {
            instance = new ApiServiceProvider(baseUrl);
        }
        return instance;
    }

    /**
     * Creates an implementation of the given API interface.
     */
    public <T> T createService(Class<T> clazz) {
        // Fails fast with a clear message instead of inside Retrofit.
        if (clazz == null) {
            throw new IllegalArgumentException("PayApi service is null!");
        }
        return this.retrofit.create(clazz);
    }
}
