package com.wellebex.armo.sdk.common.busi.macs;

/**
 * <p>Title: 网点查询[k=202]</p>
 * 功能号：202
 */
public class MacsBranchPacket extends MacsCommBiz {
	
	/** 功能号 */
	public static final int FUNCTION_ID = 202;

	/**
	 * Reply form. The id is set to 202 after the parent constructor has handled the bytes.
	 */
	public MacsBranchPacket(byte[] byteMessage){
		super(byteMessage);
		this.setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * Request form for function 202.
	 */
	public MacsBranchPacket(){
		super(FUNCTION_ID);
	}

	/**
	 * 设置 公司代码
	 * @param : long 
	 */
	public void setCompanyId(long company_id) {
		// company_id is written as a long and has no getter here. Nothing is written without a
		// dataset.
		if(this.dataset!=null) {
			this.dataset.addColumn("company_id");
			if(this.dataset.getRowCount()==0) {
				this.dataset.appendRow();
			}
			dataset.updateLong("company_id", company_id);
		}
	}

	/**
	 * 获取 类型
	 * @return : String 
	 */
	public String getType() {
		return this.dataset!=null?dataset.getString("type"):"";
	}

	/**
	 * 设置 类型
	 * @param : String 
	 */
	public void setType(String type) {
		// A row is appended only when none exists, so company_id and type share one request row.
		if(this.dataset!=null) {
			this.dataset.addColumn("type");
			if(this.dataset.getRowCount()==0) {
				this.dataset.appendRow();
			}
			dataset.updateString("type", type);
		}
	}

	/**
	 * 获取 网点号
	 * @return : String 
	 */
	public String getBranchId() {
		// branch_id is read as a string. Without a dataset it is "".
		return this.dataset!=null?dataset.getString("branch_id"):"";
	}

	/**
	 * 获取 名字
	 * @return : String 
	 */
	public String getName() {
		return this.dataset!=null?dataset.getString("name"):"";
	}
	
}
