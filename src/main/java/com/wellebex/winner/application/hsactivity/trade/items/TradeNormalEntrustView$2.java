/*
 * Handles a tap on a row in the code search drop-down by building the outer view's stock and
 * exchange type from that row of the last query reply. It then resolves the stock through
 * onStockResolved in direct mode, or through notifyCodeInfoLoaded otherwise.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.winner.model.Stock;

class TradeNormalEntrustView$2 implements android.widget.AdapterView.OnItemClickListener {

	TradeNormalEntrustView$2( final TradeNormalEntrustView entrustView ){
		this.outer=entrustView;
	}
	
	public void onItemClick(final android.widget.AdapterView<?> parent, final View view, final int position, final long id)
    {
        // Must run before the new stock is set, because clearData sets stock to null. Passing
        // false keeps the typed code.
        outer.clearData(false);
        // The clicked position goes to setCount before the getters below read the code, type, name
        // and exchange type.
        outer.stockQuery.setCount(position);
        outer.stock = new Stock();
        outer.stock.setCodeInfo(new CodeInfo(outer.stockQuery.getStockCode(), (short) outer.stockQuery.getStockType()));
        outer.stock.setStockName(outer.stockQuery.getStockName());
        outer.exchangeType = outer.stockQuery.getExchangeType();
        if(!outer.directMode)
            outer.nameEdit.setText(outer.stockQuery.getStockName());
        // In direct mode onStockResolved runs on both branches. Otherwise a blank name or exchange
        // type shows the not-found toast instead of loading accounts.
        if(outer.stockQuery.getStockName().trim().length() > 0 && outer.exchangeType.trim().length() > 0)
        {
            if(outer.directMode)
                outer.onStockResolved();
            else
                outer.notifyCodeInfoLoaded();
        } else
        if(outer.directMode)
            outer.onStockResolved();
        else
            outer.showToast("\u65E0\u6B64\u8BC1\u5238\u4EE3\u7801");
    }
    
    final TradeNormalEntrustView outer;
}
