/*
 * Stores an SDK login answer in the activity's eventResult, then queues ChangeCountRunnable on the
 * GL thread, so the runnable finds the answer already set.
 */
package com.jalveren.fyplatform;

import com.jalveren.platform.LoginCallback;

final class ChangeCountCallback implements LoginCallback {
	final AppActivity activity;
	
	ChangeCountCallback(AppActivity act){
		activity = act;
	}
	
	@Override
	public final void onResult(String result)
	{
		activity.eventResult = result;
		activity.runOnGLThread(
			new ChangeCountRunnable(this));
	}
	
}
