/*
 * Starts an SDK payment on the UI thread by passing the unchanged JS payload to HuaweiPlatform.pay
 * with a PayCallback. The payment answer returns to JS under the pay tag.
 */
package com.jalveren.fyplatform.jsb;

import com.sdk.huawei.bridge.HuaweiPlatform;

final class PayRunnable implements Runnable {

    final String data;

    PayRunnable(final String data) {
        this.data = data;
    }

    @Override
    public void run() {
        HuaweiPlatform.getInstance().pay(data, new PayCallback(this));
    }
}
