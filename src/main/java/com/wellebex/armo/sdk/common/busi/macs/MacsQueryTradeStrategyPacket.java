/*
 * Reads the reply of function 211, a trade condition (strategy) query; the class has no setters,
 * so no columns are added to the request. Each getter reads one column from the inherited dataset
 * and returns "" or 0 when there is no dataset. Prices and rate come back as strings, while trade
 * type and error number come back as long.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 *业务名      ：执行条件接口
 *功能号      ：211
 */
public class MacsQueryTradeStrategyPacket extends MacsCommBiz {
    public static final int FUNCTION_ID = 211;

    public MacsQueryTradeStrategyPacket(byte[] packetContent) {
        super(packetContent);
        setFunctionId(FUNCTION_ID);
    }

    public MacsQueryTradeStrategyPacket() {
        super(FUNCTION_ID);
    }

    /**
     * 获取 代码类型
     * @return String型
     */
    public String getCodeType() {
        if (dataset != null) {
            return dataset.getString("code_type");
        }
        return "";
    }

    /**
     * 获取 算出目标价
     * @return String型
     */
    public String getCreatePrice() {
        // create_price, rate and target_price are read as strings, with no number parsing here.
        if (dataset != null) {
            return dataset.getString("create_price");
        }
        return "";
    }

    /**
     * 获取 错误信息
     * @return String型
     */
    @Override
    public String getErrorInfo() {
        // Overrides the inherited error info to read error_info from this dataset.
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return "";
    }

    /**
     * 获取 0表示有错误，1表示无错误
     * @return long型
     */
    public long getErrorNo() {
        // A null dataset also returns 0, and by the meaning documented above 0 means an error, so
        // a missing dataset reads the same as an error reply.
        if (dataset != null) {
            return dataset.getLong("error_no");
        }
        return 0;
    }

    /**
     * 获取 收益率
     * @return String型
     */
    public String getRate() {
        if (dataset != null) {
            return dataset.getString("rate");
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
     * 获取 用户输入目标价
     * @return String型
     */
    public String getTargetPrice() {
        if (dataset != null) {
            return dataset.getString("target_price");
        }
        return "";
    }

    /**
     * 获取 执行条件类型
     * @return long型
     */
    public long getTradeType() {
        // trade_type is read as a long; a null dataset gives 0.
        if (dataset != null) {
            return dataset.getLong("trade_type");
        }
        return 0;
    }

}
