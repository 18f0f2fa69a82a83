/*
 * Draws one wallpaper frame by locking the engine's surface, painting its layers, and posting the
 * canvas. While the engine is visible it reschedules itself after LiveWallpaper.defaultSpeed and
 * advances the wallpaper offset that triggers background refreshes.
 */
package com.fentalix.livewallpaper.main;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * 绘制一帧动态壁纸，可见时安排下一帧。
 */
final class FrameTask implements Runnable
{
	final WallpaperEngine engine;

	FrameTask( WallpaperEngine engine )
	{
		this.engine = engine;
	}

	public final void run()
	{
		this.engine.frameCount++;
		// Wraps the counter back to zero at 1080000 so it cannot grow without bound.
		if ( this.engine.frameCount == 1080000 )
		{
			this.engine.frameCount = 0;
		}

		SurfaceHolder surfaceHolder = this.engine.getSurfaceHolder();
		Canvas canvas = null;

		try
		{
			canvas = surfaceHolder.lockCanvas();
			if ( canvas != null )
			{
				// Later layers paint over earlier ones, so the background must come first.
				this.engine.backgroundLayer.draw( canvas );
				this.engine.batteryLayer.draw( canvas );
				this.engine.clockLayer.draw( canvas, this.engine.paint );
				this.engine.weatherLayer.draw( canvas, this.engine.paint );
				this.engine.effectLayer.draw( canvas, this.engine.paint );
				this.engine.iconLayer.draw( canvas, this.engine.paint );
			}
		}
		finally
		{
			if ( canvas != null )
			{
				surfaceHolder.unlockCanvasAndPost( canvas );
			}
		}
		// Removing first keeps only one pending frame, even when run is also called directly by
		// engine callbacks.
		this.engine.handler.removeCallbacks( this.engine.drawTask );
		if ( this.engine.visible )
		{
			this.engine.handler.postDelayed( this.engine.drawTask, ( long ) LiveWallpaper.defaultSpeed );
			this.engine.wallpaper.offset += LiveWallpaper.defaultSpeed;
			// Refresh only applies when the scale is at most 70; for example, a scale of 5
			// refreshes once the offset reaches 5 * 60 * 1000 = 300000.
			if ( ( LiveWallpaper.defaultScale <= 70.0 )
					&& ( this.engine.wallpaper.offset >= ( LiveWallpaper.defaultScale * 60.0 * 1000.0 ) ) )
			{
				this.engine.wallpaper.offset = 0.0;
				this.engine.backgroundLayer.refresh();
			}
		}
	}
}
