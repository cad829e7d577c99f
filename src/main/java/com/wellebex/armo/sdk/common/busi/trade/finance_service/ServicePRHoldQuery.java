package com.wellebex.armo.sdk.common.busi.trade.finance_service;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 私募理财－－持仓查询
 */
public class ServicePRHoldQuery extends TradePacket { 

    /**
     * 
     * 功能号：10050
     */
    public static final int FUNCTION_ID = 10050;
    
    /**
     * 
     * 构造函数
     * @param src
     */
    public ServicePRHoldQuery(byte[] src) {
        // The id is set after super(src) returns, so 10050 is the id left in place once
        // construction ends.
        super(src);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 
     * 构造函数
     */
    public ServicePRHoldQuery() {
        // The no-argument form hands 10050 straight to the superclass instead of setting it
        // afterwards.
        super(FUNCTION_ID);
    }

    /**
     * 设置 定位串  desc：查询设置
     * @param value要设置  定位串  的值
     */
    public void setPositionStr(String value) {
        // With no dataset the value is dropped silently, and nothing tells the caller.
        if(dataset != null){
            dataset.addColumn("position_str");
            // The first setter called creates the single request row and later setters write into
            // that row, so the setters can be called in any order.
            if(dataset.getRowCount() == 0) dataset.appendRow();
            // This is the same column that getPositionStr reads, so one name carries the value out
            // and back.
            dataset.updateString("position_str",value);
        }
    }
    /**
     * 设置 销售商户＋2位理财类别＋4位产品系列＋6位产品  desc：查询设置
     * @param value要设置  销售商户＋2位理财类别＋4位产品系列＋6位产品  的值
     */
    public void setProdCode(String value) {
        // The value is not checked for length or format. Per the field note, the part after the
        // merchant is 2+4+6 = 12 characters, which the caller must supply.
        if(dataset != null){
            dataset.addColumn("prod_code");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("prod_code",value);
        }
    }
    /**
     * 设置 理财代码  desc：查询设置
     * @param value要设置  理财代码  的值
     */
    public void setProdtaNo(String value) {
        if(dataset != null){
            dataset.addColumn("prodta_no");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("prodta_no",value);
        }
    }
    /**
     * 设置 请求条数  desc：查询设置
     * @param value要设置  请求条数  的值
     */
    public void setRequestNum(String value) {
        if(dataset != null){
            dataset.addColumn("request_num");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            // The count travels as a String and is not parsed or bounded here.
            dataset.updateString("request_num",value);
        }
    }
    

    /**
     * 获取 申请编号 desc：返回字段
     * @return 申请编号 的值
     */
    public String getAllotNo() {
        // A null dataset yields "", so callers cannot tell a missing reply from an empty field.
        if(dataset != null){
            return dataset.getString("allot_no");
        }
        return "";
    }
    /**
     * 获取 开始日期 desc：返回字段
     * @return 开始日期 的值
     */
    public String getBeginDate() {
        if(dataset != null){
            return dataset.getString("begin_date");
        }
        return "";
    }
    /**
     * 获取 网点代码 desc：返回字段
     * @return 网点代码 的值
     */
    public String getBranchNo() {
        if(dataset != null){
            return dataset.getString("branch_no");
        }
        return "";
    }
    /**
     * 获取 购买金额 desc：返回字段
     * @return 购买金额 的值
     */
    public String getBuyBalance() {
        if(dataset != null){
            return dataset.getString("buy_balance");
        }
        return "";
    }
    /**
     * 获取 客户代码 desc：返回字段
     * @return 客户代码 的值
     */
    @Override
    public String getClientId() {
        // This overrides the inherited accessor to read client_id from this packet's dataset, and
        // returns "" when there is none.
        if(dataset != null){
            return dataset.getString("client_id");
        }
        return "";
    }
    /**
     * 获取 当前数量 desc：返回字段
     * @return 当前数量 的值
     */
    public String getCurrentAmount() {
        if(dataset != null){
            return dataset.getString("current_amount");
        }
        return "";
    }
    /**
     * 获取 可用数量 desc：返回字段
     * @return 可用数量 的值
     */
    public String getEnableAmount() {
        if(dataset != null){
            return dataset.getString("enable_amount");
        }
        return "";
    }
    /**
     * 获取 结束日期 desc：返回字段
     * @return 结束日期 的值
     */
    public String getEndDate() {
        if(dataset != null){
            return dataset.getString("end_date");
        }
        return "";
    }
    /**
     * 获取 客户资金账号 desc：返回字段
     * @return 客户资金账号 的值
     */
    @Override
    public String getFundAccount() {
        if(dataset != null){
            return dataset.getString("fund_account");
        }
        return "";
    }
    /**
     * 获取 资金类别 desc：返回字段
     * @return 资金类别 的值
     */
    public String getMoneyType() {
        if(dataset != null){
            return dataset.getString("money_type");
        }
        return "";
    }
    /**
     * 获取 支付方式 desc：返回字段
     * @return 支付方式 的值
     */
    public String getPayKind() {
        if(dataset != null){
            return dataset.getString("pay_kind");
        }
        return "";
    }
    /**
     * 获取 定位串 desc：返回字段
     * @return 定位串 的值
     */
    public String getPositionStr() {
        if(dataset != null){
            return dataset.getString("position_str");
        }
        return "";
    }
    /**
     * 获取 产品代码 desc：返回字段
     * @return 产品代码 的值
     */
    public String getProdCode() {
        if(dataset != null){
            return dataset.getString("prod_code");
        }
        return "";
    }
    /**
     * 获取 产品名称 desc：返回字段
     * @return 产品名称 的值
     */
    public String getProdName() {
        if(dataset != null){
            return dataset.getString("prod_name");
        }
        return "";
    }
    /**
     * 获取 理财代码 desc：返回字段
     * @return 理财代码 的值
     */
    public String getProdtaNo() {
        if(dataset != null){
            return dataset.getString("prodta_no");
        }
        return "";
    }
    
}
