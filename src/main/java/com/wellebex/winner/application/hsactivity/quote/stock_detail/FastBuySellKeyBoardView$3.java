/*
 * Watches the amount field. Each edit lifts the popup by the keyboard height, passes the field to
 * any transfer listener and stores the amount text that submitOrder parses. A lone "0" is cleared
 * after it is typed.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.text.Editable;

import com.wellebex.winner.application.hsactivity.base.function.TextViewWatcher;

class FastBuySellKeyBoardView$3 extends TextViewWatcher
{
	final FastBuySellKeyBoardView owner;

    FastBuySellKeyBoardView$3(FastBuySellKeyBoardView owner, int i, int j)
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
            owner.transferListener.transferEditTextData(owner.amountInput);
        if(charsequence != null && charsequence.length() > 0)
            try
            {
                // Parsing and re-stringing drops leading zeros, so "007" becomes "7". Text that
                // does not parse as an int leaves the previous value in place.
                owner.entrustAmountText = String.valueOf(Integer.parseInt(charsequence.toString()));
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
        else
            owner.entrustAmountText = "1";
    }

    public void afterTextChanged(Editable editable)
    {
        String s = editable.toString();
        if(editable.toString().length() == 1 && "0".equals(s))
            editable.clear();
    }
}
