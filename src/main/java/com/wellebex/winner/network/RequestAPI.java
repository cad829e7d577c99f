package com.wellebex.winner.network;

import android.os.Handler;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.macs.MacsBalanceAddressPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteComboPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLimitTickPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteStockTickPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsBranchPacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsFileDownPacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsOPRecord;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsApplyFlowQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsClientFundQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsContractBailQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsHoldPositionQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsQueryMaxOrderMoneyPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsTodayDealQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsTodayEntrustQuery;
import com.wellebex.armo.sdk.interfaces.business.IBizPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetworkListener;
import com.wellebex.armo.sdk.common.net.NetworkFactory;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.userinfo.ServerAddr;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.io.IOException;
import java.util.Date;
import java.util.Locale;

/**
 * 请求接口：构造业务包并经 MacsNetManager 发送（行情/MACS 走普通通道，交易走 SSL 通道）。
 * Every method returns the event id of the request, which answers carry back.
 */
public class RequestAPI {

	// ---- plain channel ----

	public static int sendRequest(IBizPacket packet, Handler handler) {
		return MacsNetManager.sendPacket(packet, handler);
	}

	public static int sendPacket(IBizPacket packet, Handler handler) {
		return MacsNetManager.sendPacket(packet, handler);
	}

	public static int send(IBizPacket packet, Handler handler) {
		return MacsNetManager.sendPacket(packet, handler);
	}

	/** Sends without waiting for the answer. */
	public static int send(IBizPacket packet) {
		return MacsNetManager.sendPacket(packet, null);
	}

	/**
	 * The answer of this event goes to listener instead of the handler it is posted with; param
	 * (e.g. the address a 109/2561 request fetches) travels in the event's reserved data.
	 */
	public static void registerListener(INetworkEvent event, String param, NetworkListener listener) {
		if (param != null) {
			event.setResveredData("url", param);
		}
		NetworkFactory.getInstance().setNetworkListener(listener, event);
	}

	/** 负载均衡地址（1008） */
	public static int requestBalanceAddress(Handler handler) {
		return MacsNetManager.sendBizPacket(new MacsBalanceAddressPacket(), handler);
	}

	/** 分支机构列表（202）: type is "stock", "futures" or "margin". */
	public static int requestBranchList(String type, Handler handler) {
		MacsBranchPacket packet = new MacsBranchPacket();
		packet.setType(type);
		return MacsNetManager.sendPacket(packet, handler);
	}

	/** 文件下载（303）: the whole file from its start. */
	public static int downloadFile(String fileName, Handler handler) {
		MacsFileDownPacket packet = new MacsFileDownPacket();
		packet.setFileName(fileName);
		packet.setPositionStr("0");
		packet.setRequestLength(0);
		return MacsNetManager.sendPacket(packet, handler);
	}

	public static int downloadMacsFile(String fileName, Handler handler) {
		return downloadFile(fileName, handler);
	}

	public static int requestMacsFileDown(String fileName, Handler handler) {
		return downloadFile(fileName, handler);
	}

