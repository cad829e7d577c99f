/*
 * Builds and reads the request for function 1005 on top of FuturesCommBiz, keeping every field in
 * the inherited dataset rather than in fields of its own. Each setter follows one path: it returns
 * quietly if dataset is null, registers the column under its wire name, makes sure a row exists,
 * then writes the string. The getters read entrust_no, error_no and error_info back from the same
 * dataset and give "" when it is null. Setters can be called in any order, because whichever runs
 * first on an empty dataset appends the row.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

public class FutsEntrustCancelPacket extends FuturesCommBiz {

	/**
	 * Id handed to the parent by both constructors, so a decoded packet and a newly built one
	 * carry the same function number.
	 */
	public static final int FUNCTION_ID = 1005;


	/**
	 * Wraps received bytes; the parent constructor used here takes only the buffer, so the id is
	 * applied right after it.
	 */
	public FutsEntrustCancelPacket(byte[] buffer) {
		super(buffer);
		// Runs after super(buffer), so FUNCTION_ID is the last id this constructor assigns to the
		// packet.
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * Starts an outgoing packet; the id goes straight to the parent constructor.
	 */
	public FutsEntrustCancelPacket(){
		super(FUNCTION_ID);
	}


	/**
	 * 设置 cpuid
	 * CPUID
	 */
	public void setCpuid(String value) {
		// With no dataset the value is dropped without an exception, so the caller gets no sign
		// that cpuid was not stored.
		if(this.dataset==null){
			return;
		}


		// The column is registered on every call and before the row check, so updateString below
		// names a column this method has just added.
		this.dataset.addColumn("cpuid");
		// Only the first setter on a fresh dataset sees zero rows; for example setCpuid then
		// setPassword calls appendRow once, and the second call skips it.
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("cpuid",value);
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
	 * 设置 entrust_safety
	 * 委托安全标识
	 */
	public void setEntrustSafety16(String value) {
		if(this.dataset==null){
			return;
		}


		// The method name carries a 16 suffix, but the column written is plain entrust_safety.
		this.dataset.addColumn("entrust_safety");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("entrust_safety",value);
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
	 * 设置 op_station
	 * 站点地址
	 */
	public void setOpStation16(String value) {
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
	 * 设置 branch_no
	 * 营业部代码
	 */
	public void setBranchNo16(String value) {
		if(this.dataset==null){
			return;
		}


		// The suffix on setBranchNo16 is not part of the wire name; the column is branch_no.
		this.dataset.addColumn("branch_no");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("branch_no",value);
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
	 * 获得 entrust_no
	 * 委托号
	 */
	public String getEntrustNo() {
		// Reads the same dataset the setters write, so setEntrustNo followed by getEntrustNo on
		// one packet goes through one store.
		if(this.dataset != null){
			return this.dataset.getString("entrust_no");
		}

		// A null dataset gives an empty string rather than null, so callers can compare the result
		// without a null check.
		return "";
	}

	/**
	 * 设置 entrust_no
	 * 委托号
	 */
	public void setEntrustNo(String value) {

		// entrust_no is the only field in this class that has both a setter and a getter.
		if(this.dataset==null){
			return;
		}


		this.dataset.addColumn("entrust_no");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("entrust_no",value);
	}

	/**
	 * 获得 error_no
	 * 错误码
	 */
	public String getErrorNo44() {
		// getErrorNo44 reads the error_no column; the suffix is only in the method name.
		if(this.dataset != null){
			return this.dataset.getString("error_no");
		}

		return "";
	}

	/**
	 * 获得 error_info
	 * 错误信息
	 */
	@Override
	public String getErrorInfo() {
		// Overrides the inherited getErrorInfo so the text comes from this dataset's error_info
		// column, or "" without a dataset.
		if(this.dataset != null){
			return this.dataset.getString("error_info");
		}

		return "";
	}

}
