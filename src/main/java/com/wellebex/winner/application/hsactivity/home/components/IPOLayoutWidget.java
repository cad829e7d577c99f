/*
 * Inflates ipo_layout_widget into the parent passed to getView and gives the result an empty click
 * listener; the lifecycle callbacks do nothing, and the stored activity only supplies the
 * inflater.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.winner.R;

public class IPOLayoutWidget extends FunctionWidget {

	Activity activity;
	
	public IPOLayoutWidget(Activity context,Handler handler) {
		super(context, handler);
		this.activity = context;
	}

	@Override
	public void onCreate() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}
	@Override
	public void getView(ViewGroup rootView) {
		// inflate with a non-null parent attaches the layout and returns that parent, so the cast
		// needs rootView to be a LinearLayout.
		LinearLayout rl = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.ipo_layout_widget, rootView);
		rl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
	}

}
