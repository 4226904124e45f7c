/*
 * Logs an exit result and relays it unchanged to JS with tag exit through HTBridge.callJs, on the
 * GL thread.
 */
package com.jalveren.fyplatform.jsb;

import android.util.Log;

final class ExitCallback implements com.jalveren.platform.LoginCallback {

    final ExitRunnable owner;

    ExitCallback(final ExitRunnable exitRunnable) {
        owner = exitRunnable;
    }

    @Override
    public void onResult(String result) {
        Log.w(HTBridge.TAG, "exit" + result);
        HTBridge.callJs("exit", result);
    }
}
