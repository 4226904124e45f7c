/*
 * Holds a JSON payload built by ActivityResultHandler and, when run, passes it to native code as
 * the asynchronous "capture" response.
 */
package com.jalveren.fyplatform;

import com.jalveren.fyplatform.jni.JniComm;

final class CaptureRunnable implements Runnable {
	final ActivityResultHandler handler;
	final String payload;
	
	CaptureRunnable(ActivityResultHandler handler, String payload) {
		this.handler = handler;
		this.payload = payload;
	}
	
	@Override
	public final void run()
	{
		JniComm.callNativeMethodAyscResp("capture", payload);
	}
}
