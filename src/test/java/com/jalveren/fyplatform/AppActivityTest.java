/*
 * Robolectric tests launch AppActivity through Script and check what the script side receives at
 * startup, after a connectivity broadcast, an account switch and a payment call. They also check
 * how often the background-check service shows a toast. Each test starts with Script.launch, which
 * builds a fresh activity and drains the main looper. Answers produced on other threads are read
 * with Script.await, which polls the log for up to five seconds.
 */
package com.jalveren.fyplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.huawei.gameservice.GameService;
import com.jalveren.fyplatform.jni.JniComm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void launchInitialisesTheAdapterAndStartsTheBackgroundCheck() {
        // Launch must both report sdkInited with result 0 and start CheckBackgroundService from
        // the activity.
        AppActivity activity = Script.launch();
        assertEquals("callNativeMethodAyscResp sdkInited {\"result\":0}", Script.await("sdkInited"));
        assertEquals(CheckBackgroundService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void connectivityBroadcastSendsTheNetworkType() {
        // The broadcast is sent from the launched activity, and the network type it reports
        // matches the "2" that the synchronous getNetworkType tag returns.
        Script.launch().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals("callNativeMethodAyscResp networkType 2", Script.await("networkType"));
    }

    @Test
    public void accountSwitchSignsInAgain() {
        Script.launch();
        GameService.switchAccount("second_player");
        assertEquals("thirdSdkChangeCountCallback({\"result\":0,\"userid\":\"second_player\"})",
                Script.await("thirdSdkChangeCountCallback"));
    }

    @Test
    public void paymentResultReachesTheScriptSide() {
        Script.launch();
        // The reply echoes the order id "o1" next to the result code.
        JniComm.callNativeMethodAysc("startPay", "{\"orderId\":\"o1\",\"amount\":\"6\"}");
        assertEquals("callNativeMethodAyscResp startPay {\"result\":30000,\"orderId\":\"o1\"}", Script.await("startPay"));
    }

    @Test
    public void backgroundCheckToastsOnceWhenTheAppGoesToTheBackground() throws InterruptedException {
        // The service is only created, not started, and its check runs on its own timing, so the
        // test waits in real time.
        ServiceController<CheckBackgroundService> service = Robolectric.buildService(CheckBackgroundService.class).create();
        try {
            // During half a second with the app in front, no toast may appear.
            Thread.sleep(500);
            Script.idle();
            assertEquals("no toast while the app stays in front", 0, ShadowToast.shownToastCount());

            // Marking this process as cached makes the activity manager report the app as no
            // longer in front.
            ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo();
            background.pid = android.os.Process.myPid();
            background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
            ActivityManager manager = (ActivityManager) service.get().getSystemService(Context.ACTIVITY_SERVICE);
            shadowOf(manager).setProcesses(Collections.singletonList(background));
            // Polls every 50 ms for up to six seconds until the first toast shows.
            for (long end = System.currentTimeMillis() + 6000; ShadowToast.shownToastCount() == 0 && System.currentTimeMillis() < end; ) {
                Thread.sleep(50);
                Script.idle();
            }
            assertTrue(ShadowToast.getTextOfLatestToast().endsWith("now runs in the background"));
            // A further 5.5 seconds in the background must not produce a second toast.
            Thread.sleep(5500);
            Script.idle();
            assertEquals("one toast for one move to the background", 1, ShadowToast.shownToastCount());
        } finally {
            service.destroy();
        }
        // Destroying the service clears its running flag.
        assertFalse(service.get().running);
    }
}
