/*
 * Runnable that carries a URL and a parameter string and passes them to HttpClient.post when run
 * on the thread pool.
 */
package com.jalveren.fyplatform.jni;

import com.jalveren.fyplatform.common.HttpClient;

final class HttpPostTask implements Runnable {
    final String url;
    final String params;

    HttpPostTask(String url, String params) {
        this.url = url;
        this.params = params;
    }

    @Override
    public final void run() {
        HttpClient.post(url, params);
    }
}
