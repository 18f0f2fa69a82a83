/*
 * Robolectric tests that drive LaunchActivity and HelpActivity through their menu items, the
 * settings popup and the back-key dialogs. They check started activities and services, toasts,
 * dialog state and the user_pref file. launch() builds and sets up the activity, then idles the
 * main looper so posted work finishes before any assertion. All tests share the static SettingData
 * list, so a test that changes an item restores it at the end.
 */
package com.fentalix.livewallpaper.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentalix.livewallpaper.view.Background;
import com.fentalix.setting.SettingData;
import com.fentalix.setting.SettingItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private LaunchActivity launch() {
		LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		// Idling runs tasks posted to the main thread during setup before the test inspects
		// anything.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static String label(LaunchActivity activity, int itemId) {
		// A menu item is found by using its string resource id as the view id, and its label by id
		// 0, as MenuItemView assigns it.
		return ((TextView) activity.findViewById(itemId).findViewById(0)).getText().toString();
	}

	@Test
	public void launchShowsPreviewAndMenuClosesSpinnerAndSavesSettings() {
		LaunchActivity activity = launch();
		assertTrue(activity.findViewById(R.id.launch_view_background) instanceof Background);
		assertEquals("Use wallpaper", label(activity, R.string.use_wallpaper_layout_id));
		assertEquals("Use screen saver", label(activity, R.string.use_screensaver_layout_id));
		assertEquals("Settings", label(activity, R.string.setting_layout_id));
		assertEquals("Help", label(activity, R.string.use_note_layout_id));
		// The dialog opened during launch must already be dismissed once setup and idling finish.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Launch must write the settings to user_pref; this key was never saved by the test
		// itself.
		assertTrue(app.getSharedPreferences("user_pref", 0).contains("timer_text_color"));
	}

	@Test
	public void useWallpaperOpensThePickerWhenInstalled() {
		LaunchActivity activity = launch();
		View item = activity.findViewById(R.string.use_wallpaper_layout_id);
		item.performClick();
		// While the picker package cannot be resolved, a click starts nothing.
		assertNull(shadowOf(app).getNextStartedActivity());

		String picker = "com.android.wallpaper.livepicker";
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = picker;
		info.activityInfo.name = picker + ".LiveWallpaperActivity";
		// Registering a launcher activity for the picker package makes the package manager return
		// a launch intent for it.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(picker), info);
		item.performClick();
		assertEquals(picker, shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
		// Starting the picker must also show a toast with the use_setting_note text.
		assertEquals(activity.getString(R.string.use_setting_note), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void screenSaverItemStartsAndStopsTheService() {
		LaunchActivity activity = launch();
		View item = activity.findViewById(R.string.use_screensaver_layout_id);
		item.performClick();
		// The first click starts ScreenSaverService and relabels the item to its close action.
		assertEquals(ScreenSaverService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals("Close screen saver", label(activity, R.string.use_screensaver_layout_id));

		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(app, ScreenSaverService.class);
		// Listing the service as running makes the next click take the stop branch.
		shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
		item.performClick();
		assertEquals(ScreenSaverService.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals("Use screen saver", label(activity, R.string.use_screensaver_layout_id));
	}

	@Test
	public void settingsPopupChangesASettingThatSurvivesARelaunch() {
		LaunchActivity activity = launch();
		activity.findViewById(R.string.setting_layout_id).performClick();
		assertTrue(activity.toolbar.isShowing());

		ViewGroup content = (ViewGroup) activity.toolbar.getContentView();
		// Child 0 of the popup content is the item scroller and child 1 the group scroller, each
		// wrapping its LinearLayout row, as ToolbarPopup.addRow builds them.
		ViewGroup items = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		ViewGroup groups = (ViewGroup) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
		// Index 4 is the Snow group in SettingData.
		groups.getChildAt(4).performClick();
		TextView snow = (TextView) items.getChildAt(0);
		assertEquals("Falling snow: On", snow.getText().toString());
		snow.performClick();
		assertEquals("Falling snow: Off", snow.getText().toString());
		// The change is saved right away, with Off stored as false.
		assertFalse(app.getSharedPreferences("user_pref", 0).getBoolean("snow_islive", true));

		// A new process starts from the defaults; the saved value wins.
		SettingItem snowItem = SettingData.groups.get(4).getItems().get(0);
		// Setting 1 beforehand means the 0 read after relaunch can only have come from user_pref.
		snowItem.setValue(1);
		launch();
		assertEquals(0, snowItem.getValue());
		assertFalse(app.getSharedPreferences("user_pref", 0).getBoolean("snow_islive", true));
		// Restores the default so later tests see the original value.
		snowItem.setValue(1);
	}

	@Test
	public void helpShowsTheTextBelowTheButtonThatOpensTheMarket() {
		launch().findViewById(R.string.use_note_layout_id).performClick();
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());

		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
		// The button is looked up by id 1, and the help text is the second child of its
		// RelativeLayout.
		View button = help.findViewById(1);
		RelativeLayout layout = (RelativeLayout) button.getParent();
		TextView text = (TextView) layout.getChildAt(1);
		assertTrue(text.getText().toString().startsWith("Use wallpaper: opens"));
		// The help text must be laid out below view id 1, the button.
		assertEquals(1, ((RelativeLayout.LayoutParams) text.getLayoutParams()).getRules()[RelativeLayout.BELOW]);
		button.performClick();
		Intent market = shadowOf(app).getNextStartedActivity();
		// The button must start a VIEW intent, whose host is checked next.
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("m.sc.hiapk.com", market.getData().getHost());
	}

	private AlertDialog pressBack(LaunchActivity activity) {
		// onKeyDown must consume the back key and show a dialog instead of finishing at once.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void click(AlertDialog dialog, int button) {
		// Idling after the click lets dismissals and follow-up dialogs posted to the main thread
		// take effect.
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void quitWithAdsOffersMoreWallpapersOrExits() {
		LaunchActivity activity = launch();
		// The default Robolectric environment reports an active network, which selects the dialog
		// that has the extra button.
		AlertDialog dialog = pressBack(activity);
		assertEquals("More live wallpapers", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// The negative button closes this dialog and opens another without finishing the activity.
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertNotSame(dialog, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(activity.isFinishing());

		// In this dialog, the positive button quits.
		click(pressBack(activity), AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void quitWithoutAdsExitsOnYesAndStaysOnNo() {
		// With no active network, the plain yes/no dialog is shown instead.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		LaunchActivity activity = launch();
		AlertDialog dialog = pressBack(activity);
		// Here the positive button is No, which keeps the activity open; the negative button
		// quits.
		assertEquals("No", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		click(pressBack(activity), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}
}
