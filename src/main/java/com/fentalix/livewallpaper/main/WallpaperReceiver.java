/*
 * Broadcast receiver that, on the custom "livewallpaper" action, makes the wallpaper's current
 * engine reload every layer's settings.
 */
package com.fentalix.livewallpaper.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class WallpaperReceiver extends BroadcastReceiver
{
	final LiveWallpaper wallpaper;

	WallpaperReceiver( LiveWallpaper liveWallpaper )
	{
		this.wallpaper = liveWallpaper;
	}

	public final void onReceive( Context context, Intent intent )
	{
		if ( intent.getAction().equals( "livewallpaper" ) )
		{
			Log.i( "onxxxx", "BroadcastReceiver" );
			// Depends on onSurfaceChanged having already stored the engine on the wallpaper.
			this.wallpaper.engine.updateConfigs();
		}
	}
}
