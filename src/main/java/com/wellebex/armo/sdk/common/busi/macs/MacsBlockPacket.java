package com.wellebex.armo.sdk.common.busi.macs;

/**
 * <p>Title: 板块查询[k=230]</p>
 * 功能号：230
 */
public class MacsBlockPacket extends MacsCommBiz {
	
	/** 功能号 */
	public static final int FUNCTION_ID = 230;

	/**
	 * Reply form. The id is set to 230 after the parent constructor has handled the bytes.
	 */
	public MacsBlockPacket(byte[] byteMessage){
		super(byteMessage);
		this.setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * Request form for function 230.
	 */
	public MacsBlockPacket(){
		super(FUNCTION_ID);
	}

	/**
	 * 获取 块名称
	 * @return : String 
	 */
	public String getBlockName() {
		return this.dataset!=null?dataset.getString("block_name"):"";
	}

	/**
	 * 设置 块名称
	 * @param : String 
	 */
	public void setBlockName(String block_name) {
		// The same "block_name" column is both set in the request and read by getBlockName.
		if(this.dataset!=null) {
			this.dataset.addColumn("block_name");
			if(this.dataset.getRowCount()==0) {
				this.dataset.appendRow();
			}
			dataset.updateString("block_name", block_name);
		}
	}

	/**
	 * 获取 块代码
	 * @return : String 
	 */
	public String getBlockCode() {
		return this.dataset!=null?dataset.getString("block_code"):"";
	}

	/**
	 * 获取 块节点类型
	 * @return : long 
	 */
	public long getBlockNodeType() {
		// Returns 0 when there is no dataset.
		return this.dataset!=null?dataset.getLong("block_node_type"):0;
	}
	
}
