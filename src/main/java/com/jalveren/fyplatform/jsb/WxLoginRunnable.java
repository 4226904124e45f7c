/*
 * Runs the SDK login on the UI thread for handleWXLogin with the JS string and the shared
 * activity. Its WxLoginCallback only logs, so nothing is sent back to JS.
 */
package com.jalveren.fyplatform.jsb;

import com.sdk.huawei.bridge.HuaweiPlatform;

final class WxLoginRunnable implements Runnable {

    final String from_js;

    WxLoginRunnable(final String from_js) {
        this.from_js = from_js;
    }

    @Override
    public void run() {
        HuaweiPlatform.getInstance().gameLogin(JavascriptJavaBridge.activity, from_js, new WxLoginCallback(this));
    }
}
