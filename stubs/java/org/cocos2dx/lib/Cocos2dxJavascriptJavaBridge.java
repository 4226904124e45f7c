/*
 * Stand-in for the Cocos2d-x engine's script bridge: there is no script engine, so evalString
 * writes the script to the Android log under the tag jsb.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static int evalString(String script) {
        return Log.i("jsb", script);
    }
}
