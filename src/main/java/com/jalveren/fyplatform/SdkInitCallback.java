/*
 * Takes the SDK's result string and queues a SdkInitedRunnable on the GL thread, which reports it
 * to native code.
 */
package com.jalveren.fyplatform;

import com.jalveren.platform.LoginCallback;

final class SdkInitCallback implements LoginCallback {
	final AppActivity activity;
	
	SdkInitCallback(AppActivity act){
		activity = act;
	}
	
	@Override
	public final void onResult(String result)
	{
		AppActivity.getThiz().runOnGLThread(
			new SdkInitedRunnable(this, result));
	}
	
}
