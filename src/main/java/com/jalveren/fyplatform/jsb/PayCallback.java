/*
 * Logs a payment result and relays it unchanged to JS with tag pay through HTBridge.callJs.
 */
package com.jalveren.fyplatform.jsb;

import android.util.Log;

final class PayCallback implements com.jalveren.platform.LoginCallback {

    final PayRunnable owner;

    PayCallback(final PayRunnable payRunnable) {
        owner = payRunnable;
    }


    @Override
    public void onResult(String result) {
        Log.w(HTBridge.TAG, "htPay" + result);
        HTBridge.callJs("pay", result);
    }
}
