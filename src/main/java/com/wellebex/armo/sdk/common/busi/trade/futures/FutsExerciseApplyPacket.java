/*
 * Builds the request for function 28030 and reads back exercise_no, with all fields stored in the
 * inherited dataset. Setters share one routine: return when dataset is null, add the column,
 * append a row only if there is none, then write the value, so the first setter to run creates the
 * row. Besides the session, terminal and account columns the other packets also use, it writes
 * rights_type, entrust_occasion, apply_amount, exercise_reference, apply_reserve_flag and
 * auto_drop_flag. setVersion is the only setter here that writes a literal instead of its
 * argument, putExtra just delegates to the parent, and getErrorInfo is not overridden, so the
 * inherited one applies.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

public class FutsExerciseApplyPacket extends FuturesCommBiz {

	/**
	 * Id passed to the parent by both constructors.
	 */
	public static final int FUNCTION_ID = 28030;


	public FutsExerciseApplyPacket(byte[] buffer) {
		super(buffer);
		// Set after super(buffer), so FUNCTION_ID is the last id this constructor assigns.
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * Outgoing request; the id goes directly to the parent constructor.
	 */
	public FutsExerciseApplyPacket(){
		super(FUNCTION_ID);
	}

	/**
	 * 设置 version
	 * 版本号，参数被忽略，固定写入 "2.0.1.0"
	 */
	public void setVersion(String value) {
		// The null-dataset guard is the only thing that stops the fixed version from being
		// written.
		if(this.dataset==null){
			return;
		}


		this.dataset.addColumn("version");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		// With the literal in place of value, setVersion(null) and setVersion("9") both store the
		// same string.
		this.dataset.updateString("version","2.0.1.0");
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
	 * 设置 op_station
	 * 站点地址
	 */
	public void setOpStation19(String value) {
		// Suffix 19 is only in the method name; the column is op_station.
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
	 * 设置 entrust_safety
	 * 委托安全标识
	 */
	public void setEntrustSafety19(String value) {
		if(this.dataset==null){
			return;
		}


		// Writes entrust_safety, the same column the other packets' suffixed setters use.
		this.dataset.addColumn("entrust_safety");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("entrust_safety",value);
	}

	/**
	 * 设置 branch_no
	 * 营业部代码
	 */
	public void setBranchNo19(String value) {
		if(this.dataset==null){
			return;
		}


		// If setBranchNo19 is the first setter called, it appends the row that all later setters
		// write into.
		this.dataset.addColumn("branch_no");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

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


		this.dataset.addColumn("contract_code");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("contract_code",value);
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
	 * 设置 rights_type
	 * 行权类型
	 */
	public void setRightsType(String value) {
		if(this.dataset==null){
			return;
		}


		this.dataset.addColumn("rights_type");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("rights_type",value);
	}

	/**
	 * 设置 entrust_occasion
	 * 委托场合
	 */
	public void setEntrustOccasion(String value) {
		if(this.dataset==null){
			return;
		}


		this.dataset.addColumn("entrust_occasion");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("entrust_occasion",value);
	}

	/**
	 * 设置 apply_amount
	 * 行权申请数量
	 */
	public void setApplyAmount(String value) {
		if(this.dataset==null){
			return;
		}


		// The amount is stored as text without parsing or range checks, so "0" or "-1" is written
		// unchanged.
		this.dataset.addColumn("apply_amount");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("apply_amount",value);
	}

	/**
	 * 设置 exercise_reference
	 */
	public void setExerciseReference(String value) {
		if(this.dataset==null){
			return;
		}


		// Stored exactly like the other fields; no check is made on the string's form.
		this.dataset.addColumn("exercise_reference");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("exercise_reference",value);
	}

	/**
	 * 设置 apply_reserve_flag
	 * 是否预留
	 */
	public void setApplyReserveFlag(String value) {
		if(this.dataset==null){
			return;
		}


		// Flag values are written as given; this method does not restrict which strings are
		// accepted.
		this.dataset.addColumn("apply_reserve_flag");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("apply_reserve_flag",value);
	}

	/**
	 * 设置 auto_drop_flag
	 * 是否自动撤单
	 */
	public void setAutoDropFlag(String value) {
		if(this.dataset==null){
			return;
		}


		// Like apply_reserve_flag, any string is accepted and written without change.
		this.dataset.addColumn("auto_drop_flag");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}

		this.dataset.updateString("auto_drop_flag",value);
	}

	/**
	 * Passes key and value unchanged to the parent's putExtra and does not touch dataset itself.
	 */
	@Override
	public void putExtra(String key, Object value){
		super.putExtra(key, value);
	}

	/**
	 * 获得 exercise_no
	 * 行权申请合同号
	 */
	public String getExerciseNo() {
		// exercise_no is read only, with no setter in this class, so its value comes from whatever
		// the dataset already holds.
		if(this.dataset != null){
			return this.dataset.getString("exercise_no");
		}

		// Empty string rather than null when there is no dataset, matching the getters in the
		// other packets.
		return "";
	}

}
