/*
 * Click handler that shows the launch activity's toolbar popup, anchored to the setup soft-key
 * layout.
 */
package com.fentalix.livewallpaper.main;

import android.view.View;
import android.view.View.OnClickListener;

final class PopupClickListener implements OnClickListener
{
	final LaunchActivity activity;

	PopupClickListener( LaunchActivity activity )
	{
		this.activity = activity;
	}

	public final void onClick( View v )
	{
		View setupLayout = this.activity.findViewById( R.id.LinearLayoutSetupSoftKey );
		// A negative y offset equal to the anchor's height moves the popup up to start at the
		// anchor's top.
		this.activity.toolbar.showAsDropDown( setupLayout, 0, -setupLayout.getHeight() );
	}
}
