package com.wellebex.winner.search;

/**
 * One tick (deal) of the tick-detail list.
 */
public class StockTickItem {
    private double price;
    private int time;
    private long volume;
    private int direction;

    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public int getTime() { return time; }
    public void setTime(int time) { this.time = time; }
    public long getVolume() { return volume; }
    public void setVolume(long volume) { this.volume = volume; }
    /** 1 when the buy side rose, else 0. */
    public int getDirection() { return direction; }
    public void setDirection(long direction) { this.direction = (int) direction; }
}
