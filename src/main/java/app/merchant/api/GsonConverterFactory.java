/*
 * Retrofit converter factory that decides how each request argument is encoded and decodes every
 * response with Gson into the declared type. Arguments annotated with ParamName are wrapped under
 * that name by FieldJsonRequestConverter, and all other arguments are serialized whole through the
 * shared Gson.
 */
package app.merchant.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import net.ralmero.annotation.ParamName;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit){
        // The first ParamName among the parameter's annotations sets the field name, and any later
        // ones are never looked at.
        for (Annotation annotation : parameterAnnotations) {
            if (annotation instanceof ParamName) {
                String fieldName = ((ParamName) annotation).value();
                return new FieldJsonRequestConverter<>(fieldName);
            }
        }
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestConverter<>(this.gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseConverter<>(this.gson, type);
    }
}
