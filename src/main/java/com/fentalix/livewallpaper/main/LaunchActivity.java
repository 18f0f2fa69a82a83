/*
 * Main launcher screen. On creation it shows a blocking spinner until the ad wall reports loaded,
 * saves the current settings to preferences, broadcasts to the wallpaper service, and builds four
 * menu items plus a toolbar popup. The wallpaper and screen-saver items record a pendingAction
 * code and ask the points wall for permission; onActionAllowed then runs the recorded action.
 * Settings are saved and broadcast again on pause and on settings change. Back opens a quit dialog
 * whose kind depends on ad availability.
 */
package com.fentalix.livewallpaper.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentalix.ad.wrapper.AdActionListener;
import com.fentalix.ad.wrapper.AdChecker;
import com.fentalix.ad.wrapper.AdLoadListener;
import com.fentalix.ad.wrapper.AdStyle;
import com.fentalix.ad.wrapper.wanpu.WanpuWall;
import com.fentalix.listener.SettingsListener;
import com.fentalix.livewallpaper.settings.PreferenceSaver;
import com.fentalix.livewallpaper.settings.ServiceHelper;
import com.fentalix.livewallpaper.view.Background;
import com.fentalix.util.AppLauncher;
import com.fentalix.util.CommonUtil;
import com.fentalix.util.StartupHelper;
import com.fentalix.view.MenuItemView;
import com.fentalix.view.ToolbarLayoutType;
import com.fentalix.view.ToolbarPopup;

