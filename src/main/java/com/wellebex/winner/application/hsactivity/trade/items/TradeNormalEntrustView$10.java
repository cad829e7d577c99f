/*
 * Moves the price field up or down by one price tick when the add or sub button is clicked. One
 * instance serves both buttons and tells them apart by view id.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.winner.R;
import com.wellebex.winner.tools.Tool;

class TradeNormalEntrustView$10 implements android.view.View.OnClickListener {

	TradeNormalEntrustView$10( final TradeNormalEntrustView entrustView ){
		outer=entrustView;
	}
	
    public void onClick(final View view)
    {
        if(outer.stock == null)
            return;
        final String _oldprice = outer.priceEdit.getText().toString();
        // A price that contains this character is left alone, so both buttons do nothing while it
        // is shown.
        if(_oldprice.indexOf("\u5E02") != -1)
            return;
        final double spread = outer.getSpread();
        // Text that cannot be parsed counts as 0. A step up from it then gives one tick, and a
        // step down is clamped back to 0.
        double price = 0.0D;
        try
        {
            price = Tool.parseDouble(_oldprice);
        }
        catch(final Exception ignored) { }
        if(view.getId() == R.id.price_add)
            price += spread;
        else
        if(view.getId() == R.id.price_sub)
            price -= spread;
        if(price < 0.0D)
            price = 0.0D;
        // The spread is 10 to the power of minus the stock's decimal count. With 2 decimals,
        // "10.00" plus gives 10.01, formatted with the stock's own decimal format.
        outer.priceEdit.setText(QuoteSimpleInitPacket.getDecimalFormat(outer.stock.getCodeInfo()).format(price));
    }
    
    final TradeNormalEntrustView outer;
}
