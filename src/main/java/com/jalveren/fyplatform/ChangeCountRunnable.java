/*
 * Evaluates thirdSdkChangeCountCallback in the script engine, splicing the activity's eventResult
 * in as raw argument text, so it must already be valid script.
 */
package com.jalveren.fyplatform;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

final class ChangeCountRunnable implements Runnable {
	final ChangeCountCallback owner;
	
	ChangeCountRunnable(ChangeCountCallback callback){
		owner = callback;
	}
	
	@Override
	public final void run()
	{
		Cocos2dxJavascriptJavaBridge.evalString(
			"thirdSdkChangeCountCallback(" + owner.activity.eventResult + ")");
	}
	
}
