// Stand-in for the Wanpu ad network SDK's ad dialog, which can't be had here.
package com.fentalix.ad.wrapper.wanpu;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalix.ad.wrapper.AdStyle;

/**
 * Shows a dialog in the app's AdStyle; there are no offers to list here.
 */
public final class WanpuAd {
	private WanpuAd() {
	}

	public static WanpuAd getInstance(Context context) {
		return new WanpuAd();
	}

	public void show(Context context) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundResource(AdStyle.dialogBackground);
		TextView title = new TextView(context);
		title.setText("More live wallpapers");
		title.setTextColor(AdStyle.titleTextColor);
		title.setBackgroundResource(AdStyle.titleBackground);
		layout.addView(title);
		TextView message = new TextView(context);
		message.setText("The ad network is not reachable from this build.");
		message.setTextColor(AdStyle.messageTextColor);
		layout.addView(message);
		Button close = new Button(context);
		close.setText("OK");
		close.setBackgroundResource(AdStyle.buttonBackground);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		layout.addView(close);
		dialog.setContentView(layout);
		dialog.show();
	}
}
