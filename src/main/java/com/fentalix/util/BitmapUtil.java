/*
 * Decodes an image from the app's assets into a Bitmap.
 */
package com.fentalix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapUtil {
	public static Bitmap load(Context context, String asset) {
		// try-with-resources closes the stream after decoding. A missing asset becomes an
		// unchecked RuntimeException, so callers need no throws clause.
		try (InputStream in = context.getAssets().open(asset)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
