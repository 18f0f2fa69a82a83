/*
 * Builds a focusable popup from SettingData with two equal-height rows that scroll sideways. The
 * bottom row has one button per group, and the top row holds the selected group's items. Choosing
 * a group rebuilds the top row. Tapping an item advances it with next(), relabels its button and
 * calls the listener. The first group's items are shown when the popup opens.
 */
package com.fentalix.view;

import android.content.Context;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.fentalix.listener.SettingsListener;
import com.fentalix.setting.SettingData;
import com.fentalix.setting.SettingGroup;
import com.fentalix.setting.SettingItem;
import com.fentalix.util.AssetLoader;

/**
 * Settings popup: a row of group buttons with the chosen group's items above it. A tap on an item
 * moves it to its next choice and tells the listener.
 */
public final class ToolbarPopup extends PopupWindow {
	private final Context context;
	private final SettingsListener listener;
	private final int textSize;
	private final int buttonWidth;
	private final LinearLayout subLayout;

	// EHaveSubLayout is the only layout type, so the sub layout is always built.
	public ToolbarPopup(Context context, SettingsListener listener, ToolbarLayoutType type,
			int textSize, int width, int height, int buttonWidth, String backgroundAsset) {
		super(width, height);
		this.context = context;
		this.listener = listener;
		this.textSize = textSize;
		this.buttonWidth = buttonWidth;
		subLayout = new LinearLayout(context);
		LinearLayout groupRow = new LinearLayout(context);
		for (SettingGroup group : SettingData.groups) {
			Button button = button(group.getLabel());
			// The lambda captures this loop's group, so each button shows only its own items.
			button.setOnClickListener(v -> showItems(group));
			groupRow.addView(button);
		}
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		addRow(content, subLayout);
		addRow(content, groupRow);
		// Filling the top row here means the popup never opens with an empty item row.
		showItems(SettingData.groups.get(0));
		setContentView(content);
		// The background drawable lets the outside-touchable popup close on an outside tap on
		// versions where that needs a background.
		setBackgroundDrawable(AssetLoader.loadDrawable(context, backgroundAsset));
		setFocusable(true);
		setOutsideTouchable(true);
	}

	/** Adds the row in a horizontal scroller taking half the popup's height. */
	private void addRow(LinearLayout content, LinearLayout row) {
		HorizontalScrollView scroller = new HorizontalScrollView(context);
		scroller.addView(row, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// Height 0 with weight 1 splits the popup's height evenly between the two rows.
		content.addView(scroller, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
	}

	private Button button(String text) {
		Button button = new Button(context);
		button.setText(text);
		// Pixel units keep the text size exactly as passed, without scaling by the user's font
		// size setting.
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		button.setMinWidth(buttonWidth);
		// TextView and View keep separate minimum heights, so both are cleared to let the button
		// shrink to fit its row.
		button.setMinHeight(0);
		button.setMinimumHeight(0);
		button.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
		return button;
	}

	private void showItems(SettingGroup group) {
		// The old item buttons are removed first, so switching groups never stacks rows.
		subLayout.removeAllViews();
		for (SettingItem item : group.getItems()) {
			Button button = button(item.getText());
			button.setOnClickListener(v -> {
				item.next();
				// The item and button are captured per loop pass, so each button changes and
				// relabels only its own setting.
				button.setText(item.getText());
				listener.onSettingsChanged();
			});
			subLayout.addView(button);
		}
	}
}
