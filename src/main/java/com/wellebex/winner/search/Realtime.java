/*
 * Prices are doubles; H5DataCenter.fillRealtime sets them to the raw integers divided by the
 * type's unit. Volumes and open interest stay raw longs. Many getters are aliases that read the
 * same field under another name, so one setter call shows through all of them. Code and type fall
 * back to the attached Stock when they were not set here. Change and percent are computed on each
 * call from the stored prices.
 */
package com.wellebex.winner.search;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.winner.model.Stock;

import java.util.ArrayList;

/**
 * One real-time quote of a stock or contract, as H5DataCenter fills it from a quote record.
 */
public class Realtime {

    /** One level of the order book: a price and the volume waiting at it. */
    public static class PriceVolumeItem {
        /**
         * fillRealtime adds one level per side, the best bid and the best offer.
         */
        public double price;
        public long volume;
    }

    /**
     * May be null; the getters that read it then return null, or 0 for the code type.
     */
    private Stock stock;
    private String code;
    private String stockType;
    private long value;
    private double newPrice;
    private double openPrice;
    private double highPrice;
    private double lowPrice;
    private double closePrice;
    private double prevClosePrice;
    private double averagePrice;
    private double settlement;
    private double prevSettlement;
    private double upPrice;
    private double downPrice;
    /**
     * A double, although fillRealtime passes it the record's long amount unscaled.
     */
    private double amount;
    private long totalVolume;
    private long innerVolume;
    private long outerVolume;
    private long buyVolume;
    private long openInterest;
    private long prevOpenInterest;
    /**
     * fillRealtime sets this to open interest minus previous open interest, e.g. 1200 - 1000 =
     * 200. It is not recomputed when either of those setters runs later.
     */
    private long dayAddAmount;
    /**
     * Filled from the record's time field; tradeTime is set only through its own setter.
     */
    private int time;
    private long tradeTime;
    private String marketId;
    private String contractCode;
    private String underlying;
    private String callOrPut;
    private double exercisePrice;
    private long expireDate;
    /**
     * Both lists start empty. fillRealtime appends without clearing, so filling the same object
     * twice leaves two levels per side.
     */
    private ArrayList<PriceVolumeItem> buyItems = new ArrayList<PriceVolumeItem>();
    private ArrayList<PriceVolumeItem> sellItems = new ArrayList<PriceVolumeItem>();

    public Stock getStock() { return stock; }
    public void setStock(Stock stock) { this.stock = stock; }
    public Stock getStockInfo() { return stock; }
    /**
     * Null when no Stock is attached.
     */
    public CodeInfo getCodeInfo() { return stock != null ? stock.getCodeInfo() : null; }
    /** The new price as text. */
    public String getRealtime() { return String.valueOf(newPrice); }

    /**
     * Passing null for either value makes its getter fall back to the attached Stock.
     */
    public void setCode(String code, String stockType) {
        this.code = code;
        this.stockType = stockType;
    }

    /**
     * Returns null only when neither a code nor a Stock was given.
     */
    public String getCode() {
        if (code == null && stock != null) return stock.getCode();
        return code;
    }

    public String getStockType() {
        if (stockType == null && stock != null) return stock.getStockTypeCode();
        return stockType;
    }

    public String getStockTypeCode() { return getStockType(); }
    /**
     * 0 when no Stock is attached.
     */
    public int getCodeType() { return stock != null ? stock.getCodeType() : 0; }
    public String getStockName() { return stock != null ? stock.getStockName() : null; }
    public String getMarketId() { return marketId; }
    public void setMarketId(String marketId) { this.marketId = marketId; }

    public long getValue() { return value; }
    public void setValue(long value) { this.value = value; }

    public double getNewPrice() { return newPrice; }
    public void setNewPrice(double newPrice) { this.newPrice = newPrice; }
    public double getOpenPrice() { return openPrice; }
    public void setOpenPrice(double openPrice) { this.openPrice = openPrice; }
    public double getHighPrice() { return highPrice; }
    public void setHighPrice(double highPrice) { this.highPrice = highPrice; }
    public double getLowPrice() { return lowPrice; }
    public void setLowPrice(double lowPrice) { this.lowPrice = lowPrice; }
    public double getClosePrice() { return closePrice; }
    public void setClosePrice(double closePrice) { this.closePrice = closePrice; }
    public double getPrevClosePrice() { return prevClosePrice; }
    public void setPrevClosePrice(double prevClosePrice) { this.prevClosePrice = prevClosePrice; }
    /**
     * Same field as getPrevClosePrice.
     */
    public double getPreClose() { return prevClosePrice; }
    public double getAveragePrice() { return averagePrice; }
    public void setAveragePrice(double averagePrice) { this.averagePrice = averagePrice; }

    public double getSettlementPrice() { return settlement; }
    public double getSettlePrice() { return settlement; }
    public void setSettlement(double settlement) { this.settlement = settlement; }
    public double getPrevSettlementPrice() { return prevSettlement; }
    public double getPreSettlement() { return prevSettlement; }
    public double getPreSettlePrice() { return prevSettlement; }
    public void setPrevSettlement(double prevSettlement) { this.prevSettlement = prevSettlement; }

