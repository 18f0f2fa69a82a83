// Stand-in for the Wanpu ad network SDK's points wall, which can't be had here.
package com.fentalix.ad.wrapper.wanpu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fentalix.ad.wrapper.AdActionListener;
import com.fentalix.ad.wrapper.AdLoadListener;

/**
 * One per process. Nothing is paid here, so the balance stays 0 and only actions that cost no
 * points are allowed.
 */
public final class WanpuWall {
	private static WanpuWall instance;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final int balance = 0;
	private AdLoadListener loadListener;

	public static synchronized WanpuWall getInstance(Context context) {
		if (instance == null) {
			instance = new WanpuWall();
		}
		return instance;
	}

	/** The wall loads at once: the listener hears of it on the main thread. */
	public void setLoadListener(AdLoadListener listener) {
		loadListener = listener;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (loadListener != null) {
					loadListener.onAdLoaded();
				}
			}
		});
	}

	public void checkPoints(Context context, String params, String packageName, int points,
			AdActionListener listener) {
		if (balance >= points) {
			listener.onActionAllowed();
		} else {
			Toast.makeText(context, "Not enough points: " + points + " needed, " + balance + " held",
					Toast.LENGTH_LONG).show();
		}
	}

	/** The balance can't change here, so there is nothing to fetch again. */
	public void resume() {
	}

	@Override
	public void finalize() {
		loadListener = null;
	}
}
