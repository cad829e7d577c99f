package com.wellebex.winner.search;

/**
 * One tick of a futures contract: a StockTickItem with the deal count and the change of open
 * interest.
 */
public class StockTickItem53 extends StockTickItem {
    private long count;
    private int positionChange;
    private double amount;

    public StockTickItem53() {
    }

    /** A tick made from a pushed quote; time is "yyyy-MM-dd HH:mm:ss" and is kept as HHmmss. */
    public StockTickItem53(double price, String direction, long volume, double amount, String time) {
        setPrice(price);
        setDirection(Long.parseLong(direction));
        setVolume(volume);
        this.amount = amount;
        setTime(Integer.parseInt(time.substring(time.indexOf(' ') + 1).replace(":", "")));
    }

    public double getAmount() { return amount; }

    public long getCount() { return count; }
    public void setCount(long count) { this.count = count; }
    public int getPositionChange() { return positionChange; }
    public void setPositionChange(int positionChange) { this.positionChange = positionChange; }
}
