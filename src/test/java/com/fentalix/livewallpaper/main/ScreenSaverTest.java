/*
 * Checks the screen saver's service, receivers and activity under Robolectric. Broadcasts go
 * through broadcast(), which idles the main looper so receivers have run before any assertion, and
 * started activities are taken off Robolectric's queue one at a time by nextActivity().
 * ScreenSaverService.enabled and dismissed are static, so each test that depends on them sets both
 * first instead of relying on what an earlier test left.
 */
package com.fentalix.livewallpaper.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fentalix.livewallpaper.view.ClockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ScreenSaverTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private void broadcast(String action) {
		app.sendBroadcast(new Intent(action));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Gives null when nothing was started since the last call; each call removes the intent it
	 * returns, so a later null means no new start.
	 */
	private String nextActivity() {
		Intent intent = shadowOf(app).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void serviceDisablesKeyguardAndShowsTheSaverOnScreenOffWithoutACall() {
		ScreenSaverService.enabled = true;
		ScreenSaverService.dismissed = false;
		ScreenSaverService service = Robolectric.buildService(ScreenSaverService.class).create().startCommand(0, 1).get();
		// The running service holds a keyguard lock and is expected to have disabled it.
		assertFalse(shadowOf(service.keyguardLock).isEnabled());

		// With enabled true and dismissed false a phone-state broadcast alone starts nothing, as
		// the last test shows, so the saver asserted next comes from screen-off.
		broadcast(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		broadcast(Intent.ACTION_SCREEN_OFF);
		assertEquals(ScreenSaverActivity.class.getName(), nextActivity());

		// After an outgoing call the same screen-off must start no activity.
		broadcast(Intent.ACTION_NEW_OUTGOING_CALL);
		broadcast(Intent.ACTION_SCREEN_OFF);
		assertNull(nextActivity());
	}

	@Test
	public void serviceStartedAgainRestoresTheKeyguardAndKeepsItsReceivers() {
		ServiceController<ScreenSaverService> first = Robolectric.buildService(ScreenSaverService.class).create().startCommand(0, 1);
		KeyguardManager.KeyguardLock firstLock = first.get().keyguardLock;
		// A second start command followed by destroy is expected to re-enable the first service's
		// lock.
		first.startCommand(0, 2).destroy();
		assertTrue(shadowOf(firstLock).isEnabled());

		ScreenSaverService.enabled = true;
		ScreenSaverService.dismissed = false;
		broadcast(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		// A new service created after the first was destroyed must still react to screen-off;
		// destroy() at the end stops it.
		ServiceController<ScreenSaverService> again = Robolectric.buildService(ScreenSaverService.class).create().startCommand(0, 1);
		broadcast(Intent.ACTION_SCREEN_OFF);
		assertEquals(ScreenSaverActivity.class.getName(), nextActivity());
		again.destroy();
	}

	private static void touch(View view, int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	@Test
	public void saverShowsTheClockAndEndsOnASlideAndRelease() {
		ScreenSaverActivity activity = Robolectric.buildActivity(ScreenSaverActivity.class).setup().get();
		// The clock is expected as the first child of main_layout.
		View clock = ((ViewGroup) activity.findViewById(R.id.main_layout)).getChildAt(0);
		assertTrue(clock instanceof ClockView);

		// A press and release in place, then a move to (5, 5) and release, both keep the activity
		// open; a move to (150, 150) and release then finishes it.
		touch(clock, MotionEvent.ACTION_DOWN, 150, 150);
		touch(clock, MotionEvent.ACTION_UP, 150, 150);
		assertFalse(activity.isFinishing());
		touch(clock, MotionEvent.ACTION_MOVE, 5, 5);
		touch(clock, MotionEvent.ACTION_UP, 5, 5);
		assertFalse(activity.isFinishing());

		touch(clock, MotionEvent.ACTION_MOVE, 150, 150);
		touch(clock, MotionEvent.ACTION_UP, 150, 150);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bootStartsTheService() {
		ScreenSaverService.enabled = true;
		ScreenSaverService.dismissed = false;
		// Boot must start the service and no activity.
		broadcast(Intent.ACTION_BOOT_COMPLETED);
		assertEquals(ScreenSaverService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertNull(nextActivity());
	}

	@Test
	public void aCallEndingShowsTheSaverUnlessEnabledAndNotDismissed() {
		// A phone-state broadcast shows the saver when enabled is false or dismissed is true, and
		// nothing when enabled and not dismissed.
		ScreenSaverService.enabled = false;
		ScreenSaverService.dismissed = false;
		broadcast(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		assertEquals(ScreenSaverActivity.class.getName(), nextActivity());

		ScreenSaverService.enabled = true;
		broadcast(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		assertNull(nextActivity());

		ScreenSaverService.dismissed = true;
		broadcast(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		assertEquals(ScreenSaverActivity.class.getName(), nextActivity());
	}
}
