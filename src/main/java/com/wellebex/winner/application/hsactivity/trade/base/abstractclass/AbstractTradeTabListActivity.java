/*
 * Trade page showing a row of equal-width radio tabs above a list. Subclasses add tabs with addTab
 * and react to the checked tab through onTabClicked, which receives that tab's tag. The list's
 * adapter and click listener are set through guarded helpers. hideTabs and checkTabs hide the tab
 * row once tabs are added.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.winner.R;

public abstract class AbstractTradeTabListActivity extends AbstractTradePage {

	private ListView mListView;
	
	RadioGroup mTabGroup;
	
	private RadioGroup.LayoutParams params;

	@Override
	public void onWellebexCreate(Bundle icicle) {
		// setContentView calls initBusiness before the two lookups below, so mTabGroup and
		// mListView are still unset while initBusiness runs.
		setContentView(R.layout.winner_trade_tablist_activity);
		mTabGroup = (RadioGroup) findViewById(R.id.trade_tabs);
		mListView = (ListView) findViewById(R.id.trade_list);
	}

	protected final RadioButton addTab(String name, Object tag) {
		RadioButton tab = new RadioButton(this);
		tab.setButtonDrawable(android.R.color.transparent);
		tab.setBackgroundResource(R.drawable.tabs_item_bg);
		tab.setTextColor(getResources().getColorStateList(
				R.color.color_list_trade_main_tab));
		tab.setGravity(Gravity.CENTER);
		tab.setText(name);
		tab.setTag(tag);
		tab.setOnCheckedChangeListener(checkedChangeListener);

		// One LayoutParams with width 0 and weight 1 is shared by every tab, so the tabs split the
		// row evenly; three tabs each take a third.
		if (params==null) {
			params = new RadioGroup.LayoutParams(0,RadioGroup.LayoutParams.WRAP_CONTENT);
			params.weight = 1;
		}
		mTabGroup.addView(tab, params);
		return tab;
	}

	private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			if (isChecked) {
				int count = mTabGroup.getChildCount();
				for (int i = 0; i < count; i++) {
					// Each tab that is not currently pressed gets its default background back.
					// Only the checking event calls onTabClicked, so a switch fires it once.
					if (!mTabGroup.getChildAt(i).isPressed()) {
						mTabGroup.getChildAt(i).setBackgroundResource(
								R.drawable.tabs_item_bg);
					}
				}
				onTabClicked(buttonView.getTag());
			}
		}
	};

	protected void onTabClicked(Object tag) {

	}

	protected final void setAdapter(ListAdapter adapter) {
		if (mListView != null) {
			mListView.setAdapter(adapter);
		}
	}

	protected final void setOnItemClickListener(
			AdapterView.OnItemClickListener itemClickListener) {
		if (mListView != null) {
			mListView.setOnItemClickListener(itemClickListener);
		}
	}
	
	protected final void hideTabs() {
		if (mTabGroup != null) {
			mTabGroup.setVisibility(View.GONE);
		}
	}
	
	protected final void checkTabs() {
		if (mTabGroup == null) {
			return;
		}
		// A single tab, or none, hides the row, so call this after the addTab calls.
		if (mTabGroup.getChildCount() < 2) {
			mTabGroup.setVisibility(View.GONE);
		}
	}
}
