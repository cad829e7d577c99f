package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.os.Handler;

import com.wellebex.armo.sdk.common.busi.trade.mixed_account.MixAccoFundAllotPacket;
import com.wellebex.armo.sdk.common.busi.trade.mixed_account.MixAccoFundInfoQuery;
import com.wellebex.armo.sdk.common.busi.trade.mixed_account.MixAccoTodayFundAllotFlowQuery;
import com.wellebex.winner.network.RequestAPI;

/**
 * The requests of the master/slave (主辅) fund account screens: the fund accounts (9602), an
 * allotment between two of them (9603) and today's allotments (9604). Each returns the request id.
 */
final class MixAccoRequests {

	private MixAccoRequests() {
	}

	/** 主辅账户资金（9602）: one row per fund account of the client. */
	static int queryMixAccoFundInfo(Handler handler) {
		return RequestAPI.sendTradeQuery(new MixAccoFundInfoQuery(), handler, false);
	}

	/** The accounts a fast transfer collects from: the same 9602 rows. */
	static int queryFastTransferAccounts(Handler handler) {
		return queryMixAccoFundInfo(handler);
	}

	/** 资金调拨（9603）: moves amount from fund account out to fund account in. */
	static int mixAccoFundTransfer(String outAccount, String inAccount, String amount, String moneyType,
			Handler handler) {
		MixAccoFundAllotPacket packet = new MixAccoFundAllotPacket();
		packet.setFundAccountS(outAccount);
		packet.setFundAccountD(inAccount);
		packet.setOccurBalance(amount);
		packet.setMoneyType(moneyType);
		return RequestAPI.sendTradeRequest(packet, handler);
	}

	/** 快速归集: one 9603 allotment from the slave account into the master. */
	static int requestFastTransfer(String slaveAccount, String masterAccount, String amount, String moneyType,
			Handler handler) {
		return mixAccoFundTransfer(slaveAccount, masterAccount, amount, moneyType, handler);
	}

	/** 当日调拨流水（9604）. */
	static int queryMixAccoTodayFundDetail(Handler handler) {
		return RequestAPI.sendTradeQuery(new MixAccoTodayFundAllotFlowQuery(), handler, false);
	}
}
