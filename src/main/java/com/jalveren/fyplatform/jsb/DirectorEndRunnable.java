/*
 * Evaluates cc.director.end() in the JS engine. DirectorEndCallback posts it to the GL thread, and
 * the callback it stores is kept only as a reference.
 */
package com.jalveren.fyplatform.jsb;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Cocos 游戏逻辑销毁
 * */
final class DirectorEndRunnable implements Runnable {

    final DirectorEndCallback callback;

    DirectorEndRunnable(final DirectorEndCallback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        Cocos2dxJavascriptJavaBridge.evalString("cc.director.end()");
    }
}
