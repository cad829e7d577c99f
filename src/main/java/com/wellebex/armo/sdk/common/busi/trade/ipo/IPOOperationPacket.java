/*
 * Wraps trade function 356 as a packet whose fields live in the inherited dataset, one named
 * column each. A request is built with the no-argument constructor and the setters; a reply is
 * built from a received byte buffer and read through the getters. Every setter and getter first
 * checks that dataset is non-null. On a null dataset the setters do nothing and the getters return
 * an empty string. Every value, amounts included, is passed and returned as text.
 */
package com.wellebex.armo.sdk.common.busi.trade.ipo;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>
 * 交易接口中 功能号是：356 的Packet 包声明<br>
 * </p>
 */
public class IPOOperationPacket extends TradePacket {

    /**
     * 功能号 356
     */
    public static final int FUNCTION_ID = 356;

    /**
     * IPOOperationPacket构造函数声明，参数为buffer 通常用于系统内部从ARMOServer收到报文后的调用<br>
     */
    public IPOOperationPacket(byte[] buffer) {
        // Java requires super(buffer) to run first; setFunctionId comes after it, so FUNCTION_ID
        // is the last id set on a packet built from received bytes.
        super(buffer);
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * IPOOperationPacket构造函数声明，通常用于程序发送业务请求时的调用<br>
     */
    public IPOOperationPacket() {
        // The id is handed to the superclass constructor, so no setFunctionId call is needed here.
        // Whether dataset exists afterwards depends on TradePacket, which is why every accessor
        // checks it.
        super(FUNCTION_ID);
    }

    /**
     * 设置 委托方式<br>
     */
    @Override
    public void setOpEntrustWay(String sOpEntrustWay) {
        // Pattern shared by every setter: addColumn is called on each invocation, a row is
        // appended only when the dataset has none, then the value is written. Trace two calls on
        // an empty dataset: the first sees 0 rows, appends one and writes; the second sees 1 row,
        // appends nothing and writes, so the dataset keeps one row.
        if (dataset != null) {
            dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount()==0)
            dataset.appendRow();
            dataset.updateString("op_entrust_way", sOpEntrustWay);
        }
    }

    /**
     * 设置 站点地址<br>
     */
    @Override
    public void setOpStation(String sOpStation) {
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount()==0)
            dataset.appendRow();
            dataset.updateString("op_station", sOpStation);
        }
    }

    /**
     * 设置 营业部代码<br>
     */
    @Override
    public void setBranchNo(String sBranchNo) {
        if (dataset != null) {
            dataset.addColumn("branch_no");
            if (dataset.getRowCount()==0)
            dataset.appendRow();
            dataset.updateString("branch_no", sBranchNo);
        }
    }

    /**
     * 设置 资金帐号<br>
     */
    @Override
    public void setFundAccount(String sFundAccount) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount()==0)
            dataset.appendRow();
            dataset.updateString("fund_account", sFundAccount);
        }
    }

    /**
     * 设置 交易密码<br>
     */
    @Override
    public void setPassword(String sPassword) {
        if (dataset != null) {
            dataset.addColumn("password");
            if (dataset.getRowCount()==0)
            dataset.appendRow();
            dataset.updateString("password", sPassword);
        }
    }

    /**
     * 设置 请求编号<br>
     */
    public void setRequestNum(String sRequestNum) {
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount()==0)
            dataset.appendRow();
            dataset.updateString("request_num", sRequestNum);
        }
    }

    /**
     * 设置 MAC地址<br>
     */
    @Override
    public void setMacAddr(String sMacAddr) {
        if (dataset != null) {
            dataset.addColumn("mac_addr");
            if (dataset.getRowCount()==0)
            dataset.appendRow();
            dataset.updateString("mac_addr", sMacAddr);
        }
    }

    /**
     * 设置 交易市场<br>
     */
    @Override
    public void setExchangeType(String sExchangeType) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount()==0)
            dataset.appendRow();
            dataset.updateString("exchange_type", sExchangeType);
        }
    }

    /**
     * 设置 证券代码<br>
     */
    public void setStockCode(String sStockCode) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount()==0)
            dataset.appendRow();
            dataset.updateString("stock_code", sStockCode);
        }
    }

    /**
     * 获取 请求定位串<br>
     */
    public String getPositionStr() {
        // Returns "" only when dataset is null; otherwise the result is whatever getString gives
        // for position_str, unchecked here. setPositionStr below writes the same column name.
        String sReturn = "";
        if (dataset != null) {
            sReturn = dataset.getString("position_str");
        }
        return sReturn;
    }

    /**
     * 设置 请求定位串<br>
     */
    public void setPositionStr(String sPositionStr) {
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount()==0)
            dataset.appendRow();
            dataset.updateString("position_str", sPositionStr);
        }
    }

    /**
     * 设置 取消负数金额<br>
     */
    public void setIpoAccancelAmount(String sIpoAccancelAmount) {
        if (dataset != null) {
            // Writes column ipo_accancel_amount, the same name that getIpoAccancelAmount reads.
            dataset.addColumn("ipo_accancel_amount");
            if (dataset.getRowCount()==0)
            dataset.appendRow();
            dataset.updateString("ipo_accancel_amount", sIpoAccancelAmount);
        }
    }

    /**
     * 获取 发生金额<br>
     */
    public String getOccurBalance() {
        // Amount getters such as this one return text rather than numbers. Callers parse
        // occur_balance themselves and must handle the empty string returned for a null dataset.
        String sReturn = "";
        if (dataset != null) {
            sReturn = dataset.getString("occur_balance");
        }
        return sReturn;
    }

    /**
     * 获取 中签金额<br>
     */
    public String getLuckyBalance() {
        String sReturn = "";
        if (dataset != null) {
            sReturn = dataset.getString("lucky_balance");
        }
        return sReturn;
    }

    /**
     * 获取 中签数量<br>
     */
    public String getIpoLuckyAmount() {
        String sReturn = "";
        if (dataset != null) {
            sReturn = dataset.getString("ipo_lucky_amount");
        }
        return sReturn;
    }

    /**
     * 获取 取消金额<br>
     */
    public String getIpoAccancelAmount() {
        String sReturn = "";
        if (dataset != null) {
            sReturn = dataset.getString("ipo_accancel_amount");
        }
        return sReturn;
    }

}
