/*
 * A labelled, fixed-size list of SettingItems that ToolbarPopup shows as one button in its group
 * row.
 */
package com.fentalix.setting;

import java.util.Arrays;
import java.util.List;

public final class SettingGroup {
	private final String label;
	private final List<SettingItem> items;

	public SettingGroup(String label, SettingItem... items) {
		this.label = label;
		// Arrays.asList wraps the varargs array, so the list cannot grow or shrink.
		this.items = Arrays.asList(items);
	}

	public String getLabel() {
		return label;
	}

	public List<SettingItem> getItems() {
		return items;
	}
}
