/*
 * Starts another installed app's launch activity by package name, from any Context.
 */
package com.fentalix.util;

import android.content.Context;
import android.content.Intent;

public final class AppLauncher {
	/** Starts the package's launch activity; does nothing when it has none. */
	public static void launch(Context context, String packageName) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent != null) {
			// FLAG_ACTIVITY_NEW_TASK lets the start work from a Context that is not an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}
