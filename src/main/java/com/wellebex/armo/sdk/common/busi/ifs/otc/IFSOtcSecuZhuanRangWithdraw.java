/*
 * Builds a packet tagged with function number 834025. It carries client, fund account, entrust
 * number and entrust way as string columns in the inherited dataset, and reads entrust_no and
 * init_date back. Setters add their column and, if the dataset is empty, a first row before
 * writing. With a null dataset, setters do nothing and getters return "".
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * OTC专让申报撤销(834025)
 */
public  class IFSOtcSecuZhuanRangWithdraw extends  IFSTradePacket{
	public static final int FUNCTION_ID = 834025;

    public IFSOtcSecuZhuanRangWithdraw(byte[] filed) {
        super(filed);	
        // The function id is set after super, so 834025 is the id this constructor leaves once the
        // bytes are read.
        setFunctionId(FUNCTION_ID);
    }
    
    public IFSOtcSecuZhuanRangWithdraw(){
    	super(FUNCTION_ID);
    }
    /** 
     * 设置 字段[客户号]的值 
     * @param value
     */
    @Override
    public void setClientId(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("client_id");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("client_id", value);
	    }		
    }    
    /** 
     * 设置 字段[委托编号]的值 
     * @param value
     */
    public void setEntrustNo(String value) {	
	    // Writes entrust_no, the same column getEntrustNo reads.
	    if (dataset != null) {
	        dataset.addColumn("entrust_no");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("entrust_no", value);
	    }		
    }    
    /** 
     * 设置 字段[资金帐号]的值 
     * @param value
     */
    @Override
    public void setFundAccount(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("fund_account");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("fund_account", value);
	    }		
    }    
    /** 
     * 设置 字段[委托方式]的值 
     * @param value
     */
    @Override
    public void setOpEntrustWay(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("op_entrust_way");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("op_entrust_way", value);
	    }		
    }    

    /** 
     * 获取 字段[委托编号]的值 
     * @return
     */
    public String getEntrustNo() {	
	    if (dataset != null) {
	    	return dataset.getString("entrust_no");
	    }	
	    return "";
    }
    /** 
     * 获取 字段[委托日期]的值 
     * @return
     */
    public String getInitDate() {	
	    if (dataset != null) {
	    	return dataset.getString("init_date");
	    }	
	    return "";
    }
}
