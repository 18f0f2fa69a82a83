/*
 * Copies the in-memory SettingData groups into the private "user_pref" preferences in one commit.
 * Toggle items become booleans: a value of 0 stores false and any other value stores true. The
 * background index, click rate and timer text colour are stored as raw ints. Groups and items are
 * read by fixed position, so reordering them changes which key each value lands in.
 */
package com.fentalix.livewallpaper.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.fentalix.setting.SettingData;

public final class PreferenceSaver {
	private Context context;

	public PreferenceSaver(Context context) {
		this.context = context;
	}

	/**
	 * Each call builds a fresh editor. Nothing is stored unless every indexed group and item
	 * exists, because a missing index throws before commit.
	 */
	public final void saveSettings() {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"user_pref", Context.MODE_PRIVATE).edit();

		editor.putInt("bg_index", SettingData.groups.get(0).getItems().get(0).getValue());
		/* 第一大项 图片旋转效果 */
		if (SettingData.groups.get(1).getItems().get(0).getValue() == 0)
			editor.putBoolean("rotate_picture_islive", false);
		else
			editor.putBoolean("rotate_picture_islive", true);

		if (SettingData.groups.get(1).getItems().get(1).getValue() == 0)
			editor.putBoolean("rotate_picture_islock", false);
		else
			editor.putBoolean("rotate_picture_islock", true);

		/* 第二大项 手指滑屏效果 */

		if (SettingData.groups.get(2).getItems().get(0).getValue() == 0)
			editor.putBoolean("finger_slip_locus_islive", false);
		else
			editor.putBoolean("finger_slip_locus_islive", true);

		if (SettingData.groups.get(2).getItems().get(1).getValue() == 0)
			editor.putBoolean("slip_sound_islive", false);
		else
			editor.putBoolean("slip_sound_islive", true);

		/* 第三大项 手机屏幕触碰效果 */

		if (SettingData.groups.get(3).getItems().get(0).getValue() == 0)
			editor.putBoolean("click_picture_islive", false);
		else
			editor.putBoolean("click_picture_islive", true);

		if (SettingData.groups.get(3).getItems().get(1).getValue() == 0)
			editor.putBoolean("click_sound_islive", false);
		else
			editor.putBoolean("click_sound_islive", true);

		// The only int in group 3; items 0 and 1 of that group are stored as booleans.
		editor.putInt("click_rate", SettingData.groups.get(3).getItems().get(2).getValue());

		/* 第四大项 雪花飘动效果 */

		if (SettingData.groups.get(4).getItems().get(0).getValue() == 0)
			editor.putBoolean("snow_islive", false);
		else
			editor.putBoolean("snow_islive", true);

		/* 第五大项 屏保 */

		if (SettingData.groups.get(5).getItems().get(0).getValue() == 0)
			editor.putBoolean("timer_islive", false);
		else
			editor.putBoolean("timer_islive", true);

		if (SettingData.groups.get(5).getItems().get(1).getValue() == 0)
			editor.putBoolean("timer_islock", false);
		else
			editor.putBoolean("timer_islock", true);

		editor.putInt("timer_text_color", SettingData.groups.get(5).getItems().get(2).getValue());
		// commit() writes synchronously and returns only after the preferences are stored, so
		// callers can broadcast right after it.
		editor.commit();
	}
}
