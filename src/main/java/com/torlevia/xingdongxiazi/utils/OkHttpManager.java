/*
 * Process-wide HTTP helper. get and both postForm variants build an OkHttp request and pass it to
 * enqueue, which runs it on OkHttp's dispatcher. enqueue turns the outcome into exactly one
 * onSuccess or onFailure call on the main thread. The client and the handler are created once with
 * the singleton and shared by all callers, so the connection pool is shared as well.
 */
package com.torlevia.xingdongxiazi.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One shared HTTP client. Requests run in the background; every callback is posted to the main
 * thread, whichever thread made the call, because callers touch views in them.
 */
public class OkHttpManager {
    /**
     * Built eagerly when the class loads, so getInstance needs no locking.
     */
    private static final OkHttpManager INSTANCE = new OkHttpManager();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface HttpCallback {
        void onSuccess(String response);

        void onFailure(String error);
    }

    public static OkHttpManager getInstance() {
        return INSTANCE;
    }

    public void get(String url, HttpCallback callback) {
        enqueue(new Request.Builder().url(url).build(), callback);
    }

    /**
     * Form POST. The activity only names the caller (it may be null); delivery goes through the
     * main looper either way.
     */
    public void postForm(String url, Map<String, String> params, Activity activity, HttpCallback callback) {
        // The activity argument is never read, so the callback still arrives after that activity
        // has finished.
        postForm2(url, params, callback);
    }

    /**
     * Form POST (application/x-www-form-urlencoded). A null value is sent as an empty string.
     */
    public void postForm2(String url, Map<String, String> params, HttpCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        // params must not be null, or the loop throws; an empty map sends an empty form body.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        enqueue(new Request.Builder().url(url).post(form.build()).build(), callback);
    }

    /**
     * onSuccess gets the raw body of a 2xx answer; an error status or a network failure goes to
     * onFailure with a message.
     */
    private void enqueue(Request request, HttpCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onFailure(e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response on every path, including the early return
                // for an error status.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        mainHandler.post(() -> callback.onFailure("HTTP " + r.code() + " " + r.message()));
                        return;
                    }
                    // Read here, on the background thread, because reading the body blocks, and a
                    // response body can be consumed only once.
                    String body = r.body().string();
                    mainHandler.post(() -> callback.onSuccess(body));
                } catch (IOException e) {
                    // A failed body read goes down the same failure path, so the caller still gets
                    // exactly one callback.
                    onFailure(call, e);
                }
            }
        });
    }
}
