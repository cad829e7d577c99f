/*
 * Keyboard status callback: while the soft keyboard reports itself shown, the owner's popup layout
 * sits above it by the keyboard's height, otherwise at zero bottom margin.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.winner.application.items.MySoftKeyBoard;

class FastBuySellKeyBoardView$2
    implements MySoftKeyBoard.KeyBoardStatus
{
	final FastBuySellKeyBoardView owner;

    FastBuySellKeyBoardView$2(FastBuySellKeyBoardView owner)
    {
    	this.owner = owner;
    }

    public void statusKeyBoard(boolean flag)
    {
        if(flag)
            owner.setBottomMargin(owner.softKeyBoard.keyBoardHeight);
        else
            owner.setBottomMargin(0);
    }
}
