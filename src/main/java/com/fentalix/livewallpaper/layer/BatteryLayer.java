/*
 * Draws a battery outline near the top left, with a fill whose width tracks the charge percent and
 * the percent as text beside it. All positions are fixed pixel rectangles. The level is read once
 * in the constructor and again by refresh() on each tap released inside AREA. draw() only paints
 * the cached value, so it never queries the system.
 */
package com.fentalix.livewallpaper.layer;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.view.MotionEvent;

/**
 * A small battery with the charge level, below the clock. A tap on it reads the level again.
 */
public final class BatteryLayer {
	// Whole area (battery and text), the battery body and its terminal
	private static final Rect AREA = new Rect(20, 140, 140, 170);
	private static final Rect BODY = new Rect(20, 143, 70, 167);
	private static final Rect TIP = new Rect(70, 150, 75, 160);

	private Context context;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	// Percent, -1 while unknown
	private int level = -1;

	public BatteryLayer(Context context) {
		this.context = context;
		this.paint.setTextSize(20.0F);
		refresh();
	}

	/**
	 * Reads the level from the sticky battery broadcast; without one the old level stays.
	 */
	public final void refresh() {
		// A null receiver only returns the current sticky ACTION_BATTERY_CHANGED intent and
		// registers nothing, so there is nothing to unregister.
		Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		if (battery != null) {
			// Example: level 45 on scale 50 gives 45 * 100 / 50 = 90 percent. Multiplying first
			// matters, because 45 / 50 in integer division is 0.
			level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
					/ battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		}
	}

	public final void draw(Canvas canvas) {
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2.0F);
		canvas.drawRect(BODY, paint);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(TIP, paint);
		paint.setColor(level > 20 ? Color.GREEN : Color.RED);
		// The fill is inset 3 px inside the 50 px body, so a full fill is 44 px wide. At 50
		// percent it is 44 * 50 / 100 = 22 px, and the unknown level -1 is clamped to an empty
		// fill.
		canvas.drawRect(BODY.left + 3, BODY.top + 3,
				BODY.left + 3 + (BODY.width() - 6) * Math.max(level, 0) / 100, BODY.bottom - 3, paint);
		paint.setColor(Color.WHITE);
		canvas.drawText(level < 0 ? "--%" : level + "%", TIP.right + 8, BODY.bottom - 4, paint);
	}

	public final void handleTouch(MotionEvent event) {
		// The touch coordinates are cast to int because AREA is an integer Rect.
		if (event.getAction() == MotionEvent.ACTION_UP && AREA.contains((int) event.getX(), (int) event.getY())) {
			refresh();
		}
	}
}
