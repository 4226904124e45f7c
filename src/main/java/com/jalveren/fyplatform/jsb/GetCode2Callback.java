/*
 * Logs a getcode2 result and relays it unchanged to JS with tag getcode2 through HTBridge.callJs.
 * The delivery runs on the GL thread.
 */
package com.jalveren.fyplatform.jsb;

import android.util.Log;

final class GetCode2Callback implements com.jalveren.platform.LoginCallback {

    final GetCode2Runnable owner;

    GetCode2Callback(final GetCode2Runnable getcode2Runnable) {
        owner = getcode2Runnable;
    }


    @Override
    public void onResult(String result) {
        Log.w(HTBridge.TAG, "htGetcode2" + result);
        HTBridge.callJs("getcode2", result);
    }
}