    public double getUpLimit() { return upPrice; }
    public double getUpLimitPrice() { return upPrice; }
    public void setUpPrice(double upPrice) { this.upPrice = upPrice; }
    public double getDownLimit() { return downPrice; }
    public double getDownLimitPrice() { return downPrice; }
    public void setDownPrice(double downPrice) { this.downPrice = downPrice; }

    /** Change against the previous close (or, for futures, the previous settlement). */
    public String getZhangdie() {
        // A positive previous settlement wins; otherwise the previous close is the base. Example:
        // new 10.5, previous settlement 0, previous close 10 gives "0.5".
        double base = prevSettlement > 0 ? prevSettlement : prevClosePrice;
        return String.valueOf(newPrice - base);
    }

    /** Change in percent against the same base as getZhangdie. */
    public String getZhangdieFu() {
        double base = prevSettlement > 0 ? prevSettlement : prevClosePrice;
        // A zero base returns "0" instead of dividing by zero. Example: new 103 against base 100
        // gives (3 * 100) / 100, which is "3.0".
        return base == 0 ? "0" : String.valueOf((newPrice - base) * 100 / base);
    }

    public String getAnyPersent() {
        // Parses the percent text back and rounds it to two decimals with a percent sign, so 3.0
        // becomes "3.00%" and the zero-base case becomes "0.00%".
        return String.format("%.2f%%", Double.parseDouble(getZhangdieFu()));
    }

    public double getAmount() { return amount; }
    public void setAmount(double amount) { this.amount = amount; }
    public long getTotalVolume() { return totalVolume; }
    public void setTotalVolume(long totalVolume) { this.totalVolume = totalVolume; }
    /**
     * Same field as getTotalVolume.
     */
    public long getVolume() { return totalVolume; }
    public long getInnerVolume() { return innerVolume; }
    public void setInnerVolume(long innerVolume) { this.innerVolume = innerVolume; }
    public long getOuterVolume() { return outerVolume; }
    public void setOuterVolume(long outerVolume) { this.outerVolume = outerVolume; }
    public long getBuyVolume() { return buyVolume; }
    public void setBuyVolume(long buyVolume) { this.buyVolume = buyVolume; }

    /** Open interest (hold); the Chinese-named getters are the same figure. */
    public long getOpenInterest() { return openInterest; }
    public void setOpenInterest(long openInterest) { this.openInterest = openInterest; }
    public long getChiCang() { return openInterest; }
    /**
     * Open interest widened to double.
     */
    public double getHoldValue() { return openInterest; }
    public long getPosition() { return openInterest; }
    /**
     * Returns the previous open interest, the figure fillRealtime subtracts to get the daily
     * change.
     */
    public long getZuoChiCangLiang() { return prevOpenInterest; }
    public void setPrevOpenInterest(long prevOpenInterest) { this.prevOpenInterest = prevOpenInterest; }
    /**
     * This and the next two getters all read dayAddAmount.
     */
    public long getOpenInterestChange() { return dayAddAmount; }
    public long getRiZeng() { return dayAddAmount; }
    public long getDailyIncrease() { return dayAddAmount; }
    public void setDayAddAmount(long dayAddAmount) { this.dayAddAmount = dayAddAmount; }

    /**
     * Holds the value exactly as the quote record's time field gives it.
     */
    public int getTime() { return time; }
    public void setTime(int time) { this.time = time; }
    /** Trade time as HHmmssSSS. */
    public long getTradeTime() { return tradeTime; }
    public void setTradeTime(long tradeTime) { this.tradeTime = tradeTime; }

    public String getContractCode() { return contractCode; }
    public void setContractCode(String contractCode) { this.contractCode = contractCode; }
    public String getUnderlying() { return underlying; }
    public void setUnderlying(String underlying) { this.underlying = underlying; }
    public String getCallOrPut() { return callOrPut; }
    public void setCallOrPut(String callOrPut) { this.callOrPut = callOrPut; }
    public double getExercisePrice() { return exercisePrice; }
    public void setExercisePrice(double exercisePrice) { this.exercisePrice = exercisePrice; }
    public long getExpireDate() { return expireDate; }
    public void setExpireDate(long expireDate) { this.expireDate = expireDate; }

    /**
     * Returns the live list, not a copy, so changes a caller makes alter this quote.
     */
    public ArrayList<PriceVolumeItem> getBuyItems() { return buyItems; }
    public ArrayList<PriceVolumeItem> getBuyList() { return buyItems; }
    /**
     * getMarketBuyPrice and getMarketSellPrice call isEmpty on these lists, so whatever is set
     * here must not be null.
     */
    public void setBuyItems(ArrayList<PriceVolumeItem> buyItems) { this.buyItems = buyItems; }
    public ArrayList<PriceVolumeItem> getSellItems() { return sellItems; }
    public ArrayList<PriceVolumeItem> getSellList() { return sellItems; }
    public void setSellItems(ArrayList<PriceVolumeItem> sellItems) { this.sellItems = sellItems; }

    /** Best bid, or the new price when the book is empty. */
    public double getMarketBuyPrice() { return buyItems.isEmpty() ? newPrice : buyItems.get(0).price; }
    /** Best ask, or the new price when the book is empty. */
    public double getMarketSellPrice() { return sellItems.isEmpty() ? newPrice : sellItems.get(0).price; }
}
