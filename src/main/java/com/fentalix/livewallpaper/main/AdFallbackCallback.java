/*
 * Prompt dialog that, on cancel, runs the base cancel handling and then exits the launch activity;
 * confirm keeps the Prompt base behaviour.
 */
package com.fentalix.livewallpaper.main;

import android.content.Context;

import com.fentalix.util.Prompt;

final class AdFallbackCallback extends Prompt
{
	final LaunchActivity activity;

	AdFallbackCallback( LaunchActivity activity, Context context, String title, String message,
			String cancelText, String confirmText )
	{
		super( context, title, message, cancelText, confirmText );
		this.activity = activity;
	}

	@Override
	public final void onCancel()
	{
		super.onCancel();
		this.activity.exit();
	}
}
