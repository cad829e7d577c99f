/*
 * List activity on the single-page base whose initData sets no fields.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;

public class HKMainBordActivity extends AbstractSinglePageHListActivity {
	@Override
	protected void initData() {
	}

}
