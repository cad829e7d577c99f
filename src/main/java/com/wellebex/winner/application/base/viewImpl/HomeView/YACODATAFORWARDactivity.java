package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.app.Activity;
import android.os.Bundle;

import com.wellebex.winner.tools.ForwardUtils;

/**
 * Target of the home news "more" links (page 2-17-23-16): it forwards to the info columns page
 * (1-18-1) with the intent it was given, and closes.
 */
public class YACODATAFORWARDactivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ForwardUtils.forward(this, "1-18-1", getIntent());
		finish();
	}
}
