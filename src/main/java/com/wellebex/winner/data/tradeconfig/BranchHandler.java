/*
 * Handles branch-list responses for a TradeInfoConfig. A reply with return code 0 and function id
 * 202 is turned into a "name:branchId,..." string, parsed into the config's tradeParams and
 * applied to its trade types.
 */
package com.wellebex.winner.data.tradeconfig;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.macs.MacsBranchPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

class BranchHandler extends Handler {
	final TradeInfoConfig config;

	BranchHandler(TradeInfoConfig config) {
		this.config = config;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		INetworkEvent networkEvent = ((INetworkEvent) msg.obj);
		if (networkEvent.getReturnCode() != 0)
			return;
		int functionId = networkEvent.getFunctionId();
		byte[] data = networkEvent.getMessageBody();
		if (functionId == 202) {
			MacsBranchPacket branchPacket = new MacsBranchPacket(data);
			if (branchPacket.getDataset() == null) {
				// 没有分支机构数据
				
			} else {
				StringBuilder paramsStringBuilder = new StringBuilder();
				String paramsString = "";
				// Each row is selected with setCompanyId(i) before reading it; two rows give, for
				// example, "A:1,B:2".
				for (int i = 0; i < branchPacket.getRowCount(); i++) {
					if (i > 0)
						paramsStringBuilder.append(",");
					branchPacket.setCompanyId(i);
					paramsStringBuilder.append(branchPacket.getName())
							.append(":").append(branchPacket.getBranchId());
				}
				paramsString = paramsStringBuilder.toString();
				// An empty result leaves the previously applied tradeParams unchanged.
				if (paramsString.trim().length() > 0) {
					config.tradeParams = config.parseTradeParams(paramsString);
					config.applyTradeParams();
				}
			}
		}
	}
}
