package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.product.FundProductPacket;

/**
 * 基金: funds from the fund filter (720011), one fund type at a time: unit and total net value, or for money
 * funds (type 5) the seven-day yield and the gain per ten thousand shares, and the risk level.
 */
public class FundListView extends ProductListView {
	public FundListView(Context context) {
		super(context, "3", "prod_nav", "prod_nav_total", "prod_risk_level");
	}

	@Override
	public void requestData(String type, boolean more, String sortId, String sortType) {
		columns = "5".equals(type) ? new String[]{"prod_year_yield_rate", "gain", "prod_risk_level"}
				: new String[]{"prod_nav", "prod_nav_total", "prod_risk_level"};
		super.requestData(type, more, sortId, sortType);
	}

	@Override
	TablePacket request(int start) {
		FundProductPacket packet = new FundProductPacket();
		packet.setProdKind("3");
		packet.setStart(start);
		packet.setLimit(PAGE);
		return packet;
	}
}
