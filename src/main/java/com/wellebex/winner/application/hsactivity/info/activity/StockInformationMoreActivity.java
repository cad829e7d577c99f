/*
 * Opens a hybrid view on the URL passed in the "url" extra, after reading the "stock_key" extra
 * into mStock.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.hybird.MyHybridView;
import com.wellebex.winner.model.Stock;

/**
 * 股票混合界面
 * 
 *
 */
public class StockInformationMoreActivity extends AbstractActivity
{

	private MyHybridView stockInfoHybirdView;
	private Stock mStock;
	String urlStr = null;

	private LinearLayout titleLayout;

	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		init(getIntent());
	}

	private void init(Intent it)
	{
		mStock = (Stock) it.getSerializableExtra("stock_key");

		setContentView(R.layout.stock_information_more_activity);
		stockInfoHybirdView = (MyHybridView) findViewById(R.id.news_hybrid);

		urlStr = it.getStringExtra("url");
		// A missing "url" extra becomes an empty string, so loadUrl always receives a non-null
		// value.
		if(urlStr == null)
			urlStr = "";
		stockInfoHybirdView.loadUrl(urlStr);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}


}
