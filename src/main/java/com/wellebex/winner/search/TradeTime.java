package com.wellebex.winner.search;

/**
 * One trading session of a market type, open and close as HHmm.
 */
public class TradeTime {
    private int openTime;
    private int closeTime;

    public TradeTime(int openTime, int closeTime) {
        this.openTime = openTime;
        this.closeTime = closeTime;
    }

    public int getOpenTime() { return openTime; }
    public int getCloseTime() { return closeTime; }
}
