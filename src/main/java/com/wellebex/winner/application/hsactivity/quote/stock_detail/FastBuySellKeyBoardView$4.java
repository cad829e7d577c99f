/*
 * Watches the price-type field. Each edit lifts the popup above the keyboard and passes the field
 * to any transfer listener. It then recomputes the buy, sell and current prices for the new label.
 * Clearing the field blanks the three price views, and a lone "0" is erased after it is typed.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.text.Editable;

import com.wellebex.winner.application.hsactivity.base.function.TextViewWatcher;

class FastBuySellKeyBoardView$4 extends TextViewWatcher
{
	final FastBuySellKeyBoardView owner;

    FastBuySellKeyBoardView$4(FastBuySellKeyBoardView owner, int i, int j)
    {
    	super(i, j);
    	this.owner = owner;
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        super.onTextChanged(charsequence, i, j, k);
        owner.keyboardHeight = owner.softKeyBoard.keyBoardHeight;
        owner.setBottomMargin(owner.keyboardHeight);
        if(owner.transferListener != null)
            owner.transferListener.transferEditTextData(owner.priceInput);
        if("".equals(owner.priceInput.getText().toString()))
        {
            owner.fastBuyPriceView.setText("");
            owner.fastSellPriceView.setText("");
            owner.pingCangPriceTip.setText("");
        }
        // The raw label is stored first. The recompute below replaces it with real prices when the
        // field is not empty: from the realtime, or from the quote packet of a detail that feeds one.
        owner.buyPriceText = charsequence.toString();
        owner.sellPriceText = charsequence.toString();
        owner.currentPriceText = charsequence.toString();
        // Only non-empty text is recomputed. With no realtime but a quote packet, setQuotePacket
        // reruns updatePriceByPacket. Otherwise updatePriceDisplay runs on the realtime, which
        // yields empty prices when the realtime is null.
        if(charsequence.toString().length() != 0)
            if(owner.realtime == null && owner.quotePacket != null)
                owner.setQuotePacket(owner.quotePacket);
            else
                FastBuySellKeyBoardView.access$28400(owner, owner.realtime);
    }

    public void afterTextChanged(Editable editable)
    {
        super.afterTextChanged(editable);
        String s = editable.toString();
        if(editable.toString().length() == 1)
            if("0".equals(s))
                editable.clear();
    }
}
