/*
 * WxLoginRunnable uses this login callback. onResult writes a fixed log line and ignores the
 * result text.
 */
package com.jalveren.fyplatform.jsb;

import android.util.Log;

final class WxLoginCallback implements com.jalveren.platform.LoginCallback {

    final WxLoginRunnable owner;

    WxLoginCallback(final WxLoginRunnable wxLoginRunnable) {
        owner = wxLoginRunnable;
    }

    @Override
    public void onResult(String result) {

        Log.w("thr_jsb", "wx_login");
    }
}
