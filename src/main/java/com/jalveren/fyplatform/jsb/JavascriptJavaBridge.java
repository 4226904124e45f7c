/*
 * Gives the game's JavaScript static entry points: config flags for third-party login and logout,
 * SDK login requests, game exit, a local IP lookup, the WebView user agent and a character-wise
 * XOR. Like HTBridge, it depends on its constructor having filled the shared static activity,
 * context and channel. SDK calls run on the UI thread, while anything that evaluates script is
 * posted to the GL thread. Results return to JavaScript through global functions such as
 * thirdSdkLoginCallback and dspapi486Callback.
 */
package com.jalveren.fyplatform.jsb;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.jalveren.fyplatform.AppActivity;
import com.jalveren.platform.base.NoProGuard;
import com.jalveren.platform.config.ConfigFlags;
import com.jalveren.platform.config.ConfigValues;
import com.sdk.huawei.bridge.HuaweiPlatform;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class JavascriptJavaBridge implements NoProGuard {
    private static final String TAG = "thr_jsb";

    static Cocos2dxActivity activity = null;

    private static Context appContext =  null;
    private static String channel = "";

    public JavascriptJavaBridge() {
        activity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        appContext = activity.getApplicationContext();
        channel = String.valueOf(ConfigValues.get(activity, "JALVEREN_CHANNEL_SRC_KEY"));
        Log.w(TAG, "channel->" + channel);
    }

    /**
     * There is no null check, so the constructor must already have set activity. data must be
     * valid JSON, because the task re-serialises it before passing it to thirdSdkLoginCallback.
     */
    public static void toJSCmdLogin(final String data) {
        activity.runOnGLThread(new ThirdSdkLoginRunnable(data));
    }

    public static void toJSCmdLogout(final String data) {
        activity.runOnGLThread(new ThirdSdkLogoutRunnable(data));
    }

    /**
     * True only while an activity is captured and not finishing; otherwise it logs a warning.
     */
    private static  boolean isActivityValid(){

        boolean  ret = activity != null && !activity.isFinishing() && activity instanceof Cocos2dxActivity;

        if (!ret) {
            Log.w(TAG, "Cocos2dActivity is null");
        }

        return  ret;
    }

    /**
     * Returns false without a valid activity; otherwise it reports whether the third-party login
     * config flag is on.
     */
    public static boolean is3rdSdkLogin() {

        if (!isActivityValid()) {
            return false;
        }

        return ConfigFlags.isEnabled(activity, "JALVEREN_IS_3RD_LOGIN_KEY");
    }

    /**
     * The SDK login runs on the UI thread, and its result is parsed as JSON and passed to
     * thirdSdkLoginCallback on the GL thread. Nothing checks the activity here, so call this only
     * after construction.
     */
    public static void handle3rdSdkLogin(String from_js){
        Log.w(TAG, "handle3rdSdkLogin->from_js" + from_js + ",回调统一在此");

        activity.runOnUiThread(new Handle3rdLoginRunnable(from_js));
    }


    /**
     * Uses the same SDK login path as handle3rdSdkLogin, but its callback only logs and sends
     * nothing back to JS.
     */
    public static void handleWXLogin(String from_js){
        Log.w(TAG, "handleWXLogin->from_js->" + from_js + ",回调统一在appact中,channel->" + channel);

        activity.runOnUiThread(new WxLoginRunnable(from_js));
    }

    /**
     * Returns false without a valid activity; otherwise it reports the third-party logout config
     * flag.
     */
    public static boolean is3rdSdkLogout() {
        if (!isActivityValid()) {
            return false;
        }

        return ConfigFlags.isEnabled(activity, "JALVEREN_IS_3RD_LOGOUT_KEY");
    }

    /**
     * Posts only when the activity is valid. The callback chain ends with cc.director.end() on the
     * GL thread.
     */
    public static void handle3rdSdkLogout(){
        Log.w(TAG, "handle3rdSdkLogout->回调统一在此");
        if (isActivityValid()) {
            activity.runOnUiThread(new LogoutCallbackRunnable());
        }
    }


    /**
     * Always returns true. The adapter's logout clears the stored login; nothing is posted, and no
     * result is delivered to JS.
     */
    public static boolean handleWXLogout(){
        Log.w(TAG, "handleWXLogout->channel->" + channel + ",没有回调只是清空本地数据");

        HuaweiPlatform.getInstance().logout(activity, "", new NoOpCallback());

        return true;
    }

    /**
     * Validity is checked on the static activity, but the task is posted through
     * AppActivity.getThiz().
     */
    public static void exitGame() {
        if (isActivityValid()) {
            AppActivity.getThiz().runOnGLThread(new ExitGameRunnable());
        }
    }


    // XORs each character with the key, cycling through the key characters
    public static String simpleXor(String string, String key) {
        char[] chars =  string.toCharArray();

        char[] charkey = key.toCharArray();

        int  index = 0;

        // index walks the key in step with the string and wraps to 0, so a two-character key is
        // used at positions 0,1,0,1 and so on. For example, 'A' (65) XOR 'B' (66) gives char 3,
        // and XOR with 'B' again gives 65 back, so the same call both encodes and decodes.
        for(int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ charkey[index]);
            index++;
            index %= charkey.length;
        }

        System.out.println("java : string=>" + new String(chars));

        return  new String(chars);
    }


    /**
     * Returns an empty string when there is no connectivity service, no connected network, or a
     * network type other than mobile or Wi-Fi.
     */
    public static String getLocalIp(){

        Context context = AppActivity.getThiz();
        ConnectivityManager connectivityManager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager == null){
            return "";
        }else{

            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                //断网
                return "";
            }else{
                int netType = activeNetwork.getType();
                // 3G流量
                if (netType == ConnectivityManager.TYPE_MOBILE) {
                    try {
                        Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                        while (en.hasMoreElements()) {
                            NetworkInterface intf = en.nextElement();
                            Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                            while (enumIpAddr.hasMoreElements()) {
                                InetAddress inetAddress = enumIpAddr.nextElement();
                                if (!inetAddress.isLoopbackAddress()) {
                                    return  inetAddress.getHostAddress();
                                }
                            }
                        }
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }

                    // Wi-Fi wif网络
                } else if (netType == ConnectivityManager.TYPE_WIFI) {
                    WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    // If the manager reports Wi-Fi off, Wi-Fi is switched on before the connection
                    // info is read.
                    if(!wifiManager.isWifiEnabled()){
                        wifiManager.setWifiEnabled(true);
                    }
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    int ipAddress = wifiInfo.getIpAddress();
                    return (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "." + ((ipAddress >> 16) & 0xFF) + "." + (ipAddress >> 24 & 0xFF);
                }
            }
        }
        return "";
    }


    /**
     * Returns nothing directly. The user agent is read on the UI thread and reaches JS through
     * dspapi486Callback only when it is non-empty.
     */
    public static void getUA() {
        AppActivity.getThiz().runOnUiThread(new UserAgentRunnable());
    }
}
