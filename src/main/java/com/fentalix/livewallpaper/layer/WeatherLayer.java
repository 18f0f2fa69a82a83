/*
 * Animates 40 white circles falling down the canvas, each at its own speed. A flake that leaves
 * the bottom restarts just above the top at a random column. The arrays are created on the first
 * draw, because starting positions need the canvas size, and handleTouch() does nothing until
 * then. The snow_islive preference, read in refresh(), turns the whole layer off.
 */
package com.fentalix.livewallpaper.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.Random;

/**
 * Falling snow. A touch pushes the flakes near it away.
 */
public final class WeatherLayer {
	private static final int FLAKE_COUNT = 40;
	// Flakes closer than this to a touch are pushed out to this distance
	private static final float PUSH_RADIUS = 80.0F;

	private Context context;
	private Random random = new Random();
	private boolean visible = true;
	// Position, size and speed of each flake; created on the first draw, when the size is known
	private float[] x, y, size, speed;

	public WeatherLayer(Context context) {
		this.context = context;
		refresh();
	}

	public final void refresh() {
		visible = context.getSharedPreferences("user_pref", Context.MODE_PRIVATE).getBoolean("snow_islive", true);
	}

	public final void draw(Canvas canvas, Paint paint) {
		if (!visible) {
			return;
		}
		int width = canvas.getWidth();
		int height = canvas.getHeight();
		if (x == null) {
			x = new float[FLAKE_COUNT];
			y = new float[FLAKE_COUNT];
			size = new float[FLAKE_COUNT];
			speed = new float[FLAKE_COUNT];
			for (int i = 0; i < FLAKE_COUNT; i++) {
				x[i] = random.nextFloat() * width;
				y[i] = random.nextFloat() * height;
				// The radius lies between 2 and 6 px, so the speed below ranges from 1.6 to 4.8 px
				// per frame.
				size[i] = 2.0F + random.nextFloat() * 4.0F;
				// Bigger flakes look nearer, so they fall faster
				speed[i] = size[i] * 0.8F;
			}
		}
		paint.setColor(Color.WHITE);
		for (int i = 0; i < FLAKE_COUNT; i++) {
			y[i] += speed[i];
			// The flake must be a full radius below the bottom before it moves, and it restarts a
			// radius above the top. This lets it leave and enter the screen gradually instead of
			// popping in and out.
			if (y[i] > height + size[i]) {
				y[i] = -size[i];
				x[i] = random.nextFloat() * width;
			}
			canvas.drawCircle(x[i], y[i], size[i], paint);
		}
	}

	public final void handleTouch(MotionEvent event) {
		if (x == null) {
			return;
		}
		for (int i = 0; i < FLAKE_COUNT; i++) {
			float dx = x[i] - event.getX();
			float dy = y[i] - event.getY();
			float distance = (float) Math.sqrt(dx * dx + dy * dy);
			// A distance of 0 is skipped, since the direction away from the touch would need a
			// division by zero.
			if (distance > 0 && distance < PUSH_RADIUS) {
				// The unit vector pointing away from the touch is scaled by the remaining gap,
				// which places the flake exactly on PUSH_RADIUS. Example: a flake 30 px right of
				// the touch moves 50 px further right, to 80 px.
				x[i] += dx / distance * (PUSH_RADIUS - distance);
				y[i] += dy / distance * (PUSH_RADIUS - distance);
			}
		}
	}
}
