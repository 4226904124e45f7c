/*
 * Runs the background check on a thread of its own while the service runs: when the app has gone
 * from the foreground to the background since the last check, a short toast says that the game
 * now runs in the background.
 */
package com.jalveren.fyplatform;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import com.huawei.appmarket.component.buoycircle.impl.utils.DeviceUtils;

public final class CheckBackgroundService extends Service {
	volatile boolean running;
	private boolean wasVisible;

	@Override
	public void onCreate() {
		super.onCreate();
		running = true;
		new Thread(new BackgroundCheckRunnable(this)).start();
	}

	@Override
	public void onDestroy() {
		running = false;
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	void checkBackground() {
		boolean visible = DeviceUtils.isVisible(this);
		if (wasVisible && !visible) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(CheckBackgroundService.this,
						getString(R.string.app_name) + " now runs in the background", Toast.LENGTH_SHORT).show();
				}
			});
		}
		wasVisible = visible;
	}
}
