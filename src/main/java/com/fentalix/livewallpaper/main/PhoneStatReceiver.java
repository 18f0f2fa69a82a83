/*
 * Tracks call state in static fields and reacts to boot, outgoing-call and phone-state broadcasts.
 * Boot starts the screen-saver service. A return to idle opens the screen-saver activity unless
 * the service is enabled and not dismissed.
 */
package com.fentalix.livewallpaper.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.fentalix.livewallpaper.settings.ServiceHelper;

public class PhoneStatReceiver extends BroadcastReceiver {

	private static boolean idle = true;
	public static String incomingNumber = null;

	public static boolean isIdle() {
		return idle;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		
		if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
			ServiceHelper.startScreenSaverService(context);

		} 
		

		
		// Outgoing calls mark the phone busy directly; every other action, boot included, falls
		// through to reading the current call state.
		if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
			idle = false;
		} else {
			switch (((TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE))
					.getCallState()) {
			case TelephonyManager.CALL_STATE_RINGING:
				idle = false;
				incomingNumber = intent.getStringExtra("incoming_number");
				break;
			case TelephonyManager.CALL_STATE_IDLE:
				idle = true;
				// Skips the launch while the service is enabled and not dismissed. For example,
				// enabled=true and dismissed=false breaks here, while any other pair starts
				// ScreenSaverActivity.
				if(!ScreenSaverService.isDismissed() && ScreenSaverService.enabled)
				{
					break;
				}

				Intent myscreensaver = new Intent();
				myscreensaver.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				myscreensaver.setClass(context, ScreenSaverActivity.class);
				context.startActivity(myscreensaver);

				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				idle = false;
				break;
			}
		}
	}
}
