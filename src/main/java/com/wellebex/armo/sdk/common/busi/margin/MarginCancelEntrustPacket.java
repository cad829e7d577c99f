/*
 * Builds a function 304 request to cancel a credit order and reads the reply through the inherited
 * dataset. The setters share one row, created by the first setter that finds the dataset empty.
 * The getters read the reply's entrust_no, entrust_status, init_date and error fields. entrust_no
 * is both a request and a reply column, so setEntrustNo and getEntrustNo use the same column name.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 信用双向委托撤单
 * Function id: 304
 * Request field:
 *  batch_flag String  是否批量 
 *  exchange_type String  交易市场 
 *  stock_account String  股东代码 
 *  entrust_no String  委托号 
 *
 *
 * Response field:
 *  entrust_no String  委托号 
 *  entrust_status String  委托状态 
 *  error_info String  错误信息 
 *  error_no String  错误号码 
 *  init_date String  委托日期 
 */
public class MarginCancelEntrustPacket extends MarginTradePacket {

    public static final int FUNCTION_ID = 304;

    public MarginCancelEntrustPacket(byte[] buff) {
        super(buff);
        setFunctionId(FUNCTION_ID);
    }

    public MarginCancelEntrustPacket() {
        super(FUNCTION_ID);
    }

    /**
     * 设置字段：是否批量
     */
    public void setBatchFlag(String batchFlag) {
        // The batch flag is stored as given; this class does not interpret it or relate it to the
        // other fields.
        if (dataset != null) {
            dataset.addColumn("batch_flag");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("batch_flag", batchFlag);
        }
    }

    /**
     * 设置字段：交易市场
     */
    @Override
    public void setExchangeType(String exchangeType) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchangeType);
        }
    }

    /**
     * 设置字段：股东代码
     */
    public void setStockAccount(String stockAccount) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", stockAccount);
        }
    }

    /**
     * 获取字段：委托号
     */
    public String getEntrustNo() {
        // Reads the same entrust_no column that setEntrustNo writes. It returns an empty string
        // when there is no dataset.
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";

    }

    /**
     * 设置字段：委托号
     */
    public void setEntrustNo(String entrustNo) {
        // Writes the order number to cancel. Nothing here checks it against batch_flag or
        // stock_account.
        if (dataset != null) {
            dataset.addColumn("entrust_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_no", entrustNo);
        }
    }

    /**
     * 获取字段：委托状态
     */
    public String getEntrustStatus() {
        if (dataset != null) {
            return dataset.getString("entrust_status");
        }
        return "";

    }

    /**
     * 获取字段：错误信息
     */
    @Override
    public String getErrorInfo() {
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return "";

    }

    /**
     * 获取字段：错误号码
     */
    public String getErrorNo() {
        if (dataset != null) {
            return dataset.getString("error_no");
        }
        return "";

    }

    /**
     * 获取字段：委托日期
     */
    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";

    }

}
