/*
 * Live wallpaper engine that owns seven layers, a shared Paint, and a Handler that drives the
 * FrameTask draw loop. Becoming visible refreshes every layer and draws at once, which starts the
 * loop. Hiding, surface destruction and destroy all remove the pending frame. Touches fan out to
 * five layers, and offset changes scroll the background. onSurfaceChanged publishes this engine on
 * the wallpaper so that WallpaperReceiver can reach it.
 */
package com.fentalix.livewallpaper.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.fentalix.livewallpaper.layer.BackgroundLayer;
import com.fentalix.livewallpaper.layer.BatteryLayer;
import com.fentalix.livewallpaper.layer.ClockLayer;
import com.fentalix.livewallpaper.layer.EffectLayer;
import com.fentalix.livewallpaper.layer.IconLayer;
import com.fentalix.livewallpaper.layer.TouchLayer;
import com.fentalix.livewallpaper.layer.WeatherLayer;

final class WallpaperEngine extends WallpaperService.Engine
{
	final LiveWallpaper wallpaper;

	private Context context;
	Paint paint;
	/**
	 * Read by FrameTask to decide whether to schedule the next frame; it stays false until
	 * onVisibilityChanged reports true.
	 */
	boolean visible;

	BackgroundLayer backgroundLayer;
	ClockLayer clockLayer;
	BatteryLayer batteryLayer;
	/**
	 * Only receives touches and refreshes; FrameTask never draws it.
	 */
	private TouchLayer touchLayer;
	WeatherLayer weatherLayer;
	EffectLayer effectLayer;
	IconLayer iconLayer;

	/**
	 * Incremented once per frame by FrameTask, which also wraps it back to zero.
	 */
	int frameCount = 0;
	/**
	 * Bound to the constructing thread's looper, so every frame runs on that thread.
	 */
	final Handler handler = new Handler();
	/**
	 * A single shared instance, so that removeCallbacks can cancel whichever frame is pending.
	 */
	final Runnable drawTask = new FrameTask( this );

	public WallpaperEngine( LiveWallpaper liveWallpaper )
	{
		// Engine is an inner class of WallpaperService
		liveWallpaper.super();
		Log.i( "onxxxx", "PaperEngine2" );
		this.wallpaper = liveWallpaper;
		Log.i( "onxxxx", "init3" );
		this.context = liveWallpaper;
		this.paint = new Paint();
		this.paint.setColor( Color.WHITE );
		this.paint.setTextSize( 20.0F );
		this.visible = false;
		this.backgroundLayer = new BackgroundLayer( this.context );
		this.clockLayer = new ClockLayer( this.context );
		this.batteryLayer = new BatteryLayer( this.context );
		this.touchLayer = new TouchLayer( this.context );
		this.weatherLayer = new WeatherLayer( this.context );
		this.effectLayer = new EffectLayer( this.context );
		this.iconLayer = new IconLayer( this.context );
	}

	/**
	 * Reloads settings in every layer; it is called on becoming visible and from
	 * WallpaperReceiver's broadcast.
	 */
	public final void updateConfigs()
	{
		Log.i( "onxxxx", "updateConfigs" );
		this.backgroundLayer.refresh();
		this.batteryLayer.refresh();
		this.weatherLayer.refresh();
		this.effectLayer.refresh();
		this.iconLayer.refresh();
		this.touchLayer.refresh();
		this.clockLayer.refresh();
	}

	public final void onCreate( SurfaceHolder surfaceHolder )
	{
		Log.i( "onxxxx", "onCreate4" );
		Log.i( "", "PaperEngine-onCreate()" );
		// Without this, onTouchEvent would receive no touches to pass to the layers.
		setTouchEventsEnabled( true );
		super.onCreate( surfaceHolder );
	}

	public final void onDestroy()
	{
		Log.i( "onxxxx", "onDestroy8" );
		Log.i( "", "PaperEngine-onDestroy()" );
		this.handler.removeCallbacks( this.drawTask );
		super.onDestroy();
	}

	public final void onOffsetsChanged( float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
			int xPixelOffset, int yPixelOffset )
	{
		// Only the horizontal offset is used, to scroll the background image.
		this.backgroundLayer.setOffset( xOffset );
		super.onOffsetsChanged( xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset );
	}

	public final void onSurfaceChanged( SurfaceHolder holder, int format, int width, int height )
	{
		Log.i( "onxxxx", "onSurfaceChanged6" );
		Log.i( "", "PaperEngine-onSurfaceChanged()" );
		// Draws a frame at once for the new size; if the engine is visible, this also schedules
		// the loop.
		this.drawTask.run();
		// Publishing the engine here is what lets WallpaperReceiver call updateConfigs.
		this.wallpaper.engine = this;
		super.onSurfaceChanged( holder, format, width, height );
	}

	public final void onSurfaceCreated( SurfaceHolder holder )
	{
		Log.i( "onxxxx", "onSurfaceCreated5" );
		Log.i( "Surfacelivewallpaper", "onSurfaceCreated i+1" );
		super.onSurfaceCreated( holder );
	}

	public final void onSurfaceDestroyed( SurfaceHolder holder )
	{
		Log.i( "onxxxx", "onSurfaceDestroyed7" );
		// Clearing visible stops FrameTask from rescheduling if it runs once more.
		this.visible = false;
		this.handler.removeCallbacks( this.drawTask );
		super.onSurfaceDestroyed( holder );
	}

	public final void onTouchEvent( MotionEvent motionEvent )
	{
		// Each event goes to all five layers, whatever any of them does with it.
		this.batteryLayer.handleTouch( motionEvent );
		this.weatherLayer.handleTouch( motionEvent );
		this.effectLayer.handleTouch( motionEvent );
		this.iconLayer.handleTouch( motionEvent );
		this.touchLayer.handleTouch( motionEvent );
		super.onTouchEvent( motionEvent );
	}

	public final void onVisibilityChanged( boolean v )
	{
		Log.i( "onxxxx", "onVisibilityChanged" );
		this.visible = v;
		Log.i( "visible", "visible" + v );
		if ( v )
		{
			// Refreshing before the first draw makes settings changed while hidden appear
			// immediately.
			updateConfigs();
			this.drawTask.run();
		}
		else
		{
			// Stops the loop while hidden; the next visible callback restarts it.
			this.handler.removeCallbacks( this.drawTask );
		}
		super.onVisibilityChanged( v );
	}
}
