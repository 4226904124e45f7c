/*
 * Runnable that carries a URL and a parameter string and passes them to HttpClient.get when run on
 * the thread pool.
 */
package com.jalveren.fyplatform.jni;

import com.jalveren.fyplatform.common.HttpClient;

final class HttpGetTask implements Runnable {
    final String url;
    final String params;

    HttpGetTask(String url, String params) {
        this.url = url;
        this.params = params;
    }

    @Override
    public final void run() {
        HttpClient.get(url, params);
    }
}
