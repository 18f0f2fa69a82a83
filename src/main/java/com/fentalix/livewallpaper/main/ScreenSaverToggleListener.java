/*
 * Click handler for the screen-saver menu item. It records pending action 2 on the launch screen,
 * then asks the points wall to check points with that screen as the callback target.
 */
package com.fentalix.livewallpaper.main;

import android.view.View;

import com.fentalix.ad.wrapper.wanpu.WanpuWall;

final class ScreenSaverToggleListener implements View.OnClickListener {
	final LaunchActivity launchActivity;

	ScreenSaverToggleListener(LaunchActivity launchActivity) {
		this.launchActivity = launchActivity;
	}

	@Override
	public final void onClick(View view) {
		launchActivity.pendingAction = 2;

		WanpuWall wanpuWall = WanpuWall
				.getInstance(launchActivity.context);
		wanpuWall.checkPoints(launchActivity.context, "BoBoAdParams",
				launchActivity.context.getPackageName(), 0,
				launchActivity);
	}
}
