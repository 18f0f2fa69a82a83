/*
 * Full-screen, untitled screen saver that shows a clock view; it ends when the clock reports a
 * release or when the activity stops.
 */
package com.fentalix.livewallpaper.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.fentalix.livewallpaper.view.ClockView;
import com.fentalix.livewallpaper.view.ReleaseListener;

public class ScreenSaverActivity extends Activity implements ReleaseListener {
	private Context context;

	@Override
	public final void onRelease() {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.setContentView(R.layout.saver_view);
		context = this;

		LinearLayout screenSaverLayout = (LinearLayout) findViewById(R.id.main_layout);
		// The activity passes itself as the release listener, so the clock view decides when
		// onRelease finishes it.
		ClockView clockView = new ClockView(context, this);
		screenSaverLayout.addView(clockView);
		
		Log.i("MyScreenSaver", "MyScreenSaver");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key, Back included, is consumed, so only a release or leaving the screen closes
		// it.
		return true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Finishing on stop means each later launch creates a fresh instance.
		finish();
	}
}
