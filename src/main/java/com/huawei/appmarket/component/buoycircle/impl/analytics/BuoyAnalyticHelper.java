/*
 * Builds analytics records for the buoy and hands each one to a single BuoyBIListener held by a
 * lazily created singleton. Five report methods validate their inputs with checkParams, then chain
 * a ReportBuilder started by createReport into a "|"-separated string. reportUpdateHiAppResult
 * instead fills a key/value map, adds a network-type code and serializes it to JSON. setHandler
 * must be called before any report; until then every report method logs a warning and sends
 * nothing. All records reach the listener through sendBIReport.
 */
package com.huawei.appmarket.component.buoycircle.impl.analytics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.huawei.appmarket.component.buoycircle.api.AppInfo;
import com.huawei.appmarket.component.buoycircle.api.BuoyBIListener;
import com.huawei.appmarket.component.buoycircle.impl.utils.AppIdHelper;
import com.huawei.appmarket.component.buoycircle.impl.utils.DeviceUtils;
import com.huawei.appmarket.component.buoycircle.impl.utils.PackageInfoHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * 浮标抽象出来的埋点类
 * </pre>
 */
public final class BuoyAnalyticHelper {
    private static final String TAG = "BuoyAnalyticHelper";

    private static final String BLANK_STRING = "";

    private static final String SUCCESS = "01";

    private static final String FAIL = "02";

    /**
     * Created on the first getInstance call and then shared, so the one handler set here serves
     * every caller.
     */
    private static BuoyAnalyticHelper instance;

    /**
     * Receives every report and supplies player ids; it is null until setHandler, and while it is
     * null no report is sent.
     */
    private BuoyBIListener biHandler;

    private BuoyAnalyticHelper() {
    }

    /**
     * <p>
     * 获取本类单例对象
     * </p>
     *
     * @return BuoyAnalyticHelper对象
     */
    public static synchronized BuoyAnalyticHelper getInstance() {
        // The method is synchronized, so concurrent first calls still create exactly one instance.
        if (instance == null) {
            instance = new BuoyAnalyticHelper();
        }
        return instance;
    }

    /**
     * <p>
     * 设置BuoyBIHandler
     * </p>
     *
     * @param biHandler BuoyBIHandler
     */
    public final void setHandler(BuoyBIListener biHandler) {
        // Passing null makes later report calls log a warning and send nothing.
        this.biHandler = biHandler;
    }

    /**
     * Sends the base record plus a flag taken from DeviceUtils.isVisible, for example
     * "01|p|pkg|u|api|01" when it returns true and "...|02" when it returns false.
     */
    public final void reportInstall(Context context, AppInfo appInfo) {
        if (!checkParams(context, appInfo)) {
            boolean success = DeviceUtils.isVisible(context);
            sendBIReport(BLANK_STRING,
                    createReport(appInfo.getPackageName(), appInfo.getUnionId(), appInfo.getTriggerApi())
                            .appendFlag(success).build());
        }
    }

    /**
     * <p>
     * 上报设备信息
     * </p>
     *
     * @param context Context
     * @param appInfo AppInfo
     */
    public final void reportDeviceInfo(Context context, AppInfo appInfo) {
        if (!checkParams(context, appInfo)) {
            // The record is the base fields followed by the device model and the build display
            // string; String.valueOf turns a null display into the text "null" rather than an
            // empty field.
            sendBIReport(BLANK_STRING,
                    createReport(appInfo.getPackageName(), appInfo.getUnionId(), appInfo.getTriggerApi())
                            .appendModel(Build.MODEL).appendDisplay(String.valueOf(Build.DISPLAY))
                            .build());
        }
    }

    /**
     * After the base fields come model, display, the caller's code and then the visibility flag;
     * the record is positional, so reordering these calls changes its layout.
     */
    public final void reportUpdateStatus(Context context, AppInfo appInfo, int code) {
        if (!checkParams(context, appInfo)) {
            boolean updateSuccess = DeviceUtils.isVisible(context);
            sendBIReport(BLANK_STRING,
                    createReport(appInfo.getPackageName(), appInfo.getUnionId(), appInfo.getTriggerApi())
                            .appendModel(Build.MODEL).appendDisplay(String.valueOf(Build.DISPLAY))
                            .appendCode(code).appendFlag(updateSuccess).build());
        }
    }

    /**
     * reportOpen and reportClose send identical base-only records such as "01|p|pkg|u|api";
     * nothing in the string itself tells the two apart.
     */
    public final void reportOpen(Context context, AppInfo appInfo) {
        if (!checkParams(context, appInfo)) {
            sendBIReport(BLANK_STRING,
                    createReport(appInfo.getPackageName(), appInfo.getUnionId(), appInfo.getTriggerApi()).build());
        }
    }

    public final void reportClose(Context context, AppInfo appInfo) {
        if (!checkParams(context, appInfo)) {
            sendBIReport(BLANK_STRING,
                    createReport(appInfo.getPackageName(), appInfo.getUnionId(), appInfo.getTriggerApi()).build());
        }
    }

