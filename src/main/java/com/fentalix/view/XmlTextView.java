/*
 * Fills a TextView with the text of an asset XML file, read with a pull parser. Each text node is
 * trimmed, blank ones are skipped, and the rest are joined with a blank line between them. Any
 * read or parse failure is thrown from the constructor as a RuntimeException.
 */
package com.fentalix.view;

import android.content.Context;
import android.util.Xml;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

/** Shows the text of each element of an asset XML file as a paragraph. */
public final class XmlTextView extends TextView {
	public XmlTextView(Context context, String asset) {
		super(context);
		StringBuilder text = new StringBuilder();
		try (InputStream in = context.getAssets().open(asset)) {
			XmlPullParser parser = Xml.newPullParser();
			// A null encoding lets the parser detect the encoding from the document itself.
			parser.setInput(in, null);
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				String part = event == XmlPullParser.TEXT ? parser.getText().trim() : "";
				if (!part.isEmpty()) {
					// The separator is added only before the second and later parts, so the text
					// never starts with a blank line.
					text.append(text.length() > 0 ? "\n\n" : "").append(part);
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		setText(text);
	}
}
