/*
 * Builds the request for function 666, a stock option code list query, and reads one reply field.
 * Market, kind, page number and start index are written as columns into the inherited dataset, and
 * the first setter on an empty dataset appends the row. The reply is read through
 * getFuturesOptionKind.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 *业务名      ：股票期权代码列表查询功能号
 *功能号      ：666
 */
public class MacsOptionCodeQuery extends MacsCommBiz {
    public static final int FUNCTION_ID = 666;

    public MacsOptionCodeQuery(byte[] packetContent) {
        super(packetContent);
        setFunctionId(FUNCTION_ID);
    }

    public MacsOptionCodeQuery() {
        super(FUNCTION_ID);
    }

    /**
     * 设置 市场类型0：上海，1：深圳
     * @param value String型
     */
    public void setMarketType(String value) {
        if (dataset != null) {
            // The column is spelled marketType in camel case here, while MacsSpecialBlockQuery
            // sends market_type, so each request keeps its own exact spelling.
            dataset.addColumn("marketType");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("marketType", value);
        }
    }

    /**
     * 设置 商品种类
     * @param value String型
     */
    public void setKind(String value) {
        if (dataset != null) {
            dataset.addColumn("kind");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("kind", value);
        }
    }

    /**
     * 设置 页号
     * @param value int型
     */
    public void setPageNo(int value) {
        if (dataset != null) {
            dataset.addColumn("page_no");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            // Page number and start index are sent as int through updateInt, unlike the long
            // counters used by the other list requests in this package.
            dataset.updateInt("page_no", value);
        }
    }

    /**
     * 设置 起始的排名
     * @param value int型
     */
    public void setStartIndex(int value) {
        if (dataset != null) {
            dataset.addColumn("start_index");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateInt("start_index", value);
        }
    }

    /**
     * 获取 商品种类
     * @return String型
     */
    public String getFuturesOptionKind() {
        if (dataset != null) {
            // Reads the reply column FuturesOptionKind, which is a different column from the kind
            // column that setKind writes; a null dataset gives "".
            return dataset.getString("FuturesOptionKind");
        }
        return "";
    }

}
