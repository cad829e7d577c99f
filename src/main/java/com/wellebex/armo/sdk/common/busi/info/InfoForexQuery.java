package com.wellebex.armo.sdk.common.busi.info;

/**
 * 即时外汇行情查询接口，支持查询固定外汇的即时行情
 * 
 */
public class InfoForexQuery extends InfoSubPacket{
    public static final int FUNCTION_ID = 20298;
    
    /**
     * 构造函数
     * 
     * @param bytes
     *            固定的参数
     */
    public InfoForexQuery(byte[] bytes) {
        // FUNCTION_ID is set after super(bytes) so that it overrides whatever the superclass
        // constructor set from the bytes.
        super(bytes);
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public InfoForexQuery() {
        super(FUNCTION_ID);
    }

    /**
     * 设置外汇的baseCurrency
     * 
     * @param value
     */
    public void setBaseCurrency(String value) {
        // Unlike the guarded setters in the sibling packets, this writes through insertString with
        // no null check. The dataset must already exist before any setter here is called.
        this.dataset.insertString("vc_basecurrency", value);
    }

    /**
     * 设置外汇的baseCurrencyName
     * 
     * @param value
     */
    public void setBaseCurrencyName(String value) {
        this.dataset.insertString("vc_basecurrency_name", value);
    }

    /**
     * 设置外汇的localCurrency
     * 
     * @param value
     */
    public void setLocalCurrency(String value) {
        this.dataset.insertString("vc_localcurrency", value);
    }
    
    /**
     * 设置外汇的localCurrencyName
     * 
     * @param value
     */
    public void setLocalCurrencyName(String value) {
        this.dataset.insertString("vc_localcurrency_name", value);
    }
    
    /**
     * 设置日期
     * 
     * @param value
     */
    public void setDate(String value) {
        // The date is stored as a plain string under l_date, and no format is checked here.
        this.dataset.insertString("l_date", value);
    }
    
    /**
     * 获得外汇的baseCurrency
     * 
     * @return String 外汇的baseCurrency
     */
    public String getBaseCurrency() {
        // The getters also read dataset directly, with no empty-string fallback, so they too
        // require a dataset.
        return this.dataset.getString("vc_basecurrency");
    }
    
    /**
     * 获得外汇的baseCurrencyName
     * 
     * @return String 外汇的baseCurrencyName
     */
    public String getBaseCurrencyName() {
        return this.dataset.getString("vc_basecurrency_name");
    }

    /**
     * 获得外汇的localCurrency
     * 
     * @return String 外汇的localCurrency
     */
    public String getLocalCurrency() {
        return this.dataset.getString("vc_localcurrency");
    }

    /**
     * 获得外汇的localCurrencyName
     * 
     * @return String 外汇的localCurrencyName
     */
    public String getLocalCurrencyName() {
        return this.dataset.getString("vc_localcurrency_name");
    }

    /**
     * 获得外汇的最新价
     * 
     * @return String 外汇的最新价
     */
    public String getNewPrice() {
        return this.dataset.getString("en_new_price");
    }

    /**
     * 获得日期
     * 
     * @return String 日期
     */
    public String getDate() {
        return this.dataset.getString("l_date");
    }
    
    /**
     * 获得行情的sPositionStr
     * 
     * @return String 行情的sPositionStr
     */
    public String getPositionStr() {
        return this.dataset.getString("vc_position_str");
    }
    
    /**
     * 获得总数
     * 
     * @return String 总数
     */
    public String getTotalCount() {
        return this.dataset.getString("l_total_count");
    }
}
