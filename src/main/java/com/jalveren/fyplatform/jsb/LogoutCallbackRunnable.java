/*
 * HTBridge's sibling JavascriptJavaBridge.handle3rdSdkLogout posts this task to the UI thread. It
 * reads the shared activity and creates a DirectorEndCallback, whose result ends the Cocos
 * director on the GL thread.
 */
package com.jalveren.fyplatform.jsb;

import com.sdk.huawei.bridge.HuaweiPlatform;

import org.cocos2dx.lib.Cocos2dxActivity;

final class LogoutCallbackRunnable implements Runnable {

    @Override
    public void run() {
        HuaweiPlatform.getInstance();
        Cocos2dxActivity activity = JavascriptJavaBridge.activity;
        new DirectorEndCallback(this);
    }
}
