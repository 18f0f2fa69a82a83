/*
 * Builds and immediately shows an AlertDialog with a cancel button and a confirm button. Each
 * button calls a method that subclasses can override; by default it only dismisses the dialog.
 */
package com.fentalix.util;

import android.app.AlertDialog;
import android.content.Context;

/** A two-button dialog, shown at once. */
public class Prompt {
	private final AlertDialog dialog;

	public Prompt(Context context, String title, String message, String cancelText,
			String confirmText) {
		// show() runs inside the constructor, so the dialog is already on screen when the
		// constructor returns.
		dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setNegativeButton(cancelText, (d, which) -> onCancel())
				.setPositiveButton(confirmText, (d, which) -> onConfirm()).show();
	}

	public void onConfirm() {
		dialog.dismiss();
	}

	public void onCancel() {
		dialog.dismiss();
	}
}
