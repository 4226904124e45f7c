/*
 * Routes string commands from the game's JavaScript to the HuaweiPlatform SDK and sends SDK
 * results back to JavaScript. jsCall picks a handler by tag, and each handler posts a task to the
 * Android UI thread. The matching callback later calls callJs, which hops to the GL thread to
 * evaluate script. The constructor must run first: it fills the static activity, context and
 * channel that every other method and the task classes read, and until then every request is
 * silently dropped.
 */
package com.jalveren.fyplatform.jsb;

import android.content.Context;
import android.util.Log;

import com.jalveren.platform.base.NoProGuard;
import com.jalveren.platform.config.ConfigValues;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class HTBridge implements NoProGuard {

    public static final String TAG = "thr_htbj";

    /**
     * Package-visible so the task classes can pass it to the SDK. It stays null until the
     * constructor runs, and every entry point checks it before posting.
     */
    static Cocos2dxActivity activity = null;

    private static Context appContext =  null;
    private static String channel = "";
    /**
     * Reads the activity from Cocos2dxHelper, so the Cocos activity must already exist. channel is
     * the text form of the config value, which is the text null when ConfigValues returns null.
     */
    public HTBridge() {
        activity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        appContext = activity.getApplicationContext();
        channel = String.valueOf(ConfigValues.get(activity, "JALVEREN_CHANNEL_SRC_KEY"));
        Log.w(TAG, "channel->" + channel);
    }

    /**
     * Posts to the GL thread, where script is evaluated. Delivery is asynchronous, and the result
     * is dropped if activity is still null.
     */
    public static void callJs(final String tag, final String data){
        if (activity != null) {
            activity.runOnGLThread(new CallJsRunnable(tag, data));
        }
    }

    /**
     * Tags match exactly and case-sensitively. A known tag returns an empty string at once, before
     * the SDK has answered, and any other tag, including null, returns NO_TAG_MATCH. Results reach
     * JS later through callJs under the same tag.
     */
    public static String jsCall(final String tag, final String data){

        Log.w(TAG, "jsCall: " + "tag->" + tag  + "\n" + "param->" + data);

        if ("login".equals(tag)) {
            htLogin(data);

            return "";
        } else if ("logout".equals(tag)) {
            htLogout(data);
            return "";
        } else if ("pay".equals(tag)){
            htPay(data);
            return "";
        } else if ("getcode".equals(tag)){
            htGetcode(data);
            return "";
        } else if ("getcode2".equals(tag)){
            htGetcode2(data);
            return "";
        } else if ("bindphone".equals(tag)){
            htBindphone(data);
            return "";
        } else if ("changepwd".equals(tag)){
            htChangepwd(data);
            return "";
        } else if ("exit".equals(tag)){
            exit(data);
            return "";
        } else if ("tracking".equals(tag)) {
            tracking(data);
            return "";
        }

        return "NO_TAG_MATCH";
    }

    /**
     * Each handler below posts its task to the UI thread, where the SDK work happens, and does
     * nothing when no activity has been captured.
     */
    private static void htLogin(final String data) {
        if (activity != null) {
            activity.runOnUiThread(new LoginRunnable(data));
        }
    }
    private static void htLogout(final String data) {
        if (activity != null) {
            activity.runOnUiThread(new LogoutRunnable(data));
        }
    }
    private static void htBindphone(final String data) {
        if (activity != null) {
            activity.runOnUiThread(new BindPhoneRunnable(data));
        }
    }
    private static void htGetcode2(final String data) {
        if (activity != null) {
            activity.runOnUiThread(new GetCode2Runnable(data));
        }
    }
    private static void htGetcode(final String data) {
        if (activity != null) {
            activity.runOnUiThread(new GetCodeRunnable(data));
        }
    }
    private static void htPay(final String data) {
        if (activity != null) {
            activity.runOnUiThread(new PayRunnable(data));
        }
    }
    private static void htChangepwd(final String data) {
        if (activity != null) {
            activity.runOnUiThread(new ChangePwdRunnable(data));
        }
    }
    private static void exit(final String data) {
        if (activity != null) {
            activity.runOnUiThread(new ExitRunnable(data));
        }
    }

    private static void tracking(final String data){
        if (activity != null) {
            activity.runOnUiThread(new TrackingRunnable(data));
        }
    }
}
