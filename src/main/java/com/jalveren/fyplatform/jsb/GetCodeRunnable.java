/*
 * HTBridge posts this task on the UI thread for the getcode tag, and it holds the JS payload. It
 * hands the shared activity, the payload and a GetCodeCallback tied to itself to
 * HuaweiPlatform.getCode.
 */
package com.jalveren.fyplatform.jsb;

import com.sdk.huawei.bridge.HuaweiPlatform;

final class GetCodeRunnable implements Runnable {

    final String data;

    GetCodeRunnable(final String data) {
        this.data = data;
    }

    @Override
    public void run() {
        HuaweiPlatform.getInstance().getCode(HTBridge.activity, data, new GetCodeCallback(this));
    }
}
