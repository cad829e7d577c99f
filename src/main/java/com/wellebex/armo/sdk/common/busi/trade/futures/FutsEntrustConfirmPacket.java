/*
 * Builds the request for function 1004 on FuturesCommBiz and holds each field in the inherited
 * dataset. Every setter drops its value when dataset is null; otherwise it adds the column,
 * appends a row only if the dataset has none, and writes the string, so the first setter called
 * creates the row and the rest fill it. Besides the session and terminal columns also set by the
 * cancel packet, it writes contract_code, futures_direction, entrust_bs, hedge_type,
 * futu_entrust_price and entrust_amount, all as strings. Getters return entrust_no, error_no and
 * error_info, or "" without a dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

public class FutsEntrustConfirmPacket extends FuturesCommBiz {

	/**
	 * Id passed to the parent by both constructors.
	 */
	public static final int FUNCTION_ID = 1004;


	public FutsEntrustConfirmPacket(byte[] buffer) {
		super(buffer);
		// Applied after super(buffer), so FUNCTION_ID is the last id this constructor sets.
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * Outgoing packet; the id goes directly to the parent constructor.
	 */
	public FutsEntrustConfirmPacket(){
		super(FUNCTION_ID);
	}


	/**
	 * 设置 mac_addr
	 * MAC地址
	 */
	public void setMacAddr(String value) {
		// No dataset means the MAC value is discarded silently; nothing is thrown or returned.
		if(this.dataset==null){
			return;
		}


		// Column first, then the row check, then the write; updateString relies on both of the
		// earlier steps having run.
		this.dataset.addColumn("mac_addr");
		// Whichever setter is called first on an empty dataset appends the row, so callers need no
		// separate init call.
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("mac_addr",value);
	}

	/**
	 * 设置 session_no
	 * Session号
	 */
	public void setSessionNo(String value) {
		if(this.dataset==null){
			return;
		}


		this.dataset.addColumn("session_no");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("session_no",value);
	}

	/**
	 * 设置 entrust_way
	 * 委托方式
	 */
	public void setEntrustWay(String value) {
		if(this.dataset==null){
			return;
		}


		this.dataset.addColumn("entrust_way");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("entrust_way",value);
	}

	/**
	 * 设置 client_ver
	 * 客户端版本
	 */
	public void setClientVer(String value) {
		if(this.dataset==null){
			return;
		}


		this.dataset.addColumn("client_ver");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("client_ver",value);
	}

	/**
	 * 设置 entrust_amount
	 * 委托数量
	 */
	public void setEntrustAmount(String value) {
		if(this.dataset==null){
			return;
		}


		// The amount is written as text with no parsing or range check here, so "abc" or "-5"
		// reaches the dataset unchanged.
		this.dataset.addColumn("entrust_amount");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("entrust_amount",value);
	}

	/**
	 * 设置 version
	 * 版本号
	 */
	public void setVersion(String value) {
		if(this.dataset==null){
			return;
		}


		this.dataset.addColumn("version");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("version",value);
	}

	/**
	 * 设置 cpuid
	 * CPUID
	 */
	public void setCpuid(String value) {
		if(this.dataset==null){
			return;
		}


		this.dataset.addColumn("cpuid");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("cpuid",value);
	}

	/**
	 * 设置 futu_entrust_price
	 * 委托价格
	 */
	public void setFutuEntrustPrice(String value) {
		if(this.dataset==null){
			return;
		}


		// The price also stays text; "3650.5" is stored exactly as given, with no rounding or
		// scale applied in this method.
		this.dataset.addColumn("futu_entrust_price");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("futu_entrust_price",value);
	}

	/**
	 * 设置 branch_no
	 * 营业部代码
	 */
	public void setBranchNo17(String value) {
		if(this.dataset==null){
			return;
		}


		// setBranchNo17 writes the same branch_no column as setBranchNo16 in the cancel packet;
		// only the method name differs.
		this.dataset.addColumn("branch_no");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("branch_no",value);
	}

	/**
	 * 设置 seat_no
	 * 席位号
	 */
	public void setSeatNo(String value) {
		if(this.dataset==null){
			return;
		}


		this.dataset.addColumn("seat_no");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("seat_no",value);
	}

	/**
	 * 设置 user_data
	 * 用户私有数据
	 */
	public void setUserData(String value) {
		if(this.dataset==null){
			return;
		}


		this.dataset.addColumn("user_data");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("user_data",value);
	}

	/**
	 * 设置 password
	 * 密码
	 */
	public void setPassword(String value) {
		if(this.dataset==null){
			return;
		}


		this.dataset.addColumn("password");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("password",value);
	}

	/**
	 * 设置 client_id
	 * 客户号
	 */
	public void setClientId(String value) {
		if(this.dataset==null){
			return;
		}


		this.dataset.addColumn("client_id");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("client_id",value);
	}

	/**
	 * 设置 futures_account
	 * 期货账号
	 */
	public void setFuturesAccount(String value) {
		if(this.dataset==null){
			return;
		}


		// futures_account and fund_account are separate columns, and setting one leaves the other
		// unset.
		this.dataset.addColumn("futures_account");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("futures_account",value);
	}

	/**
	 * 设置 fund_account
	 * 资金账号
	 */
	public void setFundAccount(String value) {
		if(this.dataset==null){
			return;
		}


		this.dataset.addColumn("fund_account");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("fund_account",value);
	}

	/**
	 * 设置 futures_direction
	 * 期货方向
	 */
	public void setFuturesDirection(String value) {
		if(this.dataset==null){
			return;
		}


		this.dataset.addColumn("futures_direction");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("futures_direction",value);
	}

	/**
	 * 设置 disk_serial_id
	 * 盘序号
	 */
	public void setDiskSerialId(String value) {
		if(this.dataset==null){
			return;
		}


		this.dataset.addColumn("disk_serial_id");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("disk_serial_id",value);
	}

	/**
	 * 设置 entrust_bs
	 * 买卖方向
	 */
	public void setEntrustBs(String value) {
		if(this.dataset==null){
			return;
		}


		this.dataset.addColumn("entrust_bs");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("entrust_bs",value);
	}

	/**
	 * 设置 futu_exch_type
	 * 交易类别
	 */
	public void setFutuExchType(String value) {
		if(this.dataset==null){
			return;
		}


		this.dataset.addColumn("futu_exch_type");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("futu_exch_type",value);
	}

	/**
	 * 设置 contract_code
	 * 期货合约代码
	 */
	public void setContractCode(String value) {
		if(this.dataset==null){
			return;
		}


		// contract_code is stored as given; no format check is made here.
		this.dataset.addColumn("contract_code");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("contract_code",value);
	}

	/**
	 * 设置 op_station
	 * 站点地址
	 */
	public void setOpStation17(String value) {
		if(this.dataset==null){
			return;
		}


		this.dataset.addColumn("op_station");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("op_station",value);
	}

	/**
	 * 设置 mobile_code
	 * 手机号码
	 */
	public void setMobileCode(String value) {
		if(this.dataset==null){
			return;
		}


		this.dataset.addColumn("mobile_code");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("mobile_code",value);
	}

	/**
	 * 设置 safety_info
	 * 安全信息串
	 */
	public void setSafetyInfo(String value) {
		if(this.dataset==null){
			return;
		}


		this.dataset.addColumn("safety_info");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("safety_info",value);
	}

	/**
	 * 设置 hedge_type
	 * 投机套保
	 */
	public void setHedgeType(String value) {
		if(this.dataset==null){
			return;
		}


		this.dataset.addColumn("hedge_type");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("hedge_type",value);
	}

	/**
	 * 设置 entrust_safety
	 * 委托安全标识
	 */
	public void setEntrustSafety17(String value) {
		if(this.dataset==null){
			return;
		}


		// Suffix 17 is only in the method name; the column is entrust_safety.
		this.dataset.addColumn("entrust_safety");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("entrust_safety",value);
	}

	/**
	 * 获得 error_info
	 * 错误信息
	 */
	@Override
	public String getErrorInfo() {
		// Overrides the inherited getErrorInfo to read error_info from this dataset, giving ""
		// when there is none.
		if(this.dataset != null){
			return this.dataset.getString("error_info");
		}

		return "";
	}

	/**
	 * 获得 error_no
	 * 错误码
	 */
	public String getErrorNo45() {
		// getErrorNo45 reads error_no; the result is text, so callers compare or parse it
		// themselves.
		if(this.dataset != null){
			return this.dataset.getString("error_no");
		}

		return "";
	}

	/**
	 * 获得 entrust_no
	 * 委托号
	 */
	public String getEntrustNo() {
		// There is no setter for entrust_no in this class, so the value comes only from what the
		// dataset already holds.
		if(this.dataset != null){
			return this.dataset.getString("entrust_no");
		}

		// Empty string stands in for a missing dataset, never null.
		return "";
	}

}
