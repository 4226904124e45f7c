package com.jalveren.fyplatform;

import com.jalveren.fyplatform.jni.JniComm;

final class SdkInitedRunnable implements Runnable {
	final String result;
	final SdkInitCallback owner;
	
	SdkInitedRunnable(SdkInitCallback owner, String result){
		this.owner = owner;
		this.result = result;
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
