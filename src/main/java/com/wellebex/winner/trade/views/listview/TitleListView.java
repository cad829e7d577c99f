/*
 * Wraps a ListView under a four-cell header and an empty view, and takes the header texts from the
 * adapter's title. setAdapter and setOnItemMenuClickListener may be called in either order,
 * because whichever comes second passes the listener on to the adapter.
 */
package com.wellebex.winner.trade.views.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.winner.R;

/**
 * 
 * 带有标题行，且按交易日期分组，添加了Item展开\收折功能的ListView
 * 
 */
public class TitleListView extends LinearLayout {
	private TextView title1;
	private TextView title2;
	private TextView title3;
	private TextView title4;
	
	private ListView listView;
	
	private TitleListViewAdapter adapter;
	private OnItemMenuClickListener menuClickListener;
	
	public TitleListView(Context context) {
		super(context);
		init();
	}
	
	public TitleListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private void init() {
		inflate(getContext(), R.layout.title_listview, this);
		title1 = (TextView) findViewById(R.id.trade_list_title_1);
		title2 = (TextView) findViewById(R.id.trade_list_title_2);
		title3 = (TextView) findViewById(R.id.trade_list_title_3);
		title4 = (TextView) findViewById(R.id.trade_list_title_4);
		listView = (ListView) findViewById(R.id.trade_list);
		// The empty view appears in place of the list while the adapter has no rows.
		listView.setEmptyView(findViewById(R.id.empty));
	}
	
	/**
	 * A null adapter is only stored; the titles, the list's adapter and the listener are left as
	 * they were.
	 */
	public void setAdapter(TitleListViewAdapter adapter) {
		this.adapter = adapter;
		if (this.adapter != null) {
			updateTitles(adapter);
			listView.setAdapter(this.adapter);
			if (null != menuClickListener) {
				this.adapter.setOnItemMenuClickListener(menuClickListener);
			}
		}
	}
	
	/**
	 * Header cell n shows title texts 2n-1 and 2n joined by a slash. Example: titles
	 * ("Name","Code","Price") give "Name/Code" and "Price", and hide cells 3 and 4. No branch sets
	 * VISIBLE, so a cell hidden here stays hidden on later calls.
	 */
	public void updateTitles(TitleListViewAdapter adapter) {
		TitleListViewTitle title = adapter.getTitle();
		if (title != null) {
			String t1 = joinTitle(title.getText1(), title.getText2());
			String t2 = joinTitle(title.getText3(), title.getText4());
			String t3 = joinTitle(title.getText5(), title.getText6());
			String t4 = joinTitle(title.getText7(), title.getText8());
			
			if (t1 == null) {
				this.title1.setVisibility(View.GONE);
			} else {
				this.title1.setText(t1);
			}
			
			if (t2 == null) {
				this.title2.setVisibility(View.GONE);
			} else {
				this.title2.setText(t2);
			}
			
			if (t3 == null) {
				this.title3.setVisibility(View.GONE);
			} else {
				this.title3.setText(t3);
			}
			
			if (t4 == null) {
				this.title4.setVisibility(View.GONE);
			} else {
				this.title4.setText(t4);
			}
		}
	}

	/**
	 * Returns null when both parts are null, the single non-null part alone, or "first/second"
	 * when both are set.
	 */
	private String joinTitle(String first, String second) {
		if (first == null) {
			first = null;
		}
		if (second != null) {
			return first != null ? (first + "/" + second) : second;
		} else {
			return first;
		}
	}
	
	public void setOnItemMenuClickListener(OnItemMenuClickListener itemMenuClickListener) {
		this.menuClickListener = itemMenuClickListener;
		if (adapter != null) {
			adapter.setOnItemMenuClickListener(this.menuClickListener);
		}
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}
	
	public ListView getListView() {
		return listView;
	}
	
	public void setTitleColor(int color) {
		if (this.title1 != null) {
			this.title1.setTextColor(color);
		}
		if (this.title2 != null) {
			this.title2.setTextColor(color);
		}
		if (this.title3 != null) {
			this.title3.setTextColor(color);
		}
		if (this.title4 != null) {
			this.title4.setTextColor(color);
		}
	}
}
