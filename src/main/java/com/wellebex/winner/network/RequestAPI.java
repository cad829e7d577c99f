package com.wellebex.winner.network;

import android.os.Handler;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.info.InfoGetSerialNoPacket;
import com.wellebex.armo.sdk.common.busi.info.InfoSerialsNoContentPacket;
import com.wellebex.armo.sdk.common.busi.info.InfoServiceNoQuery;
import com.wellebex.armo.sdk.common.busi.macs.MacsBalanceAddressPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteComboPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleAHPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLimitTickPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteStockTickPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteVolumeEyePacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsBranchPacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsFileDownPacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsCodeQuery;
import com.wellebex.armo.sdk.common.busi.macs.MacsDownloadMyStockPacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsMoneyExchangeQuery;
import com.wellebex.armo.sdk.common.busi.macs.MacsOPRecord;
import com.wellebex.armo.sdk.common.busi.macs.MacsSiteInfoePacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsStockInfoIndexPacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsStockExQuery;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.stock.BuyablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradePacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.QueryCapPacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.QueryStockPacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.SellablePacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.StockholderQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsAccountBalanceQuery;
import com.wellebex.armo.sdk.common.busi.trade.stock.BankCapitalQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsBankAccountQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsBankFutuTransFlowQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsModifyClientPasswdPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsApplyFlowQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsClientFundQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsContractBailQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsHoldPositionQuery;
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

	/** A quote packet whose code is already set; the answer goes to listener when one is given. */
	public static int sendRequest(IBizPacket packet, CodeInfo code, NetworkListener listener, Handler handler) {
		return sendQuote(packet, listener, handler);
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
	 * The answer of this event goes to the handler it is posted with, and listener hears the
	 * pushes that follow (as the option quote's listener reads them, 101); param (e.g. the address
	 * a 109/2561 request fetches) travels in the event's reserved data.
	 */
	public static void registerListener(INetworkEvent event, String param, NetworkListener listener) {
		if (param != null) {
			event.setResveredData("url", param);
		}
		NetworkFactory.getInstance().addPushNetworkListener(listener);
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

	/** A list query of the transfer flows (its caller lists the answer as the counter displays it). */
	public static int sendMarginTradeRequest(TablePacket packet, Handler handler) {
		return sendTradeQuery(packet, handler, false);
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

	/** The stock holdings list (403). */
	public static int requestHoldList(Handler handler) {
		return queryHoldStock(handler, null, false);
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

	/** 客户资金（1508）, one row of figures as FutsClientFundQuery reads it */
	public static int queryFutsClientFund(Handler handler) {
		return sendTradeRequest(new FutsClientFundQuery(), handler);
	}

	public static int queryFunds(Handler handler) {
		return queryFutsClientFund(handler);
	}

	public static int queryFund(Handler handler) {
		return queryFutsClientFund(handler);
	}

	/** 客户资金（1508） as a query: the display form, whose two leading rows TradeQuery skips (FutureTradeQuery's labels) */
	public static int queryFutureFund(Handler handler) {
		return sendTradeQuery(new FutsClientFundQuery(), handler, true);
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

	/** 期货可开手数: the positions (1503), whose rows give contract_code, entrust_bs and enable_amount */
	public static int queryFutureEnableAmount(Handler handler) {
		return queryFuturesHold(handler);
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
	public static int requestComboQuote(CodeInfo code, List<Byte> fields, NetworkListener listener, Handler handler) {
		QuoteComboPacket combo = new QuoteComboPacket();
		QuoteRealTimePacket realtime = new QuoteRealTimePacket();
		realtime.addRequestCode(code);
		combo.addPacket(realtime);
		QuoteFieldsPacket fieldsPacket = new QuoteFieldsPacket();
		fieldsPacket.setCodeInfo(code);
		fieldsPacket.setFieldIds(toBytes(fields));
		combo.addPacket(fieldsPacket);
		// the stock's trend too: the detail pages' combo answers draw it (StockDetailActivity)
		QuoteTrendPacket trend = new QuoteTrendPacket();
		trend.setCodeInfo(code);
		combo.addPacket(trend);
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
		return sendSort(new QuoteMacsSortPacket(), marketType, begin, count, sequenceId, upDownType, fields, codes, handler);
	}

	private static int sendSort(QuoteMacsSortPacket packet, int marketType, short begin, short count, int sequenceId,
			byte upDownType, byte[] fields, ArrayList<CodeInfo> codes, Handler handler) {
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

	/** A market's sort as 5022, which its caller (the futures home) tells from the main contracts' 5009. */
	public static int requestMarketSortData(int marketType, short begin, short count, int sequenceId, byte upDownType,
			byte[] fields, ArrayList<CodeInfo> codes, Handler handler) {
		return sendSort(new QuoteMacsSortPacket(5022), marketType, begin, count, sequenceId, upDownType, fields, codes, handler);
	}

	/**
	 * 发送短信验证码：用户中心 /client/sms/auth_code/send（params: mobile_tel, business_type, channel,
	 * channel_name）. The handler gets, once the code is sent, the event of the send (function 710001), as
	 * its callers' handlers read it.
	 */
	public static void sendVerifyCode(Map<String, String> params, final Handler handler) {
		OkHttpUtils.postForm(ServerAddr.verifyNumServer, params, new okhttp3.Callback() {
			@Override
			public void onFailure(okhttp3.Call call, IOException e) {
				e.printStackTrace();
			}

			@Override
			public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
				try {
					if (response.isSuccessful() && handler != null) {
						INetworkEvent sent = EventFactory.createNetworkEvent();
						sent.setFunctionId(710001);
						handler.sendMessage(handler.obtainMessage(0, sent));
					}
				} finally {
					response.close();
				}
			}
		});
	}

	/**
	 * 风险等级查询（27/869910, the wealth counter）: the level of the customer idNo on paper paperId, by the
	 * counter's operator (param future_level_operator "number,password,branch", station future_level_mac).
	 * It carries the operator's password, so it goes over the SSL channel, as the identity check (869905) does.
	 */
	public static int requestRiskLevel(String idNo, Handler handler, String paperId) {
		String[] operator = WinnerApplication.getInstance().getParamConfig().getConfig("future_level_operator").split(",");
		TablePacket packet = new TablePacket(27, 869910);
		packet.putString("id_kind", WinnerApplication.getInstance().getRuntimeConfig().getValue("client_type"));
		packet.putString("paper_id", paperId);
		packet.putString("id_no", idNo);
		packet.putString("operator_no", operator[0]);
		packet.putString("op_password", operator[1]);
		packet.putString("op_branch_no", operator[2]);
		packet.putString("op_station", WinnerApplication.getInstance().getParamConfig().getConfig("future_level_mac"));
		return MacsNetManager.sendTradePacket(packet, handler, false);
	}

	// ---- code search (MACS 200) and contract info (217) ----

	/** 代码查询（200）：codes starting with code, of the given type (0 all). */
	public static int requestCodeQuery(Handler handler, long type, String code) {
		MacsCodeQuery packet = new MacsCodeQuery();
		packet.setCode(code);
		packet.setType(type);
		return MacsNetManager.sendPacket(packet, handler);
	}

	public static int requestCodeSearch(Handler handler, int type, String code) {
		return requestCodeQuery(handler, type, code);
	}

	public static int searchStock(Handler handler, int type, String code) {
		return requestCodeQuery(handler, type, code);
	}

	public static int requestStockQuery(String code, Handler handler) {
		return requestCodeQuery(handler, 0, code);
	}

	/** 合约信息（217） */
	public static int queryStockInfo(Handler handler, long type, String code) {
		MacsStockExQuery packet = new MacsStockExQuery();
		packet.setCode(code);
		packet.setType(type);
		return MacsNetManager.sendPacket(packet, handler);
	}

	// ---- futures trade: contract margin, history, bank, password ----

	/** 合约保证金（1510） of one contract; query true answers from a repeated request. */
	public static int queryFuturesContract(String contractCode, Handler handler, boolean query) {
		FutsContractBailQuery packet = new FutsContractBailQuery();
		packet.setContractCode(contractCode);
		return sendTradeQuery(packet, handler, query);
	}

	/** 历史委托（1505）: the caller's query carries the dates. */
	public static int queryHistoryEntrust(Handler handler, TradeQuery query) {
		return sendTradeQuery(query, handler, false);
	}

	/** 历史成交（1507） */
	public static int queryHistoryDeal(TradeQuery query, Handler handler) {
		return sendTradeQuery(query, handler, false);
	}

	/** 银行账户（FutsBankAccountQuery） */
	public static int queryBankAccounts(Handler handler) {
		return sendTradeQuery(new FutsBankAccountQuery(), handler, false);
	}

	public static int queryBankAccounts(int type, Handler handler) {
		return queryBankAccounts(handler);
	}

	public static int queryBankList(Handler handler) {
		return queryBankAccounts(handler);
	}

	public static int queryBankList(int type, Handler handler) {
		return queryBankAccounts(handler);
	}

	public static int queryBankInfo(int type, Handler handler) {
		return queryBankAccounts(handler);
	}

	public static int queryMultiBankInfo(Handler handler) {
		return queryBankAccounts(handler);
	}

	public static int queryMultiBankAccounts(Handler handler) {
		return queryBankAccounts(handler);
	}

	/** 银期转账流水 */
	public static int queryTransferFlow(String serialNo, int direction, Handler handler) {
		FutsBankFutuTransFlowQuery packet = new FutsBankFutuTransFlowQuery();
		packet.setEntrustNo(serialNo);
		return sendTradeQuery(packet, handler, false);
	}

	/**
	 * 银期转账（也用于查询银行余额）: direction 1 bank to futures, 2 futures to bank; passwordType tells
	 * which of the two passwords the bank wants.
	 */
	public static int requestBankTransfer(String bankNo, String bankPassword, String fundPassword, String moneyType,
			int direction, Handler handler, int passwordType, String bankAccount, String fundAccount) {
		// Its callers (BankBalanceView, BankPostBalanceActivity) ask the bank balance (1013).
		FutsAccountBalanceQuery packet = new FutsAccountBalanceQuery();
		packet.setBankNo(bankNo);
		packet.setBankPassword(bankPassword);
		packet.setFundPassword(fundPassword);
		packet.setMoneyType(moneyType);
		packet.setBankAccount(bankAccount);
		preparePacket(packet);
		packet.putString("fund_account", fundAccount);
		return MacsNetManager.sendTradePacket(packet, handler, false);
	}

	public static int postBankBalanceQuery(String bankNo, String bankPassword, String fundPassword, String moneyType,
			int direction, Handler handler, int passwordType, String bankAccount, String fundAccount) {
		return requestBankTransfer(bankNo, bankPassword, fundPassword, moneyType, direction, handler, passwordType,
				bankAccount, fundAccount);
	}

	/** 修改密码（28018）: type "1" trade password, "2" fund password. */
	public static int changePassword(String checkPassword, String oldPassword, String newPassword, int tradeType,
			String type, Handler handler) {
		FutsModifyClientPasswdPacket packet = new FutsModifyClientPasswdPacket();
		packet.setOldPassword(oldPassword);
		packet.setNewPassword(newPassword);
		packet.setNewPasswordCheck(checkPassword);
		packet.setPasswordType(type);
		return sendTradeRequest(packet, handler);
	}

	/** Refreshes the account's funds after a change (1508). */
	public static int refreshTradeInfo(Handler handler) {
		return queryFutsClientFund(handler);
	}

	/** The stock account's funds by currency (405). */
	public static int requestBankCapital(boolean query, Handler handler) {
		return sendTradeQuery(new BankCapitalQuery(), handler, query);
	}

	// ---- information (MACS info functions) ----

	/** 资讯栏目列表（20018）: the service columns of a site. */
	public static int requestInfoServiceNo(Handler handler, String site) {
		InfoServiceNoQuery packet = new InfoServiceNoQuery();
		packet.setServiceSite(site);
		return MacsNetManager.sendPacket(packet, handler);
	}

	public static int requestInfoServiceList(Handler handler, String site) {
		return requestInfoServiceNo(handler, site);
	}

	public static int queryInfoServiceList(Handler handler, String site) {
		return requestInfoServiceNo(handler, site);
	}

	/** 资讯标题列表（20526）: count titles of a column from position start. */
	public static int requestInfoSerialNo(String serviceNo, String start, int count, Handler handler) {
		InfoGetSerialNoPacket packet = new InfoGetSerialNoPacket();
		packet.setServiceNo(serviceNo);
		packet.setPositionStr(start);
		packet.setRequestNum(String.valueOf(count));
		return MacsNetManager.sendPacket(packet, handler);
	}

	public static int querySerialList(String serviceNo, String start, int count, Handler handler) {
		return requestInfoSerialNo(serviceNo, start, count, handler);
	}

	/** 资讯正文（20524） */
	public static int queryInfoBySerialNo(String serialNo, Handler handler) {
		InfoSerialsNoContentPacket packet = new InfoSerialsNoContentPacket();
		packet.setSerialNo(serialNo);
		return MacsNetManager.sendPacket(packet, handler);
	}

	// ---- more quote forms ----

	public static int requestMacsSort(int marketType, short begin, short count, int sequenceId, byte upDownType,
			byte[] fields, ArrayList<CodeInfo> codes, Handler handler) {
		return requestSortData(marketType, begin, count, sequenceId, upDownType, fields, codes, handler);
	}

	public static int requestSort(int marketType, short begin, short count, int sequenceId, byte upDownType,
			byte[] fields, ArrayList<CodeInfo> codes, Handler handler) {
		return requestSortData(marketType, begin, count, sequenceId, upDownType, fields, codes, handler);
	}

	/** A sort over the given codes only (no market). */
	public static int requestSort(short begin, short count, int sequenceId, byte upDownType, byte[] fields,
			ArrayList<CodeInfo> codes, Handler handler) {
		return requestSortData(0, begin, count, sequenceId, upDownType, fields, codes, handler);
	}

	/** 实时行情与最近 count 笔成交（36862）. */
	public static int requestQuoteInfo(CodeInfo code, Handler handler, int count) {
		QuoteComboPacket combo = new QuoteComboPacket();
		QuoteRealTimePacket realtime = new QuoteRealTimePacket();
		realtime.addRequestCode(code);
		combo.addPacket(realtime);
		QuoteLimitTickPacket ticks = new QuoteLimitTickPacket();
		ticks.setCode(code);
		ticks.setPageSize((short) count);
		combo.addPacket(ticks);
		return MacsNetManager.sendPacket(combo, handler);
	}

	/** 合约信息: the contract's row of the futures counter (1510), which its callers (合约详情, the detail) read. */
	public static int requestContractInfo(CodeInfo code, NetworkListener listener, Handler handler) {
		return queryFuturesContract(code.getCode(), handler, false);
	}

	public static int requestContractInfo(String code, Handler handler, boolean query) {
		return queryFuturesContract(code, handler, query);
	}

	/** 成交明细 from a time (1540): count ticks from start, offset as given. */
	public static int requestTickByTime(CodeInfo code, int count, Handler handler, short start, short offset) {
		QuoteStockTickPacket packet = new QuoteStockTickPacket();
		packet.setCode(code);
		packet.setPageSize((short) count);
		packet.setStartIndex(start);
		packet.setEndIndex(offset);
		return MacsNetManager.sendPacket(packet, handler);
	}

	/**
	 * K线与指定字段（36862）: the page of candles before index (0 the latest), of the period; isNew
	 * asks from the latest again.
	 */
	public static int requestKlineCombo(int index, CodeInfo code, List<Byte> fields, short period,
			NetworkListener listener, Handler handler, boolean isNew) {
		QuoteComboPacket combo = new QuoteComboPacket();
		QuoteKlinePacket kline = new QuoteKlinePacket();
		kline.setCodeInfo(code);
		kline.setPeriod(period);
		kline.setOffset(isNew ? 0 : index);
		kline.setCount((short) KLINE_PAGE);
		combo.addPacket(kline);
		// the head's price: KlineActivity's answer takes a real-time part for it
		QuoteRealTimePacket realtime = new QuoteRealTimePacket();
		realtime.addRequestCode(code);
		combo.addPacket(realtime);
		QuoteFieldsPacket fieldsPacket = new QuoteFieldsPacket();
		fieldsPacket.setCodeInfo(code);
		fieldsPacket.setFieldIds(toBytes(fields));
		combo.addPacket(fieldsPacket);
		return sendQuote(combo, listener, handler);
	}

	/** Candles asked for at a time. */
	private static final int KLINE_PAGE = 100;

	/** AH股对照表（5005）; the answer holds every pair, begin/count page it on the screen. */
	public static int requestAHList(Handler handler, short begin, short count) {
		return MacsNetManager.sendPacket(new QuoteSimpleAHPacket(), handler);
	}

	/** 汇率（219） */
	public static int requestMoneyExchange(Handler handler) {
		return MacsNetManager.sendPacket(new MacsMoneyExchangeQuery(), handler);
	}

	/** A trade packet the caller built (entrust price, margin amount, ...) on the trade channel. */
	public static int requestEntrustPrice(TablePacket packet, Handler handler) {
		return sendTradeQuery(packet, handler, false);
	}

	public static int requestMarginEnabledAmount(TablePacket packet, Handler handler) {
		return sendTradeQuery(packet, handler, false);
	}

	public static int sendTablePacket(Handler handler, TablePacket packet) {
		return sendTradeRequest(packet, handler);
	}

	/** 下载自选股（227） of the user with that session. */
	public static int requestDownloadMyStock(String sessionId, Handler handler) {
		MacsDownloadMyStockPacket packet = new MacsDownloadMyStockPacket();
		packet.setCustomerNo(sessionId);
		return MacsNetManager.sendPacket(packet, handler);
	}

	/** The fields with the realtime quote, in one combo (36862), which the callers' handlers read. */
	public static int requestQuoteFields(CodeInfo code, List<Byte> fields, NetworkListener listener, Handler handler) {
		return requestComboQuote(code, fields, listener, handler);
	}

	public static int requestComboFields(CodeInfo code, List<Byte> fields, NetworkListener listener, Handler handler) {
		return requestComboQuote(code, fields, listener, handler);
	}

	/** A sort over the given codes (5009), without a market. */
	public static int requestSortData(short begin, short count, int sequenceId, byte upDownType, byte[] fields,
			ArrayList<CodeInfo> codes, Handler handler) {
		return requestSortData(0, begin, count, sequenceId, upDownType, fields, codes, handler);
	}

	/** 个股资讯标题（207）: count titles from start, up to endDate. */
	public static int requestStockInfoIndex(String code, int start, short count, Handler handler, String endDate) {
		MacsStockInfoIndexPacket packet = new MacsStockInfoIndexPacket();
		packet.setCode(code);
		packet.setPositionStr(String.valueOf(start));
		packet.setRequestNum(count);
		if (endDate != null) {
			packet.setEndDate(endDate);
		}
		return MacsNetManager.sendPacket(packet, handler);
	}

	public static int requestStockInfo(String code, int start, short count, Handler handler) {
		return requestStockInfoIndex(code, start, count, handler, null);
	}

	/** 量能（5010） of the contract. */
	public static int requestVolumeEye(CodeInfo code, int period, int start, int end, int month, Handler handler) {
		QuoteVolumeEyePacket packet = new QuoteVolumeEyePacket();
		packet.setCodeInfo(code);
		return MacsNetManager.sendPacket(packet, handler);
	}

	// ---- stock trading queries ----

	/**
	 * 可买（301）/可卖（300）数量: buy asks with the price, sell with the entrust property only.
	 */
	public static int queryEnableAmount(boolean margin, Handler handler, String code, String stockAccount, boolean buy,
			String exchangeType, String entrustProp, String price) {
		if (buy) {
			BuyablePacket packet = new BuyablePacket();
			packet.setStockCode(code);
			packet.setStockAccount(stockAccount);
			packet.setEntrustProp(entrustProp);
			packet.setEntrustPrice(price);
			return sendTradeQuery(packet, handler, false);
		}
		SellablePacket packet = new SellablePacket();
		packet.setStockCode(code);
		packet.setStockAccount(stockAccount);
		packet.setExchangeType(exchangeType);
		packet.setEntrustProp(entrustProp);
		return sendTradeQuery(packet, handler, false);
	}

	/** 可买数量（301） of an ETF/fund code. */
	public static int queryEnableAmount(Handler handler, String code, String stockAccount, String tradeAccount,
			String exchangeType) {
		BuyablePacket packet = new BuyablePacket();
		packet.setStockCode(code);
		packet.setStockAccount(stockAccount);
		return sendTradeQuery(packet, handler, false);
	}

	/** 可卖数量（300） on a seat. */
	public static int querySellSeatAmount(boolean margin, Handler handler, String code, String exchangeType,
			boolean marginMode, String stockAccount, String entrustProp, String secuType) {
		return queryEnableAmount(margin, handler, code, stockAccount, false, exchangeType, entrustProp, null);
	}

	/** 持仓（403）, the page from positionStr. */
	public static int queryHoldStock(Handler handler, String positionStr, boolean margin) {
		QueryStockPacket packet = new QueryStockPacket();
		if (positionStr != null) {
			packet.setPositionStr(positionStr);
		}
		return sendTradeQuery(packet, handler, false);
	}

	/** 股东账户（407） */
	public static int queryAccountInfo(Handler handler, String positionStr, String customerNo) {
		return sendTradeQuery(new StockholderQuery(), handler, false);
	}

	/** 资金（405） in the money type. */
	public static int queryBalance(int moneyType, Handler handler) {
		QueryCapPacket packet = new QueryCapPacket();
		packet.setMoneyType(String.valueOf(moneyType));
		return sendTradeQuery(packet, handler, false);
	}

	/** The option account's transferable cash (28979). */
	public static int queryOptionBalance(Handler handler, String moneyType) {
		TradePacket packet = new TradePacket(111, 28979);
		packet.putString("money_type", moneyType);
		return sendTradeQuery(packet, handler, false);
	}

	public static int queryFutureBalance(Handler handler, String moneyType) {
		return queryFutsClientFund(handler);
	}

	/** 站点信息（232）: the name of the site this client is connected to. */
	public static int requestSiteInfo(Handler handler) {
		return MacsNetManager.sendPacket(new MacsSiteInfoePacket(), handler);
	}

	/** ETF 代码查询 (200). */
	public static int requestEtfCodeInfo(CharSequence code, Handler handler) {
		return requestCodeQuery(handler, 0, code.toString());
	}
}
