/*
 * Sell side of the entrust screen, built on EntrustActivity. After base setup it sets the sell
 * button and labels. It fills an empty price from the quote and asks for the sellable amount when
 * the stock account changes. The reply comes back through handleResponseData, which shows the
 * amount. Queries go out only for a six-character code and a positive price.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;

import com.wellebex.armo.sdk.common.busi.trade.stock.EntrustStockPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.Tool;

public class SellEntrustActivity extends EntrustActivity {
    @Override
    public void onWellebexCreate(Bundle icicle) {
        super.onWellebexCreate(icicle);
        // Runs after the base setup, so these labels replace whatever the base class set.
        setOkButtonStyle(1, "卖出");
        this.mEntrustBsName = "委托卖出";
        this.mTradeNormalEntrustView.setEnableAmountLabel("可卖");
    }

    @Override
    protected void onPriceReceived(String dyna_zhrjs, String dyna_astk5, String dyna_bstk1, String dyna_bstk2, String dyna_bstk3) {
        super.onPriceReceived(dyna_zhrjs, dyna_astk5, dyna_bstk1, dyna_bstk2, dyna_bstk3);
        // A price the user or an earlier quote already filled is never overwritten.
        if (Tool.isEmpty(this.mTradeNormalEntrustView.getPrice())) {
            // Each value is parsed on its own. An unparsable value, such as an empty bid level,
            // counts as zero and is skipped.
            try {
                float f = parseQuotePrice(dyna_zhrjs);
                float dyna_bstk1_f = parseQuotePrice(dyna_bstk1);
                float dyna_bstk2_f = parseQuotePrice(dyna_bstk2);
                float dyna_bstk3_f = parseQuotePrice(dyna_bstk3);
                // The first positive value wins, in this order: dyna_zhrjs, then bid levels 1 to
                // 3. With zhrjs "0", bstk1 "" and bstk2 "10.5", the price becomes "10.5". If none
                // is positive, the field stays empty.
                if (!Tool.isEmpty(dyna_zhrjs) && ((double) f) > 1.0E-5d) {
                    this.mTradeNormalEntrustView.setPriceAndFocusAmount(dyna_zhrjs);
                } else if (!Tool.isEmpty(dyna_bstk1) && ((double) dyna_bstk1_f) > 1.0E-5d) {
                    this.mTradeNormalEntrustView.setPriceAndFocusAmount(dyna_bstk1);
                } else if (!Tool.isEmpty(dyna_bstk2) && ((double) dyna_bstk2_f) > 1.0E-5d) {
                    this.mTradeNormalEntrustView.setPriceAndFocusAmount(dyna_bstk2);
                } else if (!Tool.isEmpty(dyna_bstk3) && ((double) dyna_bstk3_f) > 1.0E-5d) {
                    this.mTradeNormalEntrustView.setPriceAndFocusAmount(dyna_bstk3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void queryEnableAmount(String stockPrice) {
        // The reply arrives through mHandler and is handled by handleResponseData.
        RequestAPI.queryEnableAmount(false, this.mHandler, this.mTradeNormalEntrustView.getCode(), this.mTradeNormalEntrustView.getStockAccount(), false, this.mTradeNormalEntrustView.getExchangeType(), this.mTradeNormalEntrustView.getEntrustProp(), stockPrice);
    }

    /**
     * A null packet leaves the shown amount unchanged.
     */
    protected void setSellableAmount(EntrustStockPacket entrustStockPacket) {
        if (entrustStockPacket != null) {
            String errorNo = entrustStockPacket.getErrorNo();
            // Zero rows, or an error number that is neither empty nor "0", shows "0". For example,
            // errorNo "-1" with one row still shows "0".
            if (entrustStockPacket.getRowCount() <= 0 || !(Tool.isEmpty(errorNo) || "0".equals(errorNo))) {
                this.mTradeNormalEntrustView.setEnableAmount("0");
                return;
            }
            // The cursor must be moved to the first row before getEnableAmount reads it.
            entrustStockPacket.setRowIndex(0);
            this.mTradeNormalEntrustView.setEnableAmount(entrustStockPacket.getEnableAmount());
        }
    }

    @Override
    protected boolean handleResponseData(INetworkEvent netEvent) {
        // Only function id 300 is consumed here. Returning false leaves every other reply to the
        // caller.
        if (300 != netEvent.getFunctionId()) {
            return false;
        }
        setSellableAmount(new EntrustStockPacket(netEvent.getMessageBody()));
        return true;
    }

    @Override
    protected void OnStockAccountChanged(String exchange_type) {
        super.OnStockAccountChanged(exchange_type);
        float price = -1.0f;
        try {
            price = Float.parseFloat(this.mTradeNormalEntrustView.getPrice());
        } catch (Exception e) {
            // an unparsable price keeps the negative default, so no query is sent
        }
        // Queries only when the parsed price is at least 1e-5. A price of "0" or an empty field
        // sends nothing.
        if (!(1.0E-5d > ((double) price))) {
            canQueryAmount();
        }
    }

    /**
     * Any text that does not parse, null included, counts as 0, which the price checks then skip.
     */
    private static float parseQuotePrice(String value) {
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            return 0.0f;
        }
    }

    protected void canQueryAmount() {
        // The code must be exactly six characters. The current price text is passed as is.
        if (this.mTradeNormalEntrustView.getCode().length() == 6) {
            queryEnableAmount(this.mTradeNormalEntrustView.getPrice());
        }
    }
}
