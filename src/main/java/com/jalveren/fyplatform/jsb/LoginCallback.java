/*
 * Receives the SDK login answer, logs it, and relays it unchanged to JS through HTBridge.callJs
 * with tag login. callJs escapes it and evaluates it on the GL thread.
 */
package com.jalveren.fyplatform.jsb;

import android.util.Log;

final class LoginCallback implements com.jalveren.platform.LoginCallback {

    final LoginRunnable owner;

    LoginCallback(final LoginRunnable loginRunnable) {
        owner = loginRunnable;
    }


    @Override
    public void onResult(String result) {
        Log.w(HTBridge.TAG, "htLogin" + result);
        HTBridge.callJs("login", result);
    }

}
