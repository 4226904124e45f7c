package com.jalveren.fyplatform;

import com.jalveren.fyplatform.jni.JniComm;

final class SdkInitedRunnable implements Runnable {
	final String result;
	final SdkInitCallback owner;
	
	SdkInitedRunnable(SdkInitCallback own, String arg){
		owner = own;
		result = arg;
	}
	
	@Override
	public final void run()
	{
		// Without a result from the SDK, report a default one
		String str = "{\"result\":0}";
		if (result != null) {
			str = result;
		}
		JniComm.callNativeMethodAyscResp("sdkInited", str);
	}
}
