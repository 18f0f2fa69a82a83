/*
 * Wallpaper service that hands out a new engine per request. While it is alive, it listens for the
 * "livewallpaper" broadcast that the launch screen sends after saving settings.
 */
package com.fentalix.livewallpaper.main;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.service.wallpaper.WallpaperService;
import android.util.Log;

public class LiveWallpaper extends WallpaperService{
	private String tag = "LiveWallpaper";
	public static  double defaultSpeed = 40.0;
	public static  double defaultScale =1.0;
	/**
	 * Holds only the most recently created engine; each onCreateEngine call replaces it.
	 */
	WallpaperEngine engine;
	double offset;
	protected BroadcastReceiver receiver = new WallpaperReceiver(this);
	
	
	@Override
	public void onCreate() {
		super.onCreate();

		Log.i("onxxxx", "onCreate0");
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("livewallpaper");
		// Registered in onCreate and unregistered in onDestroy, so the receiver lives exactly as
		// long as the service.
		registerReceiver(receiver, intentFilter);
	}
	
	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}
	
	@Override
	public Engine onCreateEngine() {
		Log.i("onxxxx", "Engine1");
		
		    engine = new WallpaperEngine(this);
		
		
		return engine;
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		Log.i("onxxxx", "onStart");
		super.onStart(intent, startId);
	}
}
