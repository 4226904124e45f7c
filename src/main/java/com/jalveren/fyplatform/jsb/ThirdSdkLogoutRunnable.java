/*
 * Calls the JS global thirdSdkLogoutCallback with data as an object literal. The string is parsed
 * as JSON and re-serialised, so {"a":1} yields thirdSdkLogoutCallback({"a":1}). Invalid JSON makes
 * fastjson throw on the GL thread.
 */
package com.jalveren.fyplatform.jsb;

import com.alibaba.fastjson.JSON;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

final class ThirdSdkLogoutRunnable implements Runnable {

    final String data;

    ThirdSdkLogoutRunnable(final String data) {
        this.data = data;
    }

    @Override
    public void run() {
        final String cmdStr = "thirdSdkLogoutCallback(" + JSON.toJSONString(JSON.parse(data)) + ")";

        Cocos2dxJavascriptJavaBridge.evalString(cmdStr);
    }
}
