/*
 * Sends POST requests through OkHttp, either as form fields taken from NftsRequestParams or as a
 * raw JSON string, and reports the result to a TextHttpCallBack. Both paths go through send, which
 * queues the call asynchronously. deliver then posts the outcome to the main looper, so callbacks
 * may update views directly. Transport errors, non-2xx statuses and unreadable bodies all become
 * onFailure. Only a successful body that can be read reaches onSuccess.
 */
package com.miremex.common.util.nfts;

import android.os.Handler;
import android.os.Looper;

import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts form or JSON bodies and hands the reply text to the callback on the main thread.
 */
public class NftsOKhttpClient {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Shared by every instance, so all requests reuse one connection pool and dispatcher.
     * setTimeOut builds a copy through newBuilder, and the copy keeps sharing them.
     */
    private static final OkHttpClient sharedClient = new OkHttpClient();

    private OkHttpClient okHttpClient = sharedClient;
    private Handler handler = new Handler(Looper.getMainLooper());

    public void setTimeOut(int connect, int read, int write) {
        // Times are in seconds. The change affects only later requests from this instance.
        okHttpClient = sharedClient.newBuilder()
                .connectTimeout(connect, TimeUnit.SECONDS)
                .readTimeout(read, TimeUnit.SECONDS)
                .writeTimeout(write, TimeUnit.SECONDS)
                .build();
    }

    public void post(String url, NftsRequestParams params, TextHttpCallBack callBack) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.getMap().entrySet()) {
            // Null values are sent as empty strings. Other values are sent as their String.valueOf
            // text, so Integer 2 is sent as "2".
            builder.add(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        send(new Request.Builder().url(url).post(builder.build()).build(), callBack);
    }

    public void postJson(String url, String json, TextHttpCallBack callBack) {
        send(new Request.Builder().url(url).post(RequestBody.create(JSON_TYPE, json)).build(), callBack);
    }

    private void send(Request request, final TextHttpCallBack callBack) {
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callBack, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = null;
                try {
                    // A non-2xx status leaves body null and so leads to onFailure. A successful
                    // empty body is "" rather than null, so it still reaches onSuccess.
                    if (response.isSuccessful()) {
                        body = response.body().string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closing in finally frees the connection whether or not the body was read.
                    response.close();
                }
                deliver(callBack, body);
            }
        });
    }

    private void deliver(final TextHttpCallBack callBack, final String body) {
        // Both outcomes pass through here, so callbacks always run on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (body == null) {
                    callBack.onFailure();
                } else {
                    callBack.onSuccess(body);
                }
            }
        });
    }
}
