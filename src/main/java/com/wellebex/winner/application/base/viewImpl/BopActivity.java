/*
 * Activity that only shows the activity_bop layout; its onDestroy adds nothing beyond the
 * platform's own teardown.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.app.Activity;
import android.os.Bundle;

import com.wellebex.winner.R;

public class BopActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bop);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
