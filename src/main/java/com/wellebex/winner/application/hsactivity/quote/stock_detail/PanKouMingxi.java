package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLimitTickPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligatePankouView;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.Realtime;

/**
 * The order-book and ticks page of the futures detail: the order book view (ColligatePankouView),
 * which holds the tick list (ColligateMingxiView) under its order book. For a contract with an underlying ("标的"), a button switches
 * the page to the underlying and the listener is told.
 */
public class PanKouMingxi extends LinearLayout {

	private final ColligatePankouView pankouView;
	private final TextView underlyingButton;
	private PKMXViewListener listener;
	private Stock bdStock;

	public PanKouMingxi(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.pankou_mingxi_view, this);
		pankouView = (ColligatePankouView) findViewById(R.id.pankou_view);
		underlyingButton = (TextView) findViewById(R.id.pankou_underlying_button);
		underlyingButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (bdStock != null && listener != null) {
					listener.bdGsSwitched(bdStock);
				}
			}
		});
	}

	public void setListener(PKMXViewListener listener) {
		this.listener = listener;
	}

	public boolean isShowing() {
		return isShown();
	}

	public void setStock(Stock stock) {
		pankouView.setStock(stock);
		pankouView.mingxiView.setStock(stock);
	}

	/** The underlying of the contract shown; the switch button shows only when there is one. */
	public void setBDSTOCK(Stock stock) {
		bdStock = stock;
		underlyingButton.setVisibility(stock == null ? GONE : VISIBLE);
		if (stock != null) {
			underlyingButton.setText(stock.getStockName());
		}
	}

	public void setPankouTempPrice(double price) {
		pankouView.setTempAveragePrice(price);
	}

	public void updateData(Stock stock, QuoteRealTimePacket packet) {
		updateRealTime(stock, packet);
	}

	public void updateData(Stock stock, QuoteFieldsPacket packet) {
		updateFields(stock, packet);
	}

	public void updateData(Stock stock, QuoteLimitTickPacket packet) {
		updateLimitTick(stock, packet);
	}

	public void updateRealTime(Stock stock, QuoteRealTimePacket packet) {
		pankouView.setRealTimeData(stock, packet);
		pankouView.setMingxiAutoData(packet);
	}

	public void updateFields(Stock stock, QuoteFieldsPacket packet) {
		pankouView.setFiledData(stock, packet);
		pankouView.mingxiView.setStockAndFields(stock, packet);
	}

	public void updateLimitTick(Stock stock, QuoteLimitTickPacket packet) {
		pankouView.mingxiView.postTickDetails(packet, stock);
	}

	/** Shows the stock again, as after a switch of page. */
	public void updateQuote(Stock stock) {
		setStock(stock);
	}

	public void updateQuote(Stock stock, Realtime realtime) {
		updateRealtime(stock, realtime);
	}

	public void updateRealtime(Stock stock, Realtime realtime) {
		pankouView.set53RealTimeData(realtime);
		pankouView.setMingxiAutoData53(realtime);
	}
}
