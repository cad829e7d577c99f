/*
 * Wraps function 724, a query of quota change records, over the parent's dataset. Setters for the
 * position string, quota type, date range and request count each add their column, append a row
 * only while the dataset is empty, and write the value as a string. Getters read reply columns and
 * return "" when there is no dataset. Only position_str and quota_type have both a setter and a
 * getter.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginQuotaChangesQuery extends MarginTradePacket
{
    /** 功能号724**/
    public static final int FUNCTION_ID = 724;

	/**
	 * Takes raw bytes, unlike the no-argument form: super(src) handles them first, and then the
	 * function id is set to 724.
	 */
	public MarginQuotaChangesQuery(byte [] src){
		super(src); 
		setFunctionId(FUNCTION_ID);
	}

    /** 构造函数 */
	public MarginQuotaChangesQuery()
	{
		super(FUNCTION_ID);
	}

	
    /** 
     * 设置持仓定位串
     * @param positionStr 
     */
    public void setPositionStr(String positionStr)
    {
        // With a null dataset this returns without storing anything; every setter here shares this
        // guard.
        if (dataset == null)
            return;
        dataset.addColumn("position_str");
        // A row is appended only when the dataset has none, so successive setters on an empty
        // dataset all write with a row count of 1.
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        dataset.updateString("position_str", positionStr);
    }

    /** 
     * 获取持仓定位串
     */
    public String getPositionStr()
    {
        // Reads the same position_str column the setter above writes, and returns "" when there is
        // no dataset.
        if (dataset != null)
            return dataset.getString("position_str");
        else
            return "";
    }

    /** 
     * 设置查询类别
     * @param quotaType 
     */
    public void setQuotaType(String quotaType)
    {
        if (dataset == null)
            return;
        dataset.addColumn("quota_type");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        dataset.updateString("quota_type", quotaType);
    }

    /** 
     * 获取查询类别
     */
    public String getQuotaType()
    {
        if (dataset != null)
            return dataset.getString("quota_type");
        else
            return "";
    }

    /** 
     * 设置查询结束日期
     * @param endDate 
     */
    public void setEndDate(String endDate)
    {
        if (dataset == null)
            return;
        dataset.addColumn("end_date");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        dataset.updateString("end_date", endDate);
    }

    /** 
     * 设置请求返回的条数
     * @param requestNum 
     */
    public void setRequestNum(String requestNum)
    {
        if (dataset == null)
            return;
        dataset.addColumn("request_num");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        // request_num is stored as the given String, with no parsing or range check.
        dataset.updateString("request_num", requestNum);
    }

    /** 
     * 设置查询起始日期
     * @param startDate 
     */
    public void setStartDate(String startDate)
    {
        if (dataset == null)
            return;
        // The range start here is the column start_date, not begin_date as in the non-trade
        // entrust query; column names are passed exactly as written.
        dataset.addColumn("start_date");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        dataset.updateString("start_date", startDate);
    }

    /** 
     * 获取申请日期
     */
    public String getApplyDate()
    {
        if (dataset != null)
            return dataset.getString("apply_date");
        else
            return "";
    }

    /** 
     * 获取资金账号所属的营业部
     */
    public String getBranchNo()
    {
        if (dataset != null)
            return dataset.getString("branch_no");
        else
            return "";
    }

    /** 
     * 获取有效日期
     */
    public String getConfirmDate()
    {
        if (dataset != null)
            return dataset.getString("confirm_date");
        else
            return "";
    }

    /** 
     * 获取有效时间
     */
    public String getConfirmTime()
    {
        if (dataset != null)
            return dataset.getString("confirm_time");
        else
            return "";
    }

    /** 
     * 获取业务状态
     */
    public String getCreditStatus()
    {
        if (dataset != null)
            return dataset.getString("credit_status");
        else
            return "";
    }

    /** 
     * 获取业务状态名称
     */
    public String getCreditStatusName()
    {
        if (dataset != null)
            return dataset.getString("credit_status_name");
        else
            return "";
    }

    /** 
     * 获取委托时间
     */
    public String getEntrustTime()
    {
        if (dataset != null)
            return dataset.getString("entrust_time");
        else
            return "";
    }

    /** 
     * 获取错误信息
     */
    @Override
    public String getErrorInfo()
    {
        // Overrides the parent's getter and reads error_info from this packet's dataset.
        if (dataset != null)
            return dataset.getString("error_info");
        else
            return "";
    }

    /** 
     * 获取错误号
     */
    public String getErrorNo()
    {
        if (dataset != null)
            return dataset.getString("error_no");
        else
            return "";
    }

    /** 
     * 获取交易市场
     */
    public String getExchangeType()
    {
        if (dataset != null)
            return dataset.getString("exchange_type");
        else
            return "";
    }

    /** 
     * 获取资金账号
     */
    @Override
    public String getFundAccount()
    {
        if (dataset != null)
            return dataset.getString("fund_account");
        else
            return "";
    }

    /** 
     * 获取开户时间
     */
    public String getInitDate()
    {
        if (dataset != null)
            return dataset.getString("init_date");
        else
            return "";
    }

    /** 
     * 获取修改后标的证券额度
     */
    public String getPostQuotaAmount()
    {
        // The pre- and post-change amount and balance come back as four separate string columns;
        // any difference between them must be computed by the caller after parsing.
        if (dataset != null)
            return dataset.getString("post_quota_amount");
        else
            return "";
    }

    /** 
     * 获取修改后现余
     */
    public String getPostQuotaBalance()
    {
        if (dataset != null)
            return dataset.getString("post_quota_balance");
        else
            return "";
    }

    /** 
     * 获取标的证券额度
     */
    public String getPreQuotaAmount()
    {
        if (dataset != null)
            return dataset.getString("pre_quota_amount");
        else
            return "";
    }

    /** 
     * 获取修改前现余
     */
    public String getPreQuotaBalance()
    {
        if (dataset != null)
            return dataset.getString("pre_quota_balance");
        else
            return "";
    }

    /** 
     * 获取查询类别名称
     */
    public String getQuotaTypeName()
    {
        if (dataset != null)
            return dataset.getString("quota_type_name");
        else
            return "";
    }

    /** 
     * 获取备注
     */
    public String getRemark()
    {
        if (dataset != null)
            return dataset.getString("remark");
        else
            return "";
    }

    /** 
     * 获取发送编号
     */
    public String getSerialNo()
    {
        if (dataset != null)
            return dataset.getString("serial_no");
        else
            return "";
    }

    /** 
     * 获取证券代码
     */
    public String getStockCode()
    {
        if (dataset != null)
            return dataset.getString("stock_code");
        else
            return "";
    }
}
