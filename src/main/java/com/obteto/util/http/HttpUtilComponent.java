/*
 * Sends JSON POSTs and query GETs through one OkHttpClient whose interceptor can move each request
 * to the server named by the app.server.url system property and adds the stored token header.
 * execute turns each reply into a body string, null, or an UncheckTokenException on 401.
 * getWithCache keeps the last good body per URL and answers with it when the network fails.
 * onInstall must run before any token can be sent.
 */
package com.obteto.util.http;

import android.content.Context;
import android.text.TextUtils;

import com.obteto.core.component.util.http.HttpUtilComponentService;
import com.obteto.core.util.SpUtils;
import com.obteto.protocol.http.sdk.UncheckTokenException;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp transport of the newer version. Each request carries the SDK token that
 * HttpSdkProtocolComponent keeps; a 401 reply means the server no longer knows it.
 */
public class HttpUtilComponent implements HttpUtilComponentService {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private Context mContext;
    private final OkHttpClient mClient;
    private final Map<String, String> mCache = new HashMap<>();

    public HttpUtilComponent() {
        mClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // The setting app.server.url sends every request to that server instead, path kept.
                String server = System.getProperty("app.server.url");
                // A value that doesn't parse is ignored. Only scheme, host and port change, so
                // path and query stay as they were.
                HttpUrl base = TextUtils.isEmpty(server) ? null : HttpUrl.parse(server);
                if (base != null) {
                    request = request.newBuilder().url(request.url().newBuilder()
                            .scheme(base.scheme()).host(base.host()).port(base.port()).build()).build();
                }
                // The token is read on each request, so a new one applies to the next call. header
                // replaces any token header already set.
                String token = mContext == null ? null : SpUtils.getString(mContext, "PMPD_SDK_TOKEN");
                if (!TextUtils.isEmpty(token)) {
                    request = request.newBuilder().header("token", token).build();
                }
                return chain.proceed(request);
            }
        }).build();
    }

    @Override
    public String getVersion() {
        // VERSION_NAME comes from HttpUtilComponentService.
        return VERSION_NAME;
    }

    @Override
    public void onInstall(Context context) {
        // Until this runs, mContext is null and requests go out without a token.
        mContext = context;
    }

    @Override
    public void allInstall(Context context) {

    }

    @Override
    public void onUninstall(Context context) {

    }

    @Override
    public String post(String url, String body) throws IOException {
        // The body is sent as given, typed as UTF-8 JSON.
        return execute(new Request.Builder().url(url).post(RequestBody.create(JSON, body)).build());
    }

    @Override
    public String get(String url, Map<String, Object> params) throws IOException {
        return execute(new Request.Builder().url(withQuery(url, params)).build());
    }

    @Override
    public String getWithCache(String url, Map<String, Object> params) throws IOException {
        // The full URL with its query is the cache key, so different params are cached apart.
        HttpUrl key = withQuery(url, params);
        String cached;
        // The lock covers only map access, not the network call, so two parallel requests for one
        // URL both go out and whichever stores last wins.
        synchronized (mCache) {
            cached = mCache.get(key.toString());
        }
        String body;
        try {
            body = execute(new Request.Builder().url(key).build());
        } catch (IOException e) {
            // On a network failure this returns the last good body if there is one; otherwise the
            // error is rethrown.
            if (cached == null) {
                throw e;
            }
            return cached;
        }
        // A non-2xx reply returns the cached body, or null if there is none, and leaves the cache
        // as it was.
        if (body == null) {
            return cached;
        }
        synchronized (mCache) {
            mCache.put(key.toString(), body);
        }
        return body;
    }

    private static HttpUrl withQuery(String url, Map<String, Object> params) {
        // HttpUrl.get throws IllegalArgumentException for a URL OkHttp can't parse.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // Values pass through String.valueOf, so null becomes the text "null". OkHttp
                // encodes keys and values.
                builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return builder.build();
    }

    /**
     * The body of a successful reply; null for any other HTTP status except 401, which throws
     * UncheckTokenException.
     */
    private String execute(Request request) throws IOException {
        Response response = mClient.newCall(request).execute();
        try {
            // The body is read before the status is checked because the 401 message is inside it.
            String body = response.body() == null ? "" : response.body().string();
            if (response.code() == 401) {
                String msg = null;
                try {
                    // A body that isn't JSON, or has no msg, falls back to the fixed text.
                    msg = new JSONObject(body).optString("msg", null);
                } catch (Exception ignored) {
                }
                throw new UncheckTokenException(msg != null ? msg : "token invalid");
            }
            return response.isSuccessful() ? body : null;
        } finally {
            // Closed in finally, on the throw path too, which releases the connection.
            response.close();
        }
    }
}
