/*
 * Shows a menu of query entries as a list; tapping an entry stores the business's activity id in
 * the page bundle under "activity_id" and forwards to the entry's type. Entries come from the
 * business when one is set, otherwise from setItems. loadItems binds them to a new adapter and
 * needs initView to have created the list first.
 */
package com.wellebex.winner.trade.query;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.winner.R;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.trade.model.TypeName;
import com.wellebex.winner.views.tab.TabPage;

import java.util.List;

/**
 * 查询主页面
 */
public class TradeQueryListPage extends TabPage {
	private ListView listView;
	List<TypeName> items;
	TradeQueryListBusiness business;
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// position indexes items, the same list given to the adapter; business is read here,
			// so it must be set before an entry is tapped.
			TypeName item = items.get(position);
			getBundle().putString("activity_id", business.getActivityId());
			ForwardUtils.forwardTo(getContext(), item.getType());
		}
	};

	public TradeQueryListPage(Context context) {
		super(context);
	}

	public TradeQueryListPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void initView() {
		inflate(getContext(), R.layout.trade_query_listview, this);
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(itemClickListener);
	}

	@Override
	protected void loadItems() {
		// A set business replaces any items given through setItems.
		if (business != null) {
			items = business.getItems();
		}
		TradeQueryAdapter adapter = new TradeQueryAdapter(getContext());
		adapter.setItems(items);
		listView.setAdapter(adapter);
	}

	public void setBusiness(TradeQueryListBusiness business) {
		this.business = business;
	}

	public void setItems(List<TypeName> items) {
		this.items = items;
	}

}
