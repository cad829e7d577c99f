package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 信托理财--查询委托
 */
public class TrustEntrustQuery extends TradePacket { 

    /**
     * 
     * 功能号：8152
     */
    public static final int FUNCTION_ID = 8152;
    
    /**
     * 
     * 构造函数
     * @param src
     */
    public TrustEntrustQuery(byte[] src) {
        // The id is set after super(src) returns, so 8152 is the id left in place once
        // construction ends.
        super(src);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 
     * 构造函数
     */
    public TrustEntrustQuery() {
        super(FUNCTION_ID);
    }

    /**
     * 设置 分笔委托号  desc：查询设置
     * @param value要设置  分笔委托号  的值
     */
    public void setAllotNo(String value) {
        // This sends allot_no, the same column that getAllotNo reads from the reply.
        if(dataset != null){
            dataset.addColumn("allot_no");
            // Only the first setter run creates the row, so all nine setters share it in any
            // order.
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("allot_no",value);
        }
    }
    /**
     * 设置 委托状态  desc：查询设置
     * @param value要设置  委托状态  的值
     */
    public void setEnEntrustStatus(String value) {
        // The status filter goes in en_entrust_status, while the status returned for each row is
        // entrust_status.
        if(dataset != null){
            dataset.addColumn("en_entrust_status");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("en_entrust_status",value);
        }
    }
    /**
     * 设置 定位串  desc：查询设置
     * @param value要设置  定位串  的值
     */
    public void setPositionStr(String value) {
        if(dataset != null){
            dataset.addColumn("position_str");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("position_str",value);
        }
    }
    /**
     * 设置 销售商户＋2位理财类别＋4位产品系列＋6位产品  desc：查询设置
     * @param value要设置  销售商户＋2位理财类别＋4位产品系列＋6位产品  的值
     */
    public void setProdCode(String value) {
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
     * 设置 查询模式  desc：查询设置
     * @param value要设置  查询模式  的值
     */
    public void setQueryMode(String value) {
        // query_mode and query_type are separate columns, and each is passed through unchecked.
        if(dataset != null){
            dataset.addColumn("query_mode");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("query_mode",value);
        }
    }
    /**
     * 设置 查询类别  desc：查询设置
     * @param value要设置  查询类别  的值
     */
    public void setQueryType(String value) {
        if(dataset != null){
            dataset.addColumn("query_type");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("query_type",value);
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
            // The count is sent as a String and is not parsed or bounded here.
            dataset.updateString("request_num",value);
        }
    }
    /**
     * 设置 理财账户  desc：查询设置
     * @param value要设置  理财账户  的值
     */
    public void setTrustAccount(String value) {
        if(dataset != null){
            dataset.addColumn("trust_account");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            // With a null dataset, this setter and every other one here drop the value silently.
            dataset.updateString("trust_account",value);
        }
    }
    

    /**
     * 获取 申请编号 desc：返回字段
     * @return 申请编号 的值
     */
    public String getAllotNo() {
        if(dataset != null){
            return dataset.getString("allot_no");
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
     * 获取 业务标志 desc：返回字段
     * @return 业务标志 的值
     */
    public String getBusinessFlag() {
        if(dataset != null){
            return dataset.getString("business_flag");
        }
        return "";
    }
    /**
     * 获取 客户代码 desc：返回字段
     * @return 客户代码 的值
     */
    @Override
    public String getClientId() {
        // This overrides the inherited accessor to read client_id from this dataset. It returns ""
        // when there is none and does not fall back to the inherited value.
        if(dataset != null){
            return dataset.getString("client_id");
        }
        return "";
    }
    /**
     * 获取 确认操作员 desc：返回字段
     * @return 确认操作员 的值
     */
    public String getConfOperator() {
        if(dataset != null){
            return dataset.getString("conf_operator");
        }
        return "";
    }
    /**
     * 获取 合同编号 desc：返回字段
     * @return 合同编号 的值
     */
    public String getContractId() {
        if(dataset != null){
            return dataset.getString("contract_id");
        }
        return "";
    }
    /**
     * 获取 委托数量 desc：返回字段
     * @return 委托数量 的值
     */
    public String getEntrustAmount() {
        if(dataset != null){
            // Amount, balance and price are Strings, so parse them only after checking for "".
            return dataset.getString("entrust_amount");
        }
        return "";
    }
    /**
     * 获取 委托金额 desc：返回字段
     * @return 委托金额 的值
     */
    public String getEntrustBalance() {
        if(dataset != null){
            return dataset.getString("entrust_balance");
        }
        return "";
    }
    /**
     * 获取 委托日期 desc：返回字段
     * @return 委托日期 的值
     */
    public String getEntrustDate() {
        if(dataset != null){
            return dataset.getString("entrust_date");
        }
        return "";
    }
    /**
     * 获取 委托价格 desc：返回字段
     * @return 委托价格 的值
     */
    public String getEntrustPrice() {
        if(dataset != null){
            return dataset.getString("entrust_price");
        }
        return "";
    }
    /**
     * 获取 委托状态 desc：返回字段
     * @return 委托状态 的值
     */
    public String getEntrustStatus() {
        if(dataset != null){
            return dataset.getString("entrust_status");
        }
        return "";
    }
    /**
     * 获取 委托时间 desc：返回字段
     * @return 委托时间 的值
     */
    public String getEntrustTime() {
        if(dataset != null){
            return dataset.getString("entrust_time");
        }
        return "";
    }
    /**
     * 获取 客户资金账号 desc：返回字段
     * @return 客户资金账号 的值
     */
    @Override
    public String getFundAccount() {
        // This uses the same override pattern as getClientId, here for fund_account, and returns
        // "" with no dataset.
        if(dataset != null){
            return dataset.getString("fund_account");
        }
        return "";
    }
    /**
     * 获取 资金类型 desc：返回字段
     * @return 资金类型 的值
     */
    public String getMoneyType() {
        if(dataset != null){
            return dataset.getString("money_type");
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
     * 获取 风险标志 desc：返回字段
     * @return 风险标志 的值
     */
    public String getProdriskFlag() {
        if(dataset != null){
            return dataset.getString("prodrisk_flag");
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
    /**
     * 获取 理财账户 desc：返回字段
     * @return 理财账户 的值
     */
    public String getTrustAccount() {
        if(dataset != null){
            return dataset.getString("trust_account");
        }
        return "";
    }
    /**
     * 获取 申购费用 desc：返回字段
     * @return 申购费用 的值
     */
    public String getTrustFare() {
        if(dataset != null){
            // trust_fare and trust_ratio are different columns, so the fee amount and the rate are
            // not derived from one another here.
            return dataset.getString("trust_fare");
        }
        return "";
    }
    /**
     * 获取 信托费率 desc：返回字段
     * @return 信托费率 的值
     */
    public String getTrustRatio() {
        if(dataset != null){
            return dataset.getString("trust_ratio");
        }
        return "";
    }
    /**
     * 获取 撤单标志 desc：返回字段
     * @return 撤单标志 的值
     */
    public String getWithdrawFlag() {
        if(dataset != null){
            // The flag is returned as raw text, and its values are not interpreted here.
            return dataset.getString("withdraw_flag");
        }
        return "";
    }
    
}
