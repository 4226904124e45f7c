/*
 * Passes the Bundle in each message to the controller on this handler's thread: what 101 goes to
 * handleStart, 102 to handleProgress, and 103 to handleResult.
 */
package com.huawei.appmarket.component.buoycircle.impl.update.check;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class UpdateHandler extends Handler {

    final BuoyUpdateController controller;

    /**
     * The no-argument super constructor binds this handler to the calling thread's Looper, so it
     * must be created on a thread that has one.
     */
    UpdateHandler(BuoyUpdateController controller) {
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message msg) {
        // The cast runs before the switch, so any message with a non-Bundle obj throws, even if
        // its what value is one the switch ignores.
        Bundle data = (Bundle) msg.obj;
        switch (msg.what) {
            case 101:
                controller.handleStart(data);
                break;
            case 102:
                controller.handleProgress(data);
                break;
            case 103:
                controller.handleResult(data);
                break;
        }
    }
}
