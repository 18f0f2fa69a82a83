/*
 * Draws one of three asset pictures as the wallpaper background. The picture is scaled so its
 * height fills the canvas, and its width follows from its aspect ratio. It is slid sideways by an
 * offset from 0 to 1. The constructor and refresh() take the picture index from user_pref. With
 * rotation on, refresh() moves to the next index; otherwise it takes the saved bg_index. It
 * decodes only when the index changes. draw() needs a decoded picture, which the constructor
 * always loads first.
 */
package com.fentalix.livewallpaper.layer;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.fentalix.util.BitmapUtil;

/**
 * The wallpaper picture, scaled to the canvas height and panned by the launcher offset.
 */
public final class BackgroundLayer {
	// Assets wallpaper/bg0.jpg .. bg2.jpg
	private static final int PICTURE_COUNT = 3;

	private Context context;
	private Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private Bitmap picture;
	private int index;
	private float offset = 0.5F;

	public BackgroundLayer(Context context) {
		this.context = context;
		this.index = context.getSharedPreferences("user_pref", Context.MODE_PRIVATE).getInt("bg_index", 0);
		load();
	}

	/**
	 * With rotation on, each call moves to the next picture; otherwise the chosen one is shown. The
	 * picture is decoded again only when it changes.
	 */
	public final void refresh() {
		SharedPreferences prefs = context.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
		// Example: with rotation on and index 2, next is (2 + 1) % 3 = 0, so the sequence wraps
		// back to the first picture.
		int next = prefs.getBoolean("rotate_picture_islive", false) ? (index + 1) % PICTURE_COUNT
				: prefs.getInt("bg_index", 0);
		if (next != index) {
			index = next;
			load();
		}
	}

	private void load() {
		picture = BitmapUtil.load(context, "wallpaper/bg" + index + ".jpg");
	}

	/**
	 * @param offset 0 shows the picture's left edge, 1 its right edge
	 */
	public final void setOffset(float offset) {
		this.offset = offset;
	}

	public final void draw(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		float height = canvas.getHeight();
		float width = picture.getWidth() * height / picture.getHeight();
		// Example: a 480 px wide canvas and a 960 px wide scaled picture give left = -480 *
		// offset, so 0.5 puts it at -240, centred. A picture narrower than the canvas gets a
		// positive left, and the black fill above shows at its sides.
		float left = (canvas.getWidth() - width) * offset;
		canvas.drawBitmap(picture, null, new RectF(left, 0, left + width, height), paint);
	}
}
