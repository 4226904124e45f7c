/*
 * Reads the default WebView user agent on the UI thread, where getUA posts it, and hands a
 * non-empty value to UserAgentCallbackRunnable on the GL thread.
 */
package com.jalveren.fyplatform.jsb;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.jalveren.fyplatform.AppActivity;

final class UserAgentRunnable implements Runnable {

    @Override
    public void run() {

        // A throwaway, zero-sized WebView is built only to query its settings and destroyed once
        // read. Android requires WebView to be created on the UI thread.
        WebView webView = new WebView(AppActivity.getThiz());

        webView.layout(0, 0, 0, 0);

        String ua = webView.getSettings().getUserAgentString();
        webView.destroy();

        Log.e("thr_jsb", "## user agent string = " + ua);

        // An empty or null agent sends nothing, so the JS side never gets a callback.
        if (!TextUtils.isEmpty(ua)) {

            AppActivity.getThiz().runOnGLThread(new UserAgentCallbackRunnable(this, ua));
        }
    }
}
