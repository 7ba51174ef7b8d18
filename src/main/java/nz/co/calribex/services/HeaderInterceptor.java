package nz.co.calribex.services;

import java.io.IOException;

import nz.co.calribex.BuildConfig;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Asks for JSON and names the app and its version on every API call.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("User-Agent", "Calribex-Android/" + BuildConfig.VERSION_NAME)
                .build();
        return chain.proceed(request);
    }
}
