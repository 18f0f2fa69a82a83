/*
 * Custom view that draws a stretched background image with clock, weather and battery layers on
 * top. After each draw it posts a RedrawTask, which redraws the view about every 40 ms. Touches go
 * to the battery and weather layers, and refresh reloads the three layers' settings.
 */
package com.fentalix.livewallpaper.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fentalix.livewallpaper.layer.BatteryLayer;
import com.fentalix.livewallpaper.layer.ClockLayer;
import com.fentalix.livewallpaper.layer.WeatherLayer;
import com.fentalix.util.BitmapUtil;

/**
 * 背景视图。
 */
public class Background extends View {

	private Context context;
	private Paint paint;
	private Bitmap backgroundImage;
	private WeatherLayer weatherLayer;
	private ClockLayer clockLayer;
	private BatteryLayer batteryLayer;
	private final Handler handler = new Handler();
	/**
	 * Posted from onDraw; its postInvalidate triggers onDraw again, which forms the redraw loop.
	 */
	private final Runnable drawTask = new RedrawTask(this);

	public Background(Context context, AttributeSet attr) {
		super(context, attr);
		this.context = context;
		this.paint = new Paint();
		this.paint.setColor(Color.WHITE);
		this.paint.setAntiAlias(true);
		this.paint.setStrokeWidth(2.0F);
		this.paint.setStrokeCap(Paint.Cap.ROUND);
		this.paint.setStyle(Paint.Style.FILL);
		// Loaded once here; onDraw scales it to the full view size each frame.
		this.backgroundImage = BitmapUtil.load(this.context, "background.jpg");
		this.clockLayer = new ClockLayer(this.context);
		this.clockLayer.prepare();
		this.weatherLayer = new WeatherLayer(this.context);
		this.batteryLayer = new BatteryLayer(this.context);
	}

	public final void refresh() {
		this.batteryLayer.refresh();
		this.weatherLayer.refresh();
		this.clockLayer.refresh();
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(canvas != null) {
			// The black fill comes first, so any transparent parts of the image show black.
			canvas.drawColor(Color.BLACK);
			canvas.drawBitmap(this.backgroundImage, new Rect(0, 0, this.backgroundImage.getWidth(), this.backgroundImage.getHeight()),
					new Rect(0, 0, this.getWidth(), this.getHeight()), this.paint);
			this.clockLayer.draw(canvas, this.paint);
			this.weatherLayer.draw(canvas, this.paint);
			this.batteryLayer.draw(canvas);
		}
		// Removing before posting keeps only one pending redraw, even when the system also
		// invalidates the view.
		this.handler.removeCallbacks(this.drawTask);
		this.handler.postDelayed(this.drawTask, 40);
	}


	public boolean onTouchEvent(MotionEvent motionEvent) {
		this.batteryLayer.handleTouch(motionEvent);
		this.weatherLayer.handleTouch(motionEvent);
		// Always returns true, so the view keeps receiving the rest of each gesture.
		return true;
	}
	
}
