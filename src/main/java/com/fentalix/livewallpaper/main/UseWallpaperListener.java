/*
 * Click handler for the use-wallpaper item. It sets pending action 1, then runs the same points
 * check, so onActionAllowed opens the live wallpaper picker.
 */
package com.fentalix.livewallpaper.main;

import android.view.View;

import com.fentalix.ad.wrapper.wanpu.WanpuWall;

final class UseWallpaperListener implements View.OnClickListener {
	final LaunchActivity launchActivity;

	UseWallpaperListener(LaunchActivity launchActivity) {
		this.launchActivity = launchActivity;
	}

	@Override
	public final void onClick(View view) {
		launchActivity.pendingAction = 1;
		WanpuWall wanpuWall = WanpuWall
				.getInstance(launchActivity.context);
		wanpuWall.checkPoints(launchActivity.context, "BoBoAdParams",
				launchActivity.context.getPackageName(), 0,
				launchActivity);
	}
}
