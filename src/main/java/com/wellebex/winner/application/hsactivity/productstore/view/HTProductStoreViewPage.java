/*
 * Builds a tab row with a content frame beneath it; setTitles makes one equal-width tab per title
 * and selects the first. Each tab click recolours every tab and replaces the frame's content with
 * a page freshly built by page(title), so its lists are created and requested again on every
 * click. A page is either a column of entries that open list activities with a type extra, or a
 * ProductListView sorted on one column.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.productstore.InvestListActivity;
import com.wellebex.winner.application.hsactivity.productstore.InvestMoreListViewActivity;
import com.wellebex.winner.application.hsactivity.productstore.MultiFinanMoreListViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The product store's pages under a row of tabs, one a title: 投资 (the recommended products, and the wealth
 * and fund lists), 多金融 (bank, insurance and service products), 融资 (financing products) and 产品日历 (every
 * product by its setup date).
 */
public class HTProductStoreViewPage extends LinearLayout {
	private static final int SELECTED = Color.rgb(0xE8, 0x47, 0x3E);
	private static final int TEXT = Color.rgb(0x33, 0x33, 0x33);

	private final LinearLayout tabs;
	private final FrameLayout content;

	public HTProductStoreViewPage(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		tabs = new LinearLayout(context);
		addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		content = new FrameLayout(context);
		// Height 0 with weight 1 lets the content take all the height the tab row leaves.
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	public void setTitles(List<String> titles) {
		tabs.removeAllViews();
		// Shared by every tab's listener, so one click can reset the colour of all the other tabs.
		final List<TextView> views = new ArrayList<TextView>();
		for (final String title : titles) {
			final TextView tab = new TextView(getContext());
			tab.setText(title);
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(0, 24, 0, 24);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					for (TextView other : views) {
						other.setTextColor(other == tab ? SELECTED : TEXT);
					}
					content.removeAllViews();
					content.addView(page(title));
				}
			});
			views.add(tab);
			tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		// With an empty list no tab is selected, and the frame keeps whatever page it already
		// held.
		if (!views.isEmpty()) {
			views.get(0).performClick();
		}
	}

	/**
	 * Matched by exact text; any other title yields an empty View, so a tab with an unknown title
	 * shows nothing.
	 */
	private View page(String title) {
		if ("投资".equals(title)) {
			LinearLayout page = vertical();
			page.addView(entry("精品推荐　更多 >", new Intent(getContext(), InvestListActivity.class)));
			InvestListView recommended = new InvestListView(getContext());
			// Height 0 with weight 1 places the recommended list between its header entry and the
			// two entries below, filling the space they leave.
			page.addView(recommended, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
			recommended.loadData();
			page.addView(entry("理财", more(InvestMoreListViewActivity.class, "2")));
			page.addView(entry("基金", more(InvestMoreListViewActivity.class, "3")));
			return page;
		} else if ("多金融".equals(title)) {
			LinearLayout page = vertical();
			page.addView(entry("银行理财", more(MultiFinanMoreListViewActivity.class, "4")));
			page.addView(entry("保险产品", more(MultiFinanMoreListViewActivity.class, "6")));
			page.addView(entry("服务产品", more(MultiFinanMoreListViewActivity.class, "5")));
			return page;
		} else if ("融资".equals(title)) {
			ProductListView financing = new ProductListView(getContext(), "1", "prod_year_yield_rate", "prod_term", "prod_status");
			// A null type keeps rows of every prod_type; rows are sorted ascending on yield,
			// numbers by their value.
			financing.requestData(null, false, "prod_year_yield_rate", "asc");
			return financing;
		} else if ("产品日历".equals(title)) {
			// An empty kind asks for every kind; the descending sort puts the largest setup date
			// value first when those values parse as numbers.
			ProductListView calendar = new ProductListView(getContext(), "", "prod_setup_date", "prod_expire_date", "prod_status");
			calendar.requestData(null, false, "prod_setup_date", "desc");
			return calendar;
		}
		return new View(getContext());
	}

	private LinearLayout vertical() {
		LinearLayout page = new LinearLayout(getContext());
		page.setOrientation(VERTICAL);
		return page;
	}

	private Intent more(Class<?> list, String type) {
		// Carries the kind as the product_more_list_type extra, e.g. "6" for 保险产品, the same kind
		// that InsuranceListView uses.
		return new Intent(getContext(), list).putExtra("product_more_list_type", type);
	}

	private TextView entry(String text, final Intent intent) {
		TextView entry = new TextView(getContext());
		entry.setText(text);
		entry.setTextColor(TEXT);
		entry.setTextSize(16);
		entry.setPadding(24, 28, 24, 28);
		entry.setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
		entry.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getContext().startActivity(intent);
			}
		});
		LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The 2-pixel top margin leaves a thin gap between stacked entries.
		params.topMargin = 2;
		entry.setLayoutParams(params);
		return entry;
	}
}
