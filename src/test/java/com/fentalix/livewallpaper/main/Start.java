/*
 * Runs the app's three entry points one after another in a single Robolectric run and writes a PNG
 * of each: the launch activity's window, the first wallpaper frame and the saver activity's
 * window. Nothing is asserted, so the run fails only if a step or a file write throws.
 */
package com.fentalix.livewallpaper.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher, the wallpaper picker and the screen-off broadcast would, and
 * saves each screen to target/: `mvn -q test -Dtest=Start`. Kept out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		save(launch, "target/launch.png");

		// The device's battery state, which the battery layer reads.
		launch.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra("level", 80).putExtra("scale", 100));
		LiveWallpaper wallpaper = Robolectric.buildService(LiveWallpaper.class).create().get();
		WallpaperService.Engine engine = wallpaper.onCreateEngine();
		BitmapSurfaceHolder holder = BitmapSurfaceHolder.attachTo(engine);
		engine.onVisibilityChanged(true);
		save(holder.bitmap, "target/wallpaper.png");

		save(Robolectric.buildActivity(ScreenSaverActivity.class).setup().get(), "target/saver.png");
	}

	private static void save(Activity activity, String file) throws Exception {
		View root = activity.getWindow().getDecorView();
		// Sized from the laid-out decor view; a zero width or height would make createBitmap throw
		// IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		save(bitmap, file);
	}

	private static void save(Bitmap bitmap, String file) throws Exception {
		// The path is relative to the working directory and its folder must exist, or
		// FileOutputStream throws; PNG is lossless, so the quality 100 is ignored.
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
