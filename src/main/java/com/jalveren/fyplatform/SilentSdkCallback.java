/*
 * A LoginCallback that ignores each result it gets, so nothing is sent to native or script code.
 */
package com.jalveren.fyplatform;

import com.jalveren.platform.LoginCallback;

final class SilentSdkCallback implements LoginCallback {
	final AppActivity activity;
	
	SilentSdkCallback(AppActivity act){
		activity = act;
	}
	
	@Override
	public final void onResult(String result)
	{
		
	}
	
}
