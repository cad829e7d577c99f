/*
 * Builds the query for function 1003 and reads back its quantity results, all through the
 * inherited dataset. Setters share one routine: skip when dataset is null, add the named column,
 * append a row only when none exists, then write the string, so the first setter called creates
 * the row and the others write into it. Its request columns match the confirm packet's except that
 * entrust_amount and seat_no are not set here. Results come back through getters for
 * enable_amount, hold_drop_unit, max_entrust_amount, error_no and error_info, each giving "" when
 * the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

public class FutsEntrustPriceQuery extends FuturesCommBiz {

	/**
	 * Id passed to the parent by both constructors.
	 */
	public static final int FUNCTION_ID = 1003;


	/**
	 * Decoding constructor; the parent call takes only the buffer.
	 */
	public FutsEntrustPriceQuery(byte[] buffer) {
		super(buffer);
		// Set after super(buffer), so FUNCTION_ID is the last id this constructor assigns.
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * Outgoing query; the id goes directly to the parent constructor.
	 */
	public FutsEntrustPriceQuery(){
		super(FUNCTION_ID);
	}


	/**
	 * 设置 branch_no
	 * 营业部代码
	 */
	public void setBranchNo18(String value) {
		// A null dataset makes this a silent no-op, which is the same for every setter in the
		// class.
		if(this.dataset==null){
			return;
		}


		// Added on each call, ahead of the row check and write, so repeated calls go through the
		// same three steps.
		this.dataset.addColumn("branch_no");
		// If setBranchNo18 is the first setter called, it appends the row and every later setter
		// writes without appending.
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		// Suffix 18 is only in the method name; the column written is branch_no.
		this.dataset.updateString("branch_no",value);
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
	 * 设置 contract_code
	 * 期货合约代码
	 */
	public void setContractCode(String value) {
		if(this.dataset==null){
			return;
		}


		this.dataset.addColumn("contract_code");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("contract_code",value);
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
	 * 设置 futu_entrust_price
	 * 委托价格
	 */
	public void setFutuEntrustPrice(String value) {
		if(this.dataset==null){
			return;
		}


		// The price is sent as text; this query carries no amount column, unlike the confirm
		// packet.
		this.dataset.addColumn("futu_entrust_price");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("futu_entrust_price",value);
	}

	/**
	 * 设置 op_station
	 * 站点地址
	 */
	public void setOpStation18(String value) {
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
	 * 设置 entrust_safety
	 * 委托安全标识
	 */
	public void setEntrustSafety18(String value) {
		if(this.dataset==null){
			return;
		}


		this.dataset.addColumn("entrust_safety");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		// The column is entrust_safety, the same one set by setEntrustSafety16 and
		// setEntrustSafety17 in the other packets.
		this.dataset.updateString("entrust_safety",value);
	}

	/**
	 * 设置 futures_account
	 * 期货账号
	 */
	public void setFuturesAccount(String value) {
		if(this.dataset==null){
			return;
		}


		this.dataset.addColumn("futures_account");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("futures_account",value);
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
	 * 设置 mac_addr
	 * MAC地址
	 */
	public void setMacAddr(String value) {
		if(this.dataset==null){
			return;
		}


		this.dataset.addColumn("mac_addr");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("mac_addr",value);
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
	 * 获得 error_info
	 * 错误信息
	 */
	@Override
	public String getErrorInfo() {
		// Overrides the inherited getErrorInfo to take error_info from this dataset, or "" without
		// one.
		if(this.dataset != null){
			return this.dataset.getString("error_info");
		}

		return "";
	}

	/**
	 * 获得 error_no
	 * 错误码
	 */
	public String getErrorNo46() {
		// getErrorNo46 reads error_no as text; the suffix is not part of the column name.
		if(this.dataset != null){
			return this.dataset.getString("error_no");
		}

		return "";
	}

	/**
	 * 获得 enable_amount
	 * 可用数量
	 */
	public String getEnableAmount() {
		// Quantities are returned as strings, so callers parse them; a null dataset gives "",
		// which a numeric parse would reject.
		if(this.dataset != null){
			return this.dataset.getString("enable_amount");
		}

		return "";
	}

	/**
	 * 获得 hold_drop_unit
	 * 持仓减少单位
	 */
	public String getHoldDropUnit() {
		// Read from the same dataset as the other getters; the text is returned unchanged.
		if(this.dataset != null){
			return this.dataset.getString("hold_drop_unit");
		}

		return "";
	}

	/**
	 * 获得 max_entrust_amount
	 * 最大委托数量
	 */
	public String getMaxEntrustAmount() {
		// As with enable_amount, "" stands for a missing dataset, and a caller parsing the value
		// must handle that case.
		if(this.dataset != null){
			return this.dataset.getString("max_entrust_amount");
		}

		return "";
	}

}
