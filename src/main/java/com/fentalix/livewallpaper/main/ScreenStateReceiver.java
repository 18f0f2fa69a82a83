/*
 * Tracks screen on and off through ScreenSaverService's static flags. Screen-off clears enabled
 * and running and, when isIdle() is true, launches ScreenSaverActivity and marks the saver
 * dismissed. Screen-on sets both flags again.
 */
package com.fentalix.livewallpaper.main;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** 接收屏幕开关状态广播
 */
final class ScreenStateReceiver extends PhoneStatReceiver
{
	final ScreenSaverService service;

	ScreenStateReceiver( ScreenSaverService service )
	{
		this.service = service;
	}

	public final void onReceive( Context context, Intent intent )
	{
		// Any exception, including one from a null action, is swallowed, so the receiver never
		// throws.
		try
		{
			if ( intent.getAction().equals( "android.intent.action.SCREEN_OFF" ) )
			{
				ScreenSaverService.enabled = false;
				ScreenSaverService.running = false;
				if ( isIdle() )
				{
					Intent i = new Intent();
					// A new-task flag is required because the activity is started from a receiver
					// context, not an activity.
					i.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
					i.setClass( context, ScreenSaverActivity.class );
					context.startActivity( i );
					Log.i("ScreenSaverService", "111111111111111");
					ScreenSaverService.markDismissed();
				}
			}
			else if ( intent.getAction().equals( "android.intent.action.SCREEN_ON" ) )
			{
				ScreenSaverService.enabled = true;
				ScreenSaverService.running = true;
			}
		}
		catch ( Exception e )
		{
		}
	}
}
