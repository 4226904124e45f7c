/*
 * Sends an SDK login result to JS. The text is parsed as JSON and serialised back, so the argument
 * to thirdSdkLoginCallback is a JSON literal rather than a quoted string.
 */
package com.jalveren.fyplatform.jsb;

import com.alibaba.fastjson.JSONObject;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

final class Handle3rdLoginEvalRunnable implements Runnable {

    final Handle3rdLoginCallback owner;

    final String data;

    Handle3rdLoginEvalRunnable(final Handle3rdLoginCallback owner, final String data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        // A result that is not valid JSON makes the parse throw here, on the GL thread, and
        // thirdSdkLoginCallback is never called.
        final Object parsed = JSONObject.parse(data);

        final String cmdStr = "thirdSdkLoginCallback(" + JSONObject.toJSONString(parsed) + ")";



        Cocos2dxJavascriptJavaBridge.evalString(cmdStr);
    }
}
