/*
 * Request converter that wraps one argument as the only member of a JSON object under a configured
 * field name, then sends it as a UTF-8 JSON body.
 */
package app.merchant.api;

import android.util.Log;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Converter;

/**
 * 将请求参数以指定的字段名包装成一个JSON对象
 */

public class FieldJsonRequestConverter<T> implements Converter<T, RequestBody> {

    public final static MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public String fieldName;
    public FieldJsonRequestConverter(String fieldName) {
        this.fieldName = fieldName;
    }
    @Override
    public RequestBody convert(T value) throws IOException {
        RequestBody body = null;
        try {
            JSONObject object = new JSONObject();
            // For example, fieldName "data" with value "abc" gives {"data":"abc"}, while a null
            // value leaves the object empty.
            object.put(fieldName, value);
            body=RequestBody.create(JSON_MEDIA_TYPE,object.toString());
        }catch (Exception e){
            // On any exception the error is logged and convert returns a null body.
            Log.e("e", "convert: ", e);
        }
        return body;
    }
}
