/*
 * Logs a getcode result and relays it unchanged to JS with tag getcode through HTBridge.callJs, on
 * the GL thread.
 */
package com.jalveren.fyplatform.jsb;

import android.util.Log;

final class GetCodeCallback implements com.jalveren.platform.LoginCallback {

    final GetCodeRunnable owner;
    GetCodeCallback(final GetCodeRunnable getcodeRunnable) {
        owner = getcodeRunnable;
    }


    @Override
    public void onResult(String result) {
        Log.w(HTBridge.TAG, "htGetcode" + result);
        HTBridge.callJs("getcode", result);
    }
}
