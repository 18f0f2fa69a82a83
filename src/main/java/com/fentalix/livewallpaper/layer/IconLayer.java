/*
 * Draws the app icon a fixed margin from the canvas's top right corner and opens LaunchActivity
 * when a touch is released on it. draw() records the icon's rectangle in area, so handleTouch()
 * reacts only where the icon was last drawn. Before the first draw, the empty rectangle contains
 * no point.
 */
package com.fentalix.livewallpaper.layer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.fentalix.livewallpaper.main.LaunchActivity;
import com.fentalix.livewallpaper.main.R;

/**
 * The app icon in the top right corner; a tap on it opens the launch screen.
 */
public final class IconLayer {
	private static final int MARGIN = 20;

	private Context context;
	private Bitmap icon;
	// Where the icon was last drawn; empty before the first draw
	private Rect area = new Rect();

	public IconLayer(Context context) {
		this.context = context;
		this.icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
	}

	public final void refresh() {
		// No setting for the icon
	}

	public final void draw(Canvas canvas, Paint paint) {
		// Example: a 480 px canvas and a 72 px icon give left = 480 - 20 - 72 = 388.
		int left = canvas.getWidth() - MARGIN - icon.getWidth();
		area.set(left, MARGIN, left + icon.getWidth(), MARGIN + icon.getHeight());
		canvas.drawBitmap(icon, area.left, area.top, paint);
	}

	public final void handleTouch(MotionEvent event) {
		// Acting only on ACTION_UP opens the screen once per tap, not again on every move.
		if (event.getAction() == MotionEvent.ACTION_UP && area.contains((int) event.getX(), (int) event.getY())) {
			Intent intent = new Intent(context, LaunchActivity.class);
			// The context is the wallpaper service, not an activity
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}
