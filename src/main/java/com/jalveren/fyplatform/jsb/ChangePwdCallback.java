/*
 * Logs a change-password result and relays it unchanged to JS with tag changepwd through
 * HTBridge.callJs. The delivery runs on the GL thread.
 */
package com.jalveren.fyplatform.jsb;

import android.util.Log;

final class ChangePwdCallback implements com.jalveren.platform.LoginCallback {

    final ChangePwdRunnable owner;

    ChangePwdCallback(final ChangePwdRunnable changePwdRunnable) {
        owner = changePwdRunnable;
    }

    @Override
    public void onResult(String result) {
        Log.w(HTBridge.TAG, "htChangepwd:" + result);
        HTBridge.callJs("changepwd", result);
    }
}
