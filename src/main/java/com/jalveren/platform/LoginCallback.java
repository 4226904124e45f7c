/*
 * Receives an SDK answer as JSON text: login, logout, payment, init and the other adapter calls
 * all answer through it.
 */
package com.jalveren.platform;

public interface LoginCallback {
    void onResult(String result);
}
