/*
 * Turns an asset image into a Drawable, such as a popup background, by decoding it through
 * BitmapUtil.
 */
package com.fentalix.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class AssetLoader {
	public static Drawable loadDrawable(Context context, String asset) {
		// Passing the resources lets the drawable take the display's density.
		return new BitmapDrawable(context.getResources(), BitmapUtil.load(context, asset));
	}
}
