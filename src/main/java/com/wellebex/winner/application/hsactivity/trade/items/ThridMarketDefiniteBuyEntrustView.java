/*
 * Buy form variant that adds two editable inputs, seat and protocol, to the buy form with
 * available funds. It finds them after the parent chain's views and passes both to addEditText.
 * Their labels are answered here before any other label is delegated upward. On clear, the
 * parent's reset runs first, which also re-sends the funds query, and then both inputs are
 * emptied.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.base.model.Label;

public class ThridMarketDefiniteBuyEntrustView extends
		ThridMarketBuyEntrustView {

	public ThridMarketDefiniteBuyEntrustView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}

	public ThridMarketDefiniteBuyEntrustView(Context context) {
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
		// Seat and protocol are matched before delegation, so this class answers for them
		// regardless of what the parent chain returns.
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
		return R.layout.trade_thirdmarket_buy_definite_entrust_view;
	}

}
