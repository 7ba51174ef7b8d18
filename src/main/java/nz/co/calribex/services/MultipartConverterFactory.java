package nz.co.calribex.services;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Sends each multipart form value as its plain text, so a field 5 goes as 5 rather than as JSON.
 * RequestBody parts are left to Retrofit, and every other parameter to the converters after this
 * one.
 */
public class MultipartConverterFactory extends Converter.Factory {

    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        for (Annotation annotation : parameterAnnotations) {
            if (annotation instanceof Part || annotation instanceof PartMap) {
                return (Converter<Object, RequestBody>) value -> RequestBody.create(TEXT, String.valueOf(value));
            }
        }
        return null;
    }
}
