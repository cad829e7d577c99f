/*
 * A message-center page that lists the stored news of type "0"; NewsListView builds and fills the
 * list.
 */
package com.wellebex.winner.service;

import android.content.Context;
import android.os.Bundle;

/**
 * 消息中心：财经头条。
 */
public class CaiJingTouTiaoView extends NewsListView {

	public CaiJingTouTiaoView(Context context, String viewId, Bundle bundle) {
		super(context, viewId, bundle);
	}

	@Override
	protected String getNewsType() {
		return "0";
	}
}
