/*
 * Screen that hosts a WinnerWebView and loads one fixed address into it when created.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.hybird.WinnerWebView;

/**
 * 资讯平台
 *
 */
public class FZInfo extends AbstractActivity {
	private WinnerWebView fzInfoHybridView;
	@Override
	public void onWellebexCreate(Bundle bundle) {
		init(getIntent());
	}

	/**
	 * Holds the address loaded into the web view; assigned in init.
	 */
	String urlStr = null;
	
	/***
	 * 设置界面中的元素
	 */
	private void init(Intent intent) {
		// The layout is set here rather than in onWellebexCreate, so the view lookup below needs
		// this call first.
		setContentView(R.layout.fz_info);
		
		fzInfoHybridView = (WinnerWebView)findViewById(R.id.fz_info_hybrid);
		urlStr= "http://203.0.113.10:8180/trade_simulate/info/index_app.html?chnl=html5fzzq";
		fzInfoHybridView.loadPage(urlStr);
	    fzInfoHybridView.setTag("true");
	}
	
	@Override 
     protected void onResume() { 
        super.onResume(); 
    } 
}
