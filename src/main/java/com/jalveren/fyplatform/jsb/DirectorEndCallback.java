/*
 * Receives the logout result, ignores its text and posts a DirectorEndRunnable to the shared
 * activity's GL thread. It keeps the task that created it.
 */
package com.jalveren.fyplatform.jsb;

final class DirectorEndCallback implements com.jalveren.platform.LoginCallback {

    final LogoutCallbackRunnable logoutTask;

    DirectorEndCallback(final LogoutCallbackRunnable task) {
        logoutTask = task;
    }

    /**
     * JavascriptJavaBridge.activity is dereferenced without a check, so it must be set.
     */
    @Override
    public void onResult(String result) {
        JavascriptJavaBridge.activity.runOnGLThread(new DirectorEndRunnable(this));
    }

}
