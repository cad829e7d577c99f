/*
 * Builds the request for function 302 as a string-keyed dataset and reads a few result fields back
 * from the same dataset. Either constructor fixes the function id. Each setter then puts one named
 * column into the inherited dataset, creating the first row on demand, and each getter reads one
 * column by name. Every setter drops its value and every getter returns an empty string when the
 * dataset field is null. Setters can run in any order, because each one makes sure its column and
 * a row exist before writing.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 
 * 委托确认
 *
 */
public class EntrustConfirmPacket extends TradePacket
{
    /**
     * Wraps received bytes. The bytes go to the TradePacket constructor first, because a Java
     * constructor must call super before any other statement.
     */
    public EntrustConfirmPacket(byte[] bytes)
    {
		super(bytes);
		// Runs after super(bytes) returns, so the last function id assigned during construction is
		// 302.
		this.setFunctionId(functionId140);
    }

    //功能号
    public static final int functionId140 = 302 ;
    
    public EntrustConfirmPacket(){
    	// The no-argument form passes 302 straight to the superclass. The constant can be used
    	// here even though it is declared further down, because a static final int set from a
    	// literal is a compile-time constant.
    	super(functionId140);
    }

    /**
     * set 会话编号
     */ 
    @Override
    public void setSessionNo(String s)
    {
        // Every setter in the class opens with this null check. With no dataset the value is
        // dropped silently, so the call alone does not tell the caller whether anything was
        // stored.
        if(this.dataset != null){
        	// addColumn runs on every call, including repeated calls to the same setter, so the
        	// column is declared before updateString writes to it by name.
        	this.dataset.addColumn("SessionNo");
        	
        	// A row is appended only when the dataset is empty; once any row exists, no setter
        	// adds another. Example: calling setFundAccount and then setPassword on a dataset with
        	// zero rows, the first call raises the row count from 0 to 1, and the second sees 1
        	// and writes at once.
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	// The first five setters use mixed-case keys (SessionNo, UserCode, UserParam1 to
        	// UserParam3), unlike the lower_snake_case keys of the other fields. The keys are
        	// passed exactly as written, so readers must use the same spelling.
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
     * set 银行账号
     */ 
    public void setBankNo(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("bank_no");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("bank_no", s);
        }
    }
    /**
     * set 标准券委托编号
     */ 
    public void setBatchNo(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("batch_no");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("batch_no", s);
        }
    }
    /**
     * set 营业部代码
     */ 
    @Override
    public void setBranchNo(String s)
    {
        // Because this setter overrides a TradePacket method, a call made through a TradePacket
        // reference still runs this body and writes branch_no into this dataset.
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
     * set 客户当前权限
     */ 
    public void setClientRights(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("client_rights");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("client_rights", s);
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
     * set 确认标志
     */ 
    public void setConfirmFlag(String s)
    {
        // The flag travels as a plain string like every other field. Nothing is checked or
        // converted before it is stored.
        if(this.dataset != null){
        	this.dataset.addColumn("confirm_flag");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("confirm_flag", s);
        }
    }
    /**
     * set 风险适配标志
     */ 
    public void setEligRiskmatchFlag(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("elig_riskmatch_flag");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("elig_riskmatch_flag", s);
        }
    }
    /**
     * set 委托金额
     */ 
    public void setEntrustAmount(String s)
    {
        // The amount is stored as text, so number formatting such as decimal places is left
        // entirely to the caller.
        if(this.dataset != null){
        	this.dataset.addColumn("entrust_amount");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("entrust_amount", s);
        }
    }
    /**
     * set 买卖方向
     */ 
    public void setEntrustBs(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("entrust_bs");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("entrust_bs", s);
        }
    }
    /**
     * set 买卖类型
     */ 
    public void setEntrustType(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("entrust_type");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("entrust_type", s);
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
     * 获取 委托编号
     */ 
    public String getEntrustNo()
    {
        // This class has no setter for entrust_no. The empty string below is returned only for a
        // null dataset; otherwise the result is whatever getString gives for that key.
        if(this.dataset != null){
			return this.dataset.getString("entrust_no");
        }
        return "";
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
    public String getErrorNo76()
    {
        // Reads the error_no column. The 76 in the method name does not change the key that is
        // read.
        if(this.dataset != null){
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
        // As an override, this answers TradePacket callers with this packet's error_info column.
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
        // exchange_type is written here, but this class has no getter for it, unlike the query
        // packet, which both sets and reads the same key.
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
    public void setImeiCode72(String s)
    {
        // Writes the imei_code column. The 72 in the method name plays no part in the key.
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
     * set 交易席位
     */ 
    public void setSeatNo(String s)
    {
        if(this.dataset != null){
        	this.dataset.addColumn("seat_no");
        	
        	if(this.dataset.getRowCount()==0){
        		this.dataset.appendRow();
        	}
        	
        	this.dataset.updateString("seat_no", s);
        }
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
        	
        	// The last setter repeats the same three steps. The class has no shared helper, so a
        	// new field means copying this shape with its own key.
        	this.dataset.updateString("version", s);
        }
    }
}
