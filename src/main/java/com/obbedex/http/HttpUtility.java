/*
 * Builds each request from a method, a URL and string params and sends it asynchronously on one
 * shared OkHttpClient. Every outcome comes back through a main-looper Handler, so the
 * StringCallback methods run on the UI thread. GET adds the params to the URL query, and POST puts
 * them in a form body. A transport failure or an unreadable body goes to onError(call, e), a
 * non-2xx status goes to onError(call, response, e), and a 2xx body goes to onResponse.
 */
package com.obbedex.http;

import android.os.Handler;
import android.os.Looper;

import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the SDK's requests on okhttp, form-encoded, and answers the callback on the main thread.
 * Params with a null value are left out.
 */
public class HttpUtility {

    private static HttpUtility instance;

    /**
     * One client serves all requests, so they share its connection pool and timeouts: 10 seconds
     * to connect and 15 seconds between reads.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized HttpUtility getInstance() {
        if (instance == null) {
            instance = new HttpUtility();
        }
        return instance;
    }

    public void execute(HttpMethod method, String url, Map<String, String> params, final StringCallback callback) {
        Request.Builder request = new Request.Builder();
        if (method == HttpMethod.GET) {
            // HttpUrl.get throws IllegalArgumentException for a malformed URL, so that error
            // reaches the caller directly rather than the callback.
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Null values are skipped but empty strings are kept; for example, {a="1", b=null,
                // c=""} gives ?a=1&c=.
                if (e.getValue() != null) {
                    query.addQueryParameter(e.getKey(), e.getValue());
                }
            }
            request.url(query.build()).get();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
            // With no params, a POST still sends an empty form body.
            request.url(url).post(form.build());
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // okhttp calls back on its own thread, so the result is posted to the main looper
                // before the callback sees it.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // Closed before posting so the connection is freed; the callback still
                        // reads the code and message, but not the body.
                        response.close();
                        final IOException e = new IOException("HTTP " + response.code() + " " + response.message());
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(call, response, e);
                            }
                        });
                        return;
                    }
                    // string() reads the whole body and closes it, here off the main thread; a
                    // read error falls to the catch below.
                    final String body = response.body().string();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body);
                        }
                    });
                } catch (IOException e) {
                    // Reuses the failure path, so a body that cannot be read reaches the
                    // no-response onError on the main thread.
                    onFailure(call, e);
                }
            }
        });
    }
}
