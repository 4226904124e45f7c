/*
 * Ends the Cocos director by evaluating cc.director.end(). exitGame posts it to the GL thread
 * after checking the activity.
 */
package com.jalveren.fyplatform.jsb;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

final class ExitGameRunnable implements Runnable  {

    @Override
    public void run() {
        Cocos2dxJavascriptJavaBridge.evalString("cc.director.end()");
    }
}
