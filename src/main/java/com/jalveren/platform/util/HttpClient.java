/*
 * Plain HTTP requests: static get and post send the params as a query string or a form body and
 * return the response body, null on any failure. An instance runs a GET on the shared pool with up
 * to three tries and answers its callback.
 */
package com.jalveren.platform.util;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * The static get and post block the calling thread until the response arrives or a timeout
 * expires, so Android's network-on-main-thread rule keeps them off the main thread.
 */
public final class HttpClient {
    public static final String TAG = "HttpClient";

    public interface HttpCallback {
        void onResult(String response);
    }

    /** Runs a GET on the pool; the callback gets the body, or null after three failed tries. */
    public void asyncGet(Context context, String url, Map params, HttpCallback callback) {
        ExecutorHelper.submit(new HttpRetryTask(this, callback, url, context, params));
    }

    public static String get(String url, Map params) {
        String query = encode(params);
        if (!query.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + query;
        }
        // A null form body is what keeps request on its default GET.
        return request(url, null);
    }

    public static String post(String url, Map params) {
        // encode returns "" rather than null for null or empty params, so this always sends a
        // POST, with an empty body in that case.
        return request(url, encode(params));
    }

    /**
     * Pairs follow the map's iteration order, and String.valueOf turns a null key or value into
     * "null".
     */
    private static String encode(Map params) {
        StringBuilder query = new StringBuilder();
        if (params != null) {
            try {
                for (Object key : params.keySet()) {
                    if (query.length() > 0) {
                        query.append('&');
                    }
                    query.append(URLEncoder.encode(String.valueOf(key), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this branch does not
                // occur in practice.
                throw new IllegalStateException(e);
            }
        }
        return query.toString();
    }

    private static String request(String url, String formBody) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read each get their own 10-second limit; expiry raises an IOException
            // and so returns null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (formBody != null) {
                connection.setRequestMethod("POST");
                // setDoOutput must come before getOutputStream, or the connection refuses to give
                // an output stream.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(formBody.getBytes("UTF-8"));
                }
            }
            // Any status but 200 returns null, including other 2xx codes such as 204.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, "Http status " + connection.getResponseCode() + " for url : " + url);
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                // The body is decoded as UTF-8 whatever charset the response declares.
                return body.toString("UTF-8");
            }
        } catch (IOException e) {
            Log.w(TAG, "Http request failed for url : " + url, e);
            return null;
        } finally {
            // connection is still null when the URL was malformed or openConnection threw, so
            // there is nothing to disconnect.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
