/*
 * Handles replies to the account requests sent by UnifiedAccountView, writing results back into
 * that view's package-private fields and chaining the next request. A 730912 reply supplies
 * client_id and triggers submitBinding (function 869901). An 869901 or 730913 reply triggers
 * queryAssetInfo (function 869902). An 869902 or 730914 reply is parsed into the runtime config
 * and switches the view to the bound state. A failed reply, or errorResult, re-clicks layout2 when
 * an asset check is pending, so that click flow can finish.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import android.os.Message;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.HsHandler;

/** 账户查询网络事件处理类 */
class AccountNetworkHandler extends HsHandler {
    final UnifiedAccountView outerView;

    AccountNetworkHandler(UnifiedAccountView view) {
        outerView = view;
    }

    @Override
    public void hsHandleMessage(Message msg) {
        INetworkEvent ev = (INetworkEvent) msg.obj;
        // A reply counts as success only when the error number is the string "0" and the return
        // code is non-negative; everything else goes to the else branch.
        if ("0".equals(ev.getErrorNo()) && ev.getReturnCode() >= 0) {
            int functionId = ev.getFunctionId();
            switch (functionId) {
                case 730912:
                    TablePacket packet = new TablePacket(ev.getMessageBody());
                    outerView.clientId = packet.getStringValue("client_id");
                    outerView.submitBinding();
                    break;
                case 869901:
                    outerView.queryAssetInfo();
                    break;
                case 730913:
                    outerView.queryAssetInfo();
                    break;
                // 查询资产信息
                case 730914:
                case 869902:
                    TablePacket assetTablePacket = new TablePacket(
                            ev.getMessageBody());
                    assetTablePacket.rewind();
                    String assetPropString = "";
                    // Each row appends its asset_prop to one concatenated string, so rows "1" and
                    // "9" yield "19", which layout2's click later searches with contains. A row
                    // whose asset_prop is "9" also sets fundAccount, and the last such row wins.
                    while (assetTablePacket.moveNext()) {
                        String assetProp = assetTablePacket
                                .getStringValue("asset_prop");
                        if ("9".equals(assetProp)) {
                            outerView.fundAccount = assetTablePacket.getStringValue("fund_account");
                        }
                        assetPropString = assetPropString + assetProp;
                    }
                    WinnerApplication.getInstance().getRuntimeConfig().setValue("client_id", outerView.clientId);
                    WinnerApplication.getInstance().getRuntimeConfig().setValue("fund_account", outerView.fundAccount);
                    WinnerApplication.getInstance().getRuntimeConfig().setValue("asset_prop", assetPropString);
                    // The runtime config has to be written before this point, because the
                    // simulated click reads asset_prop back from it to choose its route.
                    if (outerView.assetCheckPending) {
                        // 提交异步资产查询
                        outerView.layout2.performClick();
                    }
                    // 刷新界面
                    outerView.switchState(UnifiedAccountView.STATE_BOUND);
                    outerView.onFundLoaded();
                    UnifiedAccountView.accountState = UnifiedAccountView.STATE_BOUND;
                    WinnerApplication.getInstance().getParamConfig()
                            .setConfig("danger_levle", false + "");
                    break;
            }
        } else {
            if (outerView.assetCheckPending) {
                // 提交异步资产查询
                outerView.layout2.performClick();
            }
        }
    }

    @Override
    public void errorResult() {
        if (outerView.assetCheckPending) {
            // 提交异步资产查询
            outerView.layout2.performClick();
        }
    }
}
