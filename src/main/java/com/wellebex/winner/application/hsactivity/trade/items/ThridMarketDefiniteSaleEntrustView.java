/*
 * Sale form variant that adds editable seat and protocol inputs to the plain sale form. Because it
 * extends the sale form directly, it has no buy amount or funds fields and sends no funds query.
 * It finds the two inputs after the parent's views, passes both to addEditText and answers their
 * labels before delegating others. On clear, the parent's fields are emptied first, then seat and
 * protocol.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.base.model.Label;

public class ThridMarketDefiniteSaleEntrustView extends
		ThridMarketSaleEntrustView {

	public ThridMarketDefiniteSaleEntrustView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}

	public ThridMarketDefiniteSaleEntrustView(Context context) {
		super(context);
	}

	// 标签
	private TextView seatLabel;
	private TextView protocolLabel;

	// 文本框
	private EditText seat;
	private EditText protocol;

	@Override
	protected void initViews() {
		super.initViews();
		seatLabel = (TextView) findViewById(R.id.trade_seat_label);
		protocolLabel = (TextView) findViewById(R.id.trade_protocol_label);

		seat = (EditText) findViewById(R.id.trade_seat);
		protocol = (EditText) findViewById(R.id.trade_protocol);

		addEditText(seat);
		addEditText(protocol);
	}

	@Override
	public TextView findLabelView(Label label) {
		// Seat and protocol are matched before delegation; the sale parent's switch would return
		// null for them.
		if (label == Label.seat)
			return seatLabel;
		if (label == Label.protocol)
			return protocolLabel;

		return super.findLabelView(label);
	}

	@Override
	public TextView findTextView(Label label) {
		if (label == Label.seat)
			return seat;
		if (label == Label.protocol)
			return protocol;

		return super.findTextView(label);
	}

	@Override
	public void onClearData() {
		super.onClearData();
		seat.setText("");
		protocol.setText("");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.trade_thirdmarket_sale_definite_entrust_view;
	}

}
