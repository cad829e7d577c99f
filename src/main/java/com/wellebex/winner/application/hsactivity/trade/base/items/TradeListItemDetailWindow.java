/*
 * Builds a full-screen white popup whose whole layout is made once in the constructor: a title, a
 * scrolling column of field lines, an extra button that starts hidden, and a close button. setData
 * rebuilds only the field column, from one row of a TradeQuery. It moves that query's row cursor
 * to the row, so anyone else holding the same query object sees the changed row index. open
 * dismisses the popup before forwarding to the page named by the intent's "search_id" extra.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.winner.tools.ForwardUtils;

/**
 * A window with every field of one query row, "title: value" a line (titles from the query's
 * title row), and a close button.
 */
public class TradeListItemDetailWindow extends PopupWindow {
	private final Context context;
	private final TextView titleView;
	private final LinearLayout fields;
	/**
	 * Starts GONE, so it takes no space in the column until setPingcangVisible(true) is called.
	 */
	private final Button pingcangButton;

	public TradeListItemDetailWindow(Context context) {
		super(context);
		this.context = context;
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		root.setPadding(24, 24, 24, 24);
		titleView = new TextView(context);
		titleView.setTextColor(Color.BLACK);
		titleView.setTextSize(18);
		root.addView(titleView);
		fields = new LinearLayout(context);
		fields.setOrientation(LinearLayout.VERTICAL);
		ScrollView scroll = new ScrollView(context);
		scroll.addView(fields);
		// A height of 0 with weight 1 gives the scroll view whatever space is left under the
		// title. This keeps both buttons on screen however many field lines there are.
		root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		pingcangButton = new Button(context);
		pingcangButton.setText("平仓");
		pingcangButton.setVisibility(View.GONE);
		root.addView(pingcangButton);
		Button close = new Button(context);
		close.setText("关闭");
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		root.addView(close);
		setContentView(root);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// Width and height both match the parent, so the popup covers its whole parent.
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	public void setTitle(int resId) {
		titleView.setText(resId);
	}

	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	public void setPingcangVisible(boolean visible) {
		pingcangButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** Closes the window and opens the page the intent names (extra "search_id") with it. */
	public void open(Intent intent) {
		dismiss();
		// If the intent has no "search_id" extra, getStringExtra returns null and that null is
		// passed on to forward.
		ForwardUtils.forward(context, intent.getStringExtra("search_id"), intent);
	}

	/** Shows the fields of row `row` of the query. */
	public void setData(TradeQuery query, int row) {
		// The old lines are cleared before the checks, so a null query or a bad row leaves an
		// empty column instead of the previous row. For example, with getRowCount() of 3, row 3
		// shows nothing.
		fields.removeAllViews();
		if (query == null || row < 0 || row >= query.getRowCount()) {
			return;
		}
		query.setRowIndex(row);
		// Columns run from 1 up to getColumnCount() inclusive. The same index i gives both the
		// title (getSecondRowValue) and the value (getFieldValue), which keeps each label with its
		// own value.
		for (int i = 1; i <= query.getColumnCount(); i++) {
			String title = query.getSecondRowValue(i);
			// A column whose title is null or only spaces is skipped, so a value is never shown
			// without a label.
			if (title == null || title.trim().length() == 0) {
				continue;
			}
			String value = query.getFieldValue(i);
			TextView line = new TextView(context);
			line.setTextColor(Color.DKGRAY);
			// A null value prints as an empty string, giving a line like "Title: ".
			line.setText(title.trim() + ": " + (value == null ? "" : value.trim()));
			line.setPadding(0, 6, 0, 6);
			fields.addView(line);
		}
	}
}
