/*
 * Click handler that opens HelpActivity from the launch activity's context through an explicit
 * intent naming the class directly.
 */
package com.fentalix.livewallpaper.main;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class HelpClickListener implements OnClickListener
{
	final LaunchActivity activity;

	HelpClickListener( LaunchActivity activity )
	{
		this.activity = activity;
	}

	public final void onClick( View v )
	{
		Intent i = new Intent();
		i.setClass( this.activity.context, HelpActivity.class );
		this.activity.context.startActivity( i );
	}
}
