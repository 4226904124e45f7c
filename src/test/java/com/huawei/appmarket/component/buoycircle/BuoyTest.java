/*
 * Robolectric tests drive the buoy component's analytics helper, activity callback, update-check
 * delegate and update download controller. They assert on what reaches a listener, the window
 * attributes, the logs and the activities the application started. Work posted to the main looper
 * is flushed with Script.idle. The download test polls with a five-second deadline because that
 * work finishes on other threads. The check helper stores the callback's answer in a one-element
 * array, so a test can see that nothing arrived during the call itself and what arrived once the
 * looper drained.
 */
package com.huawei.appmarket.component.buoycircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Insets;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.appmarket.component.buoycircle.api.AppInfo;
import com.huawei.appmarket.component.buoycircle.api.BuoyBIListener;
import com.huawei.appmarket.component.buoycircle.impl.analytics.BuoyAnalyticHelper;
import com.huawei.appmarket.component.buoycircle.impl.lifecycle.BuoyActivityCallback;
import com.huawei.appmarket.component.buoycircle.impl.update.app.request.UpdateCallback;
import com.huawei.appmarket.component.buoycircle.impl.update.app.request.UpdatePackageInfo;
import com.huawei.appmarket.component.buoycircle.impl.update.check.BuoyUpdateController;
import com.huawei.appmarket.component.buoycircle.impl.update.check.BuoyUpdateDelegate;
import com.huawei.updatesdk.UpdateSdk;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.jalveren.fyplatform.Script;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class BuoyTest {
    /**
     * The Robolectric application is the context for every helper call. Its shadow records the
     * activities started by the download test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void reportsReachTheListenerInTheirFormat() {
        // Only the value argument is kept, in call order, so each index below matches one report
        // call in the order the calls are made.
        final List<String> reports = new ArrayList<>();
        BuoyAnalyticHelper helper = BuoyAnalyticHelper.getInstance();
        // The helper comes from getInstance, so this handler receives every report made in this
        // test.
        helper.setHandler(new BuoyBIListener() {
            @Override
            public void onBIReport(String appCode, String value) {
                reports.add(value);
            }

            @Override
            public String getPlayerId(String unionId) {
                // The player id echoes the union id with a "p-" prefix: "u1" becomes "p-u1", which
                // is the second field of every expected line.
                return "p-" + unionId;
            }
        });
        AppInfo info = new AppInfo("com.example.game", "u1", "api");
        helper.reportOpen(app, info);
        helper.reportInstall(app, info);
        helper.reportDeviceInfo(app, info);
        helper.reportUpdateStatus(app, info, 7);
        // There are six report calls but five entries, and entry 4 is the JSON of the last call,
        // so this close call with null info produces no report.
        helper.reportClose(app, null);
        helper.reportUpdateHiAppResult(app, "com.example.absent", "a1", "api", "ok", 2);
        // The open report joins "01", the player id, the package name, the union id and the third
        // AppInfo argument with "|".
        assertEquals("01|p-u1|com.example.game|u1|api", reports.get(0));
        assertEquals("01|p-u1|com.example.game|u1|api|01", reports.get(1));
        assertEquals("01|p-u1|com.example.game|u1|api|" + Build.MODEL + "|" + Build.DISPLAY, reports.get(2));
        // The update-status line is the device-info line with the status code 7 and "01" appended.
        assertEquals(reports.get(2) + "|7|01", reports.get(3));
        // The last report is JSON rather than a pipe-joined line; the package it names is not
        // installed, and its target_ver is expected to be "0".
        JSONObject hiApp = JSON.parseObject(reports.get(4));
        assertEquals("0", hiApp.getString("target_ver"));
        assertEquals("100000000", hiApp.getString("app_id"));
        assertEquals("ok", hiApp.getString("result"));
        assertEquals(5, reports.size());
    }

    @Test
    public void attachedActivityLaysOutBesideACutoutAndFinishesOnResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BuoyActivityCallback callback = new BuoyActivityCallback();
        // Idling after onAttach runs the callback's posted work before any insets are dispatched.
        callback.onAttach(activity);
        Script.idle();
        View decor = activity.getWindow().getDecorView();
        // The cutout mode is captured before any insets so the first dispatch can be compared
        // against it.
        int mode = activity.getWindow().getAttributes().layoutInDisplayCutoutMode;
        // Insets without a display cutout must leave the cutout mode untouched.
        decor.dispatchApplyWindowInsets(new WindowInsets.Builder().build());
        assertEquals(mode, activity.getWindow().getAttributes().layoutInDisplayCutoutMode);

        // The cutout covers an 80-pixel band at the top, with its bounding rect spanning x 100 to
        // 200.
        DisplayCutout cutout = new DisplayCutout(Insets.of(0, 80, 0, 0), null, new Rect(100, 0, 200, 80), null, null);
        decor.dispatchApplyWindowInsets(new WindowInsets.Builder().setDisplayCutout(cutout).build());
        // Once a cutout is present, the window switches to the short-edges cutout mode.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);

        // A result for request code 1 with RESULT_OK and no data is reported as handled, and it
        // finishes the attached activity.
        assertTrue(callback.onActivityResult(1, Activity.RESULT_OK, null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateCheckAnswers() {
        // Each UpdateBean below carries version 5. The published infos are version 6, version 4,
        // and version 6 with an empty URL, and a fourth package is never published, so each case
        // yields a different code.
        UpdateSdk.publish(new ApkUpgradeInfo("com.example.newer", 6, "http://localhost/a.apk", 10, "ab"));
        UpdateSdk.publish(new ApkUpgradeInfo("com.example.older", 4, "http://localhost/a.apk", 10, "ab"));
        UpdateSdk.publish(new ApkUpgradeInfo("com.example.nourl", 6, "", 10, "ab"));
        assertEquals("1000 com.example.newer 6 ab", check("com.example.newer"));
        assertEquals("1203", check("com.example.older"));
        assertEquals("1201", check("com.example.nourl"));
        assertEquals("1202", check("com.example.unpublished"));
    }

    private String check(String packageName) {
        // A one-element array lets the anonymous callback hand its answer out, because a captured
        // local must be effectively final.
        final String[] answer = new String[1];
        new BuoyUpdateDelegate(new BuoyUpdateDelegate.UpdateBean(packageName, 5)).checkUpdate(app, new UpdateCallback() {
            @Override
            public void onCheckResult(int code, UpdatePackageInfo info) {
                // With no info the answer is just the code. Otherwise the package, the version
                // code and the sha256 follow, for example "1000 com.example.newer 6 ab".
                answer[0] = code + (info == null ? "" : " " + info.packageName + " " + info.versionCode + " " + info.sha256);
            }
        });
        // A null answer here shows that checkUpdate posts its result instead of calling back
        // before it returns.
        assertNull("answered on the main thread", answer[0]);
        Script.idle();
        return answer[0];
    }

    @Test
    public void downloadGoesToTheInstallerOnlyWithAMatchingSha256() throws Exception {
        // The server answers every request with "package bytes". The request list is required by
        // serve but is not read here.
        HttpServer server = Script.serve(200, "package bytes", new CopyOnWriteArrayList<String>());
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk";
        StringBuilder sha256 = new StringBuilder();
        // This hex-encodes, two lowercase digits per byte, the SHA-256 of the exact bytes the
        // server sends, so the second download's hash matches its content.
        for (byte b : MessageDigest.getInstance("SHA-256").digest("package bytes".getBytes("UTF-8"))) {
            sha256.append(String.format("%02x", b));
        }
        try {
            // The size 13 is the length of "package bytes". The hash "00" cannot equal a 64-digit
            // digest, so this download must be rejected.
            new BuoyUpdateController(app).download(new UpdatePackageInfo("com.example.bad", 6, url, 13, "00"));
            awaitLog("mismatch");
            assertNull(shadowOf(app).getNextStartedActivity());
            // After the mismatch, neither an installer start nor a package file is left behind.
            assertFalse(new File(app.getExternalFilesDir(null), "com.example.bad.apk").exists());

            new BuoyUpdateController(app).download(new UpdatePackageInfo("com.example.good", 6, url, 13, sha256.toString()));
            Intent installer = null;
            // Every 20 ms for up to five seconds the test drains the main looper, so the installer
            // start posted after the download can run.
            for (long end = System.currentTimeMillis() + 5000; installer == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                Script.idle();
                installer = shadowOf(app).getNextStartedActivity();
            }
            assertEquals("application/vnd.android.package-archive", installer.getType());
            // The downloaded file is named after the package with ".apk", in the app's external
            // files directory.
            assertEquals(Uri.fromFile(new File(app.getExternalFilesDir(null), "com.example.good.apk")), installer.getData());
        } finally {
            // stop(0) shuts the server down without waiting for exchanges in flight.
            server.stop(0);
        }
    }

    /**
     * Polls the log until a message under the download controller's tag contains the text, or
     * fails after five seconds.
     */
    private static void awaitLog(String text) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            Script.idle();
            // Every entry under the tag is scanned on each pass, so a matching line logged earlier
            // in the test also counts.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BuoyUpdateController")) {
                if (item.msg.contains(text)) {
                    return;
                }
            }
        }
        throw new AssertionError("never logged " + text);
    }
}
