/*
 * Base class for the app's API calls, run by RoboSpice through loadDataFromNetwork. Subclasses
 * give a path through getApiPath. They can also give a JSON body through getPostData or a fixed
 * verb through getHttpMethod. The base picks the verb, builds an OkHttp request in getResponse and
 * turns the reply into the result type in parseResponse. setOkHttpClient must be called before
 * loading, because getResponse builds its client from that field. Non-2xx replies come out as
 * ResponseException, and createCacheKey, equals and hashCode are all derived from the path and the
 * request body.
 */
package nz.co.calribex.services;

import android.net.Uri;

import com.github.gfx.static_gson.CollectionTypeAdapterFactory;
import com.github.gfx.static_gson.StaticGsonTypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.octo.android.robospice.request.SpiceRequest;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import nz.co.calribex.Config;
import nz.co.calribex.util.MD5;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class Request<T> extends SpiceRequest<T> {
    private Gson gson;
    private OkHttpClient okHttpClient;
    private Class<T> responseClass;
    /**
     * Null unless the two-argument constructor is used; the account requests override getApiPath
     * instead.
     */
    private String mApiPath = null;

    /**
     * Body state read by getResponse: postBody feeds JSON posts, while postParams or
     * postFilePaths, once either is non-null, turn a POST into a multipart form.
     */
    protected JSONObject postBody = null;
    protected Map<String,String> postParams = null;
    protected List<String> postFilePaths = null;

    public Request(String apiPath, Class<T> responseClass) {
        this(responseClass);
        this.mApiPath = apiPath;
    }

    public Request(Class<T> responseClass) {
        this.responseClass = responseClass;
    }

    public Class<T> getResultType() {
        return responseClass;
    }

    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public void setGson(Gson gson) {
        this.gson = gson;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public String getApiPath() {
        return this.mApiPath;
    }

    /**
     * Builds the key from the path with each slash turned into an underscore, then appends the MD5
     * of the post data's JSON text when there is any. For example, /api/account/settings/pins with
     * no post data gives _api_account_settings_pins. A JSONException from getPostData is dropped
     * and the key is the path alone.
     */
    public String createCacheKey() {
        StringBuilder key = new StringBuilder();

        key.append(getApiPath().replace("/", "_"));

        try {
            JSONObject params = getPostData();

            if (params != null) {
                key.append(MD5.MD5(params.toString()));
            }
        } catch (JSONException e) {
        }

        return key.toString();
    }

    /**
     * Joins host and path with no separator added; each path shown here begins with a slash.
     */
    public String getApiURL() {
        return Config.getHostUrl() + getApiPath();
    }

    public void setPostBody(JSONObject postBody) {
        this.postBody = postBody;
    }

    /**
     * Creates the map on first use, and a repeated name replaces its earlier value; any call makes
     * a later POST go out as multipart.
     */
    public void setPostParam(String name, String value) {
        if (this.postParams == null) postParams = new HashMap<>();
        this.postParams.put(name, value);
    }

    public void setPostFilePaths(List<String> filePaths) {
        this.postFilePaths = filePaths;
    }

    /**
     * Description of how to load the data from network and return it.
     * From {@link SpiceRequest}.
     *
     * @throws IOException
     */
    @Override
    public T loadDataFromNetwork() throws IOException {
        JSONObject params;
        try {
            params = getPostData();
        } catch (JSONException e) {
            throw new IOException("Error creating post body");
        }

        // getPostData runs here on every load, so a non-null result replaces any body set earlier
        // through setPostBody.
        if (params != null) setPostBody(params);

        String method = getHttpMethod();

        // With no explicit verb, a non-null body means POST and none means GET; an empty
        // JSONObject still counts as a body.
        if (method == null) {
            if (params != null) {
                method = "POST";
            } else {
                method = "GET";
            }
        }

        Response response = getResponse(method);

        T result;

        result = parseResponse(response);

        return result;
    }

    public T parseResponse(Response response) throws IOException {

        // Any status outside 200 to 299 throws ResponseException, which reads the body itself, so
        // the body is read below only for successful replies.
        if (response.code() < 200 || response.code() > 299) {
            throw new ResponseException(response);
        }

        Class<T> type = getResultType();

        // The body can be read only once; it is kept as a string so that a parse failure can log
        // it.
        String raw_data = response.body().string();

        Gson builder = new GsonBuilder().registerTypeAdapterFactory(StaticGsonTypeAdapterFactory.newInstance())
                .registerTypeAdapterFactory(new CollectionTypeAdapterFactory())
                .registerTypeAdapterFactory(new NBTypeAdapterFactory())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
                .create();

        T result = null;

        try {
            result = builder.fromJson(raw_data, type);
        } catch (JsonSyntaxException e) {
            // Logs the type name and the full raw body, then rethrows so the caller still gets the
            // JsonSyntaxException.
            Timber.e("Parse error. Type:%s, Raw data: %s", type.getSimpleName(), raw_data);
            throw e;
        }

        return result;
    }


    private void createGETRequest(okhttp3.Request.Builder builder) throws IOException {
        builder.get();
        builder.headers(this.createHTTPHeader());
    }

    private void createPOSTRequest(okhttp3.Request.Builder builder) throws IOException {
        final MediaType JSON = MediaType.parse("application/json");
        // Falls back to an empty JSON object when no body was set.
        String requestBody = "{}";

        if (this.postBody != null) {
            requestBody = this.postBody.toString();
        }

        builder.post(RequestBody.create(JSON, requestBody));
        builder.headers(this.createHTTPHeader());
    }

    private void createDELETERequest(okhttp3.Request.Builder builder) throws IOException {
        builder.delete();
        builder.headers(this.createHTTPHeader());
    }

    /**
     * Form fields from postParams come first, then one part per file, named by getDataKey with
     * filename "file". Any exception while adding parts is printed and rethrown as an IOException,
     * and the request is not sent. These requests do not get the headers from
     * createHTTPHeader.
     */
    protected void createPOSTMultipartFormRequest(okhttp3.Request.Builder builder) throws IOException {
        Timber.d("createPOSTMultipartFormRequest() ");

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        try {
            if (postParams != null) {
                for (String key : postParams.keySet()) {
                    multipartBuilder.addFormDataPart(key, postParams.get(key));
                }
            }

            for (int i = 0; postFilePaths != null && i < postFilePaths.size(); i++) {
                Uri fileUri = Uri.parse(postFilePaths.get(i));
                File file = new File(fileUri.getPath());
                multipartBuilder.addFormDataPart(getDataKey(i), "file",
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException("Error creating multipart body", e);
        }

        builder.post(multipartBuilder.build());
    }

    /**
     * Part name for the file at a given position; index 2 gives files[2].
     */
    protected String getDataKey(int index) {
        return "files[" + index + "]";
    }

    protected Response getResponse(String method) throws IOException {
        Response responseData;

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

        builder.url(this.getApiURL());

        // Any verb other than POST or DELETE, PUT included, falls through to GET.
        if (method.equals("POST")) {
            // Multipart is chosen as soon as form fields or file paths were set, and then any JSON
            // in postBody is not sent.
            if (postParams == null && postFilePaths == null) {
                createPOSTRequest(builder);
            } else {
                createPOSTMultipartFormRequest(builder);
            }
        } else if (method.equals("DELETE")) {
            createDELETERequest(builder);
        } else {
            createGETRequest(builder);
        }

        // Each call derives a client from the injected one, with 30-second timeouts from the two
        // getters below; execute blocks the calling thread until the reply arrives.
        responseData = this.getOkHttpClient().newBuilder()
                .connectTimeout(getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(getReadTimeout(), TimeUnit.MILLISECONDS)
                .build()
                .newCall(builder.build())
                .execute();

        return responseData;
    }

    protected int getReadTimeout() {
        return 30 * 1000;
    }

    protected int getConnectTimeout() {
        return 30 * 1000;
    }

    /**
     * Declares UTF-8 JSON and is added to JSON POST, GET and DELETE requests alike.
     */
    protected Headers createHTTPHeader() {
        Headers.Builder headerBuilder = new Headers.Builder();
        headerBuilder.set("Content-Type", "application/json; charset=utf-8");
        return headerBuilder.build();
    }

    /**
     * Returning null lets loadDataFromNetwork choose POST or GET from getPostData; an override can
     * force a verb such as DELETE.
     */
    protected String getHttpMethod() {
        return null;
    }

    /**
     * Null means no body, and an override that returns even an empty object makes the request a
     * POST.
     */
    protected JSONObject getPostData() throws JSONException {
        return null;
    }

    protected boolean shouldLogResponse() {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so two subclasses with equal path and body are never
        // equal.
        if (o == null || getClass() != o.getClass()) return false;

        Request<?> that = (Request<?>) o;

        if (getApiPath() != null ? !getApiPath().equals(that.getApiPath()) : that.getApiPath() != null)
            return false;
        if (getPostString() != null ? !getPostString().equals(that.getPostString()) : that.getPostString() != null)
            return false;
        if (postParams != null ? !postParams.equals(that.postParams) : that.postParams != null)
            return false;
        return postFilePaths != null ? postFilePaths.equals(that.postFilePaths) : that.postFilePaths == null;

    }

    /**
     * Calls getPostData again each time; a JSONException counts the same as no body.
     */
    private String getPostString() {
        try {
            JSONObject params = getPostData();
            if (params == null) {
                return null;
            }
            return params.toString();
        } catch (JSONException ignored) {
        }
        return null;
    }

    @Override
    public int hashCode() {
        // Combines the same four values that equals compares, so equal requests get equal hashes.
        int result = getApiPath() != null ? getApiPath().hashCode() : 0;
        result = 31 * result + (getPostString() != null ? getPostString().hashCode() : 0);
        result = 31 * result + (postParams != null ? postParams.hashCode() : 0);
        result = 31 * result + (postFilePaths != null ? postFilePaths.hashCode() : 0);
        return result;
    }

}
