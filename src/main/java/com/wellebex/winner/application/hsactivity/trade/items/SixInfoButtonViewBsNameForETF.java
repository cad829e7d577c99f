/*
 * Decides per row whether the ETF order list shows its cancel button, and takes the row text color
 * from column 0 after the base coloring. The button appears only when cancel_flag is non-zero and
 * entrust_amount is not zero.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.winner.tools.Tool;

/**
 * ETF六字段列表
 * 针对ETF基金的撤单按钮视图
 */
public class SixInfoButtonViewBsNameForETF extends SixTradeButtonView {

    public SixInfoButtonViewBsNameForETF(Context context) {
        super(context);
    }

    @Override
    protected void setColor(TradeQuery model) {
        super.setColor(model);
        textColor=getColorOf(model, 0);
    }

    @Override
    protected boolean shouldShowButton(TablePacket model) {
    	// Both fields are parsed without a guard, so an empty or non-numeric value throws
    	// NumberFormatException. Example: cancel_flag "1" with entrust_amount "200" shows the
    	// button; "1" with "0" hides it.
    	int cancel = Integer.parseInt(model.getStringValue("cancel_flag"));
        if (cancel != 0) {
            double tmp = Float.parseFloat(model.getStringValue("entrust_amount"));
            if (!Tool.isZero(tmp*1.0)) {
                return true;
            }
        }
        return false;
    }
}
