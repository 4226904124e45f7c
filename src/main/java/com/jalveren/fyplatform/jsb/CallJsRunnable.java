/*
 * Carries one SDK result to JavaScript by evaluating FYEngine.htbridge.callJs(tag, param) on the
 * GL thread, where HTBridge.callJs posts it.
 */
package com.jalveren.fyplatform.jsb;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

final class CallJsRunnable implements Runnable {
    final String tag;

    final String param;


    CallJsRunnable(final String tag, final String param){
        this.tag = tag;
        this.param = param;
    }

    @Override
    public final void run() {
        // Only param is escaped and tag goes in as-is, so tags must not contain quotes. Example:
        // tag pay with param it's gives (FYEngine.htbridge.callJs('pay','it\'s'));
        final String cmdStr = "(FYEngine.htbridge.callJs('" + tag + "','" + escapeJs(param) + "'));";
        Log.w(HTBridge.TAG, "cmdStr = " + cmdStr);
        Cocos2dxJavascriptJavaBridge.evalString(cmdStr);
    }

    // Escapes the value so it stays inside a single-quoted JS string literal
    private static String escapeJs(final String value) {
        // Backslashes are doubled first, so the backslashes added for quotes and line breaks are
        // not doubled again. A null value becomes the text null.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

}
