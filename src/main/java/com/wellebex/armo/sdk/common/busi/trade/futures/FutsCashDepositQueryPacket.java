/*
 * Builds a futures margin query under function id 1544 and reads the rate rows it returns. Setters
 * add a column, append one row if the dataset is empty and write the value, so every filter shares
 * one row; setVersion writes a fixed string and drops its argument. Contract code, contract type,
 * hedge type, product type and buy/sell direction can be set as filters and read back from the
 * same columns. request_num and position_str are also written here, and getPositionStr reads the
 * same column. With no dataset every setter does nothing and every getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期货保证金查询
 */
public class FutsCashDepositQueryPacket extends FuturesCommBiz{
    /**
     * Decimal id 1544, passed by both constructors.
     */
    public static final int functionId57 = 1544;
    /**
     * Parent constructor handles the bytes first; setFunctionId then stores 1544 as the last id
     * set.
     */
    public FutsCashDepositQueryPacket(byte[] abytData){
        super(abytData);
        setFunctionId(functionId57);
    }


    /**
     * Empty query created with id 1544; filters are added through the setters.
     */
    public FutsCashDepositQueryPacket() {
        super(functionId57);
    }


    /**
     * 版本号，参数被忽略，始终写入 "2.0.1.0"
     */
    public void setVersion(String strVersion){
        if (this.dataset != null) {
            dataset.addColumn("version");
            // The first setter called on an empty dataset appends the single row that every later
            // setter writes into.
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("version", "2.0.1.0" );
        }
    }

    /**
     * 委托方式
     */
    public void setEntrustWay(String strEntrustWay){
        // Shared guard: with no dataset the value is dropped and no error is raised.
        if (this.dataset != null) {
            dataset.addColumn("entrust_way");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("entrust_way", strEntrustWay);
        }
    }

    /**
     * 委托站点（委托）
     */
    public void setOpStation8(String strOpStation8){
        // Writes "op_station"; the 8 in the name is not part of the field.
        if (this.dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("op_station", strOpStation8);
        }
    }

    /**
     * 手机类机器码
     */
    public void setMobileCode(String strMobileCode){
        if (this.dataset != null) {
            dataset.addColumn("mobile_code");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("mobile_code", strMobileCode);
        }
    }

    /**
     * 网卡MAC地址
     */
    public void setMacAddr(String strMacAddr){
        if (this.dataset != null) {
            dataset.addColumn("mac_addr");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("mac_addr", strMacAddr);
        }
    }

    /**
     * CPUID
     */
    public void setCpuid(String strCpuid){
        if (this.dataset != null) {
            dataset.addColumn("cpuid");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("cpuid", strCpuid);
        }
    }

    /**
     * 硬盘序列号
     */
    public void setDiskSerialId(String strDiskSerialId){
        if (this.dataset != null) {
            dataset.addColumn("disk_serial_id");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("disk_serial_id", strDiskSerialId);
        }
    }

    /**
     * 客户端版本
     */
    public void setClientVer(String strClientVer){
        if (this.dataset != null) {
            dataset.addColumn("client_ver");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("client_ver", strClientVer);
        }
    }

    /**
     * 安全信息
     */
    public void setSafetyInfo(String strSafetyInfo){
        if (this.dataset != null) {
            dataset.addColumn("safety_info");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("safety_info", strSafetyInfo);
        }
    }

    /**
     * 委托安全信息
     */
    public void setEntrustSafety8(String strEntrustSafety8){
        // Writes the plain "entrust_safety" column despite the numbered method name.
        if (this.dataset != null) {
            dataset.addColumn("entrust_safety");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("entrust_safety", strEntrustSafety8);
        }
    }

    /**
     * 营业部代码（委托）
     */
    public void setBranchNo8(String strBranchNo8){
        // Writes "branch_no"; no getter for this column exists in this class.
        if (this.dataset != null) {
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("branch_no", strBranchNo8);
        }
    }

    /**
     * 客户代码
     */
    public void setClientId(String strClientId){
        if (this.dataset != null) {
            dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("client_id", strClientId);
        }
    }

    /**
     * 资金帐号
     */
    public void setFundAccount(String strFundAccount){
        if (this.dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("fund_account", strFundAccount);
        }
    }

