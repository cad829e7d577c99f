/*
 * Home-page data center section. getView inflates home_datecenter_layout into the parent and makes
 * this widget the click listener for its calendar and analysis rows. onClick routes by view id:
 * the calendar row forwards to "2-39". The analysis row forwards to "2-58" with an intent carrying
 * that id and a URL read from the config key winnner_list_url.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.ForwardUtils;

/** *
 * 首页数据中心部分
 */

public class HomeDataCenterWidget extends DataInterface implements View.OnClickListener{

	private Activity activity;
	private LinearLayout calendarLayout;
	private LinearLayout analyseLayout;

	
	/**
	 * 构造方法
	 * @param activity
	 * @param handler
	 */
	public HomeDataCenterWidget(Activity activity, Handler handler) {
		super(activity, handler);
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
	public void receiveData(INetworkEvent message) {

	}

	@Override
	public void getView(ViewGroup viewGroup) {
		LayoutInflater layoutInflater = LayoutInflater.from(activity);
		LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(
				R.layout.home_datecenter_layout, viewGroup);
		// Both rows must exist in the inflated layout, because setOnClickListener is called on
		// them without a null check.
		calendarLayout = (LinearLayout) linearLayout.findViewById(R.id.home_datacenter_calendar_layout);
		analyseLayout = (LinearLayout) linearLayout.findViewById(R.id.home_datacenter_analyse_layout);
		calendarLayout.setOnClickListener(this);
		analyseLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the two rows registered in getView reach this switch; any other id falls through
		// and nothing happens.
		switch (v.getId()){
			case R.id.home_datacenter_calendar_layout://财经日历
				ForwardUtils.forwardTo(activity, "2-39");
				break;
			case R.id.home_datacenter_analyse_layout://投资分析
				Intent intent=new Intent();
				intent.putExtra("icon_home_id", "2-58");
				intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString("winnner_list_url"));
				ForwardUtils.forward(activity, "2-58",intent);
				break;
		}
	}

}
