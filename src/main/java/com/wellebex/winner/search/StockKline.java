/*
 * Wraps Item, a plain holder of one bar's date, time, open, high, low, close, previous close,
 * volume, money and open interest. Several getters and setters share each field, so a bar filled
 * through one naming reads back the same through any other, and copyFrom duplicates a whole bar.
 */
package com.wellebex.winner.search;

/**
 * K-line (candle) data as H5DataCenter and the cloud quote answers deliver it.
 */
public class StockKline {

    /** One candle. The short getters (getOpen, getClose...) are the same figures as the long ones. */
    public static class Item {
        private long date;
        private int time;
        private double openPrice;
        private double highPrice;
        private double lowPrice;
        private double closePrice;
        private double prevClosePrice;
        private long volume;
        /**
         * volume, money and openInterest are long, so any fractional amount passed in must be
         * rounded or cut by the caller first.
         */
        private long money;
        private long openInterest;

        /**
         * Copies all ten fields from other into this bar, so a reused Item becomes an exact copy;
         * other must not be null, since its fields are read directly.
         */
        public void copyFrom(Item other) {
            date = other.date;
            time = other.time;
            openPrice = other.openPrice;
            highPrice = other.highPrice;
            lowPrice = other.lowPrice;
            closePrice = other.closePrice;
            prevClosePrice = other.prevClosePrice;
            volume = other.volume;
            money = other.money;
            openInterest = other.openInterest;
        }

        public long getDate() { return date; }
        public void setDate(long date) { this.date = date; }
        /** Time of day as HHmm. */
        public int getTime() { return time; }
        public void setTime(int time) { this.time = time; }
        /**
         * Writes the same field as setTime, so a minute time set here is what getTime returns.
         */
        public void setMinTime(int minTime) { this.time = minTime; }

        public double getOpenPrice() { return openPrice; }
        public double getOpen() { return openPrice; }
        public void setOpenPrice(double openPrice) { this.openPrice = openPrice; }
        /**
         * The short setters write the same fields as the long ones, so the last call wins:
         * setOpenPrice(10.2) then setOpen(10.5) leaves getOpenPrice() at 10.5.
         */
        public void setOpen(double open) { this.openPrice = open; }
        public double getHighPrice() { return highPrice; }
        public double getHigh() { return highPrice; }
        public void setHighPrice(double highPrice) { this.highPrice = highPrice; }
        public void setHigh(double high) { this.highPrice = high; }
        public double getLowPrice() { return lowPrice; }
        public double getLow() { return lowPrice; }
        public void setLowPrice(double lowPrice) { this.lowPrice = lowPrice; }
        public void setLow(double low) { this.lowPrice = low; }
        public double getClosePrice() { return closePrice; }
        public double getClose() { return closePrice; }
        public void setClosePrice(double closePrice) { this.closePrice = closePrice; }
        public void setClose(double close) { this.closePrice = close; }
        public double getPrevClosePrice() { return prevClosePrice; }
        public double getPreClose() { return prevClosePrice; }
        public void setPrevClosePrice(double prevClosePrice) { this.prevClosePrice = prevClosePrice; }
        public void setPreClose(double preClose) { this.prevClosePrice = preClose; }

        public long getVolume() { return volume; }
        public void setVolume(long volume) { this.volume = volume; }
        /**
         * Stores into volume, so getVolume returns an amount set here, and calling this after
         * setVolume overwrites it.
         */
        public void setBusinessAmount(long businessAmount) { this.volume = businessAmount; }
        public long getMoney() { return money; }
        public void setMoney(long money) { this.money = money; }
        public long getOpenInterest() { return openInterest; }
        public void setOpenInterest(long openInterest) { this.openInterest = openInterest; }
    }
}
