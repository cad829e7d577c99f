/*
 * A message-center page that lists the stored news of type "2"; NewsListView builds and fills it.
 */
package com.wellebex.winner.service;

import android.content.Context;
import android.os.Bundle;

/**
 * 消息中心：系统消息。
 */
public class SystemNotice extends NewsListView {

	public SystemNotice(Context context, String viewId, Bundle bundle) {
		super(context, viewId, bundle);
	}

	@Override
	protected String getNewsType() {
		return "2";
	}
}
