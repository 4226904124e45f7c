/*
 * Runs the SDK login on the UI thread with the JS-supplied string and JavascriptJavaBridge's
 * activity. The Handle3rdLoginCallback it passes routes the answer to thirdSdkLoginCallback.
 */
package com.jalveren.fyplatform.jsb;

import com.sdk.huawei.bridge.HuaweiPlatform;

final class Handle3rdLoginRunnable implements Runnable {

    final String from_js;

    Handle3rdLoginRunnable(final String from_js){
        this.from_js = from_js;
    }

    @Override
    public void run() {
        HuaweiPlatform.getInstance().gameLogin(JavascriptJavaBridge.activity, from_js, new Handle3rdLoginCallback(this));
    }
}
