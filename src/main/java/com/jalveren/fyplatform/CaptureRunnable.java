package com.jalveren.fyplatform;

import com.jalveren.fyplatform.jni.JniComm;

final class CaptureRunnable implements Runnable {
	final ActivityResultHandler handler;
	final String payload;
	
	CaptureRunnable(ActivityResultHandler h, String arg) {
		handler = h;
		payload = arg;
	}
	
	@Override
	public final void run()
	{
		JniComm.callNativeMethodAyscResp("capture", payload);
	}
}
