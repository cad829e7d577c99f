/*
 * Inflates the live-stream entry layout into the given container and uses skin 2 from the skin
 * factory. It attaches an empty tap handler to the scrolling title view, and its lifecycle and
 * data callbacks do nothing.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.app.Activity;
import android.app.Service;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.home.components.DataInterface;
import com.wellebex.winner.application.hsactivity.trade.items.MarqueeTextView;

/**
 * 期货直播
 * 
 */
class PolyvLiveWidget extends DataInterface {

	public PolyvLiveWidget(final Activity activity, Handler handler){
		super(activity, handler);
	}

	@Override
	public void getView(ViewGroup container) {
		skin = skinFactory.getSkin(2);
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(R.layout.polyv_live_layout, container);

		MarqueeTextView polyvLive = (MarqueeTextView) rootView.findViewById(R.id.polyv_live);

		polyvLive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	@Override
	public void receiveData(INetworkEvent event) {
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


}
