/*
 * Static helpers for the screen size, fonts loaded from assets, and formatting the current time.
 */
package com.fentalix.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class CommonUtil {
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static void setFont(Paint paint, Context context, String asset) {
		// createFromAsset builds a new Typeface on each call, so callers such as
		// ClockLayer.prepare() keep the result.
		paint.setTypeface(Typeface.createFromAsset(context.getAssets(), asset));
	}

	/** The current time in the given format. */
	public static String formatTime(TimeFormat format) {
		// A new SimpleDateFormat per call uses the default locale and time zone. Example:
		// EHourMinute at 9:05 in the evening gives 21:05.
		return new SimpleDateFormat(format.pattern).format(new Date());
	}
}
