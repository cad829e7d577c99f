/*
 * Builds the request for function 200 and reads the many fields of its reply through the inherited
 * dataset. The two setters put account_content and input_content into one shared row, adding that
 * row when the dataset has none, and they do nothing while dataset is null. Each getter reads one
 * named column and turns a null dataset, a null value or an empty string into "", so callers get a
 * string and not null. Values travel as strings both ways: no getter here parses a number, date or
 * flag.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 功能描述：carbon登陆检查
 * 交易功能ID：200
 */
public class CarbonLoginCheckPacket extends OtherTradeMarketPacket{

	/**
	 *功能号
	 */
	public static final int FUNCTION_ID = 200;
	/**
	 *构造函数，不要修改
	 */
	public CarbonLoginCheckPacket(byte[] b) {
		super(b);
		// This runs after super(b), so the id this packet carries is the one set here, not
		// whatever the parent read from the bytes.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 *构造函数，不要修改
	 */
    public CarbonLoginCheckPacket() { 
		// The no-argument form gives the parent only the function id, with no bytes to read, as
		// the start of a request built through the setters.
		super(FUNCTION_ID);
	}
	/**
	 *输入组号
	 */	
	public void setAccountContent(String p_account_content) {
		// Without a dataset the value is dropped. No exception is thrown and no return value tells
		// the caller that nothing was stored.
		if (dataset != null)
		{
			// The column is added on every call, before the row check, so it is in place even when
			// a row already exists.
			dataset.addColumn("account_content");
			// With zero rows a row is appended first, so updateString has a row to write into. The
			// second setter finds that row and reuses it, so both inputs land in the same row
			// whichever setter runs first.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// The value goes in as given. Null or "" is not checked or trimmed here.
			dataset.updateString("account_content", p_account_content);
		}
	}
	
	/**
	 *查询内容
	 */	
	public void setInputContent(String p_input_content) {
		// These are the same three steps as setAccountContent, applied to the input_content
		// column.
		if (dataset != null)
		{
			dataset.addColumn("input_content");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("input_content", p_input_content);
		}
	}
	
	/**
	 *返回 用户输入的资金帐号，股东帐号或客户号
	 */
	public String getAccountContent(){
		// A packet whose dataset is null returns "" here, the same result as a column that holds
		// nothing.
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("account_content");
        // Null and the empty string both become "". For example, a null account_content gives "",
        // "" gives "", and "12345" takes the else branch.
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("account_content");	
		// For a non-empty value the column was read a second time, and that second read is what
		// returns.
		return temp;
	}
	/**
	 *返回 银行编号
	 */
	public String getBankNo(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("bank_no");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("bank_no");	
		return temp;
	}
	/**
	 *返回 0-不支持 1-支持
	 */
	public String getBankTransFlag(){
		// The flag comes back raw, "0" or "1" by the header comment, or "" when absent. Nothing
		// here limits it to those two values.
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("bank_trans_flag");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("bank_trans_flag");	
		return temp;
	}
	/**
	 *返回 营业部网络编号
	 */
	public String getBranchNo(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("branch_no");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("branch_no");	
		return temp;
	}
	/**
	 *返回 客户内部帐号
	 */
	public String getClientId(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("client_id");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("client_id");	
		return temp;
	}
	/**
	 *返回 客户姓名
	 */
	public String getClientName(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("client_name");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("client_name");	
		return temp;
	}
	/**
	 *返回 客户权限
	 */
	public String getClientRights(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("client_rights");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("client_rights");	
		return temp;
	}
	/**
	 *返回 公司名称
	 */
	public String getCompanyName(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("company_name");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("company_name");	
		return temp;
	}
	/**
	 *返回 客户分类
	 */
	public String getCorpClientGroup(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("corp_client_group");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("corp_client_group");	
		return temp;
	}
	/**
	 *返回 当前帐户参考余额
	 */
	public String getCurrentBalance(){
		// The balance is text. A caller doing arithmetic must parse it and first handle "", which
		// a missing balance produces.
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("current_balance");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("current_balance");	
		return temp;
	}
	/**
	 *返回 可用参考金额
	 */
	public String getEnableBalance(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("enable_balance");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("enable_balance");	
		return temp;
	}
	/**
	 *返回 客户资金帐号
	 */
	public String getFundAccount(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("fund_account");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("fund_account");	
		return temp;
	}
	/**
	 *返回 用户资金帐号数
	 */
	public String getFundaccountCount(){
		// The count comes back as text, and as "" rather than "0" when missing, so
		// Integer.parseInt on that result would throw NumberFormatException.
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("fundaccount_count");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("fundaccount_count");	
		return temp;
	}
	/**
	 *返回 初始日期
	 */
	public String getInitDate(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("init_date");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("init_date");	
		return temp;
	}
	/**
	 *返回 初始密码标志
	 */
	public String getInitpasswdFlag(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("initpasswd_flag");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("initpasswd_flag");	
		return temp;
	}
	/**
	 *返回 最后一次登录日期
	 */
	public String getLastDate(){
		// This reads last_date, a different column from last_login_date read below, although both
		// header comments are the same.
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("last_date");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("last_date");	
		return temp;
	}
	/**
	 *返回 最后一次登录日期
	 */
	public String getLastLoginDate(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("last_login_date");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("last_login_date");	
		return temp;
	}
	/**
	 *返回 最后一次登录时间
	 */
	public String getLastLoginTime(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("last_login_time");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("last_login_time");	
		return temp;
	}
	/**
	 *返回 最后一次操作委托方式
	 */
	public String getLastOpEntrustWay(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("last_op_entrust_way");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("last_op_entrust_way");	
		return temp;
	}
	/**
	 *返回 最后一次操作ip地址
	 */
	public String getLastOpIp(){
		// The IP address, like the station read next, is returned exactly as the reply holds it.
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("last_op_ip");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("last_op_ip");	
		return temp;
	}
	/**
	 *返回 最后一次操作网卡地址
	 */
	public String getLastOpStation(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("last_op_station");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("last_op_station");	
		return temp;
	}
	/**
	 *返回 是否接受短信通知
	 */
	public String getMessageFlag(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("message_flag");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("message_flag");	
		return temp;
	}
	/**
	 *返回 币种量
	 */
	public String getMoneyCount(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("money_count");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("money_count");	
		return temp;
	}
	/**
	 *返回 币种，0－人民币
	 */
	public String getMoneyType(){
		// The code is returned unmapped. By the header comment, "0" is RMB; other codes pass
		// through the same way.
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("money_type");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("money_type");	
		return temp;
	}
	/**
	 *返回 在线时间
	 */
	public String getOnlineTime(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("online_time");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("online_time");	
		return temp;
	}
	/**
	 *返回 备注
	 */
	public String getRemark(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("remark");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("remark");	
		return temp;
	}
	/**
	 *返回 是否轧差
	 */
	public String getSquareFlag(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("square_flag");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("square_flag");	
		return temp;
	}
	/**
	 *返回 股东帐号
	 */
	public String getStockAccount(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("stock_account");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("stock_account");	
		return temp;
	}
	/**
	 *返回 当前系统状态
	 */
	public String getSysStatus(){
		// The status code and its description sit in separate columns; getSysStatusName reads the
		// description.
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("sys_status");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("sys_status");	
		return temp;
	}
	/**
	 *返回 系统状态描述
	 */
	public String getSysStatusName(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("sys_status_name");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("sys_status_name");	
		return temp;
	}
	/**
	 *返回 确认标志
	 */
	public String getTabconfirmFlag(){
		// Like every getter in this class, this one returns "" for a missing or empty confirm flag
		// and never null.
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("tabconfirm_flag");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("tabconfirm_flag");	
		return temp;
	}
}