public class LaunchActivity extends Activity implements AdLoadListener,
		AdActionListener, SettingsListener {
	private final String tag = "LaunchActivity";
	Context context;
	private MenuItemView screensaverItem;
	ToolbarPopup toolbar;
	private int screenWidth;
	private int screenHeight;
	private ProgressDialog progressDialog;
	private PreferenceSaver preferenceSaver;

	/**
	 * The click listeners set this before a points check. 1 opens the live wallpaper picker, 2
	 * toggles the screen-saver service, and the initial 0 makes onActionAllowed do nothing.
	 */
	int pendingAction = 0;

	@Override
	public final void onAdLoaded() {
		// The spinner shown in onCreate cannot be cancelled by the user, so this load callback is
		// what closes it.
		progressDialog.cancel();
	}

	@Override
	public final void onActionAllowed() {
		if (pendingAction == 1) {
			Toast.makeText(context, R.string.use_setting_note,
					Toast.LENGTH_SHORT).show();
			AppLauncher.launch(context, "com.android.wallpaper.livepicker");
		} else if (pendingAction == 2) { // screen saver
			// The item's label is fetched by child id 0, the same lookup onCreate uses to set its
			// first text.
			TextView screenSaverText = (TextView) screensaverItem
					.findViewById(0);
			// The toggle queries the running-service list rather than a flag, and the label is set
			// to the opposite of the state found.
			if (ServiceHelper.isScreenSaverServiceRunning(context)) { // stop
				Intent stopIntent = new Intent(context, ScreenSaverService.class);
				stopIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.stopService(stopIntent);
				
				Toast.makeText(context, R.string.close_screensaver_success_note,
						Toast.LENGTH_LONG).show();

				// Cleared on stop; startScreenSaverService sets it back to true when the service
				// is started again.
				ScreenSaverService.firstStart = false;

				screenSaverText.setText(R.string.use_screensaver);
			} else { // start
				ServiceHelper.startScreenSaverService(context);
				screenSaverText.setText(R.string.close_screensaver);
			}
		}
	}

	@Override
	public final void onSettingsChanged() {
		// Persists the new settings, then redraws the launch background in place.
		preferenceSaver = new PreferenceSaver(this);
		preferenceSaver.saveSettings();
		((Background) findViewById(R.id.launch_view_background)).refresh();
	}

	public final void exit() {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = this;
		setContentView(R.layout.launch_view);
		// The activity registers as load listener so that onAdLoaded can cancel the spinner
		// created next.
		WanpuWall wanpuWall = WanpuWall.getInstance(this);
		wanpuWall.setLoadListener(this);

		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.launching));
		progressDialog.setIndeterminate(false);
		// Not cancelable, so the user waits until onAdLoaded cancels it.
		progressDialog.setCancelable(false);
		progressDialog.show();

		StartupHelper adInitHelper = new StartupHelper(this);
		try {
			adInitHelper.start();
		} catch (Exception e) {
		}

		preferenceSaver = new PreferenceSaver(this);
		preferenceSaver.saveSettings();

		// Delivered to the receiver that LiveWallpaper registers for this action, right after the
		// settings were committed.
		Intent intent = new Intent("livewallpaper");
		sendBroadcast(intent);

		screenWidth = CommonUtil.getScreenWidth(context);
		screenHeight = CommonUtil.getScreenHeight(context);

		// Toolbar sizes scale with the screen. For example, a 480x800 screen gives the arguments
		// 20, 480, 133 and 120 pixels.
		toolbar = new ToolbarPopup(this, this,
				ToolbarLayoutType.EHaveSubLayout, screenWidth / 24,
				screenWidth, screenHeight / 6, screenWidth / 4,
				"menu_toolbar_bg.png");

		toolbar.setAnimationStyle(android.R.style.Animation_Translucent);

		LinearLayout useWpLayout = (LinearLayout) findViewById(R.id.setting_and_use_wallpaper);
		MenuItemView settingAndWpItem = new MenuItemView(this,
				R.string.use_wallpaper_id, R.string.use_wallpaper);
		settingAndWpItem.setId(R.string.use_wallpaper_layout_id);
		((TextView) settingAndWpItem.findViewById(0)).setTextColor(Color.BLACK);
		settingAndWpItem.setClickable(true);
		settingAndWpItem.setOnClickListener(new UseWallpaperListener(this));
		useWpLayout.addView(settingAndWpItem);

		LinearLayout screenSaverLayout = (LinearLayout) findViewById(R.id.setting_and_use_screensaver);
		screensaverItem = new MenuItemView(this,
				R.string.use_screensaver_id, R.string.use_screensaver);
		screensaverItem.setId(R.string.use_screensaver_layout_id);
		TextView screenSaverText = (TextView) screensaverItem.findViewById(0);
		// The first label shows whether the service is already running, which matches the text
		// that onActionAllowed sets when toggling.
		if (ServiceHelper.isScreenSaverServiceRunning(context)) {
			screenSaverText.setText(R.string.close_screensaver);
		} else {
			screenSaverText.setText(R.string.use_screensaver);
		}
		screenSaverText.setTextColor(Color.BLACK);
		screensaverItem.setClickable(true);
		screensaverItem.setOnClickListener(new ScreenSaverToggleListener(this));
		screenSaverLayout.addView(screensaverItem);

		LinearLayout useSettingLayout = (LinearLayout) findViewById(R.id.setting_and_setting);
		MenuItemView settingItem = new MenuItemView(this,
				R.string.setting_id, R.string.setting);
		settingItem.setId(R.string.setting_layout_id);
		((TextView) settingItem.findViewById(0)).setTextColor(Color.BLACK);
		settingItem.setClickable(true);
		settingItem.setOnClickListener(new PopupClickListener(this));
		useSettingLayout.addView(settingItem);

		LinearLayout useNoteLayout = (LinearLayout) findViewById(R.id.setting_and_use_note);
		MenuItemView useNoteItem = new MenuItemView(this,
				R.string.use_note_id, R.string.use_note);
		useNoteItem.setId(R.string.use_note_layout_id);
		((TextView) useNoteItem.findViewById(0)).setTextColor(Color.BLACK);
		useNoteItem.setClickable(true);
		useNoteItem.setOnClickListener(new HelpClickListener(this));
		useNoteLayout.addView(useNoteItem);

		// These are static styling values shared through AdStyle; they apply to anything that
		// reads AdStyle after onCreate.
		AdStyle.dialogBackground = R.drawable.settings_dialog_bg;
		AdStyle.messageTextColor = -14540254;
		AdStyle.titleTextColor = Color.BLACK;
		AdStyle.titleBackground = R.drawable.dialog_title_bg;
		AdStyle.buttonBackground = R.drawable.button_bg;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The spinner is still showing if the ad never loaded, so it is dismissed here so its
		// window is not left attached to a destroyed activity.
		progressDialog.dismiss();
		WanpuWall.getInstance(this).finalize();
		Log.i(tag, "onDestroy");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AdChecker adChecker = AdChecker.getInstance(this);
			// With ads available, the quit dialog gets a more-wallpapers button and yes; otherwise
			// it gets plain yes and no.
			if (adChecker.isAvailable()) {
				new AdCallback(this,
						this, getText(
								R.string.quit_dialog_title).toString(), getText(
						R.string.quit_dialog_message).toString(), getText(
						R.string.more_livewallpaper).toString(), getText(
						R.string.utils_yes).toString());
			} else {
				new AdFallbackCallback(this,
						this, getText(
								R.string.quit_dialog_title).toString(), getText(
						R.string.quit_dialog_message).toString(), getText(
						R.string.utils_yes).toString(), getText(
						R.string.utils_no).toString());
			}
			// Back is consumed, so it never finishes the activity directly; the dialog created
			// above handles the choice.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		// Signals the wallpaper receiver and saves the settings again each time the screen leaves
		// the foreground.
		Intent intent = new Intent("livewallpaper");
		sendBroadcast(intent);
		super.onPause();

		preferenceSaver = new PreferenceSaver(this);
		preferenceSaver.saveSettings();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resumes the points-wall singleton along with the activity lifecycle; onDestroy finalizes
		// it.
		WanpuWall.getInstance(this).resume();
	}
}
