/*
 * Receives the payment result string and posts it, wrapped in a Request, to the default EventBus,
 * whose subscriber in AppActivity hands it to the script side; nothing else is done here.
 */
package com.jalveren.fyplatform.jni;

import android.util.Log;

import app.request.Request;
import com.jalveren.platform.LoginCallback;

import org.greenrobot.eventbus.EventBus;

final class PayCallback implements LoginCallback {
    final PayTask task;

    PayCallback(PayTask task) {
        this.task = task;
    }

    @Override
    public final void onResult(final String result) {
        EventBus.getDefault().post(new Request(result));
        Log.w("jniComm", "支付回调统一在appact中进行");
    }
}
