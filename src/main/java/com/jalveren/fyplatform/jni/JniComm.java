/*
 * Entry point that script code calls into Java through. callNativeMethod answers synchronously
 * with a string chosen by tag. The Http* methods and callNativeMethodAysc hand their work to the
 * thread pool or to the activity's UI thread and return at once, so those paths give back no
 * result here. The two native methods have their bodies in native code.
 */
package com.jalveren.fyplatform.jni;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalveren.fyplatform.AppActivity;
import com.jalveren.fyplatform.util.ApkInstaller;
import com.jalveren.fyplatform.util.NotchHelper;
import com.jalveren.fyplatform.util.ThreadPool;
import com.jalveren.fyplatform.jsb.JavascriptJavaBridge;
import com.jalveren.platform.config.ConfigFlags;
import com.jalveren.platform.base.NoProGuard;

import com.jalveren.fyplatform.common.UserCache;
import com.jalveren.fyplatform.common.DeviceInfo;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Game javascript and Java native code communication entrance.
 */

public class JniComm implements NoProGuard {

    public static String getNativeInfo() {
        return DeviceInfo.getNativeInfo();
    }

    /**
     * @param tag   标签
     * @param param 参数
     * @return 返回值
     */
    public static String callNativeMethod(String tag, String param) {
        // Holds the UserCache results; a null from either cache call breaks out of the switch and
        // yields the undefined-tag string instead.
        String result;
        switch (tag) {
            case "GETLEFTDISTANCE":
                // The result is the scaled height string or "0".
                return NotchHelper.getNotchHeight(AppActivity.getThiz());
            case "getNetworkType":
                JSONObject networkType = new JSONObject();
                // Produces JSON such as {"type":"<value>"}; concatenating onto "" turns any return
                // type into a string.
                networkType.put("type", "" + DeviceInfo.getNetworkType());
                return JSON.toJSONString(networkType);
            //设置用户信息
            case "setCacheUser":
                result = UserCache.setCacheUser(param);
                if (result != null)
                    return result;
                break;
            //获取用户信息
            case "getCacheUser":
                result = UserCache.getCacheUser();
                if (result != null)
                    return result;
                break;
            /**
             * 判断是否在使用第三方SDK登录。
             */
            case "is3rdSdkLogin":
                JSONObject loginFlag = new JSONObject();
                Activity activity = Cocos2dxHelper.getActivity();
                // Reads the manifest's config flag under this key, using the Cocos2d-x activity as
                // the context.
                loginFlag.put("is3rdSdkLogin", ConfigFlags.isEnabled(activity, "JALVEREN_IS_3RD_LOGIN_KEY"));
                return JSON.toJSONString(loginFlag);
            case "handle3rdSdkLogin":
                JavascriptJavaBridge.handle3rdSdkLogin(param);
                // Returns an empty string to mark the call as handled, which keeps it distinct
                // from the undefined-tag string.
                return "";
            default:
                break;
        }
        // Reached by unknown tags and by cache calls that returned null.
        return "callNativeMethod tag undefined";
    }

    public native static void httpRespNative(String url, String resp);

    /**
     * js主动发起异步请求
     */
    public static void httpReqNativeGet(final String url, final String param) {
        ThreadPool.execute(new HttpGetTask(url, param));
    }

    /**
     * js主动发起异步请求
     */
    public static void httpReqNativePost(final String url, final String param) {
        ThreadPool.execute(new HttpPostTask(url, param));
    }

    /**
     * js主动发起异步调用
     */
    public static void callNativeMethodAysc(final String tag, final String param) {
        // capture, startPay and htracking are posted to the activity's UI thread, installApk runs
        // on the calling thread, and unknown tags do nothing.
        switch (tag) {
            case "capture":
                AppActivity.getThiz().runOnUiThread(new ImageCaptureTask(tag, param));
                break;
            case "startPay":
                AppActivity.getThiz().runOnUiThread(new PayTask(param));
                break;
            case "installApk":
                ApkInstaller.install(param);
                break;
            //埋点
            case "htracking":
                // The JSON is parsed here on the calling thread before posting, so the task
                // receives the parsed object.
                JSONObject jsonObject = JSON.parseObject(param);
                AppActivity.getThiz().runOnUiThread(new TrackingInitTask(jsonObject));
                break;
            default:
                break;
        }
    }

    public native static void callNativeMethodAyscResp(String tag, String param);
}
