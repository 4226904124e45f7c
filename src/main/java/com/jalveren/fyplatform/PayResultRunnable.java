/*
 * Passes the activity's eventResult to native code as the "startPay" response and logs it;
 * eventResult is read when run, not when built.
 */
package com.jalveren.fyplatform;

import android.util.Log;

import com.jalveren.fyplatform.jni.JniComm;

final class PayResultRunnable implements Runnable {
	final AppActivity activity;
	
	PayResultRunnable(AppActivity act){
		activity = act;
	}
	
	@Override
	public final void run()
	{
		JniComm.callNativeMethodAyscResp("startPay", activity.eventResult);
		Log.w("thr_appact", "pay->tojs ->\n" + activity.eventResult);
	}
	
}
