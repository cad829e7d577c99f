/*
 * Asks the product service for one product by code and kind; when the answer arrives, handler
 * passes it to show, which turns the first row into label and value lines. Subclasses fix the kind
 * and the label:column list. They may also override show to add more lines through addRow and
 * rows.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.product.DetailProductPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.tools.HsHandler;

import java.util.Map;

/**
 * A product's detail from the product service (721002, by code and kind): a labelled row for each of the
 * fields its kind shows ("label:column" pairs).
 */
public class ProductDetailView extends ScrollView {
	private final String kind;
	private final String[] fields;
	final LinearLayout rows;

	/**
	 * show can be overridden, so a subclass's version runs here for each answer.
	 */
	final HsHandler handler = new HsHandler() {
		@Override
		public void hsHandleMessage(Message msg) {
			show(new TablePacket(((INetworkEvent) msg.obj).getMessageBody()));
		}

		@Override
		public void errorResult() {
		}
	};

	ProductDetailView(Context context, String kind, String... fields) {
		super(context);
		this.kind = kind;
		this.fields = fields;
		rows = new LinearLayout(context);
		rows.setOrientation(LinearLayout.VERTICAL);
		rows.setPadding(24, 16, 24, 16);
		addView(rows, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void loadData(String code) {
		DetailProductPacket packet = new DetailProductPacket();
		packet.setProdCode(code);
		packet.setProdKind(kind);
		MacsNetManager.sendPacket(packet, handler);
	}

	/** The answer's first row, field by field. */
	void show(TablePacket answer) {
		answer.rewind();
		// An answer with no rows adds nothing.
		if (!answer.moveNext()) {
			return;
		}
		Map<String, String> row = ProductListView.row(answer);
		for (String field : fields) {
			// Split at the first colon: "预期收益(%):prod_year_yield_rate" gives label 预期收益(%) and
			// column prod_year_yield_rate; a field with no colon would make substring(0, -1)
			// throw.
			int colon = field.indexOf(':');
			// A column missing from the answer gives null, which addRow shows as --.
			addRow(field.substring(0, colon), row.get(field.substring(colon + 1)));
		}
	}

	void addRow(String label, String value) {
		LinearLayout line = new LinearLayout(getContext());
		line.setPadding(0, 14, 0, 14);
		// Weights 1 and 2 give the label a third of the line's width and the value two thirds.
		line.addView(text(label, Color.rgb(0x89, 0x89, 0x89)), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		line.addView(text(value == null || value.isEmpty() ? "--" : value, Color.rgb(0x33, 0x33, 0x33)),
				new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
		rows.addView(line);
	}

	private TextView text(String text, int color) {
		TextView view = new TextView(getContext());
		view.setText(text);
		view.setTextColor(color);
		view.setTextSize(15);
		return view;
	}
}