    /**
     * <p>
     * 上报 HiApp 更新结果
     * </p>
     *
     * @param context       Context
     * @param targetPackage String
     * @param appId         String
     * @param triggerApi    String
     * @param result        String
     * @param updateType    int
     */
    public final void reportUpdateHiAppResult(Context context, String targetPackage, String appId,
                                              String triggerApi, String result, int updateType) {
        // Checks its own preconditions instead of checkParams because it takes no AppInfo;
        // biHandler must be non-null because sendBIReport calls it directly.
        if (context == null || biHandler == null) {
            Log.w(TAG, "onReportUpdateHiAppResult failed, params invalid");
            return;
        }

        PackageInfoHelper destAppInfoHelper = new PackageInfoHelper(context);
        // The version code of the target package as given by PackageInfoHelper, stored below as
        // decimal text.
        int targetAppVersionCode = destAppInfoHelper.getVersionCode(targetPackage);

        Map<String, String> resultInfo = new HashMap<>();
        resultInfo.put("package", context.getPackageName());
        resultInfo.put("target_package", targetPackage);
        resultInfo.put("target_ver", String.valueOf(targetAppVersionCode));
        resultInfo.put("", appId);
        resultInfo.put("app_id", AppIdHelper.getAppId(context));
        resultInfo.put("trigger_api", triggerApi);
        resultInfo.put("update_type", String.valueOf(updateType));

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // Classification: 0 when there is no connected active network or its type is neither Wi-Fi
        // nor mobile, 1 for Wi-Fi, and 2, 3, 4 or 6 for groups of mobile subtypes. For example, an
        // LTE connection gives net_type "4", and a subtype not listed, such as NR, gives "6".
        int netWorkType;
        NetworkInfo networkInfo = null;
        // getSystemService may return null; networkInfo then stays null and the type falls through
        // to 0.
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        if (networkInfo == null || !networkInfo.isConnected()) {
            netWorkType = 0;
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            netWorkType = 1;
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            switch (networkInfo.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    netWorkType = 2;
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    netWorkType = 3;
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    netWorkType = 4;
                    break;
                default:
                    netWorkType = 6;
                    break;
            }
        } else {
            netWorkType = 0;
        }
        resultInfo.put("net_type", String.valueOf(netWorkType));
        resultInfo.put("result", result);

        // Keys come from a HashMap, so their order in the JSON output is not fixed.
        sendBIReport(BLANK_STRING, toJson(resultInfo));
    }

    /**
     * A JSONException stops the loop, and the object built so far is still returned; with
     * Android's JSONObject a null value removes its key, so a null targetPackage or result leaves
     * that key out.
     */
    private static String toJson(Map<String, String> map) {
        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                object.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            Log.e(TAG, "AnalyticsHelper create json exception");
        }
        return object.toString();
    }

    /**
     * <p>
     * 判断参数是否合法
     * </p>
     *
     * @param context Context
     * @param appInfo AppInfo
     * @return true 不合法 false 合法
     */
    private boolean checkParams(Context context, AppInfo appInfo) {
        // Returns true when a report must be skipped, so callers negate it; the handler is checked
        // first, so a missing handler is the warning logged even when other arguments are also
        // null.
        if (biHandler == null) {
            Log.w(TAG, "buoyBIHandler = null");
            return true;
        }

        if (appInfo == null) {
            Log.w(TAG, "appInfo = null");
            return true;
        }

        if (context == null) {
            Log.w(TAG, "context = null");
            return true;
        }
        return false;
    }

    /**
     * <p>
     * 发送埋点
     * </p>
     *
     * @param appCode String
     * @param value   String
     */
    private void sendBIReport(String appCode, String value) {
        // Dereferences biHandler without a check; every caller shown here has already verified it
        // is non-null.
        biHandler.onBIReport(appCode, value);
    }

    /**
     * <p>
     *  浮标埋点拼接
     * </p>
     */
    private static final class ReportBuilder {
        /**
         * A record starts with the value given to appendRaw, and every later field is prefixed by
         * this separator, so a record never ends with one.
         */
        private static final String SPLIT = "|";

        private StringBuffer buffer;

        private ReportBuilder() {
            buffer = new StringBuffer();
        }

        final ReportBuilder appendRaw(String protocolVersion) {
            buffer.append(protocolVersion);
            return this;
        }

        final ReportBuilder appendModel(String model) {
            return appendField(model);
        }

        final ReportBuilder appendFlag(boolean success) {
            // Maps true to SUCCESS "01" and false to FAIL "02".
            return success ? appendField(SUCCESS) : appendField(FAIL);
        }

        final ReportBuilder appendDisplay(String display) {
            return appendField(display);
        }

        final ReportBuilder appendField(String value) {
            String reportValue = value;
            // Null becomes an empty field, so the separator is still written and later fields keep
            // their positions, as in "01||pkg".
            if (reportValue == null) {
                reportValue = BLANK_STRING;
            }
            buffer.append(SPLIT).append(reportValue);
            return this;
        }

        final ReportBuilder appendCode(int code) {
            // Appends the int in decimal, with none of the null handling used for strings.
            buffer.append(SPLIT).append(code);
            return this;
        }

        final String build() {
            return buffer.toString();
        }
    }

    /**
     * Every builder starts with "01", then player id, package, union id and trigger API in that
     * order. For player "p" this gives "01|p|com.example|u1|api"; the player id is an empty field
     * when no handler is set.
     */
    private ReportBuilder createReport(String packageName, String unionId, String triggerApi) {
        return new ReportBuilder().appendRaw("01")
                .appendField(biHandler == null ? null : biHandler.getPlayerId(unionId))
                .appendField(packageName).appendField(unionId).appendField(triggerApi);
    }
}
