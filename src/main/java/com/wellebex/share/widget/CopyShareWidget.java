/*
 * Copies share content to the system clipboard and then shows a confirmation message. setParams
 * must have supplied a context first whenever there is something to copy.
 */
package com.wellebex.share.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.wellebex.gmubase.R;
import com.wellebex.share.utils.MessageUtils;

import org.json.JSONObject;

public class CopyShareWidget extends AbstractShareWidget implements
		IShareWidget {
	private static final String TAG = "CopyShareWidget";

	public CopyShareWidget(String name) {
		this.name = name;
	}

	public CopyShareWidget(String name, int icon) {
		this.name = name;
		this.icon = icon;
	}

	@Override
	public void share() {
		// description wins over text; when both are null or empty, nothing is copied and no
		// message appears.
		if (!TextUtils.isEmpty(description)) {
			copyToClipboard(context, description);
		}else if(!TextUtils.isEmpty(text)){
			copyToClipboard(context, text);
		}
	}

	private void copyToClipboard(Context context, String text) {
		// From API 11 the clipboard that takes ClipData is used, below that the older text-only
		// clipboard. In both cases nothing is copied or shown if the clipboard service is missing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			ClipboardManager clipboard = (ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			if (clipboard != null) {
				ClipData clip = ClipData.newPlainText("copy", text);
				clipboard.setPrimaryClip(clip);
				MessageUtils.showMessage(this.context, this.context.getString(R.string.hlgb_copied));
			}

		} else {
			android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			if (clipboard != null) {
				clipboard.setText(text);
				MessageUtils.showMessage(this.context, this.context.getString(R.string.hlgb_copied));
			}
		}
	}

	/**
	 * This widget uses no JSON settings and no callback.
	 */
	@Override
	public void init(Context context, JSONObject json) {

	}

	@Override
	public void setShareCallBack(IShareCallBack callBack) {

	}


}
