/*
 * Runs the SDK login on the UI thread with the shared activity and the unchanged JS payload. It
 * passes a LoginCallback, so the answer goes back to JS under the login tag.
 */
package com.jalveren.fyplatform.jsb;

import com.sdk.huawei.bridge.HuaweiPlatform;

final class LoginRunnable implements Runnable {

    final String data;

    LoginRunnable(final String data) {

        this.data = data;
    }

    @Override
    public void run() {

        HuaweiPlatform.getInstance().gameLogin(HTBridge.activity, data, new LoginCallback(this));
    }
}
