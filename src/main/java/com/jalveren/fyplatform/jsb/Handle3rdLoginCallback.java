/*
 * Takes the SDK login result and posts a Handle3rdLoginEvalRunnable to the GL thread, where the
 * bridge's other script evaluations also run. JavascriptJavaBridge.activity must be set.
 */
package com.jalveren.fyplatform.jsb;

final class Handle3rdLoginCallback implements com.jalveren.platform.LoginCallback {

    final Handle3rdLoginRunnable owner;

    Handle3rdLoginCallback(final Handle3rdLoginRunnable handle3rdLoginRunnable) {
        owner = handle3rdLoginRunnable;
    }

    @Override
    public void onResult(String result) {
        JavascriptJavaBridge.activity.runOnGLThread(new Handle3rdLoginEvalRunnable(this, result));
    }
}
