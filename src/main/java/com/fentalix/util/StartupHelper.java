/*
 * Copies the values saved in user_pref into the shared SettingData items, so the settings popup
 * opens with the stored choices.
 */
package com.fentalix.util;

import android.app.Activity;
import android.content.Context;

import com.fentalix.setting.SettingData;
import com.fentalix.setting.SettingGroup;
import com.fentalix.setting.SettingItem;

import java.util.Map;

public final class StartupHelper {
	private final Activity activity;

	public StartupHelper(Activity activity) {
		this.activity = activity;
	}

	/** Loads the values saved in user_pref into SettingData; unsaved items keep their defaults. */
	public void start() {
		Map<String, ?> saved = activity.getSharedPreferences("user_pref", Context.MODE_PRIVATE).getAll();
		for (SettingGroup group : SettingData.groups) {
			for (SettingItem item : group.getItems()) {
				Object value = saved.get(item.getKey());
				// Off/On settings are saved as booleans and the others as ints, and both become a
				// choice index, with true as 1. A key that is absent or holds any other type
				// leaves the item's current value.
				if (value instanceof Boolean) {
					item.setValue((Boolean) value ? 1 : 0);
				} else if (value instanceof Integer) {
					item.setValue((Integer) value);
				}
			}
		}
	}
}
