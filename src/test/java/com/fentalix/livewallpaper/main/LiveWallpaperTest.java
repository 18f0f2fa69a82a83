/*
 * Checks the wallpaper engine and its layers under Robolectric with native graphics, so bitmap
 * pixels are really rendered. Engine tests go through show(), draw by running drawTask directly,
 * and sample pixels at (5, 795) and (5, 400) to tell which picture is shown and where it sits.
 * Layer tests build one layer on the application context and drive draw, refresh and handleTouch,
 * reading private fields by reflection where nothing is drawn. Preferences in user_pref must be
 * written before whatever reads them is built or refreshed.
 */
package com.fentalix.livewallpaper.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.fentalix.livewallpaper.layer.BatteryLayer;
import com.fentalix.livewallpaper.layer.ClockLayer;
import com.fentalix.livewallpaper.layer.EffectLayer;
import com.fentalix.livewallpaper.layer.WeatherLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private WallpaperEngine engine;
	private BitmapSurfaceHolder holder;

	/** Starts the wallpaper as the picker does, with the snow off so that pixels stay put. */
	private void show() {
		// commit() writes synchronously, so the flag is in place before the service and its layers
		// read it; mode 0 is MODE_PRIVATE.
		app.getSharedPreferences("user_pref", 0).edit().putBoolean("snow_islive", false).commit();
		LiveWallpaper wallpaper = Robolectric.buildService(LiveWallpaper.class).create().get();
		engine = (WallpaperEngine) wallpaper.onCreateEngine();
		holder = BitmapSurfaceHolder.attachTo(engine);
		// Becoming visible is expected to draw a first frame at once, since tests read pixels
		// right after show() without running drawTask.
		engine.onVisibilityChanged(true);
	}

	/**
	 * Tells the green picture from the blue one without exact colours: 0xFF20C040 has green 192
	 * over blue 64, so it counts, while pure blue does not.
	 */
	private static boolean greenish(int pixel) {
		return Color.green(pixel) > Color.blue(pixel);
	}

	private static MotionEvent event(int action, float x, float y) {
		return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
	}

	@Test
	public void visibleEngineDrawsFramesAndPansWithTheOffset() {
		show();
		// The picture is drawn, its circle at the centre.
		assertTrue(Color.blue(holder.bitmap.getPixel(5, 795)) > 100);
		int centre = holder.bitmap.getPixel(5, 400);
		// Only xOffsetStep changes, to 0.25, with every other offset 0; the next frame must shift
		// the picture so the pixel sampled before differs.
		engine.onOffsetsChanged(0, 0, 0.25F, 0, 0, 0);
		engine.drawTask.run();
		assertNotEquals(centre, holder.bitmap.getPixel(5, 400));
		// A positive next task time on the main looper means another frame is still scheduled
		// while the engine is visible.
		assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
	}

	@Test
	public void settingsBroadcastReloadsTheLayers() {
		show();
		assertTrue(!greenish(holder.bitmap.getPixel(5, 795)));
		engine.onSurfaceChanged(holder, 0, 480, 800);
		app.getSharedPreferences("user_pref", 0).edit().putInt("bg_index", 1).commit();
		// The engine is expected to reload its layers on this action; idling the main looper
		// delivers it, and only the next drawTask run shows the green picture.
		app.sendBroadcast(new Intent("livewallpaper"));
		shadowOf(Looper.getMainLooper()).idle();
		engine.drawTask.run();
		assertTrue(greenish(holder.bitmap.getPixel(5, 795)));
	}

	@Test
	public void touchesReachTheLayers() {
		show();
		// A release at (436, 44) must start LaunchActivity; if nothing started,
		// getNextStartedActivity gives null and getComponent throws, failing the test.
		engine.onTouchEvent(event(MotionEvent.ACTION_UP, 436, 44));
		assertEquals(LaunchActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backgroundRotatesThroughThePicturesWhenOn() {
		app.getSharedPreferences("user_pref", 0).edit().putInt("bg_index", 2)
				.putBoolean("rotate_picture_islive", true).commit();
		show();
		// Becoming visible refreshed once: from picture 2 to picture 0 (blue), then on to 1 (green).
		assertTrue(!greenish(holder.bitmap.getPixel(5, 795)));
		engine.backgroundLayer.refresh();
		engine.drawTask.run();
		assertTrue(greenish(holder.bitmap.getPixel(5, 795)));
	}

	@Test
	public void clockFollowsItsSwitchAndColour() {
		Bitmap bitmap = Bitmap.createBitmap(480, 200, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		app.getSharedPreferences("user_pref", 0).edit().putBoolean("timer_islive", false)
				.putInt("timer_text_color", 1).commit();
		ClockLayer clock = new ClockLayer(app);
		clock.draw(new Canvas(bitmap), paint);
		assertTrue(bitmap.sameAs(Bitmap.createBitmap(480, 200, Bitmap.Config.ARGB_8888)));

		app.getSharedPreferences("user_pref", 0).edit().putBoolean("timer_islive", true).commit();
		clock.refresh();
		clock.draw(new Canvas(bitmap), paint);
		assertEquals(Color.YELLOW, paint.getColor());
		assertTrue(!bitmap.sameAs(Bitmap.createBitmap(480, 200, Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void batteryLevelIsReadAgainOnlyOnATapOnIt() {
		// A sticky intent stays available, so the layer built next reads level 30 of scale 100
		// when constructed; the second sticky broadcast replaces it with 80.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 30).putExtra("scale", 100));
		BatteryLayer battery = new BatteryLayer(app);
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("scale", 100));
		// A release at (300, 300) must keep 30, while one at (40, 155) re-reads the sticky intent
		// and gives 80.
		battery.handleTouch(event(MotionEvent.ACTION_UP, 300, 300));
		assertEquals(30, (int) ReflectionHelpers.getField(battery, "level"));
		battery.handleTouch(event(MotionEvent.ACTION_UP, 40, 155));
		assertEquals(80, (int) ReflectionHelpers.getField(battery, "level"));
	}

	@Test
	public void aTouchPushesNearbySnowAside() {
		WeatherLayer weather = new WeatherLayer(app);
		weather.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)), new Paint());
		// getField returns the layer's own arrays, so the writes below move flake 0 to (250, 400),
		// 10 px from the touch.
		float[] x = ReflectionHelpers.getField(weather, "x");
		float[] y = ReflectionHelpers.getField(weather, "y");
		x[0] = 250;
		y[0] = 400;
		weather.handleTouch(event(MotionEvent.ACTION_DOWN, 240, 400));
		for (int i = 0; i < x.length; i++) {
			// Every flake, flake 0 included, must end about 80 px or more from the touch; 79.9
			// leaves room for float rounding.
			assertTrue(Math.hypot(x[i] - 240, y[i] - 400) >= 79.9);
		}
	}

	@Test
	public void tapPictureStaysAsLongAsTheClickRateSays() {
		app.getSharedPreferences("user_pref", 0).edit().putInt("click_rate", 1).commit();
		EffectLayer effect = new EffectLayer(app);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		effect.handleTouch(event(MotionEvent.ACTION_DOWN, 240, 400));
		// idleFor moves the looper clock forward and runs what falls due; at 1500 ms the tap
		// picture must still cover the touch point.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		effect.draw(new Canvas(bitmap), new Paint());
		assertTrue(bitmap.getPixel(240, 400) != 0);

		// Cleared so the next check sees only what the next draw puts there; at 2500 ms in all the
		// picture must be gone.
		bitmap.eraseColor(0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		effect.draw(new Canvas(bitmap), new Paint());
		assertEquals(0, bitmap.getPixel(240, 400));
	}
}
