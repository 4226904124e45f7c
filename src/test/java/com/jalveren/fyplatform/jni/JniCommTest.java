/*
 * Robolectric tests call JniComm's static entry points after Script.launch and check return
 * values, script-side lines, started activities and log output. Synchronous tags are checked by
 * what they return. Asynchronous tags are checked through Script.await or through the next
 * activity the shadow recorded. The capture tests play the camera, gallery and crop screens by
 * feeding results back with receiveResult. finishCrop creates the crop activity itself so that its
 * real result flows back into the app.
 */
package com.jalveren.fyplatform.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalveren.fyplatform.AppActivity;
import com.jalveren.fyplatform.Script;
import com.soundcloud.android.crop.CropImageActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class JniCommTest {

    @Test
    public void nativeInfoDescribesAppAndDevice() {
        Script.launch();
        // getNativeInfo returns JSON, which is parsed here so that single fields can be checked.
        JSONObject info = JSON.parseObject(JniComm.getNativeInfo());
        assertEquals("com.jalveren.fyplatform", info.getString("packageName"));
        assertEquals("1.0", info.getString("versionName"));
        assertEquals("huawei", info.getString("channel"));
        assertTrue(info.containsKey("deviceId") && info.containsKey("model") && info.containsKey("osVersion"));
    }

    @Test
    public void synchronousTags() {
        Script.launch();
        // Without the system property this tag answers "0".
        assertEquals("0", JniComm.callNativeMethod("GETLEFTDISTANCE", ""));
        ShadowSystemProperties.override("ro.miui.notch", "1");
        // After the override, the answer must equal String.valueOf of the float expression 1136f /
        // 320 * 89, so both sides format the float the same way.
        assertEquals(String.valueOf(1136f / 320 * 89), JniComm.callNativeMethod("GETLEFTDISTANCE", ""));
        assertEquals("{\"type\":\"2\"}", JniComm.callNativeMethod("getNetworkType", ""));
        assertEquals("{\"is3rdSdkLogin\":true}", JniComm.callNativeMethod("is3rdSdkLogin", ""));
        assertEquals("callNativeMethod tag undefined", JniComm.callNativeMethod("unknown", ""));
    }

    @Test
    public void userCacheKeepsTheUserJson() {
        Script.launch();
        // Before anything is cached, getCacheUser answers with the undefined-tag text.
        assertEquals("callNativeMethod tag undefined", JniComm.callNativeMethod("getCacheUser", ""));
        // setCacheUser returns the JSON it stored. Empty or non-JSON input gets the undefined-tag
        // text and leaves the stored value in place, as the final get shows.
        assertEquals("{\"uid\":7}", JniComm.callNativeMethod("setCacheUser", "{\"uid\":7}"));
        assertEquals("callNativeMethod tag undefined", JniComm.callNativeMethod("setCacheUser", ""));
        assertEquals("callNativeMethod tag undefined", JniComm.callNativeMethod("setCacheUser", "not json"));
        assertEquals("{\"uid\":7}", JniComm.callNativeMethod("getCacheUser", ""));
    }

    @Test
    public void handle3rdSdkLoginAnswersThroughThirdSdkLoginCallback() {
        Script.launch();
        // The call returns "" at once, and the login answer arrives later through
        // thirdSdkLoginCallback with a word-character userid.
        assertEquals("", JniComm.callNativeMethod("handle3rdSdkLogin", "{}"));
        assertTrue(Script.await("thirdSdkLoginCallback(").matches("thirdSdkLoginCallback\\(\\{\"result\":0,\"userid\":\"\\w+\"\\}\\)"));
    }

    @Test
    public void httpRequestsAnswerThroughHttpRespNative() throws Exception {
        Script.launch();
        // A copy-on-write list is used because the server's handler thread appends to it while the
        // test thread reads it.
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = Script.serve(200, "pong", requests);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ping";
        try {
            // The JSON parameters become a query string, with the space in "1 2" encoded as "+".
            JniComm.httpReqNativeGet(url, "{\"a\":\"1 2\"}");
            assertEquals("httpRespNative " + url + " pong", Script.await("httpRespNative"));
            JniComm.httpReqNativePost(url, "");
            Script.await("httpRespNative " + url + " pong");
            // Both requests are awaited because the server records them on its own thread.
            for (long end = System.currentTimeMillis() + 5000; requests.size() < 2 && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
            }
            assertEquals("GET /ping?a=1+2 ", requests.get(0));
            assertEquals("POST /ping ", requests.get(1));
        } finally {
            server.stop(0);
        }
        // Once the server is stopped, the request fails and the answer carries the URL followed by
        // an empty body.
        JniComm.httpReqNativeGet(url + "/gone", "");
        assertEquals("httpRespNative " + url + "/gone ", Script.await("httpRespNative " + url + "/gone"));
    }

    @Test
    public void captureFromTheCameraIsCroppedSquare() throws Exception {
        AppActivity activity = Script.launch();
        // Before capture, external storage is marked mounted and block stats are registered for
        // its directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 4000, 2000, 2000);
        // A camera activity with an ACTION_IMAGE_CAPTURE filter in the default category is
        // registered, so the capture intent resolves.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(camera, capture);

        // Mode 0 opens the camera with request code 1.
        JniComm.callNativeMethodAysc("capture", "{\"mode\":0}");
        ShadowActivity.IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, shot.requestCode);
        // The test writes a 40 by 20 PNG to the EXTRA_OUTPUT location, playing the photo the
        // camera would have saved.
        Uri photo = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());

        // The capture line has the form "callNativeMethodAyscResp capture {json}", so splitting it
        // into three at spaces leaves the JSON that holds imagePath.
        String imagePath = JSON.parseObject(finishCrop(activity).split(" ", 3)[2]).getString("imagePath");
        Bitmap cropped = BitmapFactory.decodeFile(imagePath);
        // The 40 by 20 photo is cropped to a 20 by 20 square, the size of its shorter side.
        assertEquals(20, cropped.getWidth());
        assertEquals(20, cropped.getHeight());
    }

    @Test
    public void captureFromTheGalleryOrNone() {
        AppActivity activity = Script.launch();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Mode 7 starts no activity.
        JniComm.callNativeMethodAysc("capture", "{\"mode\":7}");
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Mode 1 opens a gallery pick. The URI it returns is handed to a crop screen, unchanged,
        // as that screen's data.
        JniComm.callNativeMethodAysc("capture", "{\"mode\":1}");
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9162, pick.requestCode);
        Uri picked = Uri.fromFile(new File(activity.getCacheDir(), "picked.png"));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(6709, crop.requestCode);
        assertEquals(picked, crop.intent.getData());

        // With activity checking on, a start that resolves to no activity fails, so the gallery
        // pick cannot open and the crop library's pick-error toast appears.
        shadowOf(activity.getApplication()).checkActivities(true);
        JniComm.callNativeMethodAysc("capture", "{\"mode\":1}");
        assertEquals(activity.getString(com.soundcloud.android.crop.R.string.crop__pick_error), ShadowToast.getTextOfLatestToast());
    }

    /** Runs the crop screen that the app started and hands its answer back; returns the capture line. */
    private static String finishCrop(AppActivity activity) {
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(6709, crop.requestCode);
        // Only create is run, which is enough for the crop screen to set the result code and
        // intent that are forwarded below.
        CropImageActivity screen = Robolectric.buildActivity(CropImageActivity.class, crop.intent).create().get();
        shadowOf(activity).receiveResult(crop.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return Script.await("callNativeMethodAyscResp capture");
    }

    @Test
    public void installApkStartsTheInstallerForAnExistingFile() throws Exception {
        AppActivity activity = Script.launch();
        // A path to a file that does not exist starts no installer.
        JniComm.callNativeMethodAysc("installApk", "/no/such.apk");
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());

        // An empty file is enough, because only its existence is checked.
        File apk = new File(activity.getCacheDir(), "game.apk");
        assertTrue(apk.createNewFile());
        JniComm.callNativeMethodAysc("installApk", apk.getPath());
        // The installer is started through the application, so the application's shadow records it
        // rather than the activity's.
        Intent installer = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals(Uri.fromFile(apk), installer.getData());
    }

    @Test
    public void htrackingResetsOnlyForANewAccount() {
        Script.launch();
        // Every call logs an init line, but the uid changes only when isNewAcct is "1". So "b"
        // keeps "a", and "d", which has no flag, keeps "c".
        JniComm.callNativeMethodAysc("htracking", "{\"isNewAcct\":\"1\",\"uid\":\"a\",\"chnl\":\"huawei\",\"appName\":\"g\"}");
        JniComm.callNativeMethodAysc("htracking", "{\"isNewAcct\":\"0\",\"uid\":\"b\",\"chnl\":\"huawei\",\"appName\":\"g\"}");
        JniComm.callNativeMethodAysc("htracking", "{\"isNewAcct\":\"1\",\"uid\":\"c\",\"chnl\":\"huawei\",\"appName\":\"g\"}");
        JniComm.callNativeMethodAysc("htracking", "{\"uid\":\"d\",\"chnl\":\"huawei\",\"appName\":\"g\"}");
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracking")) {
            lines.add(item.msg);
        }
        assertEquals("[init uid=a chnl=huawei appName=g, init uid=a chnl=huawei appName=g, init uid=c chnl=huawei appName=g, init uid=c chnl=huawei appName=g]",
                lines.toString());
    }
}
