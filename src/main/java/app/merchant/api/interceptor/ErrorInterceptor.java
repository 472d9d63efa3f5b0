package app.merchant.api.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The last interceptor before the network: logs each failed call (a transport error or an HTTP
 * error status) with its path, and passes the error or response on unchanged.
 */
public class ErrorInterceptor implements Interceptor {

    public static final String TAG = "ErrorInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.e(TAG, request.url().encodedPath() + ": " + e);
            throw e;
        }
        if (!response.isSuccessful()) {
            Log.e(TAG, request.url().encodedPath() + ": HTTP " + response.code());
        }
        return response;
    }
}
