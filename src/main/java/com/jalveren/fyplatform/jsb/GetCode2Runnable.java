/*
 * HTBridge posts this task on the UI thread for the getcode2 tag, and it holds the JS payload. It
 * hands the shared activity, the payload and a GetCode2Callback tied to itself to
 * HuaweiPlatform.getCode2.
 */
package com.jalveren.fyplatform.jsb;

import com.sdk.huawei.bridge.HuaweiPlatform;

final class GetCode2Runnable implements Runnable {

    final String data;

    GetCode2Runnable(final String data) {
        this.data = data;
    }

    @Override
    public void run() {
        HuaweiPlatform.getInstance().getCode2(HTBridge.activity, data, new GetCode2Callback(this));
    }
}
