package com.wellebex.winner.application.items;

import java.io.Serializable;

/**
 * A code as the newer (H5) quote server knows it: the code, its numeric code type (market bits
 * 0xF000, sub-market 0x0F00, kind 0x00FF), its stock type code (exchange MIC such as "XSGE") and
 * its name.
 */
public class StockInfoNew implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private short stockType;
    public String stockTypeCode;
    private String stockName;

    public StockInfoNew() {
    }

    public StockInfoNew(String code, short stockType) {
        this.code = code;
        this.stockType = stockType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStockCode() {
        return code;
    }

    public short getStockType() {
        return stockType;
    }

    public void setStockType(short stockType) {
        this.stockType = stockType;
    }

    public int getCodeType() {
        return stockType & 0xFFFF;
    }

    public int getMarket() {
        return getCodeType() & 0xF000;
    }

    public int getKind() {
        return getCodeType() & 0x00FF;
    }

    public String getStockTypeCode() {
        return stockTypeCode;
    }

    public void setStockTypeCode(String stockTypeCode) {
        this.stockTypeCode = stockTypeCode;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StockInfoNew)) {
            return false;
        }
        StockInfoNew s = (StockInfoNew) o;
        return code != null && code.equals(s.code)
                && (stockTypeCode == null ? s.stockTypeCode == null : stockTypeCode.equals(s.stockTypeCode));
    }

    @Override
    public int hashCode() {
        return (code == null ? 0 : code.hashCode()) * 31 + (stockTypeCode == null ? 0 : stockTypeCode.hashCode());
    }

    @Override
    public String toString() {
        return code + "," + stockTypeCode + "," + stockName;
    }
}
