/*
 * Packet for the getfundarchiveqzzh op: setClientId puts its string into reportdate, and getValue
 * reads value. Each method checks dataset for null before touching it.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;

public  class  FundArchiveqzzhxxPacket extends FundArchivePacket
{ 
    public FundArchiveqzzhxxPacket(byte[] aInitBuffer)
	{  
		super(aInitBuffer);
		this.setOp("getfundarchiveqzzh");  
    }
    
    public FundArchiveqzzhxxPacket()
	{  
		this.setOp("getfundarchiveqzzh");   
    }
    
    /**
    * 设置 报告日期
    */
    public void setClientId(String aVal)
	{                                                             
        // Despite the method name, the only field written is reportdate.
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
