/*
 * Login-callback implementation whose onResult ignores the result; handleWXLogout creates it.
 */
package com.jalveren.fyplatform.jsb;

final class NoOpCallback implements com.jalveren.platform.LoginCallback {

    @Override
    public void onResult(String result) {
    }
}
