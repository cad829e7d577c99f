package com.wellebex.share.widget;

import android.content.Context;

import org.json.JSONObject;

/**
 * A share target: set up from its JSON entry, then shares the content set on it.
 */
public interface IShareWidget {
	void share();

	void init(Context context, JSONObject json);

	void setShareCallBack(IShareCallBack callBack);
}
