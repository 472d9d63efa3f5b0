/*
 * Reads the whole response body as text and parses it with Gson into the target type.
 */
package app.merchant.api;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 将Resposne转成我们想要的实体类的对象
 */

public class GsonResponseConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final Type type;

    public GsonResponseConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T convert(ResponseBody value) throws IOException {
        String jsonString = value.string();
        // An empty body skips the check and goes to Gson unchanged, and Gson returns null for it.
        if (!TextUtils.isEmpty(jsonString)){
            // Any body containing this code is replaced by a minimal object with only that
            // respCode and an empty respMsg, so every other field parses to its default.
            if (jsonString.contains("CFRONT_000009")) {
                jsonString = "{\"respCode\":\"CFRONT_000009\",\"respMsg\":\"\"}";
            }
        }
        return gson.fromJson(jsonString, type);
    }
}
