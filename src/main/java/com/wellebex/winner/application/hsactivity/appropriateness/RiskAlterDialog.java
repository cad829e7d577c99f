/*
 * Builds a risk-assessment AlertDialog from options collected by a fluent Builder, where each
 * setter returns the builder so calls can be chained.
 */
package com.wellebex.winner.application.hsactivity.appropriateness;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The risk-assessment reminder: one text with a positive and a negative button, with or without
 * a title.
 */
public class RiskAlterDialog {

	public static class Builder {
		private final Context context;
		/**
		 * The title is shown by default. It is dropped when this is false or when single mode is
		 * set.
		 */
		private boolean hasTitle = true;
		private boolean hasSingle;
		private String singleText;
		private String positiveText;
		private String negativeText;
		private DialogInterface.OnClickListener positiveListener;
		private DialogInterface.OnClickListener negativeListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setHasTitle(boolean hasTitle) {
			this.hasTitle = hasTitle;
			return this;
		}

		/** One text line instead of a title and a message. */
		public Builder setHasSingle(boolean hasSingle) {
			this.hasSingle = hasSingle;
			return this;
		}

		public Builder setSingleText(String singleText) {
			this.singleText = singleText;
			return this;
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			this.positiveText = text;
			this.positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			this.negativeText = text;
			this.negativeListener = listener;
			return this;
		}

		public AlertDialog create() {
			// The message is always singleText, in both title and single mode.
			AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(singleText);
			// Single mode removes the title even when hasTitle is true. With the defaults
			// (hasTitle true, hasSingle false) the title appears.
			if (hasTitle && !hasSingle) {
				builder.setTitle("风险测评");
			}
			// A button is added only when its text was set. A button with text but a null listener
			// still closes the dialog when tapped.
			if (positiveText != null) {
				builder.setPositiveButton(positiveText, positiveListener);
			}
			if (negativeText != null) {
				builder.setNegativeButton(negativeText, negativeListener);
			}
			// A non-cancelable dialog cannot be dismissed with the back key or an outside tap, so
			// the user must choose a button.
			return builder.setCancelable(false).create();
		}
	}
}
