/*
 * A message-center page that lists the stored news of type "1"; NewsListView builds and fills it.
 */
package com.wellebex.winner.service;

import android.content.Context;
import android.os.Bundle;

/**
 * 消息中心：公司公告。
 */
public class CompanyNotice extends NewsListView {

	public CompanyNotice(Context context, String viewId, Bundle bundle) {
		super(context, viewId, bundle);
	}

	@Override
	protected String getNewsType() {
		return "1";
	}
}
