/*
 * Shows a fund's detail rows and then appends its net value history of the past month beneath
 * them. The two-argument loadData stores the product id and asks for the detail. When the
 * inherited handler passes the answer to show, the detail rows are drawn and a second request for
 * the history is sent. historyHandler then adds a header and one row per date when that answer
 * arrives.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.product.FundDetailProductPacket;
import com.wellebex.armo.sdk.common.busi.product.FundHistoryProductPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.tools.HsHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** 基金: a fund's detail (720003) and its net values of the last month (720005, by product id). */
public class FundDetailView extends ProductDetailView {
	/**
	 * Runs after the detail rows exist, so history rows land below them; the header is added only
	 * when the answer has rows.
	 */
	private final HsHandler historyHandler = new HsHandler() {
		@Override
		public void hsHandleMessage(Message msg) {
			FundHistoryProductPacket history = new FundHistoryProductPacket(((INetworkEvent) msg.obj).getMessageBody());
			history.rewind();
			if (history.getRowCount() > 0) {
				addRow("净值日期", "单位净值 / 累计净值");
			}
			while (history.moveNext()) {
				addRow(history.getDataDate(), history.getProdNav() + " / " + history.getProdNavTotal());
			}
		}

		@Override
		public void errorResult() {
		}
	};

	public FundDetailView(Context context) {
		super(context, "3", "基金名称:prod_name", "基金代码:prod_code", "基金类型:prod_type2", "单位净值:prod_nav",
				"累计净值:prod_nav_total", "净值日期:data_date", "风险等级:prod_risk_level", "基金管理人:advisor_name",
				"基金托管人:trustee_name", "基金经理:prod_manager", "申购费率:purchase_rates", "赎回费率:redemption_rates");
	}

	/**
	 * Set only by loadData(code, id); show parses it with Long.parseLong, so it must hold a
	 * decimal number by the time the detail answer arrives.
	 */
	private String id;

	/** The fund of that code; id (the product id) names it to the net value history, asked for below its detail. */
	public void loadData(String code, String id) {
		this.id = id;
		FundDetailProductPacket packet = new FundDetailProductPacket();
		packet.setProdCode(code);
		packet.setProdKind("3");
		MacsNetManager.sendPacket(packet, handler);
	}

	@Override
	void show(TablePacket answer) {
		super.show(answer);
		SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
		Calendar monthAgo = Calendar.getInstance();
		monthAgo.add(Calendar.MONTH, -1);
		FundHistoryProductPacket history = new FundHistoryProductPacket();
		history.setProdCode(Long.parseLong(id));
		history.setStartDate(day.format(monthAgo.getTime()));
		history.setEndDate(day.format(new Date()));
		MacsNetManager.sendPacket(history, historyHandler);
	}
}
