/*
 * OkHttp interceptor that repeats GET requests answered with a 5xx status, making at most RETRY
 * calls in total.
 */
package nz.co.calribex.services;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import timber.log.Timber;

public class RetryInterceptor implements Interceptor {

    public static final int RETRY = 3;

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        Response response = chain.proceed(request);

        // With RETRY at 3 the counter takes the values 1 and 2, so up to two repeats follow the
        // first call; other verbs are never repeated.
        for (int atempt = 1; is5xx(response.code()) && request.method().equals("GET") && atempt < RETRY; atempt++) {
            Timber.d("Request is not successful after %d retries.", RETRY);
            // Closing the discarded response frees its connection before the next attempt.
            response.close();
            response = chain.proceed(request);
        }

        return response;
    }


    private static boolean is5xx(int code) {
        return code >= 500 && code <= 599;
    }
}
