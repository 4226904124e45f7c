/*
 * Logs a tracking result and forwards it to JS through HTBridge.callJs with tag tracking. callJs
 * then hops to the GL thread and drops the result if no activity is captured.
 */
package com.jalveren.fyplatform.jsb;

import android.util.Log;

final class TrackingCallback implements com.jalveren.platform.LoginCallback {

    final TrackingRunnable owner;
    TrackingCallback(final TrackingRunnable trackingRunnable) {
        owner = trackingRunnable;
    }

    @Override
    public void onResult(String result) {
        Log.w(HTBridge.TAG, "tracking" + result);
        HTBridge.callJs("tracking", result);
    }

}
