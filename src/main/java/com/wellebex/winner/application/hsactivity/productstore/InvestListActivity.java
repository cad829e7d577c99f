/*
 * Shows the full list of recommended investment products: the layout's InvestListView is looked up
 * and loads its data once on creation, with search hidden and the title taken from a string
 * resource.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.os.Bundle;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.productstore.view.InvestListView;

/**
 * 理财产品精品推荐更多界面
 *
 */
public class InvestListActivity extends AbstractActivity
{
	private InvestListView investListView;

	@Override
	public void onWellebexCreate(Bundle bangbundle)
	{
		setContentView(R.layout.invest_list_activity);
		investListView = (InvestListView)findViewById(R.id.investlistview);
		investListView.loadData();
		
	}
	
	@Override
	public boolean showSearch(){
		return false;
	} 

	@Override
	public CharSequence getCustomeTitle()
	{
		return getResources().getString(R.string.invest_product);
	}
}
