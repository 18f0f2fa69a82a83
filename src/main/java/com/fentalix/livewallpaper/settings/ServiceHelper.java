/*
 * Static helpers that start the screen-saver service with a confirmation toast and test whether
 * that service appears among the system's running services.
 */
package com.fentalix.livewallpaper.settings;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.fentalix.livewallpaper.main.R;
import com.fentalix.livewallpaper.main.ScreenSaverService;

import java.util.List;

public final class ServiceHelper {
	/**
	 * firstStart is set after startService().
	 */
	public static void startScreenSaverService(Context context) {
		Intent intent = new Intent(context, ScreenSaverService.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startService(intent);
		Toast.makeText(context, R.string.use_screensaver_success_note, Toast.LENGTH_LONG)
				.show();
		// startService only queues the start. When called on the main thread, onStart runs after
		// this assignment and resets the flag to false.
		ScreenSaverService.firstStart = true;
	}

	public static boolean isScreenSaverServiceRunning(Context context) {
		boolean serviceRunning = false;
		String screenSaverServiceName = ScreenSaverService.class
				.getName();
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceInfo = activityManager
				.getRunningServices(90);

		if (serviceInfo.size() <= 0)
			return serviceRunning;

		for (int index = 0;; ++index) {
			if (index >= serviceInfo.size())
				return serviceRunning;
			
			if ((serviceInfo.get(index).service.getClassName())
					.equals(screenSaverServiceName)) {
				serviceRunning = true;
				return serviceRunning;
			}
		}
	}
}
