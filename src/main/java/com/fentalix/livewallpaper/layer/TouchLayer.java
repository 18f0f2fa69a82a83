/*
 * Plays system click and navigation sounds for touches, each switched on or off in user_pref.
 * handleTouch() follows one gesture from down to up. The down point is kept, and a move farther
 * than SLIDE_DISTANCE marks the gesture as a slide. The up plays a click only if the gesture never
 * became a slide.
 */
package com.fentalix.livewallpaper.layer;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.MotionEvent;

/**
 * System sound effects for taps and slides.
 */
public final class TouchLayer {
	// A move farther than this from the down point is a slide
	private static final float SLIDE_DISTANCE = 20.0F;

	private Context context;
	private AudioManager audioManager;
	private boolean clickSoundOn = false;
	private boolean slideSoundOn = false;
	private float downX, downY;
	private boolean sliding = false;

	public TouchLayer(Context context) {
		this.context = context;
		this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		refresh();
	}

	public final void refresh() {
		SharedPreferences prefs = context.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
		clickSoundOn = prefs.getBoolean("click_sound_islive", false);
		slideSoundOn = prefs.getBoolean("slip_sound_islive", false);
	}

	/**
	 * A release without a slide is a tap. A slide sounds once, when it starts. Volume -1 is the
	 * system sound volume; the app's own setting decides, not the system's touch sounds switch.
	 */
	public final void handleTouch(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// Clearing the flag on every down judges each gesture on its own.
			sliding = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// hypot gives the straight-line distance from the down point. Example: a move 15 px
			// right and 15 px down is about 21.2 px, so it counts as a slide.
			if (!sliding && Math.hypot(event.getX() - downX, event.getY() - downY) > SLIDE_DISTANCE) {
				sliding = true;
				if (slideSoundOn) {
					// The left or right sound follows the horizontal direction at the moment the
					// slide is detected, not where the finger ends.
					audioManager.playSoundEffect(event.getX() > downX ? AudioManager.FX_FOCUS_NAVIGATION_RIGHT
							: AudioManager.FX_FOCUS_NAVIGATION_LEFT, -1.0F);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!sliding && clickSoundOn) {
				audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, -1.0F);
			}
			break;
		}
	}
}
