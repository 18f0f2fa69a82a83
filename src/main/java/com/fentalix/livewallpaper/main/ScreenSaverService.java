package com.fentalix.livewallpaper.main;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

/**
 * Static flags here are shared with LaunchActivity, ServiceHelper and PhoneStatReceiver.
 */
public class ScreenSaverService extends Service {
	private final String tag = "ScreenSaverService";
	public static boolean running = true;
	public static boolean enabled = true;
	public static boolean firstStart = true;
	public static boolean dismissed = false;

	KeyguardManager keyguardManager = null;
	KeyguardManager.KeyguardLock keyguardLock = null;
	private PhoneStatReceiver phoneReceiver = null;
	
	public static void markDismissed()
	{
		dismissed = true;
	}
	
	public static boolean isDismissed()
	{
		return dismissed;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Relies on onStart having run, since keyguardLock and phoneReceiver are only assigned
		// there.
		keyguardLock.reenableKeyguard();
		
		unregisterReceiver(phoneReceiver);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		
		Log.i("in Service", "in Service");
		keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		// The lock is made on the first onStart and kept, so onDestroy re-enables the one disabled.
		if (keyguardLock == null)
			keyguardLock = keyguardManager.newKeyguardLock("");
		// 禁用键盘锁
		keyguardLock.disableKeyguard();
		 
		// 实例化要断的广播
		// Registration happens once for this service, on its first onStart, so later starts skip it
		// and onDestroy unregisters the receiver that was registered.
		if (phoneReceiver == null) {
			phoneReceiver = new ScreenStateReceiver(this);
			IntentFilter filter = new IntentFilter("android.intent.action.SCREEN_OFF");
			this.registerReceiver(phoneReceiver, filter);
			
			IntentFilter filter2 = new IntentFilter("android.intent.action.SCREEN_ON");
			this.registerReceiver(phoneReceiver, filter2);
			
			firstStart = false;
		}
		
	}
}
