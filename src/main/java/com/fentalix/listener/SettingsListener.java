/*
 * Callback that ToolbarPopup calls each time the user moves a setting item to its next choice.
 */
package com.fentalix.listener;

public interface SettingsListener {
	void onSettingsChanged();
}
