/*
 * Logs a bind-phone result and relays it unchanged to JS with tag bindphone through
 * HTBridge.callJs. The delivery runs on the GL thread.
 */
package com.jalveren.fyplatform.jsb;

import android.util.Log;

final class BindPhoneCallback implements com.jalveren.platform.LoginCallback {

    final BindPhoneRunnable owner;

    BindPhoneCallback(final BindPhoneRunnable bindPhoneRunnable) {
        owner = bindPhoneRunnable;
    }


    @Override
    public void onResult(String result) {
        Log.w(HTBridge.TAG, "htBindphone" + result);
        HTBridge.callJs("bindphone", result);
    }
}
