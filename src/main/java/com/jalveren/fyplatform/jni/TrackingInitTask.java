/*
 * Runnable posted to the UI thread that initializes Tracking with uid, chnl and appName from the
 * parsed JSON, first calling reset when isNewAcct equals "1".
 */
package com.jalveren.fyplatform.jni;

import com.alibaba.fastjson.JSONObject;
import com.ht.htrackingsdklib.Tracking;
import com.jalveren.fyplatform.AppActivity;

final class TrackingInitTask implements Runnable {
    final JSONObject trackingParams;

    TrackingInitTask(JSONObject trackingParams) {
        this.trackingParams = trackingParams;
    }

    @Override
    public final void run() {
        try {
            String jsonStr = trackingParams.getString("isNewAcct");
            // reset runs only for the exact string "1" and always before init; a missing flag
            // means an existing account, so init alone runs. Any exception is caught and printed,
            // which skips init.
            if ("1".equals(jsonStr)) {
                //新账号
                Tracking.reset(AppActivity.getThiz());
            }
            //初始化埋点
            Tracking.init(AppActivity.getThiz(), null, false, trackingParams.getString("uid"), trackingParams.getString("chnl"), trackingParams.getString("appName"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
