/*
 * Serializes a request argument with the given Gson instance and sends the resulting text as a
 * JSON request body.
 */
package app.merchant.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * 将参数通过gson转成JSON
 */

public class GsonRequestConverter<T> implements Converter<T, RequestBody> {
    public final static MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public final Gson gson;

    public GsonRequestConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        String jsonString = gson.toJson(value);
        // getBytes uses the platform default charset, which is UTF-8 on Android, so it matches the
        // declared media type.
        return RequestBody.create(JSON_MEDIA_TYPE, jsonString.getBytes());
    }
}
