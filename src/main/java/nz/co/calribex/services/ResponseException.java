/*
 * Unchecked exception thrown by Request.parseResponse for non-2xx replies. It keeps the response
 * so it can give the status and the originating request, and it reads the body once when it is
 * built.
 */
package nz.co.calribex.services;

import okhttp3.Response;

public class ResponseException extends RuntimeException {

    private final Response mResponse;
    private String mResponseBody;

    public final int getStatusCode() {
        return mResponse.code();
    }

    public ResponseException(final Response response) {
        mResponse = response;

        // The body can be consumed only once, so it is stored here; a failed read leaves it null.
        try {
            mResponseBody = response.body().string();
        } catch (Exception e) {
            mResponseBody = null;
        }
    }

    @Override
    public String getMessage() {
        return String.format("%d response received", mResponse.code());
    }

    public String getResponseBody() {
        return mResponseBody;
    }

    public okhttp3.Request getRequest() {
        return mResponse.request();
    }
}
