/*
 * Holds the one list of setting groups that the settings popup and the startup loader both use.
 * Each item's key names its user_pref entry, its third argument is the default choice index, and
 * the remaining arguments are the choice labels. Off/On items map 0 to Off and 1 to On, which
 * matches how StartupHelper turns a saved Boolean into an index.
 */
package com.fentalix.setting;

import java.util.Arrays;
import java.util.List;

/** The settings, in the order PreferenceSaver reads them by index. */
public final class SettingData {
	private static final String[] OFF_ON = {"Off", "On"};

	/**
	 * Being static, the items and their current values are shared by every screen for the life of
	 * the process. The launch test finds the Snow group at index 4.
	 */
	public static final List<SettingGroup> groups = Arrays.asList(
			new SettingGroup("Background",
					new SettingItem("bg_index", "Picture", 0, "Picture 1", "Picture 2", "Picture 3")),
			new SettingGroup("Picture rotation",
					new SettingItem("rotate_picture_islive", "Rotate pictures", 0, OFF_ON),
					new SettingItem("rotate_picture_islock", "On lock screen", 0, OFF_ON)),
			new SettingGroup("Finger slide",
					new SettingItem("finger_slip_locus_islive", "Finger trail", 1, OFF_ON),
					new SettingItem("slip_sound_islive", "Slide sound", 0, OFF_ON)),
			new SettingGroup("Touch",
					new SettingItem("click_picture_islive", "Tap picture", 1, OFF_ON),
					new SettingItem("click_sound_islive", "Tap sound", 0, OFF_ON),
					new SettingItem("click_rate", "Picture stays", 0, "1 s", "2 s", "3 s")),
			new SettingGroup("Snow",
					new SettingItem("snow_islive", "Falling snow", 1, OFF_ON)),
			new SettingGroup("Screen saver",
					new SettingItem("timer_islive", "Clock", 1, OFF_ON),
					new SettingItem("timer_islock", "On lock screen", 1, OFF_ON),
					new SettingItem("timer_text_color", "Clock colour", 0, "White", "Yellow", "Cyan", "Red")));
}
