/*
 * Lays out two string resources side by side in a vertically centred row. The label gets id 0, so
 * callers can find it with findViewById(0), as the launch test does.
 */
package com.fentalix.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A menu entry: its number text, then the label, a TextView with id 0. */
public final class MenuItemView extends LinearLayout {
	public MenuItemView(Context context, int idTextRes, int labelRes) {
		super(context);
		setGravity(Gravity.CENTER_VERTICAL);
		TextView idText = new TextView(context);
		idText.setText(idTextRes);
		idText.setTextColor(Color.BLACK);
		// The 10 px right padding separates the number from the label.
		idText.setPadding(0, 0, 10, 0);
		addView(idText);
		TextView label = new TextView(context);
		label.setId(0);
		label.setText(labelRes);
		addView(label);
	}
}
