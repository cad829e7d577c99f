/*
 * Packs and unpacks the TradePacket for function 10075. The only request field is allot_no,
 * written into a single dataset row, and the reply fields init_date and serial_no are read back.
 * With a null dataset the setter does nothing and the getters return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 可申赎下级产品撤单
 */
public class FinanceSecuSubWithdraw extends TradePacket {
    /*** FunctionId*/
    public static final int FUNCTION_ID = 10075;

    /**
     * 构造函数
     *
     * @param	data	报文数据
     */
    public FinanceSecuSubWithdraw(byte[] data) {
        // FUNCTION_ID is set after super(data), so 10075 is the last id this constructor assigns.
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public FinanceSecuSubWithdraw() {
        super(FUNCTION_ID);
    }

    /**
     * 设置 委托批号
     */
    public void setAllotNo(String allot_no) {
        // With a null dataset the value is dropped silently.
        if (dataset != null) {
            dataset.addColumn("allot_no");
            // The row is appended only when none exists, so a second call does not add a row.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("allot_no", allot_no);
        }
    }

    /**
     * 获取 委托日期
     * @return String
     */
    public String getInitDate() {
        // init_date has no setter here; with no dataset this returns "".
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }

    /**
     * 获取 委托流水号
     * @return String
     */
    public String getSerialNo() {
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        return "";
    }

}
