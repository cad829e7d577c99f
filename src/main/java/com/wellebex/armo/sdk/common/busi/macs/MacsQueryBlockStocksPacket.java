/*
 * Builds the request for function 206, the online stock list of a block, and reads each stock's
 * fields. block_name, start and count are written as columns in the inherited dataset, and the
 * first setter on an empty dataset appends the row. The getters read code, name, type and the two
 * prices from that dataset and fall back to "" or 0 when it is null.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 *业务名      ：在线股票列表查询
 *功能号      ：206
 */
public class MacsQueryBlockStocksPacket extends MacsCommBiz {
    public static final int FUNCTION_ID = 206;

    public MacsQueryBlockStocksPacket(byte[] packetContent) {
        super(packetContent);
        setFunctionId(FUNCTION_ID);
    }

    public MacsQueryBlockStocksPacket() {
        super(FUNCTION_ID);
    }

    /**
     * 设置 版块名字
     * @param value String型
     */
    public void setBlockName(String value) {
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
     * 设置 获取多少个
     * @param value long型
     */
    public void setCount(long value) {
        // start and count together select a window of the list: for example, setStart(20) with
        // setCount(20) asks for 20 entries beginning at position 20.
        if (dataset != null) {
            dataset.addColumn("count");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateLong("count", value);
        }
    }

    /**
     * 设置 开始位置
     * @param value long型
     */
    public void setStart(long value) {
        if (dataset != null) {
            dataset.addColumn("start");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateLong("start", value);
        }
    }

    /**
     * 获取 返回股票现价
     * @return long型
     */
    public long getNewPrice() {
        // new_price and pre_close come back as raw long values, and this class applies no scaling
        // to them.
        if (dataset != null) {
            return dataset.getLong("new_price");
        }
        return 0;
    }

    /**
     * 获取 昨日收盘价
     * @return long型
     */
    public long getPreClose() {
        if (dataset != null) {
            return dataset.getLong("pre_close");
        }
        return 0;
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
     * @return long型
     */
    public long getStockType() {
        // stock_type is read as a long here, while MacsQueryStockType and MacsSpecialBlockQuery
        // read a column of the same name as a String.
        if (dataset != null) {
            return dataset.getLong("stock_type");
        }
        return 0;
    }

}
