/*
 * Plugs ControlHomeIntegrationView into a host layout and forwards lifecycle events to it. getView
 * must run before onResume, which uses the view it creates. Each resume prepares the view, starts
 * a server request and reloads local icons if the configuration flag is set.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

public class ControlHomeIntegrationWidget extends DataInterface{

	private ControlHomeIntegrationView view;
	
	@Override
	public void getView(ViewGroup layout) {
		view = new ControlHomeIntegrationView(activity);
		layout.addView(view);
	}

	public ControlHomeIntegrationWidget(Activity activity, Handler handler) {
		super(activity, handler);
	}
	
	@Override
	public void onResume() {
		view.prepare();
		view.requestData();
		view.refreshIfChanged();
	}

	@Override
	public void onCreate() {
		
	}
	
	@Override
	public void onPause() {
		
	}


	@Override
	public void receiveData(INetworkEvent arg0) {
		
	}
}
