package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 信托理财--理财账户查询
 */
public class TrustAccountQuery extends TradePacket { 

    /**
     * 
     * 功能号：8150
     */
    public static final int FUNCTION_ID = 8150;
    
    /**
     * 
     * 构造函数
     * @param src
     */
    public TrustAccountQuery(byte[] src) {
        // The id is set after super(src) returns, so 8150 is the id left in place once
        // construction ends.
        super(src);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 
     * 构造函数
     */
    public TrustAccountQuery() {
        super(FUNCTION_ID);
    }

    /**
     * 设置 理财代码  desc：查询设置
     * @param value要设置  理财代码  的值
     */
    public void setProdtaNo(String value) {
        // When there is no dataset the value is dropped without error.
        if(dataset != null){
            dataset.addColumn("prodta_no");
            // Only the first setter adds a row, and the second one writes into that same row.
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("prodta_no",value);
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
            // getTrustAccount also reads trust_account, so the filter and the reply share one
            // column.
            dataset.updateString("trust_account",value);
        }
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
     * 获取 客户代码 desc：返回字段
     * @return 客户代码 的值
     */
    @Override
    public String getClientId() {
        // This overrides the inherited accessor so the value comes from this dataset's client_id
        // column, with "" when dataset is null.
        if(dataset != null){
            return dataset.getString("client_id");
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
     * 获取 证件类别 desc：返回字段
     * @return 证件类别 的值
     */
    public String getIdKind() {
        if(dataset != null){
            return dataset.getString("id_kind");
        }
        return "";
    }
    /**
     * 获取 证件号码 desc：返回字段
     * @return 证件号码 的值
     */
    public String getIdNo() {
        if(dataset != null){
            return dataset.getString("id_no");
        }
        return "";
    }
    /**
     * 获取 开户日期 desc：返回字段
     * @return 开户日期 的值
     */
    public String getOpenDate() {
        if(dataset != null){
            // The date is returned as a raw String with no parsing or format check.
            return dataset.getString("open_date");
        }
        return "";
    }
    /**
     * 获取 理财账户状态 desc：返回字段
     * @return 理财账户状态 的值
     */
    public String getProdholderStatus() {
        if(dataset != null){
            return dataset.getString("prodholder_status");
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
    
}
