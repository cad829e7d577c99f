/*
 * Read-only packet for the getfundarchivezcpz op. It exposes displayname, reportdate and
 * reporttype from the dataset as strings. When dataset is null every getter returns an empty
 * string, just as for an empty field.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;

public  class  FundArchivezcpzjbrqPacket extends FundArchivePacket
{ 
    public FundArchivezcpzjbrqPacket(byte[] aInitBuffer)
	{  
		super(aInitBuffer);
		this.setOp("getfundarchivezcpz");  
    }
    
    public FundArchivezcpzjbrqPacket()
	{  
		this.setOp("getfundarchivezcpz");   
    }
    
    /**
    * 获取 显示名称
    */
    public String getDisplayName()
	{                            
        if (dataset != null) {  
			return dataset.getString("displayname");      
        }                      
        return "";            
    }
    
    /**
    * 获取 报告日期
    */
    public String getReportDate()
	{                            
        if (dataset != null) {  
			// reportdate matches the field that setClientId of FundArchivezcpzxxPacket writes for
			// getfundarchivezcpz.
			return dataset.getString("reportdate");      
        }                      
        return "";            
    }
    
    /**
    * 获取 报告类型
    */
    public String getReportType()
	{                            
        if (dataset != null) {  
			return dataset.getString("reporttype");      
        }                      
        return "";            
    }
    

}
