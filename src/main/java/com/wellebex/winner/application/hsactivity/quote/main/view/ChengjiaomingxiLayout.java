/*
 * Inflates a list layout into this LinearLayout and takes pushed real-time quotes for one stock.
 * setStock must run before setAutoData can act. setAutoData ignores packets unless autoUpdate is
 * true and the packet locates the stock's code. A matching packet writes its new price into the
 * Stock object and then posts a refresh to the UI thread.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.armo.sdk.common.busi.quote.QuoteLimitTickPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.winner.R;
import com.wellebex.winner.model.Stock;

/**
 * 成交明细展示
 */
public class ChengjiaomingxiLayout extends LinearLayout {

	Handler msgHandler;
	public static final int DEFAULT_TYPE_ID = 798;
	ListView listView;

	/**
	 * Off by default; while it is false, setAutoData returns at once and leaves the stock
	 * untouched.
	 */
	boolean autoUpdate = false;
	private Stock stock;

	public ChengjiaomingxiLayout(Context context) {
		super(context);
		this.initView();
	}

	public ChengjiaomingxiLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView();
	}

	private void initView() {
		this.setClickable(true);
		this.setFocusable(true);
		this.setFocusableInTouchMode(false);

		View contentView = inflate(this.getContext(),
				R.layout.mingxi_layout_view, this);
		this.listView = (ListView) contentView.findViewById(R.id.listview);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
			}

		});
	}

	public void showTickDetail(QuoteLimitTickPacket packet, final Stock code) {
		this.post(new Runnable() {

			@Override
			public void run() {

			}
		});
	}

	public void setStock(Stock stock) {
		this.stock = stock;
	}

	// 自推数据处理
	public void setAutoData(QuoteRealTimePacket packet) {
		// The autoUpdate test comes first, so while it is false a null stock is never
		// dereferenced; once it is true, setStock must already have run.
		if (!autoUpdate || !packet.locateCode(stock.getCodeInfo())) {
			return;
		}
		// The stored percentage is cleared with null before the pushed price is written, so the
		// Stock holds only the new price until something else sets the percentage.
		stock.setAnyPersent(null);
		stock.setNewPrice(packet.getNewPrice());

		refreshRealtime(packet);
	}

	/**
	 * 更新实时信息
	 */
	private void refreshRealtime(final QuoteRealTimePacket packet) {
		this.post(new Runnable() {
			public void run() {
			}

		});
	}

	public void setMsgHandler(Handler msgHandler) {
		this.msgHandler = msgHandler;
	}
}
