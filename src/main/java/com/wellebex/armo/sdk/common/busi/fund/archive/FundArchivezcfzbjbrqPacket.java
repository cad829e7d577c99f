/*
 * Read-only packet for the getfundarchivezcfzb op. Its getters read displayname, reportdate and
 * reporttype from the dataset, and each returns an empty string when dataset is null, so that
 * result cannot tell a null dataset from an empty field.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;

public  class  FundArchivezcfzbjbrqPacket extends FundArchivePacket
{ 
    public FundArchivezcfzbjbrqPacket(byte[] aInitBuffer)
	{  
		super(aInitBuffer);
		this.setOp("getfundarchivezcfzb");  
    }
    
    public FundArchivezcfzbjbrqPacket()
	{  
		this.setOp("getfundarchivezcfzb");   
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
			// FundArchivezcfzbxxPacket writes this same reportdate field through setClientId under
			// the same op.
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
