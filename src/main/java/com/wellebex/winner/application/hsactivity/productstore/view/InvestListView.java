/*
 * Lists recommended products of every kind: request replaces the kind filter with a
 * FinancialProductPacket paged like the base list, and loadData keeps all types in the server's
 * order.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.util.AttributeSet;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.product.FinancialProductPacket;

/** 精品推荐: the products of every kind (721001), each with its net values and risk level. */
public class InvestListView extends ProductListView {
	public InvestListView(Context context) {
		this(context, null);
	}

	/**
	 * This form lets the view be inflated from layout XML.
	 */
	public InvestListView(Context context, AttributeSet attrs) {
		super(context, attrs, "", "prod_nav", "prod_nav_total", "prod_risk_level");
	}

	public void loadData() {
		requestData(null, false, null, null);
	}

	@Override
	TablePacket request(int start) {
		FinancialProductPacket packet = new FinancialProductPacket();
		packet.setStart(start);
		packet.setLimit(PAGE);
		return packet;
	}
}
