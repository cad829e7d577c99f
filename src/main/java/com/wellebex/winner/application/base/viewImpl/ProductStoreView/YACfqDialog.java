package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.app.AlertDialog;
import android.content.Context;

/** The wealth zone's notice dialog: a title, a message and two buttons. */
public class YACfqDialog {

	public static class Builder extends AlertDialog.Builder {

		public Builder(Context context) {
			super(context);
		}
	}
}
