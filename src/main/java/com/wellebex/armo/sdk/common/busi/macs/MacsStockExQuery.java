/*
 * Builds the market extension query with function number 217 and reads its reply, all through the
 * dataset inherited from MacsCommBiz. Each setter adds its named column, appends a row only if the
 * dataset has none, and then writes the value. So the first setter called creates the single
 * request row, and the setters can then run in any order. The getters read named columns of the
 * reply. They fall back to an empty string or zero when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 股票服务8标准接口：市场扩展信息查询接口
 * <p/>
 * 对应功能号：217
 * <p/>
 * 调用说明：用于显示用户查询的市场定义信息。
 */
public class MacsStockExQuery extends MacsCommBiz {
    /**
     * 市场扩展信息查询接口的功能号
     */
    public static final int FUNCTION_ID = 217;

    /*
     * 数据裸包构造函数
     */
    public MacsStockExQuery(byte[] data) {
        // Used for a received raw packet: the parent takes the bytes first, and the function
        // number is set to 217 afterwards.
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    public MacsStockExQuery() {
        // Used to build an outgoing request: 217 goes straight to the parent constructor.
        super(FUNCTION_ID);
    }

    /**
     * 设置请求数据：查询字符串
     */
    public void setCode(String code) {
        // With no dataset the call does nothing, and the code value is dropped without any error.
        if (dataset != null) {
            dataset.addColumn("code");
            // Appending only when the row count is zero keeps every request field in one row,
            // instead of adding a row per setter.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("code", code);
        }
    }

    /**
     * 设置请求数据：请求数量
     */
    public void setCount(long count) {
        if (dataset != null) {
            // The count is stored as a long column, like the page number, start index and type
            // below.
            dataset.addColumn("count");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateLong("count", count);
        }
    }

    /**
     * 设置请求数据：当前页码
     */
    public void setPageNo(long page_no) {
        if (dataset != null) {
            dataset.addColumn("page_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateLong("page_no", page_no);
        }
    }

    /**
     * 设置请求数据：起始索引
     */
    public void setStartIndex(long start_index) {
        if (dataset != null) {
            dataset.addColumn("start_index");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateLong("start_index", start_index);
        }
    }

    /**
     * 设置请求数据：请求的类型
     */
    public void setType(long type) {
        if (dataset != null) {
            dataset.addColumn("type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateLong("type", type);
        }
    }

    /**
     * 获取返回数据：类型
     */
    public String getExchangeType() {
        // "" is what the caller gets when there is no dataset; otherwise it gets whatever
        // getString returns for exchange_type.
        String exchange_type = "";
        if (dataset != null) {
            exchange_type = dataset.getString("exchange_type");
        }
        return exchange_type;
    }

    /**
     * 获取返回数据：股票代码
     */
    public String getStockCode() {
        String stock_code = "";
        if (dataset != null) {
            stock_code = dataset.getString("stock_code");
        }
        return stock_code;
    }

    /**
     * 获取返回数据：股票key
     */
    public String getStockKey() {
        String stock_key = "";
        if (dataset != null) {
            stock_key = dataset.getString("stock_key");
        }
        return stock_key;
    }

    /**
     * 获取返回数据：股票名称
     */
    public String getStockName() {
        String stock_name = "";
        if (dataset != null) {
            stock_name = dataset.getString("stock_name");
        }
        return stock_name;
    }

    /**
     * 获取返回数据：股票拼音
     */
    public String getStockPy() {
        String stock_py = "";
        if (dataset != null) {
            stock_py = dataset.getString("stock_py");
        }
        return stock_py;
    }

    /**
     * 获取返回数据：股票类型
     */
    public long getStockType() {
        // Numeric getters default to 0 when there is no dataset, so a missing dataset cannot be
        // told apart from a real zero.
        long stock_type = 0;
        if (dataset != null) {
            stock_type = dataset.getLong("stock_type");
        }
        return stock_type;
    }

    /**
     * 获取返回数据：总页数
     */
    public long getTotalPage() {
        // Same pattern as getStockType: the total_page column is read from the reply, with 0 when
        // there is no dataset.
        long total_page = 0;
        if (dataset != null) {
            total_page = dataset.getLong("total_page");
        }
        return total_page;
    }

}
