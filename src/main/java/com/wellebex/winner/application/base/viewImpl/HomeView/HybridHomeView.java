/*
 * Hosts the hybrid home page: its constructor inflates the layout, binds the marquee to the
 * hosting activity, finds the paged container of hybrid views, reports the login record and loads
 * trade types. On resume, or when refresh is called, it checks the runtime flag
 * "mystock_change_jug". If the flag is set, it reloads every hybrid page, unless
 * Tool.shouldSkipHomeReload says to skip, and then clears the flag.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.hybrid.HybridView;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.MarqueeView;
import com.wellebex.winner.application.hsactivity.home.components.HomeHybridViewPage;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.Tool;

import java.util.List;

public class HybridHomeView extends BaseView{

	HomeHybridViewPage  productHomePage;

	public HybridHomeView(Context context, String viewId, Bundle params) {
		super(context,viewId,params);
		init();
	}


	@Override
	protected void init() {
		// Runs from the constructor; the context must be an Activity, because it is cast to one
		// for the marquee below.
		rootView = (LinearLayout) inflater.inflate(R.layout.home_hybrid_main_activity, null);
		
		MarqueeView marqueeLayout = (MarqueeView) findView(R.id.winner_marquee_layout);
		marqueeLayout.setActivity((Activity) context);
		
		initHomePage();
		
		
		// The app-user record (229, op type "1", no account yet) as the home page opens, then the
		// trade types (and branch list) are loaded.
		RequestAPI.reportLogin((String) null, "1", true);
		WinnerApplication.getInstance().getTradeInfoConfig().loadTradeTypes();

		new Handler().post(new Runnable(){
			@Override
			public void run() {
			}
		});
	}

	private void initHomePage() {
		productHomePage = (HomeHybridViewPage) findView(R.id.product_home_page);
	}


	
	@Override
	public void onResume() {
		super.onResume();
		reloadOnStockChange();
		handler.post(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	/**
	 * The flag is cleared on both paths, so a single change triggers at most one reload, and a
	 * skipped reload is not retried later.
	 */
	private void reloadOnStockChange(){
		if(WinnerApplication.getInstance().getRuntimeConfig().getBoolean("mystock_change_jug")){
			if (Tool.shouldSkipHomeReload()) {
				//将更新我的自选jug置为false
				WinnerApplication.getInstance().getRuntimeConfig().setValue("mystock_change_jug", "false");
				return ;
			}

			// Every view in the list must be a HybridView, because each one is cast before reload;
			// a null list skips the loop, but the flag is still cleared.
			List<View> listViews = productHomePage.getListViews();
			if (listViews != null) {
				for (View view : listViews) {
					HybridView hybridView = (HybridView)view;
					hybridView.reload();
				}
			}

			//将更新我的自选jug置为false
			WinnerApplication.getInstance().getRuntimeConfig().setValue("mystock_change_jug", "false");
		}
	}


    /**
     * Gives outside callers the same check-and-reload as onResume, without the rest of the resume
     * work.
     */
    public void refresh(){
		reloadOnStockChange();
	}

	@Override
	protected void initViews() {
	}
}
