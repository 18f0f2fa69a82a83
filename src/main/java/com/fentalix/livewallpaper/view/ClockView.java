/*
 * Full-screen clock view that draws a background bitmap, the current time and the date beneath it,
 * redrawing once a second through RedrawTask. It reports a press-and-release on one rectangular
 * touch area to a ReleaseListener: a move inside the area marks it pressed, and the next up event
 * fires onRelease. The area is defined in background-image pixels and scaled to the screen.
 */
package com.fentalix.livewallpaper.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.fentalix.util.BitmapUtil;
import com.fentalix.util.CommonUtil;
import com.fentalix.util.TimeFormat;

/**
 * 时钟控制视图。
 */
public final class ClockView extends View {

	/**
	 * Stays 0, because loadBackgrounds loads a single file.
	 */
	private int backgroundIndex = 0;
	private Bitmap[] backgrounds;
	private Rect[] touchAreas;
	/**
	 * Stays 0, matching the single touch area built in the constructor.
	 */
	private int touchAreaIndex = 0;
	private Context context;
	private Paint paint;

	private ReleaseListener releaseListener;
	/**
	 * Set by a move inside the touch area; cleared by an up or a cancel.
	 */
	private boolean pressed = false;

	private final Handler handler = new Handler();
	private final Runnable redrawTask = new RedrawTask(this);

	public ClockView(Context context, ReleaseListener releaseListener) {
		super(context);
		this.context = context;
		this.releaseListener = releaseListener;
		this.paint = new Paint();
		this.paint.setColor(Color.WHITE);
		this.paint.setAntiAlias(true);
		this.paint.setStrokeWidth(2.0F);
		this.paint.setStrokeCap(Paint.Cap.ROUND);
		this.paint.setStyle(Paint.Style.FILL);
		CommonUtil.setFont(this.paint, this.context, "fonts/en1.ttf");
		this.loadBackgrounds();
		this.touchAreas = new Rect[1];
		int screenWidth = CommonUtil.getScreenWidth(this.context);
		int screenHeight = CommonUtil.getScreenHeight(this.context);
		// Maps image coordinates to screen pixels with integer division; for example, with a
		// 480-wide image on a 720-wide screen, left 89 becomes 720 * 89 / 480 = 133.
		this.touchAreas[0] = new Rect((screenWidth * 89) / this.backgrounds[0].getWidth(),
				(screenHeight * 149) / this.backgrounds[0].getHeight(),
				(screenWidth * 343) / this.backgrounds[0].getWidth(),
				(screenHeight * 359) / this.backgrounds[0].getHeight());
	}

	private void loadBackgrounds() {
		String[] fileNames = new String[]{"background.jpg"};
		this.backgrounds = new Bitmap[fileNames.length];
		for (int i = 0; i < this.backgrounds.length; i++) {
			this.backgrounds[i] = BitmapUtil.load(this.context, fileNames[i]);
		}
	}

	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (canvas != null) {
			canvas.drawBitmap(this.backgrounds[this.backgroundIndex], new Rect(0, 0, this.backgrounds[this.backgroundIndex].getWidth(), this.backgrounds[this.backgroundIndex].getHeight()),
					new Rect(0, 0, this.getWidth(), this.getHeight()), this.paint);
			this.paint.setTextSize(60.0F);
			String currentTime = CommonUtil.formatTime(TimeFormat.EHourMinute);
			Rect timeRect = new Rect();
			this.paint.getTextBounds(currentTime, 0, currentTime.length(), timeRect);
			// The baseline sits the text's height below y=20, so the time's glyphs start near the
			// top padding.
			int timeBaseline = 20 + timeRect.height();
			canvas.drawText(currentTime, 20.0F, timeBaseline, this.paint);
			this.paint.setTextSize(30.0F);
			String currentDate = CommonUtil.formatTime(TimeFormat.EMonthDateWeek);
			Rect dateRect = new Rect();
			this.paint.getTextBounds(currentDate, 0, currentDate.length(), dateRect);
			// The date baseline sits the date's own height plus 10 px below the time baseline.
			canvas.drawText(currentDate, 20.0F, timeBaseline + dateRect.height() + 10, this.paint);
		}
		// As in Background, only one redraw is pending at a time, here with a one-second delay.
		this.handler.removeCallbacks(this.redrawTask);
		this.handler.postDelayed(this.redrawTask, 1000L);
	}

	public final boolean onTouchEvent(MotionEvent motionEvent) {
		int x = (int) motionEvent.getX();
		int y = (int) motionEvent.getY();
		int action = motionEvent.getAction();
		// A release is reported only after an earlier move inside the area set pressed; an up
		// without that does nothing.
		if(action == MotionEvent.ACTION_UP && this.pressed) {
			this.pressed = false;
			this.releaseListener.onRelease();
		}
		if(action == MotionEvent.ACTION_CANCEL) {
			this.pressed = false;
		}
		// Only ACTION_MOVE can set pressed; a down inside the area followed by an up with no move
		// never fires onRelease.
		if(action != MotionEvent.ACTION_MOVE) {
			return true;
		}
		Rect touchArea = this.touchAreas[this.touchAreaIndex];
		// The strict comparisons leave the rectangle's edge pixels outside the area.
		boolean inZone = x > touchArea.left && x < touchArea.right &&
				y < touchArea.bottom && y > touchArea.top;
		if(inZone) {
			this.pressed = true;
		}
		return true;
	}
}
