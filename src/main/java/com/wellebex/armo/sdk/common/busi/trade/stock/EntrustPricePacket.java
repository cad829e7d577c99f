/*
 * Builds the request for function 301 and reads result fields such as enable_amount, warning_info
 * and delist_date back from it. Each setter writes one named string column into the inherited
 * dataset and appends the first row if the dataset has none; each getter reads one column by name.
 * Every setter does nothing and every getter returns an empty string when the dataset field is
 * null. Setters can be called in any order, and the getters read whichever key they name.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 
 * 股票委托
 *
 */
public class EntrustPricePacket extends TradePacket
{
    public EntrustPricePacket(byte[] bytes)
    {
		// The bytes must reach TradePacket first, since super has to be the first statement.
		super(bytes);
		// Set last, so the packet carries 301 as its function id once construction ends.
		this.setFunctionId(functionId141);
    }

    //功能号
    public static final int functionId141 = 301 ;
    
    public EntrustPricePacket(){
    	// Passes 301 straight to the superclass. functionId141 is a compile-time constant, so
    	// using it above its declaration is legal.
    	super(functionId141);
    }
    /**
     * set 会话编号
     */ 
    @Override
    public void setSessionNo(String s)
    {
        // Every setter opens with this same null guard. A packet without a dataset ignores the
        // value instead of throwing.
        if(this.dataset != null){
        	// Declaring the column on every call keeps the setters independent of one another;
        	// none relies on an earlier call having added its key.
        	this.dataset.addColumn("SessionNo");
        	
        	// Whichever setter runs first creates the row. Example: on a fresh dataset with 0
        	// rows, setSessionNo appends one row; setUserCode then finds 1 row and appends
        	// nothing, so the dataset still holds a single row.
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
     * set 有效购买额
     */ 
    public void setBkEnableBalance(String s)
    {
        // bk_enable_balance is stored exactly as the caller's string, so any numeric format is the
        // caller's choice.
        if(this.dataset != null){
        	this.dataset.addColumn("bk_enable_balance");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("bk_enable_balance", s);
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
     * set 业务风险等级
     */ 
    public void setCorpRiskLevel(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("corp_risk_level");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("corp_risk_level", s);
        }
    }
    /**
     * 获取 退市日期
     */ 
    public String getDelistDate()
    {
        // This class has no setter for delist_date. Any value returned here was put into the
        // dataset by something other than this class's setters.
        if(this.dataset != null){
			return this.dataset.getString("delist_date");
        }
        return "";
    }
    /**
     * set 买卖方向
     */ 
    public void setEntrustBs(String s)
    {
        // entrust_bs is a free string here; the setter enforces no set of allowed values.
        if(this.dataset != null){
        	this.dataset.addColumn("entrust_bs");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("entrust_bs", s);
        }
    }
    /**
     * set 委托价格
     */ 
    public void setEntrustPrice(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("entrust_price");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("entrust_price", s);
        }
    }
    /**
     * set 委托属性
     */ 
    public void setEntrustProp(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("entrust_prop");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("entrust_prop", s);
        }
    }
    /**
     * set 委托方向
     */ 
    @Override
    public void setEntrustSafety(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("entrust_safety");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("entrust_safety", s);
        }
    }
    /**
     * 获取 错误号
     */ 
    public String getErrorNo77()
    {
        if(this.dataset != null){
			// getErrorNo77 reads error_no, the same key that getErrorNo76 reads in the confirm
			// packet. Only the method names differ.
			return this.dataset.getString("error_no");
        }
        return "";
    }
    /**
     * 获取 错误信息
     */ 
    @Override
    public String getErrorInfo()
    {
        // Overrides TradePacket, so a caller holding a TradePacket reference gets this packet's
        // error_info column.
        if(this.dataset != null){
			return this.dataset.getString("error_info");
        }
        return "";
    }
    /**
     * set 交易市场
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
    public void setImeiCode73(String s)
    {
        // Writes imei_code, the same key that setImeiCode72 writes in the confirm packet.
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
     * 获取 剩余天数
     */ 
    public String getResidualDays()
    {
        if(this.dataset != null){
			// residual_days comes back as text. A caller that needs a number must parse it and
			// also handle the empty string returned for a null dataset.
			return this.dataset.getString("residual_days");
        }
        return "";
    }
    /**
     * set 股东帐号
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
     * 获取 证券板块
     */ 
    public String getStockPlate()
    {
        if(this.dataset != null){
			return this.dataset.getString("stock_plate");
        }
        return "";
    }
    /**
     * 获取 风险揭示
     */ 
    public String getWarningInfo()
    {
        if(this.dataset != null){
			// warning_info has no setter here. Like the other result getters, it yields an empty
			// string when the dataset is null.
			return this.dataset.getString("warning_info");
        }
        return "";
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
     * 获取 风险适配标志
     */ 
    public String getEligRiskmatchFlag()
    {
        // The confirm packet has only a setter for elig_riskmatch_flag, while this class has only
        // a getter for it.
        if(this.dataset != null){
			return this.dataset.getString("elig_riskmatch_flag");
        }
        return "";
    }
    /**
     * 获取 可买数量
     */ 
    public String getEnableAmount()
    {
        if(this.dataset != null){
			// enable_amount is looked up by its exact name, like every other key, so the spelling
			// must match the column in the dataset.
			return this.dataset.getString("enable_amount");
        }
        return "";
    }
}
