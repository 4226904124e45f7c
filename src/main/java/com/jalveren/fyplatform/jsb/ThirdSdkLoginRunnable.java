/*
 * Calls the JS global thirdSdkLoginCallback with data as an object literal. The string is parsed
 * as JSON and re-serialised, so {"a":1} yields thirdSdkLoginCallback({"a":1}). Data that is not
 * valid JSON makes fastjson throw on the GL thread.
 */
package com.jalveren.fyplatform.jsb;

import com.alibaba.fastjson.JSON;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

final class ThirdSdkLoginRunnable implements Runnable {

    final String data;

    ThirdSdkLoginRunnable(final String data) {
        this.data = data;
    }

    @Override
    public void run() {
        final String cmdStr = "thirdSdkLoginCallback(" + JSON.toJSONString(JSON.parse(data)) + ")";

        Cocos2dxJavascriptJavaBridge.evalString(cmdStr);
    }
}
