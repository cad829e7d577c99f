/*
 * Home-page bottom section whose getView inflates home_bottom_layout directly into the given
 * parent and wires nothing else; the lifecycle callbacks have empty bodies.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.winner.R;

/** *
 * 首页底部布局
 */

public class HomeBottomLayoutWidget extends FunctionWidget{

	private Activity activity;
	
	/**
	 * 构造方法
	 * @param activity
	 * @param handler
	 */
	public HomeBottomLayoutWidget(Activity activity, Handler handler) {
		super(activity, handler);
		// A separate reference to the activity is kept, and getView uses it as the inflater's
		// context.
		this.activity = activity;
	}

	@Override
	public void onCreate() {
		
	}

	@Override
	public void onResume() {
		
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void getView(ViewGroup viewGroup) {
		LayoutInflater layoutInflater = LayoutInflater.from(activity);
		LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(
				R.layout.home_bottom_layout, viewGroup);
	}
}
