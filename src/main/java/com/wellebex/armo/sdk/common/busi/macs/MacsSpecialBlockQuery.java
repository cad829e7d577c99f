/*
 * Builds the request for function 228, the constituent stock query, and reads each constituent
 * back. setBlockName and setMarketType write block_name and market_type into the inherited
 * dataset, and the first setter on an empty dataset appends the row. All five getters return
 * strings, with "" when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 *业务名      ：成份股查询
 *功能号      ：228
 */
public class MacsSpecialBlockQuery extends MacsCommBiz {
    public static final int FUNCTION_ID = 228;

    public MacsSpecialBlockQuery(byte[] packetContent) {
        super(packetContent);
        setFunctionId(FUNCTION_ID);
    }

    public MacsSpecialBlockQuery() {
        super(FUNCTION_ID);
    }

    /**
     * 设置 查询上证180的输入 936
     *查询上证50的输入 938
     *查询中小板综指的输入 939
     *查询中小板R指数的输入 940
     *查询创业板R指数的输入 941
     * @param value String型
     */
    public void setBlockName(String value) {
        // The block codes listed above are sent as text in block_name, for example "938" rather
        // than 938.
        if (dataset != null) {
            dataset.addColumn("block_name");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("block_name", value);
        }
    }

    /**
     * 设置 市场代码上海0，深圳1
     * @param value String型
     */
    public void setMarketType(String value) {
        if (dataset != null) {
            // The column is spelled market_type with an underscore, unlike the marketType column
            // used by MacsOptionCodeQuery and MacsParamUpdatePacket.
            dataset.addColumn("market_type");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("market_type", value);
        }
    }

    /**
     * 获取 成份股失效日期
     * @return String型
     */
    public String getExpireDate() {
        // The expiry date is returned as an unparsed string.
        if (dataset != null) {
            return dataset.getString("expire_date");
        }
        return "";
    }

    /**
     * 获取 昨收价
     * @return String型
     */
    public String getPreClose() {
        // pre_close is read as a string here, while MacsQueryBlockStocksPacket reads a column of
        // the same name as a long.
        if (dataset != null) {
            return dataset.getString("pre_close");
        }
        return "";
    }

    /**
     * 获取 股票代码
     * @return String型
     */
    public String getStockCode() {
        if (dataset != null) {
            return dataset.getString("stock_code");
        }
        return "";
    }

    /**
     * 获取 股票名称
     * @return String型
     */
    public String getStockName() {
        if (dataset != null) {
            return dataset.getString("stock_name");
        }
        return "";
    }

    /**
     * 获取 股票类型
     * @return String型
     */
    public String getStockType() {
        // stock_type is read as a string here, unlike the long read in MacsQueryBlockStocksPacket.
        if (dataset != null) {
            return dataset.getString("stock_type");
        }
        return "";
    }

}
