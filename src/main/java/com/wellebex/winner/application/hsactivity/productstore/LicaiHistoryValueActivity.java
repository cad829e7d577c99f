/*
 * Hosts a HistoryAllNetValueView, added in code to the ll_history_value container; the back button
 * finishes the screen.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.winner.R;
import com.wellebex.winner.application.widget.HistoryAllNetValueView;

public class LicaiHistoryValueActivity extends Activity implements View.OnClickListener{
	private LinearLayout ll_history_value;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.licai_history_value);
		init();
	}
	private void init() {
		findViewById(R.id.back).setOnClickListener(this);
		ll_history_value = (LinearLayout) findViewById(R.id.ll_history_value);
		// Only the context is passed, so the view itself decides what history it shows.
		HistoryAllNetValueView historyAllNetValueView = new HistoryAllNetValueView(this);
		ll_history_value.addView(historyAllNetValueView);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		}
	}
}
