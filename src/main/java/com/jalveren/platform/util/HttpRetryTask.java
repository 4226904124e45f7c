/*
 * Sends an HTTP request through HttpClient's static get or post methods and checks connectivity
 * before each attempt. It repeats while the response is null, up to three attempts; for example,
 * responses of null, null, then text stop after the third try. The constructor always sets usePost
 * to false and retry to true, so every instance makes GET requests with retries. Any exception
 * ends the loop and is printed. The last response, null when every attempt failed or an exception
 * ended the loop, goes to the listener.
 */
package com.jalveren.platform.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.Map;

final class HttpRetryTask implements Runnable {
    final HttpClient client;
    final HttpClient.HttpCallback listener;
    final String url;
    final Context context;
    final boolean usePost;
    final Map params;
    final boolean retry;

    HttpRetryTask(HttpClient client, HttpClient.HttpCallback listener, String url, Context context, Map params) {
        this.client = client;
        this.listener = listener;
        this.url = url;
        this.context = context;
        this.usePost = false;
        this.params = params;
        this.retry = true;
    }

    @Override
    public final void run() {
        String response = null;
        try {
            int i = 0;
            // Up to three attempts; a request is only made while a network is available
            do {
                if (i == 0) {
                    Log.i(HttpClient.TAG, "Http req first time for url : " + this.url);
                } else {
                    Log.i(HttpClient.TAG, "Http req try again for url : " + this.url);
                }
                i++;
                // With no active or connected network the attempt is skipped but still counted, so
                // a device that stays offline makes three quick passes with no request and no
                // delay.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                    if (this.usePost) {
                        response = HttpClient.post(this.url, this.params);
                    } else {
                        response = HttpClient.get(this.url, this.params);
                    }
                }
            } while (response == null && this.retry && i < 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.listener.onResult(response);
    }
}
