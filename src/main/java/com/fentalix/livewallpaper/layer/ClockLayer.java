/*
 * Draws the current time in large text with the date below it, both 20 px from the left edge.
 * Colour and visibility come from user_pref. refresh() reloads those settings, and prepare() loads
 * the font once. draw() reuses the caller's Paint and leaves its colour, typeface and text size
 * changed.
 */
package com.fentalix.livewallpaper.layer;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.fentalix.util.CommonUtil;
import com.fentalix.util.TimeFormat;

/**
 * Time and date in the top left corner.
 */
public final class ClockLayer {
	// Order of the timer_text_color choices: White, Yellow, Cyan, Red
	private static final int[] COLORS = { Color.WHITE, Color.YELLOW, Color.CYAN, Color.RED };

	private Context context;
	private boolean visible = true;
	private int color = COLORS[0];
	// Stays null (default font) until prepare() runs
	private Typeface typeface;

	public ClockLayer(Context context) {
		this.context = context;
		refresh();
	}

	/**
	 * Loads the clock font.
	 */
	public final void prepare() {
		// The Paint serves only to carry the Typeface that CommonUtil.setFont creates.
		Paint fontPaint = new Paint();
		CommonUtil.setFont(fontPaint, context, "fonts/en1.ttf");
		typeface = fontPaint.getTypeface();
	}

	public final void refresh() {
		SharedPreferences prefs = context.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
		visible = prefs.getBoolean("timer_islive", true);
		// The saved value is an index into COLORS, in the order listed above.
		color = COLORS[prefs.getInt("timer_text_color", 0)];
	}

	public final void draw(Canvas canvas, Paint paint) {
		if (!visible) {
			return;
		}
		paint.setColor(color);
		paint.setTypeface(typeface);
		paint.setTextSize(60.0F);
		String time = CommonUtil.formatTime(TimeFormat.EHourMinute);
		Rect bounds = new Rect();
		paint.getTextBounds(time, 0, time.length(), bounds);
		// The top of the time sits 40 px down, and its measured height gives the baseline. The
		// date's baseline adds the date's own height and a 10 px gap, so the two lines never
		// overlap whatever the font.
		int baseline = 40 + bounds.height();
		canvas.drawText(time, 20.0F, baseline, paint);
		paint.setTextSize(30.0F);
		String date = CommonUtil.formatTime(TimeFormat.EMonthDateWeek);
		paint.getTextBounds(date, 0, date.length(), bounds);
		canvas.drawText(date, 20.0F, baseline + bounds.height() + 10, paint);
	}
}
