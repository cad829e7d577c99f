package com.wellebex.winner.network;

import android.os.Handler;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsBalanceAddressPacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsBranchPacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsFileDownPacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsOPRecord;
import com.wellebex.armo.sdk.interfaces.business.IBizPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetworkListener;
import com.wellebex.armo.sdk.common.net.NetworkFactory;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.Session;

import java.text.SimpleDateFormat;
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
}
