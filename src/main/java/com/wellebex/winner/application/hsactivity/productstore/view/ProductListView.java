package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.product.MoreFinancialProductPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A list of the product service's products (subsystem 27) of one kind (prod_kind: 1 融资, 2 理财, 3 基金,
 * 4 银行理财, 5 服务, 6 保险; empty: every kind): each row the short name and code and three columns of the
 * answer, sorted on the column the page asks for; a row opens the product's detail (page 2-48).
 */
public class ProductListView extends ListView {
	static final int PAGE = 50;

	private final String kind;
	String[] columns;
	private final List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
	private final RowAdapter adapter = new RowAdapter();
	private String type;
	private String sortId;
	private String sortType;
	private int fetched;

	private final HsHandler handler = new HsHandler() {
		@Override
		public void hsHandleMessage(Message msg) {
			TablePacket answer = new TablePacket(((INetworkEvent) msg.obj).getMessageBody());
			answer.rewind();
			while (answer.moveNext()) {
				Map<String, String> row = row(answer);
				fetched++;
				if (type == null || type.equals(row.get("prod_type"))) {
					rows.add(row);
				}
			}
			sort();
		}

		@Override
		public void errorResult() {
		}
	};

	public ProductListView(Context context, String kind, String... columns) {
		this(context, null, kind, columns);
	}

	ProductListView(Context context, AttributeSet attrs, String kind, String... columns) {
		super(context, attrs);
		this.kind = kind;
		this.columns = columns;
		setAdapter(adapter);
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Map<String, String> row = rows.get(position);
				Intent intent = new Intent();
				intent.putExtra("product_code", row.get("prod_code"));
				intent.putExtra("product_name", row.get("prod_abbrname"));
				intent.putExtra("product_id", row.get("prod_id"));
				intent.putExtra("product_detail_type", row.get("prod_kind"));
				ForwardUtils.forward(getContext(), "2-48", intent);
			}
		});
	}

	/**
	 * Asks for the products (more: the next page after those shown), keeps those of prod_type type (null: all)
	 * and sorts them on the column sortId, "asc" or "desc".
	 */
	public void requestData(String type, boolean more, String sortId, String sortType) {
		this.type = type;
		this.sortId = sortId;
		this.sortType = sortType;
		if (!more) {
			fetched = 0;
			rows.clear();
			adapter.notifyDataSetChanged();
		}
		MacsNetManager.sendPacket(request(fetched), handler);
	}

	/** The question for a page from start: the product filter of this kind. */
	TablePacket request(int start) {
		MoreFinancialProductPacket packet = new MoreFinancialProductPacket();
		packet.setProdKind(kind);
		packet.setStart(start);
		packet.setLimit(PAGE);
		return packet;
	}

	/** The answer's current row, column by column (the dataset numbers its columns from 1). */
	static Map<String, String> row(TablePacket answer) {
		Map<String, String> row = new HashMap<String, String>();
		for (int i = 1; i <= answer.getDataset().getColumnCount(); i++) {
			String name = answer.getDataset().getColumnName(i);
			row.put(name, answer.getStringValue(name));
		}
		return row;
	}

	private void sort() {
		if (sortId != null) {
			Collections.sort(rows, new Comparator<Map<String, String>>() {
				@Override
				public int compare(Map<String, String> a, Map<String, String> b) {
					int order = compareValues(a.get(sortId), b.get(sortId));
					return "desc".equals(sortType) ? -order : order;
				}
			});
		}
		adapter.notifyDataSetChanged();
	}

	/** Numbers by value, other text as text, an empty value first. */
	static int compareValues(String a, String b) {
		a = a == null ? "" : a;
		b = b == null ? "" : b;
		try {
			return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
		} catch (NumberFormatException e) {
			return a.compareTo(b);
		}
	}

	private class RowAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return rows.size();
		}

		@Override
		public Object getItem(int position) {
			return rows.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout line = new LinearLayout(getContext());
			line.setGravity(Gravity.CENTER_VERTICAL);
			line.setPadding(12, 20, 12, 20);
			Map<String, String> row = rows.get(position);
			line.addView(cell(row.get("prod_abbrname") + "\n" + row.get("prod_code"), Gravity.LEFT), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.6f));
			for (String column : columns) {
				line.addView(cell(row.get(column), Gravity.CENTER), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			}
			return line;
		}

		private TextView cell(String text, int gravity) {
			TextView cell = new TextView(getContext());
			cell.setText(text == null || text.isEmpty() ? "--" : text);
			cell.setTextColor(Color.rgb(0x33, 0x33, 0x33));
			cell.setTextSize(13);
			cell.setGravity(gravity);
			return cell;
		}
	}
}
