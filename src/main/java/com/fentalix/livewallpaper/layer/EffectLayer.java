/*
 * Keeps a short list of recent finger positions and draws it as a white polyline. It also shows a
 * picture centred on the last touch-down point for a time set in the preferences. handleTouch()
 * feeds both: a down resets the trail and starts the picture timer, and each move appends a point.
 * draw() runs once per frame and also ages the trail. refresh() reads the three switches from
 * user_pref.
 */
package com.fentalix.livewallpaper.layer;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.fentalix.livewallpaper.main.R;

import java.util.ArrayList;

/**
 * The finger's trail and a picture where the screen is touched.
 */
public final class EffectLayer {
	/**
	 * Upper bound on stored trail points, so at most 19 segments are drawn.
	 */
	private static final int TRAIL_LENGTH = 20;

	private Context context;
	private Bitmap clickPicture;
	private boolean trailOn = true;
	private boolean pictureOn = true;
	// How long the picture stays, in ms
	private long pictureTime = 1000;
	private ArrayList<PointF> trail = new ArrayList<PointF>();
	private float clickX, clickY;
	private long pictureUntil = 0;

	public EffectLayer(Context context) {
		this.context = context;
		this.clickPicture = BitmapFactory.decodeResource(context.getResources(), R.drawable.click);
		refresh();
	}

	public final void refresh() {
		SharedPreferences prefs = context.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
		trailOn = prefs.getBoolean("finger_slip_locus_islive", true);
		pictureOn = prefs.getBoolean("click_picture_islive", true);
		// Choices 0, 1, 2 are 1, 2, 3 seconds
		pictureTime = (prefs.getInt("click_rate", 0) + 1) * 1000L;
	}

	public final void draw(Canvas canvas, Paint paint) {
		if (trailOn) {
			paint.setColor(Color.WHITE);
			paint.setStrokeWidth(4.0F);
			// Starting at 1 draws a segment between each pair of neighbouring points, so fewer
			// than two points draw nothing.
			for (int i = 1; i < trail.size(); i++) {
				canvas.drawLine(trail.get(i - 1).x, trail.get(i - 1).y, trail.get(i).x, trail.get(i).y, paint);
			}
		}
		// The trail shrinks by one point a frame, so it fades once the finger stops
		if (!trail.isEmpty()) {
			trail.remove(0);
		}
		// uptimeMillis is not moved by wall-clock changes. Example: a down at 5000 with the 2 s
		// choice shows the picture until 7000.
		if (pictureOn && SystemClock.uptimeMillis() < pictureUntil) {
			// Subtracting half the picture's size centres it on the touch point.
			canvas.drawBitmap(clickPicture, clickX - clickPicture.getWidth() / 2,
					clickY - clickPicture.getHeight() / 2, paint);
		}
	}

	public final void handleTouch(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Each new touch starts a fresh trail, so it is never joined to the previous gesture's
			// line.
			trail.clear();
			clickX = event.getX();
			clickY = event.getY();
			pictureUntil = SystemClock.uptimeMillis() + pictureTime;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			trail.add(new PointF(event.getX(), event.getY()));
			// Dropping the oldest point keeps the list at TRAIL_LENGTH while the finger keeps
			// moving.
			if (trail.size() > TRAIL_LENGTH) {
				trail.remove(0);
			}
		}
	}
}
