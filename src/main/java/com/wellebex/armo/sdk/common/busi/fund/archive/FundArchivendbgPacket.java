/*
 * Packet for the getfundarchivendbg op in list form. setPage writes the page number into the
 * dataset, and the getters read pages, id, title and date. Unlike FundArchivendbgByIdPacket, it
 * writes no id and only reads id back. Each accessor does nothing, returns 0 or returns an empty
 * string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;

public  class  FundArchivendbgPacket extends FundArchivePacket
{ 
    public FundArchivendbgPacket(byte[] aInitBuffer)
	{  
		super(aInitBuffer);
		this.setOp("getfundarchivendbg");  
    }
    
    public FundArchivendbgPacket()
	{  
		this.setOp("getfundarchivendbg");   
    }
    
    /**
    * 设置  页
    */
    public void setPage(int aVal)
	{                                                             
        if (dataset != null) {           
            dataset.insertInteger("page", aVal);       
        }  
    }
    
    /**
    * 获取  页数
    */
    public int getPages()
	{                            
        if (dataset != null) {  
			return dataset.getInt("pages");      
        }                      
        return 0;            
    }
    
    /**
    * 获取   id 编号
    */
    public int getId()
	{                            
        if (dataset != null) {  
			// The id is read as an int, the same type that setId of FundArchivendbgByIdPacket
			// writes for this op, so a value from here can be passed there.
			return dataset.getInt("id");      
        }                      
        return 0;            
    }
    
    /**
    * 获取   标题
    */
    public String getTitle()
	{                            
        if (dataset != null) {  
			return dataset.getString("title");      
        }                      
        return "";            
    }
    
    /**
    * 获取   日期
    */
    public String getDate()
	{                            
        if (dataset != null) {  
			return dataset.getString("date");      
        }                      
        return "";            
    }
    

}
