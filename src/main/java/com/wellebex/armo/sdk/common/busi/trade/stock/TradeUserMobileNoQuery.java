/*
 * Builds the request for trade function FUNCTION_ID and reads its reply. Setters store account
 * content, branch, content type, device identifiers, entrust way, station and password in the
 * inherited dataset. Getters read error and mobile-phone fields back from it. Each setter adds its
 * column, appends a row only if the dataset is empty, then writes the value, so setters called in
 * any order share one row instead of adding a row each. With a null dataset, setters do nothing
 * and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class TradeUserMobileNoQuery extends TradePacket {

	/**
	 * Given to the parent by the no-argument constructor, and set again on packets built from
	 * bytes.
	 */
	public static final int	FUNCTION_ID	= 28363;
	
    /**
     * @设置
     * @属性描述: 客户帐号
     */
    public void setAccountContent(String value) {
		// With no dataset the value is dropped and the caller gets no error.
		if (dataset != null) {
			dataset.addColumn("account_content");
			// Only the first setter to run appends a row; for example, setBranchNo followed by
			// setPassword sees a count of one on the second call and leaves a single row.
			if (dataset.getRowCount() == 0)	dataset.appendRow();
			dataset.updateString("account_content", value);
		}
    }
    
    /**
     * @重新setBranchNo
     * @属性描述: 营业部代码
     */
    @Override
    public void setBranchNo(String value){
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0)	dataset.appendRow();
			dataset.updateString("branch_no", value);
		}
    }

    public void setContentType(String value) {
		if (dataset != null) {
			dataset.addColumn("content_type");
			if (dataset.getRowCount() == 0)	dataset.appendRow();
			dataset.updateString("content_type", value);
		}
    }

    /**
     * Writes to the column imei_code; the suffix in the method name is not part of the column
     * name.
     */
    public void setImeiCode91(String value) {
		if (dataset != null) {
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0)	dataset.appendRow();
			dataset.updateString("imei_code", value);
		}
    }

    public void setInputContent(String value) {
		if (dataset != null) {
			dataset.addColumn("input_content");
			if (dataset.getRowCount() == 0)	dataset.appendRow();
			dataset.updateString("input_content", value);
		}
    }

    /**
     * @重新setMobileUuid
     * @属性描述: 手机唯一标识号
     */
    @Override
    public void setMobileUuid(String value) {
		if (dataset != null) {
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0)	dataset.appendRow();
			dataset.updateString("mobile_uuid", value);
		}
    }

    /**
     * @重新setOpEntrustWay
     * @属性描述: 委托方式
     */
    @Override
    public void setOpEntrustWay(String value){
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)	dataset.appendRow();
			dataset.updateString("op_entrust_way", value);
		}
    }

    /**
     * @重新setOpStation
     * @属性描述: 站点地址
     */
    @Override
    public void setOpStation(String value){
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("op_station", value);
		}
    }

    /**
     * @重新setPassword
     * @属性描述: 交易密码
     */
    @Override
    public void setPassword(String value){
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)	dataset.appendRow();
			dataset.updateString("password", value);
		}
    }

    /**
     * @获取
     * @字段：error_info
     * @字段中文名：错误信息
     */
    @Override
    public String getErrorInfo() {
		// Returns an empty string rather than null when there is no dataset, as every getter in
		// this class does.
		if(dataset!=null){
			return dataset.getString("error_info");
		}else return("");
    }

    /**
     * @获取
     * @字段：error_no
     * @字段中文名：业务错误号
     */
    public String getErrorNo94() {
		if(dataset!=null){
			return dataset.getString("error_no");
		}else return("");
    }

    /**
     * @获取
     * @字段：id_kind
     * @字段中文名：证件类别
     */
    public String getIdKind() {
		if(dataset!=null){
			return dataset.getString("id_kind");
		}else return("");
    }

    /**
     * @获取
     * @字段：mobiletelephone
     * @字段中文名：移动电话
     */
    public String getMobileTelephone() {
		if(dataset!=null){
			return dataset.getString("mobiletelephone");
		}else return("");
    }
	
	/**
	 * Lets the parent build from the received bytes, then sets the function id to FUNCTION_ID.
	 */
	public TradeUserMobileNoQuery(byte [] sourcePacket){
	super(sourcePacket);
	this.setFunctionId(FUNCTION_ID);
	}
	/**
	 * Builds an empty outgoing packet by passing FUNCTION_ID straight to the parent constructor.
	 */
	public TradeUserMobileNoQuery(){
	super(FUNCTION_ID);
    }
}
