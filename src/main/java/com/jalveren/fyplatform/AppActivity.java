/*
 * The activity Android starts. It fills the script bridges' activity, registers the
 * activity-result handler, the network watcher and the payment-result subscriber, starts the
 * background check and initialises the Huawei adapter, whose answer reaches the script side as
 * sdkInited.
 */
package com.jalveren.fyplatform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import app.request.Request;
import com.jalveren.fyplatform.common.DeviceInfo;
import com.jalveren.fyplatform.jsb.HTBridge;
import com.jalveren.fyplatform.jsb.JavascriptJavaBridge;
import com.sdk.huawei.bridge.HuaweiPlatform;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppActivity extends Cocos2dxActivity {
    private static AppActivity thiz;

    /** The last result that an SDK callback hands on to the script side. */
    String eventResult;

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            runOnGLThread(new NetworkTypeRunnable(AppActivity.this, String.valueOf(DeviceInfo.getNetworkType())));
        }
    };

    public static AppActivity getThiz() {
        return thiz;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thiz = this;
        new HTBridge();
        new JavascriptJavaBridge();
        Cocos2dxHelper.addOnActivityResultListener(new ActivityResultHandler(this));
        EventBus.getDefault().register(this);
        HuaweiPlatform.getInstance().setChangeCountCallback(new ChangeCountCallback(this));
        HuaweiPlatform.getInstance().init(this, new SdkInitCallback(this));
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        startService(new Intent(this, CheckBackgroundService.class));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        HuaweiPlatform.getInstance().init(this, new SilentSdkCallback(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(Request request) {
        eventResult = request.result;
        runOnGLThread(new PayResultRunnable(this));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(networkReceiver);
        EventBus.getDefault().unregister(this);
        stopService(new Intent(this, CheckBackgroundService.class));
        super.onDestroy();
    }
}
