/*
 * A full-screen landscape chart screen for one stock. onCreate reads the stock, landscape type,
 * time and the chiCangJunJia buy and sell values from the Intent and hands them all to
 * ColligateLandscapeChartView.bindStock. The activity is registered as a push listener only
 * between onResume and onPause, reporting just its own stock through getCodeInfos, and it turns
 * off the chart's push updates in onDestroy.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.wellebex.winner.R;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.HsLog;

import java.util.concurrent.CopyOnWriteArrayList;

public class StockDetailLandscapeActivity extends Activity implements AutoPushListener {

	private ColligateLandscapeChartView chartView;
	private Stock mStock;
	private String landType = "";  

	@Override
	protected void onResume() {
		super.onResume();
		// Adding here and removing in onPause limits push callbacks to the time the screen is in
		// the foreground.
		AutoPushUtil.addListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AutoPushUtil.removeListener(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must precede setContentView; Android rejects window feature requests once content has
		// been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.stock_detail_landscape_activity);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		mStock = (Stock) getIntent().getSerializableExtra("stock_key");
		landType = getIntent().getStringExtra("stock_detail_landscape_type");
		// initView must run before initData, because initData calls into chartView.
		initView();

		initData();
	}
	
	private void initView() {
		chartView = (ColligateLandscapeChartView)findViewById(R.id.colligate_landscape_chart_view);
	}
	
	private void initData() {
		String quote_stock_time = getIntent().getStringExtra("quote_stock_time");
		
		// Missing float extras default to 0f; missing string extras arrive as null and are passed
		// on unchanged.
		float chiCangJunJiaBuy = getIntent().getFloatExtra("chiCangJunJiaBuy",0f);
		String chiCangJunJiaBuyHand = getIntent().getStringExtra("chiCangJunJiaBuyHand");
		float chiCangJunJiaSell = getIntent().getFloatExtra("chiCangJunJiaSell",0f);
		String chiCangJunJiaSellHand = getIntent().getStringExtra("chiCangJunJiaSellHand");
		chartView.bindStock(mStock, landType, quote_stock_time, chiCangJunJiaBuy, chiCangJunJiaBuyHand, chiCangJunJiaSell, chiCangJunJiaSellHand);
	}

	@Override
	public void receiveAuto(Realtime realtime) {
		HsLog.print("主推","--StockDetailLandscapeActivity----");
		StockInfoNew codeInfoNew = realtime.getStock().getmCodeInfoNew();
		
		if(codeInfoNew.equals(mStock.getmCodeInfoNew())){
			
		}
	}

	@Override
	public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
		CopyOnWriteArrayList<StockInfoNew> stockInfos = new CopyOnWriteArrayList<StockInfoNew>();
		// Returns a new list on each call, holding this stock's code info, or empty when no stock
		// came with the Intent.
		if(mStock!=null){
			stockInfos.add(mStock.getmCodeInfoNew());
		}
		
		return stockInfos;
	}

	@Override
	protected void onDestroy() {
		// Stops the chart's own push handling before the activity is torn down.
		chartView.disableAutoPush();
		super.onDestroy();
	}
	
}
