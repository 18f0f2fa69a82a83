// Stand-in for the Wanpu ad network SDK's wrapper, which can't be had here.
package com.fentalix.ad.wrapper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Ads can be shown while the device has an active network connection.
 */
public final class AdChecker {
	private final Context context;

	private AdChecker(Context context) {
		this.context = context;
	}

	public static AdChecker getInstance(Context context) {
		return new AdChecker(context);
	}

	public boolean isAvailable() {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
