/*
 * Gives a wallpaper engine under test a surface that draws into a fixed 480 by 800 ARGB bitmap, so
 * a test can inspect the pixels the engine painted. attachTo() puts the holder into the engine's
 * private field by reflection. The remaining overrides either do nothing or report a ready
 * surface, so locking the canvas always succeeds.
 */
package com.fentalix.livewallpaper.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;

import com.android.internal.view.BaseSurfaceHolder;

import org.robolectric.util.ReflectionHelpers;

/**
 * The device's part of a live wallpaper: a surface whose canvas draws into a bitmap. Robolectric
 * gives an engine no surface of its own.
 */
final class BitmapSurfaceHolder extends BaseSurfaceHolder {
	final Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);

	static BitmapSurfaceHolder attachTo(WallpaperService.Engine engine) {
		BitmapSurfaceHolder holder = new BitmapSurfaceHolder();
		// Reflection is needed because the engine offers no public way to replace its surface
		// holder.
		ReflectionHelpers.setField(engine, "mSurfaceHolder", holder);
		return holder;
	}

	@Override
	public Canvas lockCanvas() {
		// Every lock returns a new Canvas over the same bitmap, so drawing carries over between
		// frames unless something clears it.
		return new Canvas(bitmap);
	}

	@Override
	public void unlockCanvasAndPost(Canvas canvas) {
	}

	@Override
	public void onUpdateSurface() {
	}

	@Override
	public void onRelayoutContainer() {
	}

	@Override
	public boolean onAllowLockCanvas() {
		return true;
	}

	@Override
	public boolean isCreating() {
		return false;
	}

	@Override
	public void setKeepScreenOn(boolean screenOn) {
	}
}
