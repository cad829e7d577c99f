package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 信托理财--产品信息查询
 */
public class TrustCodeInfoQuery extends TradePacket { 

    /**
     * 
     * 功能号：8100
     */
    public static final int FUNCTION_ID = 8100;
    
    /**
     * 
     * 构造函数
     * @param src
     */
    public TrustCodeInfoQuery(byte[] src) {
        // The id is set after super(src) returns, so 8100 is the id left in place once
        // construction ends.
        super(src);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 
     * 构造函数
     */
    public TrustCodeInfoQuery() {
        super(FUNCTION_ID);
    }

    /**
     * 设置 风险承受能力评估  desc：查询设置
     * @param value要设置  风险承受能力评估  的值
     */
    public void setAssessLevel(String value) {
        // Every setter here follows one pattern: skip when dataset is null, add the column, create
        // the row only if none exists, then write. With eight setters, that gives one row holding
        // up to eight columns.
        if(dataset != null){
            dataset.addColumn("assess_level");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            // assess_level is both sent as a filter and read back by getAssessLevel.
            dataset.updateString("assess_level",value);
        }
    }
    /**
     * 设置 风险等级  desc：查询设置
     * @param value要设置  风险等级  的值
     */
    public void setEnProdriskLevel(String value) {
        // The filter column is en_prodrisk_level while replies carry prodrisk_level. The names
        // differ, so setting this does not change what getProdriskLevel returns.
        if(dataset != null){
            dataset.addColumn("en_prodrisk_level");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("en_prodrisk_level",value);
        }
    }
    /**
     * 设置 理财产品状态  desc：查询设置
     * @param value要设置  理财产品状态  的值
     */
    public void setEnProdStatus(String value) {
        // In the same way, en_prod_status is sent but getProdStatus reads prod_status.
        if(dataset != null){
            dataset.addColumn("en_prod_status");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("en_prod_status",value);
        }
    }
    /**
     * 设置 资金类型  desc：查询设置
     * @param value要设置  资金类型  的值
     */
    public void setMoneyType(String value) {
        if(dataset != null){
            dataset.addColumn("money_type");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("money_type",value);
        }
    }
    /**
     * 设置 定位串  desc：查询设置
     * @param value要设置  定位串  的值
     */
    public void setPositionStr(String value) {
        if(dataset != null){
            // This shares the position_str column with getPositionStr.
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
        // The value is written as given with no length check. Per the field note, 2+4+6 = 12
        // characters follow the merchant part.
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
        // The count is sent as a String and is not checked here to be numeric or positive.
        if(dataset != null){
            dataset.addColumn("request_num");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("request_num",value);
        }
    }
    

    /**
     * 获取 风险承受能力评估 desc：返回字段
     * @return 风险承受能力评估 的值
     */
    public String getAssessLevel() {
        // Every getter returns "" when dataset is null. Numeric fields such as price, net value
        // and rates are returned as raw Strings, so a caller parsing them must allow for "".
        if(dataset != null){
            return dataset.getString("assess_level");
        }
        return "";
    }
    /**
     * 获取 投资类型 desc：返回字段
     * @return 投资类型 的值
     */
    public String getInvestType() {
        if(dataset != null){
            return dataset.getString("invest_type");
        }
        return "";
    }
    /**
     * 获取 募集开始日期 desc：返回字段
     * @return 募集开始日期 的值
     */
    public String getIpoBeginDate() {
        if(dataset != null){
            return dataset.getString("ipo_begin_date");
        }
        return "";
    }
    /**
     * 获取 募集结束日期 desc：返回字段
     * @return 募集结束日期 的值
     */
    public String getIpoEndDate() {
        if(dataset != null){
            return dataset.getString("ipo_end_date");
        }
        return "";
    }
    /**
     * 获取 发行价格 desc：返回字段
     * @return 发行价格 的值
     */
    public String getIssuePrice() {
        if(dataset != null){
            // The price is not parsed here, and converting the "" from a null dataset to a number
            // would fail in the caller.
            return dataset.getString("issue_price");
        }
        return "";
    }
    /**
     * 获取 最大认购数量 desc：返回字段
     * @return 最大认购数量 的值
     */
    public String getMaxSubscribeNum() {
        if(dataset != null){
            return dataset.getString("max_subscribe_num");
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
     * 获取 产品净值 desc：返回字段
     * @return 产品净值 的值
     */
    public String getNav() {
        if(dataset != null){
            // The net value arrives as text and is kept as the reply carries it.
            return dataset.getString("nav");
        }
        return "";
    }
    /**
     * 获取 面值 desc：返回字段
     * @return 面值 的值
     */
    public String getParValue() {
        if(dataset != null){
            return dataset.getString("par_value");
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
     * 获取 产品简称 desc：返回字段
     * @return 产品简称 的值
     */
    public String getProdaliasName() {
        if(dataset != null){
            return dataset.getString("prodalias_name");
        }
        return "";
    }
    /**
     * 获取 产品开始日期 desc：返回字段
     * @return 产品开始日期 的值
     */
    public String getProdBeginDate() {
        if(dataset != null){
            return dataset.getString("prod_begin_date");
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
     * 获取 产品公司名称 desc：返回字段
     * @return 产品公司名称 的值
     */
    public String getProdcompanyName() {
        if(dataset != null){
            return dataset.getString("prodcompany_name");
        }
        return "";
    }
    /**
     * 获取 产品结束日期 desc：返回字段
     * @return 产品结束日期 的值
     */
    public String getProdEndDate() {
        if(dataset != null){
            return dataset.getString("prod_end_date");
        }
        return "";
    }
    /**
     * 获取 产品管理人 desc：返回字段
     * @return 产品管理人 的值
     */
    public String getProdManager() {
        if(dataset != null){
            return dataset.getString("prod_manager");
        }
        return "";
    }
    /**
     * 获取 产品最高金额 desc：返回字段
     * @return 产品最高金额 的值
     */
    public String getProdMaxBala() {
        if(dataset != null){
            // prod_max_bala and prod_min_bala are separate columns, and nothing here checks that
            // the minimum is not above the maximum.
            return dataset.getString("prod_max_bala");
        }
        return "";
    }
    /**
     * 获取 产品最低金额 desc：返回字段
     * @return 产品最低金额 的值
     */
    public String getProdMinBala() {
        if(dataset != null){
            return dataset.getString("prod_min_bala");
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
     * 获取 预期收益率 desc：返回字段
     * @return 预期收益率 的值
     */
    public String getProdpreRatio() {
        if(dataset != null){
            return dataset.getString("prodpre_ratio");
        }
        return "";
    }
    /**
     * 获取 风险等级 desc：返回字段
     * @return 风险等级 的值
     */
    public String getProdriskLevel() {
        if(dataset != null){
            return dataset.getString("prodrisk_level");
        }
        return "";
    }
    /**
     * 获取 产品拼音代码 desc：返回字段
     * @return 产品拼音代码 的值
     */
    public String getProdspellCode() {
        if(dataset != null){
            return dataset.getString("prodspell_code");
        }
        return "";
    }
    /**
     * 获取 产品发起人 desc：返回字段
     * @return 产品发起人 的值
     */
    public String getProdSponsor() {
        if(dataset != null){
            return dataset.getString("prod_sponsor");
        }
        return "";
    }
    /**
     * 获取 产品状态 desc：返回字段
     * @return 产品状态 的值
     */
    public String getProdStatus() {
        if(dataset != null){
            return dataset.getString("prod_status");
        }
        return "";
    }
    /**
     * 获取 认购费率 desc：返回字段
     * @return 认购费率 的值
     */
    public String getProdsubRate() {
        if(dataset != null){
            // Rates come back as Strings, and this code does not decide whether they are fractions
            // or percentages.
            return dataset.getString("prodsub_rate");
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
     * 获取 产品期限 desc：返回字段
     * @return 产品期限 的值
     */
    public String getProdTerm() {
        if(dataset != null){
            // The term is returned unparsed, and this code fixes no unit for it.
            return dataset.getString("prod_term");
        }
        return "";
    }
    /**
     * 获取 产品托管人 desc：返回字段
     * @return 产品托管人 的值
     */
    public String getProdTrustee() {
        if(dataset != null){
            return dataset.getString("prod_trustee");
        }
        return "";
    }
    /**
     * 获取 推广开始日期 desc：返回字段
     * @return 推广开始日期 的值
     */
    public String getPromBeginDate() {
        if(dataset != null){
            return dataset.getString("prom_begin_date");
        }
        return "";
    }
    /**
     * 获取 推广结束日期 desc：返回字段
     * @return 推广结束日期 的值
     */
    public String getPromEndDate() {
        if(dataset != null){
            return dataset.getString("prom_end_date");
        }
        return "";
    }
    /**
     * 获取 推广费率 desc：返回字段
     * @return 推广费率 的值
     */
    public String getPromfareRate() {
        if(dataset != null){
            return dataset.getString("promfare_rate");
        }
        return "";
    }
    /**
     * 获取 推广规模 desc：返回字段
     * @return 推广规模 的值
     */
    public String getPromScale() {
        if(dataset != null){
            return dataset.getString("prom_scale");
        }
        return "";
    }
    /**
     * 获取 托管银行 desc：返回字段
     * @return 托管银行 的值
     */
    public String getTrusteeBank() {
        if(dataset != null){
            return dataset.getString("trustee_bank");
        }
        return "";
    }
    
}
