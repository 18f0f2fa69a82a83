/*
 * Builds the help screen in code. It uses a relative layout with an asset image as background, one
 * button that opens a web page in a browser, and an XML-driven text view placed beneath that
 * button.
 */
package com.fentalix.livewallpaper.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.fentalix.util.AssetLoader;
import com.fentalix.view.XmlTextView;

public class HelpActivity extends Activity implements View.OnClickListener {
	private Context context;

	@Override
	public void onClick(View v) {
		// onCreate gives the button id 1, so case 1 is its click; no other view in this activity
		// registers this listener.
		switch (v.getId()) {
		case 1:
			Uri uri = Uri
					.parse("http://m.sc.hiapk.com/himarket?srcCode=YOUR_SOURCE_CODE&clientType=81002");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;

		RelativeLayout helpActivityLayout = new RelativeLayout(context);
		setContentView(helpActivityLayout);

		helpActivityLayout.setBackgroundDrawable(AssetLoader.loadDrawable(this,
				"help_picture/default.jpg"));

		Button moreButton = new Button(context);
		// Id 1 ties this button both to the onClick case and to the BELOW rule that positions the
		// help text.
		moreButton.setId(1);
		moreButton.setText(R.string.more_livewallpaper);
		moreButton.setOnClickListener(this);
		helpActivityLayout.addView(moreButton);

		XmlTextView helpTextView = new XmlTextView(context, "help_text.xml");

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Anchored below the button with id 1, with a 20 px top margin.
		params.addRule(RelativeLayout.BELOW, 1);
		params.setMargins(0, 20, 0, 0);

		helpActivityLayout.addView(helpTextView, params);
	}

}
