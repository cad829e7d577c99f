package com.wellebex.winner.application.items;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.winner.tools.Tool;

/**
 * A code as the newer (H5) quote server knows it: the code and numeric code type of CodeInfo,
 * plus its stock type code (exchange MIC such as "XSGE", "-O" for options) and its name.
 */
public class StockInfoNew extends CodeInfo {

    private static final long serialVersionUID = 1L;

    public String stockTypeCode;
    private String stockName;

    public StockInfoNew() {
    }

    /** The stock type code follows the code type (0x4101 gives "XDCE"), as the search's results are read. */
    public StockInfoNew(String code, short stockType) {
        super(code, stockType);
        stockTypeCode = Tool.typeCodeOf(stockType);
    }

    public String getStockCode() {
        return getCode();
    }

    public short getStockType() {
        return getCodeType();
    }

    public void setStockType(short stockType) {
        setCodeType(stockType);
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
    public String toString() {
        return getCode() + "," + stockTypeCode + "," + stockName;
    }
}
