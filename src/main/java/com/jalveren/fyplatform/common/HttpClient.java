/*
 * The script side's HTTP requests: params is a JSON object's text, possibly empty. The answer,
 * an empty body on failure, goes back through JniComm.httpRespNative.
 */
package com.jalveren.fyplatform.common;

import com.alibaba.fastjson.JSON;
import com.jalveren.fyplatform.jni.JniComm;

public final class HttpClient {

    public static void get(String url, String params) {
        respond(url, com.jalveren.platform.util.HttpClient.get(url, JSON.parseObject(params)));
    }

    public static void post(String url, String params) {
        respond(url, com.jalveren.platform.util.HttpClient.post(url, JSON.parseObject(params)));
    }

    private static void respond(String url, String body) {
        JniComm.httpRespNative(url, body == null ? "" : body);
    }
}
