/*
 * Passes the user agent to the JS global dspapi486Callback on the GL thread, then logs both the
 * script and what evalString returns.
 */
package com.jalveren.fyplatform.jsb;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

final class UserAgentCallbackRunnable implements Runnable {

    final UserAgentRunnable owner;

    final String userAgent;

    UserAgentCallbackRunnable(final UserAgentRunnable owner, final String userAgent) {

        this.owner = owner;

        this.userAgent = userAgent;
    }

    @Override
    public void run() {

        // The agent is escaped so a quote inside it cannot end the string literal. For example, an
        // agent containing it's is sent as 'it\'s'.
        String evalString = "dspapi486Callback('" + escapeJs(userAgent) + "')";

        Log.e("thr_jsb", "## evalString = " + evalString);

        Log.e("thr_jsb", "## evalString ret = " + Cocos2dxJavascriptJavaBridge.evalString(evalString));
    }

    // Escapes the value so it stays inside a single-quoted JS string literal
    private static String escapeJs(final String value) {
        // Escapes as CallJsRunnable does: backslashes first, then single quotes, newlines and
        // carriage returns.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }
}
