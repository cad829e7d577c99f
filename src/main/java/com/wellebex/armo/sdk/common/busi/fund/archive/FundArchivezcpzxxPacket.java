/*
 * Packet for the getfundarchivezcpz op: setClientId writes its string into reportdate, and
 * getValue reads value. Both check dataset for null before using it.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;

public  class  FundArchivezcpzxxPacket extends FundArchivePacket
{ 
    public FundArchivezcpzxxPacket(byte[] aInitBuffer)
	{  
		super(aInitBuffer);
		this.setOp("getfundarchivezcpz");  
    }
    
    public FundArchivezcpzxxPacket()
	{  
		this.setOp("getfundarchivezcpz");   
    }
    
    /**
    * 设置 报告日期
    */
    public void setClientId(String aVal)
	{                                                             
        // Only reportdate is written; the method name does not match the field it fills.
        if (dataset != null) {           
            dataset.insertString("reportdate", aVal);       
        }  
    }
    
    /**
    * 获取   值
    */
    public String getValue()
	{                            
        if (dataset != null) {  
			return dataset.getString("value");      
        }                      
        return "";            
    }
    

}
