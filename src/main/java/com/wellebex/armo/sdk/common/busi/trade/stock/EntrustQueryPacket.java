/*
 * Builds the request for function 401 and reads fields of its results. Query parameters such as
 * query_type, query_direction, sort_direction, request_num, locate_entrust_no and position_str are
 * written as string columns into the inherited dataset, and the first setter to run appends a row
 * if there is none. Getters then read columns such as entrust_no, entrust_status and
 * business_price by name. Four keys (exchange_type, position_str, stock_account and stock_code)
 * have both a setter and a getter using the same column name. Every setter ignores its value and
 * every getter returns an empty string when the dataset field is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 
 * 股票委托查询
 *
 */
public class EntrustQueryPacket extends TradePacket
{
    public EntrustQueryPacket(byte[] bytes)
    {
		// The bytes are handed to TradePacket before anything else, as Java requires.
		super(bytes);
		// Set after super(bytes), so 401 is the last function id assigned while constructing.
		this.setFunctionId(functionId142);
    }

    //功能号
    public static final int functionId142 = 401 ;
    
    public EntrustQueryPacket(){
    	// Hands 401 directly to the superclass. The constant is usable above its declaration
    	// because it is a compile-time constant.
    	super(functionId142);
    }
    /**
     * set 会话编号
     */ 
    @Override
    public void setSessionNo(String s)
    {
        // Every setter has the same null guard: a missing dataset means the value is silently
        // discarded.
        if(this.dataset != null){
        	this.dataset.addColumn("SessionNo");
        	
        	// Only the first setter to run on an empty dataset appends a row. Every later setter
        	// finds a row count of at least 1 and adds none, so the request stays one row however
        	// many parameters are set.
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("SessionNo", s);
        }
    }
    /**
     * set 用户代码
     */ 
    @Override
    public void setUserCode(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("UserCode");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("UserCode", s);
        }
    }
    /**
     * set 用户参数1
     */ 
    @Override
    public void setUserParam1(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("UserParam1");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("UserParam1", s);
        }
    }
    /**
     * set 用户参数2
     */ 
    @Override
    public void setUserParam2(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("UserParam2");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("UserParam2", s);
        }
    }
    /**
     * set 用户参数3
     */ 
    @Override
    public void setUserParam3(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("UserParam3");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("UserParam3", s);
        }
    }
    /**
     * set 可撤标志
     */ 
    public void setActionIn(String s)
    {
        // Columns are added only inside setters, so if setActionIn is never called, the request
        // carries no action_in column at all.
        if(this.dataset != null){
        	this.dataset.addColumn("action_in");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("action_in", s);
        }
    }
    /**
     * set 营业部代码
     */ 
    @Override
    public void setBranchNo(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("branch_no");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("branch_no", s);
        }
    }
    /**
     * set 客户编号
     */ 
    @Override
    public void setClientId(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("client_id");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("client_id", s);
        }
    }
    /**
     * set 客户端版本号
     */ 
    @Override
    public void setClientVer(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("client_ver");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("client_ver", s);
        }
    }
    /**
     * set 委托方向
     */ 
    @Override
    public void setEntrustSafety(String s)
    {
        // Overrides the TradePacket method, so generic callers setting entrust_safety reach this
        // dataset.
        if(this.dataset != null){
        	this.dataset.addColumn("entrust_safety");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("entrust_safety", s);
        }
    }
    /**
     * set 资金帐号
     */ 
    @Override
    public void setFundAccount(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("fund_account");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("fund_account", s);
        }
    }
    /**
     * set 移动设备串号
     */ 
    public void setImeiCode74(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("imei_code");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("imei_code", s);
        }
    }
    /**
     * set 内网IP地址
     */ 
    @Override
    public void setInternalIp(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("internal_ip");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("internal_ip", s);
        }
    }
    /**
     * set 定位委托编号
     */ 
    public void setLocateEntrustNo(String s)
    {
        // locate_entrust_no is stored as given, with no check that it is numeric or non-empty.
        if(this.dataset != null){
        	this.dataset.addColumn("locate_entrust_no");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("locate_entrust_no", s);
        }
    }
    /**
     * set mac地址
     */ 
    @Override
    public void setMacAddr(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("mac_addr");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("mac_addr", s);
        }
    }
    /**
     * set 移动设备UUID
     */ 
    @Override
    public void setMobileUuid(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("mobile_uuid");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("mobile_uuid", s);
        }
    }
    /**
     * set 委托方式
     */ 
    @Override
    public void setOpEntrustWay(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("op_entrust_way");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("op_entrust_way", s);
        }
    }
    /**
     * set 操作站点
     */ 
    @Override
    public void setOpStation(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("op_station");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("op_station", s);
        }
    }
    /**
     * set 密码
     */ 
    @Override
    public void setPassword(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("password");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("password", s);
        }
    }
    /**
     * set 查询方向
     */ 
    public void setQueryDirection(String s)
    {
        // query_direction and sort_direction are separate columns. Setting one does not set the
        // other.
        if(this.dataset != null){
        	this.dataset.addColumn("query_direction");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("query_direction", s);
        }
    }
    /**
     * set 查询方式
     */ 
    public void setQueryType(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("query_type");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("query_type", s);
        }
    }
    /**
     * set 请求记录数
     */ 
    public void setRequestNum(String s)
    {
        // The record count is a string, for example "50". It is not parsed or range-checked here,
        // so zero, negative or non-numeric text reaches the dataset as is.
        if(this.dataset != null){
        	this.dataset.addColumn("request_num");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("request_num", s);
        }
    }
    /**
     * set 排序方式
     */ 
    public void setSortDirection(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("sort_direction");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("sort_direction", s);
        }
    }
    /**
     * set 版本号
     */ 
    @Override
    public void setVersion(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("version");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("version", s);
        }
    }
    /**
     * 获取 市场代码
     */ 
    public String getExchangeType()
    {
        // Reads the same key that setExchangeType writes. With a non-null dataset, both methods
        // work on the one exchange_type column.
        if(this.dataset != null){
			return this.dataset.getString("exchange_type");
        }
        return "";
    }
    
    /**
     * set 市场代码
     */ 
    @Override
    public void setExchangeType(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("exchange_type");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("exchange_type", s);
        }
    }
    
    /**
     * 获取 定位串
     */ 
    public String getPositionStr()
    {
        // Reads position_str by the same name that setPositionStr writes, so both methods work on
        // the one column.
        if(this.dataset != null){
			return this.dataset.getString("position_str");
        }
        return "";
    }
    
    /**
     * set 定位串
     */ 
    public void setPositionStr(String s)
    {
        // Uses the same add-column, append-if-empty, update sequence as the other setters. Because
        // of that, it can be called before or after the other query parameters are set.
        if(this.dataset != null){
        	this.dataset.addColumn("position_str");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("position_str", s);
        }
    }
    
    /**
     * 获取 股东代码
     */ 
    public String getStockAccount()
    {
        // Getter and setter for stock_account share one key, so a change to the key string must be
        // made in both.
        if(this.dataset != null){
			return this.dataset.getString("stock_account");
        }
        return "";
    }
    /**
     * set 股东代码
     */ 
    public void setStockAccount(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("stock_account");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("stock_account", s);
        }
    }
    
    /**
     * 获取 证券代码
     */ 
    public String getStockCode()
    {
        // Reads the stock_code column that setStockCode below writes.
        if(this.dataset != null){
			return this.dataset.getString("stock_code");
        }
        return "";
    }
    
    /**
     * set 证券代码
     */ 
    public void setStockCode(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("stock_code");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("stock_code", s);
        }
    }
    
    
    /**
     * 标准券委托编号
     */ 
    public String getBatchNo()
    {
        // From here to the end of the class there are only result getters with no matching
        // setters. Each returns an empty string when the dataset is null.
        if(this.dataset != null){
			return this.dataset.getString("batch_no");
        }
        return "";
    }
    /**
     * 买卖方向名
     */ 
    public String getBsName()
    {
        if(this.dataset != null){
			return this.dataset.getString("bs_name");
        }
        return "";
    }
    /**
     * 成交数量
     */ 
    public String getBusinessAmount()
    {
        // Amounts and prices come back as strings. A caller doing arithmetic must parse them and
        // allow for the empty string.
        if(this.dataset != null){
			return this.dataset.getString("business_amount");
        }
        return "";
    }
    /**
     * 成交价格
     */ 
    public String getBusinessPrice()
    {
        if(this.dataset != null){
			return this.dataset.getString("business_price");
        }
        return "";
    }
    /**
     * 撤消原因
     */ 
    public String getCancelInfo()
    {
        if(this.dataset != null){
			return this.dataset.getString("cancel_info");
        }
        return "";
    }
    /**
     * 委托数量
     */ 
    public String getEntrustAmount()
    {
        if(this.dataset != null){
			return this.dataset.getString("entrust_amount");
        }
        return "";
    }
    /**
     * 委托方向
     */ 
    public String getEntrustBs()
    {
        // This class reads entrust_bs but has no setter for it, so it cannot be used as a query
        // filter through this packet.
        if(this.dataset != null){
			return this.dataset.getString("entrust_bs");
        }
        return "";
    }
    /**
     * 委托编号
     */ 
    public String getEntrustNo()
    {
        if(this.dataset != null){
			return this.dataset.getString("entrust_no");
        }
        return "";
    }
    /**
     * 委托价格
     */ 
    public String getEntrustPrice()
    {
        if(this.dataset != null){
			return this.dataset.getString("entrust_price");
        }
        return "";
    }
    /**
     * 委托属性
     */ 
    public String getEntrustProp()
    {
        if(this.dataset != null){
			return this.dataset.getString("entrust_prop");
        }
        return "";
    }
    /**
     * 委托属性名
     */ 
    public String getEntrustPropName()
    {
        if(this.dataset != null){
			return this.dataset.getString("entrust_prop_name");
        }
        return "";
    }
    /**
     * 委托状态
     */ 
    public String getEntrustStatus()
    {
        // entrust_status and status_name are separate columns; this class does not derive one from
        // the other.
        if(this.dataset != null){
			return this.dataset.getString("entrust_status");
        }
        return "";
    }
    /**
     * 委托类别
     */ 
    public String getEntrustType()
    {
        if(this.dataset != null){
			return this.dataset.getString("entrust_type");
        }
        return "";
    }
    /**
     * 委托渠道
     */ 
    public String getEntrustWay()
    {
        // entrust_way is a different key from op_entrust_way, which setOpEntrustWay writes, so
        // this getter reads a different column from the one that setter fills.
        if(this.dataset != null){
			return this.dataset.getString("entrust_way");
        }
        return "";
    }
    /**
     * 委托渠道名
     */ 
    public String getEntrustWayName()
    {
        if(this.dataset != null){
			return this.dataset.getString("entrust_way_name");
        }
        return "";
    }
    /**
     * 申报编号
     */ 
    public String getReportNo()
    {
        if(this.dataset != null){
			return this.dataset.getString("report_no");
        }
        return "";
    }
    /**
     * 申报时间
     */ 
    public String getReportTime()
    {
        if(this.dataset != null){
			return this.dataset.getString("report_time");
        }
        return "";
    }
    /**
     * 状态名
     */ 
    public String getStatusName()
    {
        if(this.dataset != null){
			return this.dataset.getString("status_name");
        }
        return "";
    }
    /**
     * 证券名称
     */ 
    public String getStockName()
    {
        if(this.dataset != null){
			return this.dataset.getString("stock_name");
        }
        return "";
    }
    /**
     * 类别名
     */ 
    public String getTypeName()
    {
        // The last getter follows the same pattern: it reads type_name, or returns an empty string
        // when the dataset field is null.
        if(this.dataset != null){
			return this.dataset.getString("type_name");
        }
        return "";
    }
}