	/** 登录记录（229）: opType "1" app user, "2" trade account; success tells how it went. */
	public static int reportLogin(String account, String opType, boolean success) {
		MacsOPRecord record = new MacsOPRecord();
		record.setAccount(account);
		record.setOpType(opType);
		record.setClientType("1");
		record.setActionIn(success ? 1 : 0);
		record.setMobileTel(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel());
		record.setConnTime(new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()));
		return MacsNetManager.sendPacket(record, null);
	}

	// ---- trade channel ----

	/** Adds what every trade request carries: the session's account and branch. */
	public static void addTradeParams(TablePacket packet) {
		Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
		if (session == null) {
			return;
		}
		packet.putString("fund_account", session.getFundAccount());
		packet.putString("branch_no", session.getBranchNo());
		packet.putString("client_id", session.getClientId());
		packet.putString("password", session.getPassword());
	}

	/** Adds what identifies this client: its station. */
	public static void addCommonParams(TablePacket packet) {
		packet.putString("op_station", WinnerApplication.getInstance().getRuntimeConfig().getOpStation());
	}

	public static void preparePacket(TablePacket packet) {
		addCommonParams(packet);
		addTradeParams(packet);
	}

	public static void prepareTradePacket(TablePacket packet) {
		preparePacket(packet);
	}

	public static int sendTradeRequest(TablePacket packet, Handler handler) {
		preparePacket(packet);
		return MacsNetManager.sendTradePacket(packet, handler, false);
	}

	public static int sendTradePacket(TablePacket packet, Handler handler) {
		return MacsNetManager.sendTradePacket(packet, handler, false);
	}

	public static int sendEntrust(TablePacket packet, Handler handler) {
		return sendTradeRequest(packet, handler);
	}

	public static int sendBankTransfer(TablePacket packet, Handler handler) {
		return sendTradeRequest(packet, handler);
	}

	public static int sendMarginTradeRequest(TablePacket packet, Handler handler) {
		return sendTradeRequest(packet, handler);
	}

	public static int sendOptionTradeRequest(TablePacket packet, Handler handler) {
		return sendTradeRequest(packet, handler);
	}

	/** A query: the channel may answer it from a repeated request. */
	public static int sendTradeQuery(TablePacket packet, Handler handler, boolean refresh) {
		preparePacket(packet);
		return MacsNetManager.sendTradePacket(packet, handler, true);
	}

	public static int sendTradeQuery(Handler handler, TablePacket packet) {
		return sendTradeQuery(packet, handler, false);
	}

	public static int sendQuery(Handler handler, TablePacket packet) {
		return sendTradeQuery(packet, handler, false);
	}

	public static int sendRequestWithSubFunction(TablePacket packet, Handler handler, boolean isQuery, String subFunction) {
		preparePacket(packet);
		return MacsNetManager.sendSubFunctionPacket(packet, handler, isQuery, subFunction);
	}

	public static int futuresLogin(TablePacket packet, Handler handler) {
		return MacsNetManager.sendTradePacket(packet, handler, false);
	}

	// ---- futures queries (answers carry the packet's function id) ----

	/** 持仓（1503） */
	public static int queryFuturesHold(Handler handler) {
		return sendTradeQuery(new FutsHoldPositionQuery(), handler, false);
	}

	public static int queryHoldings(Handler handler) {
		return queryFuturesHold(handler);
	}

	public static int queryHolding(Handler handler) {
		return queryFuturesHold(handler);
	}

	public static int requestFuturesHoldings(Handler handler) {
		return queryFuturesHold(handler);
	}

	public static int requestHoldList(Handler handler) {
		return queryFuturesHold(handler);
	}

	/** 当日委托（1504） */
	public static int queryFuturesEntrust(Handler handler) {
		return sendTradeQuery(new FutsTodayEntrustQuery(), handler, false);
	}

	public static int queryEntrustList(Handler handler) {
		return queryFuturesEntrust(handler);
	}

	public static int queryFutureWithdraw(Handler handler) {
		return queryFuturesEntrust(handler);
	}

	public static int queryOrders(Handler handler) {
		return queryFuturesEntrust(handler);
	}

	public static int requestWithdrawList(Handler handler) {
		return queryFuturesEntrust(handler);
	}

	/** 当日成交（1506） */
	public static int queryFuturesDeal(Handler handler) {
		return sendTradeQuery(new FutsTodayDealQuery(), handler, false);
	}

	public static int queryDeals(Handler handler) {
		return queryFuturesDeal(handler);
	}

	/** 客户资金（1508） */
	public static int queryFutsClientFund(Handler handler) {
		return sendTradeQuery(new FutsClientFundQuery(), handler, false);
	}

	public static int queryFunds(Handler handler) {
		return queryFutsClientFund(handler);
	}

	public static int queryFund(Handler handler) {
		return queryFutsClientFund(handler);
	}

	public static int queryFutureFund(Handler handler) {
		return queryFutsClientFund(handler);
	}

	public static int requestFutsFund(Handler handler) {
		return queryFutsClientFund(handler);
	}

	public static int requestFutureFundDetail(Handler handler) {
		return queryFutsClientFund(handler);
	}

	/** 合约保证金（1510） */
	public static int queryFuturesData(Handler handler) {
		return sendTradeQuery(new FutsContractBailQuery(), handler, false);
	}

	/** 申请流水（1602） */
	public static int queryFutsApplyFlow(Handler handler) {
		return sendTradeQuery(new FutsApplyFlowQuery(), handler, false);
	}

	/** 最大可委托数量（28049） */
	public static int queryFutureEnableAmount(Handler handler) {
		return sendTradeQuery(new FutsQueryMaxOrderMoneyPacket(), handler, false);
	}

	// ---- quotes (plain channel) ----

	private static int sendQuote(IBizPacket packet, NetworkListener listener, Handler handler) {
		if (listener != null) {
			return MacsNetManager.sendPacketWithListener(packet, listener, null, handler);
		}
		return MacsNetManager.sendPacket(packet, handler);
	}

	private static byte[] toBytes(List<Byte> fields) {
		byte[] bytes = new byte[fields.size()];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = fields.get(i);
		}
		return bytes;
	}

	/** 指定字段行情（1039） */
	public static int requestQuoteFields(CodeInfo code, byte[] fields, NetworkListener listener, Handler handler) {
		QuoteFieldsPacket packet = new QuoteFieldsPacket();
		packet.setCodeInfo(code);
		packet.setFieldIds(fields);
		return sendQuote(packet, listener, handler);
	}

	public static int requestQuoteFields(List<CodeInfo> codes, byte[] fields, NetworkListener listener, Handler handler) {
		QuoteFieldsPacket packet = new QuoteFieldsPacket();
		packet.setCodeInfos(codes);
		packet.setFieldIds(fields);
		return sendQuote(packet, listener, handler);
	}

	public static int requestQuoteFields(List<CodeInfo> codes, byte[] fields, Handler handler, NetworkListener listener) {
		return requestQuoteFields(codes, fields, listener, handler);
	}

	public static int requestComboFields(CodeInfo code, byte[] fields, NetworkListener listener, Handler handler) {
		return requestQuoteFields(code, fields, listener, handler);
	}

	/** 实时行情（513） */
	public static int requestStockQuote(CodeInfo code, Handler handler) {
		QuoteRealTimePacket packet = new QuoteRealTimePacket();
		packet.addRequestCode(code);
		return MacsNetManager.sendPacket(packet, handler);
	}

	/** 分时走势（769） */
	public static int requestTrend(CodeInfo code, Handler handler) {
		QuoteTrendPacket packet = new QuoteTrendPacket();
		packet.setCodeInfo(code);
		return MacsNetManager.sendPacket(packet, handler);
	}

	/** 最近 count 笔成交（1539） */
	public static int requestLimitTick(CodeInfo code, Handler handler, int count) {
		QuoteLimitTickPacket packet = new QuoteLimitTickPacket();
		packet.setCode(code);
		packet.setPageSize((short) count);
		return MacsNetManager.sendPacket(packet, handler);
	}

	/** 实时行情加指定字段、最近成交，组合请求（36862） */
	public static int requestComboQuote(CodeInfo code, ArrayList<Byte> fields, NetworkListener listener, Handler handler) {
		QuoteComboPacket combo = new QuoteComboPacket();
		QuoteRealTimePacket realtime = new QuoteRealTimePacket();
		realtime.addRequestCode(code);
		combo.addPacket(realtime);
		QuoteFieldsPacket fieldsPacket = new QuoteFieldsPacket();
		fieldsPacket.setCodeInfo(code);
		fieldsPacket.setFieldIds(toBytes(fields));
		combo.addPacket(fieldsPacket);
		return sendQuote(combo, listener, handler);
	}

	/** 逐笔成交带字段（1540）：start/offset -1 from the latest. */
	public static int requestTickWithFields(CodeInfo code, ArrayList<Byte> fields, int count, NetworkListener listener,
			Handler handler, short start, short offset) {
		QuoteStockTickPacket packet = new QuoteStockTickPacket();
		packet.setCode(code);
		packet.setPageSize((short) count);
		packet.setStartIndex(start);
		packet.setEndIndex(offset);
		QuoteComboPacket combo = new QuoteComboPacket();
		combo.addPacket(packet);
		QuoteFieldsPacket fieldsPacket = new QuoteFieldsPacket();
		fieldsPacket.setCodeInfo(code);
		fieldsPacket.setFieldIds(toBytes(fields));
		combo.addPacket(fieldsPacket);
		return sendQuote(combo, listener, handler);
	}

	/** 排名（5009）：count rows from begin of a market, sorted by the field sequenceId, up or down. */
	public static int requestSortData(int marketType, short begin, short count, int sequenceId, byte upDownType,
			byte[] fields, ArrayList<CodeInfo> codes, Handler handler) {
		QuoteMacsSortPacket packet = new QuoteMacsSortPacket();
		packet.setMarketType(marketType);
		packet.setSortIndex(begin);
		packet.setSortValue(count);
		packet.setSequenceId(sequenceId);
		packet.setSortFlag(upDownType);
		packet.setFieldIds(fields);
		if (codes != null) {
			packet.setCodeInfos(codes);
		}
		return MacsNetManager.sendPacket(packet, handler);
	}

	public static int requestMarketSortData(int marketType, short begin, short count, int sequenceId, byte upDownType,
			byte[] fields, ArrayList<CodeInfo> codes, Handler handler) {
		return requestSortData(marketType, begin, count, sequenceId, upDownType, fields, codes, handler);
	}

	/**
	 * 发送短信验证码：用户中心 /client/sms/auth_code/send（params: mobile_tel, business_type, channel,
	 * channel_name）. The handler gets an empty message once the code is sent.
	 */
	public static void sendVerifyCode(Map<String, String> params, final Handler handler) {
		OkHttpUtils.postForm(ServerAddr.verifyNumServer, params, new okhttp3.Callback() {
			@Override
			public void onFailure(okhttp3.Call call, IOException e) {
				e.printStackTrace();
			}

			@Override
			public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
				if (response.isSuccessful() && handler != null) {
					handler.sendEmptyMessage(0);
				}
			}
		});
	}
}
