/*
 * Packet for function 6200: setLOpCode and setVcOpPassword write login inputs into the inherited
 * dataset, adding each column and appending a row only when none exists, and the getters read the
 * reply's branch, client, futures_flag and l_ prefixed fields. Without a dataset the setters do
 * nothing and the getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HomsLoginPacket extends TradePacket {

/**
 * Function number applied by both constructors.
 */
public static final int FUNCTION_ID = 6200;


    public HomsLoginPacket(byte[] pack)
    {
        super(pack);
        // Set after super(pack) so a packet built from bytes carries 6200.
        this.setFunctionId(FUNCTION_ID);
    }

		public HomsLoginPacket()
		{
			super(FUNCTION_ID);
		}

	/**
	 * 设置属性：l_op_code
	 */
	public void setLOpCode(String l_op_code)
	{
		if(dataset!=null){
			dataset.addColumn("l_op_code");
			// A row is appended only for the first field set; the other setter then writes into
			// that same row.
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("l_op_code", l_op_code);
		}
	}

	/**
	 * 设置属性：vc_op_password
	 */
	public void setVcOpPassword(String vc_op_password)
	{
		if(dataset!=null){
			dataset.addColumn("vc_op_password");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("vc_op_password", vc_op_password);
		}
	}

	/**
	 * 返回属性：分支机构
	 */
	public String getBranchNo() {
		return (dataset!=null)? dataset.getString("branch_no"):"";
	}

	/**
	 * 返回属性：客户号
	 */
	@Override
	public String getClientId() {
		// Overrides the TradePacket getter to read client_id from this packet's dataset.
		return (dataset!=null)? dataset.getString("client_id"):"";
	}

	/**
	 * 返回属性：futures_flag
	 */
	public String getFuturesFlag() {
		return (dataset!=null)? dataset.getString("futures_flag"):"";
	}

	/**
	 * 返回属性：l_login_data
	 */
	public String getLLoginData() {
		return (dataset!=null)? dataset.getString("l_login_data"):"";
	}

	/**
	 * 返回属性：l_login_session
	 */
	public String getLLoginSession() {
		return (dataset!=null)? dataset.getString("l_login_session"):"";
	}

	/**
	 * 返回属性：l_workgroup_id
	 */
	public String getLWorkgroupId() {
		return (dataset!=null)? dataset.getString("l_workgroup_id"):"";
	}

}
