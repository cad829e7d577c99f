package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.winner.tools.Tool;

import java.text.DecimalFormat;

/**
 * The total-assets page of the unified account: wealth-fund assets, futures equity and their sum.
 */
public class UnifiedAccountTotalAssetsView extends LinearLayout {
	private final DecimalFormat format = new DecimalFormat("0.00");
	private final TextView totalAmountTV;
	private final TextView fundAmountTV;
	private final TextView futureAmountTV;
	private double fundAmount;
	private double futureAmount;

	public UnifiedAccountTotalAssetsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setPadding(30, 30, 30, 30);
		totalAmountTV = line(context, 20);
		fundAmountTV = line(context, 15);
		futureAmountTV = line(context, 15);
		refresh();
	}

	private TextView line(Context context, int size) {
		TextView view = new TextView(context);
		view.setTextColor(Color.DKGRAY);
		view.setTextSize(size);
		view.setPadding(0, 10, 0, 10);
		addView(view);
		return view;
	}

	/** The wealth products' total assets. */
	public void setFundAmount(double amount) {
		fundAmount = amount;
		refresh();
	}

	/** The futures fund reply (28380): its equity counts in the total. */
	public void setzijinPacket(TablePacket packet) {
		if (packet != null && packet.getRowCount() > 0) {
			packet.setRowIndex(0);
			futureAmount = parseAmount(packet.getStringValue("total_balance"));
		}
		refresh();
	}

	/** The summary of a unified account (28004): its futures total, as the fund reply gives it. */
	public void sethuizongPacket(TablePacket packet) {
		setzijinPacket(packet);
	}

	private static double parseAmount(String value) {
		try {
			return Double.parseDouble(value.trim());
		} catch (RuntimeException e) {
			return Tool.parseNumber(value, 0f);
		}
	}

	public TextView getfutureAmountTV() {
		return futureAmountTV;
	}

	private void refresh() {
		totalAmountTV.setText("总资产: " + format.format(fundAmount + futureAmount));
		fundAmountTV.setText("理财资产: " + format.format(fundAmount));
		futureAmountTV.setText("期货资产: " + format.format(futureAmount));
	}
}
