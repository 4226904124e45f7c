/*
 * When run, sends the network type string it was built with to native code as the asynchronous
 * "networkType" response.
 */
package com.jalveren.fyplatform;

import com.jalveren.fyplatform.jni.JniComm;

final class NetworkTypeRunnable implements Runnable {
	final String networkType;
	final AppActivity activity;
	
	NetworkTypeRunnable(AppActivity act, String type){
		activity = act;
		networkType = type;
	}
	
	@Override
	public final void run()
	{
		JniComm.callNativeMethodAyscResp("networkType", networkType);
	}
}
