/*
 * Keeps the maValue1 input of KlineSetActivity from being blank or zero-led: after each edit an
 * empty field is refilled with "0", and a leading zero on longer text is dropped.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.text.Editable;

import com.wellebex.winner.application.hsactivity.base.function.TextViewWatcher;
import com.wellebex.winner.tools.Tool;

/**
 * Class Descripttion
 * 		监听
 */
class KlineSetActivity$1 extends TextViewWatcher {
	final KlineSetActivity activity;

	KlineSetActivity$1(KlineSetActivity activity, int type, int length) {
		super(type, length);
		this.activity=activity;
	}
	
	@Override
	public void afterTextChanged(Editable editable) {
		
		// Null or empty text becomes "0" with the cursor after it, so typing 7 next yields "07",
		// which the block below shortens to "7".
		if (editable == null || Tool.isEmpty(editable.toString())) {
			this.activity.maValue1.setText("0");
			this.activity.maValue1.setSelection(1);
		}
		if ((editable != null) && (editable.toString().startsWith("0") == true) && (editable.toString().length() > 1)) {
			String text = editable.toString().substring(1);
			this.activity.maValue1.setText(text);
			this.activity.maValue1.setSelection(text.length());
		}
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		
	}
}
