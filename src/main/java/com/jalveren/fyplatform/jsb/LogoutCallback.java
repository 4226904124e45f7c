/*
 * Logs a logout result and relays it to JS with tag logout through HTBridge.callJs, which
 * evaluates it on the GL thread.
 */
package com.jalveren.fyplatform.jsb;

import android.util.Log;

final class LogoutCallback implements com.jalveren.platform.LoginCallback {

    final LogoutRunnable owner;
    LogoutCallback(final LogoutRunnable logoutRunnable) {
        owner = logoutRunnable;
    }


    @Override
    public void onResult(String result) {
        Log.w(HTBridge.TAG, "htLogout" + result);
        HTBridge.callJs("logout", result);
    }
}
