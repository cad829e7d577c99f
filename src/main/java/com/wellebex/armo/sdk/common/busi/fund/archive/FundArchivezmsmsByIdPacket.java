/*
 * Packet for the getfundarchivezmsms op that selects one record by id and page. setId and setPage
 * write integers into the dataset, and the getters read code, pages, subtitle, title, content and
 * date. Each accessor checks dataset for null. In that case the setters do nothing, getPages
 * returns 0 and the string getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;

public  class  FundArchivezmsmsByIdPacket extends FundArchivePacket
{ 
    public FundArchivezmsmsByIdPacket(byte[] aInitBuffer)
	{  
		super(aInitBuffer);
		// super(aInitBuffer) runs first, so this op is the one in place once construction ends.
		this.setOp("getfundarchivezmsms");  
    }
    
    public FundArchivezmsmsByIdPacket()
	{  
		// Sets the same op as the buffer constructor, so the op does not depend on which
		// constructor is used.
		this.setOp("getfundarchivezmsms");   
    }
    
    /**
    * 设置  页
    */
    public void setPage(int aVal)
	{                                                             
        // A null dataset drops the page with no error or return value.
        if (dataset != null) {           
            dataset.insertInteger("page", aVal);       
        }  
    }
    
    /**
    * 设置 id 号
    */
    public void setId(int aVal)
	{                                                             
        if (dataset != null) {           
            dataset.insertInteger("id", aVal);       
        }  
    }
    
    /**
    * 获取  代码
    */
    public String getCode()
	{                            
        if (dataset != null) {  
			return dataset.getString("code");      
        }                      
        return "";            
    }
    
    /**
    * 获取  页数
    */
    public int getPages()
	{                            
        if (dataset != null) {  
			// A return of 0 means either a null dataset or a stored pages value of 0.
			return dataset.getInt("pages");      
        }                      
        return 0;            
    }
    
    /**
    * 获取 副标题
    */
    public String getSubtitle()
	{                            
        if (dataset != null) {  
			return dataset.getString("subtitle");      
        }                      
        return "";            
    }
    
    /**
    * 获取  标题
    */
    public String getTitle()
	{                            
        if (dataset != null) {  
			return dataset.getString("title");      
        }                      
        return "";            
    }
    
    /**
    * 获取 内容
    */
    public String getContent()
	{                            
        if (dataset != null) {  
			return dataset.getString("content");      
        }                      
        return "";            
    }
    
    /**
    * 获取 日期
    */
    public String getDate()
	{                            
        if (dataset != null) {  
			return dataset.getString("date");      
        }                      
        return "";            
    }
    

}
