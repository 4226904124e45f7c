/*
 * Routes camera, crop and gallery results: a captured or picked image is sent to the crop screen,
 * whose result returns under Crop.REQUEST_CROP. The cropped file's path is wrapped as JSON and
 * passed to native code on the GL thread through CaptureRunnable. Both crop requests write to the
 * same temp crop file. True marks a request as handled; any other case returns false.
 */
package com.jalveren.fyplatform;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.jalveren.fyplatform.util.TempFileUtil;
import com.soundcloud.android.crop.Crop;

import org.cocos2dx.lib.Cocos2dxHelper;

final class ActivityResultHandler implements PreferenceManager.OnActivityResultListener {
	final AppActivity activity;
	
	ActivityResultHandler(AppActivity act) {
		activity = act;
	}
	
	@Override
	public final boolean onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		switch (requestCode)
		{
		// photo taken with the camera: crop it
		case 1: 
			// Both temp files must be available before cropping; if either lookup gives null, the
			// result goes unhandled.
			if ((resultCode == Activity.RESULT_OK) && (TempFileUtil.getTempFile("egamecity_cap_temp.jpg") != null) && (TempFileUtil.getTempFile("egamecity_cap_crop.jpg") != null)) {
				TempFileUtil.cropImage(Cocos2dxHelper.getActivity(), Uri.fromFile(TempFileUtil.getTempFile("egamecity_cap_temp.jpg")), Uri.fromFile(TempFileUtil.getTempFile("egamecity_cap_crop.jpg")));
				return true;
			}
			break;
		// cropped image is ready: hand its path to the script side
		case Crop.REQUEST_CROP: 
			if (resultCode == Activity.RESULT_OK)
			{
				// The crop screen reports its output location in the "output" extra; its file path
				// becomes the imagePath value.
				String path = ((Uri)intent.getParcelableExtra("output")).getPath();
				Log.i(AppActivity.class.getSimpleName(), "capImagePath=" + path);
				JSONObject json = new JSONObject();
				json.put("imagePath", path);
				final String payload = JSON.toJSONString(json);
				activity.runOnGLThread(
					new CaptureRunnable(this, payload));
				return true;
			}
			break;
		// image picked from the gallery: crop it
		case 9162: 
			// A gallery result needs a data Uri and an available crop file, or it falls through to
			// false.
			if ((resultCode == Activity.RESULT_OK) && (intent.getData() != null) && (TempFileUtil.getTempFile("egamecity_cap_crop.jpg") != null)) {
				TempFileUtil.cropImage(activity, intent.getData(), Uri.fromFile(TempFileUtil.getTempFile("egamecity_cap_crop.jpg")));
				return true;
			}
			break;
		default: 
			break;
		}
		return false;
	}
}
