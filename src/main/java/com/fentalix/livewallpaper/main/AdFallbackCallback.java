package com.fentalix.livewallpaper.main;

import android.content.Context;

import com.fentalix.util.Prompt;

final class AdFallbackCallback extends Prompt
{
	final LaunchActivity activity;

	AdFallbackCallback( LaunchActivity activity, Context context, String mobiPlatformId, String mobiAppId,
			String getuiAppId, String getuiAppKey )
	{
		super( context, mobiPlatformId, mobiAppId, getuiAppId, getuiAppKey );
		this.activity = activity;
	}

	/**
	 * Only cancel is overridden: base handling runs, then the launch activity exits; confirm keeps
	 * the base behavior.
	 */
	@Override
	public final void onCancel()
	{
		super.onCancel();
		this.activity.exit();
	}
}
