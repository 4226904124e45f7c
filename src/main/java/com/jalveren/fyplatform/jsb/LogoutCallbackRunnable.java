/*
 * HTBridge's sibling JavascriptJavaBridge.handle3rdSdkLogout posts this task to the UI thread. It
 * logs out through HuaweiPlatform with the shared activity and a DirectorEndCallback, whose result
 * ends the Cocos director on the GL thread.
 */
package com.jalveren.fyplatform.jsb;

import com.sdk.huawei.bridge.HuaweiPlatform;

final class LogoutCallbackRunnable implements Runnable {

    @Override
    public void run() {
        HuaweiPlatform.getInstance().logout(JavascriptJavaBridge.activity, "", new DirectorEndCallback(this));
    }
}
