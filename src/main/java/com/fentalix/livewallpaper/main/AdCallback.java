/*
 * Prompt dialog whose buttons are swapped onto the base handlers: confirming runs the base cancel
 * handling and exits the launch activity, while cancelling runs the base confirm handling and
 * shows the Wanpu ad.
 */
package com.fentalix.livewallpaper.main;

import android.content.Context;

import com.fentalix.ad.wrapper.wanpu.WanpuAd;
import com.fentalix.util.Prompt;

final class AdCallback extends Prompt
{
	final LaunchActivity activity;

	AdCallback( LaunchActivity activity, Context context, String title, String message, String cancelText,
			String confirmText )
	{
		super( context, title, message, cancelText, confirmText );
		this.activity = activity;
	}

	@Override
	public final void onConfirm()
	{
		super.onCancel();
		this.activity.exit();
	}

	@Override
	public final void onCancel()
	{
		super.onConfirm();
		WanpuAd.getInstance( this.activity.context ).show( this.activity.context );
	}
}