    /**
     * 密码
     */
    public void setPassword(String strPassword){
        if (this.dataset != null) {
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("password", strPassword);
        }
    }

    /**
     * 用户端自定义数据
     */
    public void setUserData(String strUserData){
        if (this.dataset != null) {
            dataset.addColumn("user_data");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("user_data", strUserData);
        }
    }

    /**
     * 会话编号
     */
    public void setSessionNo(String strSessionNo){
        if (this.dataset != null) {
            dataset.addColumn("session_no");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("session_no", strSessionNo);
        }
    }

    /**
     * 期货品种
     */
    public void setFutuProductType(String strFutuProductType){
        // Writes "futu_product_type", the same column getFutuProductType reads.
        if (this.dataset != null) {
            dataset.addColumn("futu_product_type");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("futu_product_type", strFutuProductType);
        }
    }

    /**
     * 合约代码
     */
    public void setContractCode(String strContractCode){
        // Writes "contract_code", which getContractCode reads back.
        if (this.dataset != null) {
            dataset.addColumn("contract_code");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("contract_code", strContractCode);
        }
    }

    /**
     * 买卖方向
     */
    public void setEntrustBs(String strEntrustBs){
        // The direction value is written as given; no codes are checked in this class.
        if (this.dataset != null) {
            dataset.addColumn("entrust_bs");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("entrust_bs", strEntrustBs);
        }
    }

    /**
     * 投机套保标志
     */
    public void setHedgeType(String strHedgeType){
        if (this.dataset != null) {
            dataset.addColumn("hedge_type");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("hedge_type", strHedgeType);
        }
    }

    /**
     * 合约类型
     */
    public void setContractType(String strContractType){
        if (this.dataset != null) {
            dataset.addColumn("contract_type");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("contract_type", strContractType);
        }
    }

    /**
     * 请求获取的记录数
     */
    public void setRequestNum(String strRequestNum){
        // The count is written as text with no bounds check.
        if (this.dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("request_num", strRequestNum);
        }
    }

    /**
     * 上一条返回记录的定位串
     */
    public void setPositionStr(String strPositionStr){
        // Writes "position_str", the same column getPositionStr reads.
        if (this.dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("position_str", strPositionStr);
        }
    }

    /**
     * 放入扩展信息，交由父类处理
     * @param key 扩展字段的名称
     * @param obj 扩展字段的值
     */
    @Override
    public void putExtra(String key,Object obj)
    {
        super.putExtra(key, obj);
    }

    /**
     * 交易所类别
     */
    public String getFutuExchType(){
        // Exchange type has no setter here and can only be read from a dataset built from received
        // bytes.
        if (this.dataset != null) {
            return dataset.getString("futu_exch_type");
        }
        return "";
    }

    /**
     * 合约代码
     */
    public String getContractCode(){
        if (this.dataset != null) {
            return dataset.getString("contract_code");
        }
        return "";
    }

    /**
     * 合约类型
     */
    public String getContractType(){
        if (this.dataset != null) {
            return dataset.getString("contract_type");
        }
        return "";
    }

    /**
     * 投机套保标志
     */
    public String getHedgeType(){
        if (this.dataset != null) {
            return dataset.getString("hedge_type");
        }
        return "";
    }

    /**
     * 期货品种类型
     */
    public String getFutuProductType(){
        if (this.dataset != null) {
            return dataset.getString("futu_product_type");
        }
        return "";
    }

    /**
     * 买卖
     */
    public String getEntrustBs(){
        if (this.dataset != null) {
            return dataset.getString("entrust_bs");
        }
        return "";
    }

    /**
     * 开仓保证金比例
     */
    public String getOpenBailRatio(){
        // The ratio comes back as the stored string, with no conversion to a number.
        if (this.dataset != null) {
            return dataset.getString("open_bail_ratio");
        }
        return "";
    }

    /**
     * 开仓保证金金额
     */
    public String getOpenBailBalance(){
        // The margin amount is returned as text, like every getter in this class.
        if (this.dataset != null) {
            return dataset.getString("open_bail_balance");
        }
        return "";
    }

    /**
     * 定位串
     */
    public String getPositionStr(){
        // Reads the "position_str" column that setPositionStr writes, so a value read here can be
        // written into a later request.
        if (this.dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }

}
