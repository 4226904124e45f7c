/*
 * Defines the key names used in SDK login parameter maps and reports a successful third-party SDK
 * login. reportLoginSuccess copies the SDK uid and session into the parameter object's map. It
 * then builds a small JSON result and hands its text to the callback. SDK classes inherit the key
 * constants by extending this class.
 */
package com.jalveren.platform;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.jalveren.platform.entity.ThirdSdkLoginParam;

public abstract class LoginReporter {
    public static String uidKey = "uid";
    public static String appIdKey = "appid";
    public static String gameIdKey = "gameid";
    public static String modelKey = "model";
    public static String imeiKey = "imei";
    public static String locXKey = "locX";
    public static String locYKey = "locY";
    public static String provinceKey = "province";
    public static String cityKey = "city";
    public static String netTypeKey = "nettype";
    public static String plmnIdKey = "plmnid";
    public static String versionKey = "version";
    public static String sourceIdKey = "sourceid";
    public static String flagKey = "flag";
    public static String accountKey = "account";
    public static String nicknameKey = "nickname";
    public static String passwordKey = "password";
    public static String logonTypeKey = "logontype";
    public static String ucUsernameKey = "ucusername";
    public static String sessionIdKey = "sessionId";
    public static String accountIdKey = "accountId";
    public static String tokenKey = "tokenkey";
    public static String emptyValueW = "";
    public static String emptyValueX = "";
    public static String emptyValueY = "";

    /**
     * Both arguments must be non-null. sdkUid goes through String.valueOf, so a null uid becomes
     * the text "null" in both the map entry and the userid field.
     */
    public static void reportLoginSuccess(ThirdSdkLoginParam thirdSdkLoginParam, LoginCallback loginCallback) {
        thirdSdkLoginParam.getParamMap().put(ucUsernameKey, String.valueOf(thirdSdkLoginParam.sdkUid));
        thirdSdkLoginParam.getParamMap().put(sessionIdKey, thirdSdkLoginParam.sdkSession);
        JSONObject json = new JSONObject();
        // Zero is the only result code this method ever sends, so the callback is never told about
        // a failure from here.
        json.put("result", 0);
        json.put("userid", String.valueOf(thirdSdkLoginParam.sdkUid));
        loginCallback.onResult(json.toJSONString());
        Log.w("thr_lib", "obj->" + json.toJSONString());
    }
}
