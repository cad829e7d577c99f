/*
 * Describes one kind of trading account, whose typeId matches one of the TYPE_ constants, with its
 * display text, login inputs, function table and branch parameters. Instances are filled through
 * setters and duplicated with clone or copy, which make shallow copies. describeType maps a type
 * id to its display name.
 */
package com.wellebex.winner.model;

import java.util.ArrayList;

/**
 * 描述交易类型的数据结构 
 *
 */
public class TradeType implements Cloneable {
	
	/**
	 * 普通交易
	 */
	public static final int TYPE_NORMAL = 1;
	/**
	 * 期货
	 */
	public static final int TYPE_FUTURES = 2;
	/**
	 * 融资融券
	 */
	public static final int TYPE_MARGIN = 3;
	/**
	 * 个股期权
	 */
	public static final int TYPE_OPTION = 4;
	
    /**
     * 交易类型ID,参考TYPE_*
     */
    private int typeId;
    /**
     * 该交易类型的名称
     */
    private String typeName;
    /**
     * 显示的文字
     */
    private String label;
    /**
     * 交易描述
     */
    private String description;
    /**
     * 是否启用
     */
    private boolean enabled;
    /**
     * 登录所需的参数
     */
    private ArrayList<LoginInput> loginInputs = null;
    /**
     * 描述此类交易用户可进行的功能
     */
    private String[][] table = null;

    /**
     * 名称、安全方式、委托方式、是否集中交易，以及营业部参数（名称/编号/附加值三行）
     */
    private String name;
    private String safety;
    private String entrustWay;
    private boolean centerTrade;
    private String[][] tradeParams;

    /**
     * getValue, getType and getTypeId all return the same typeId.
     */
    public int getValue() {
        return typeId;
    }

    public int getType() {
        return typeId;
    }

    /** The type id as a string, as requests and keys carry it. */
    public String getTypeCode() {
        return String.valueOf(typeId);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSafety() {
        return safety;
    }

    public void setSafety(String safety) {
        this.safety = safety;
    }

    public String getEntrustWay() {
        return entrustWay;
    }

    public void setEntrustWay(String entrustWay) {
        this.entrustWay = entrustWay;
    }

    public boolean isCenterTrade() {
        return centerTrade;
    }

    public void setCenterTrade(boolean centerTrade) {
        this.centerTrade = centerTrade;
    }

    public String[][] getTradeParams() {
        return tradeParams;
    }

    public void setTradeParams(String[][] tradeParams) {
        this.tradeParams = tradeParams;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copy, so a failed clone yields null instead of throwing.
        return this.copy();
    }
    
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<LoginInput> getLoginInputs() {
        return loginInputs;
    }

    public void setLoginInputs(ArrayList<LoginInput> loginInputs) {
        this.loginInputs = loginInputs;
    }

    public String[][] getTable() {
        // The table starts as null and clone is called on it, so setTable must run before this
        // getter; only the outer array is copied, and the inner row arrays are shared.
        return table.clone();
    }

    public void setTable(String[][] table) {
        // The outer array is copied on the way in, so replacing a row in the caller's array
        // afterwards does not affect this object, but changing a cell in a shared row does.
        this.table = table.clone();
    }

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public TradeType copy(){
		try {
			// Object.clone copies fields one by one, so the copy shares the loginInputs list and
			// the table and tradeParams arrays with the original.
			return (TradeType) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		// Reached only if super.clone throws, which the Cloneable interface on this class
		// prevents.
		return null;
	}
	
	public static CharSequence describeType(int id) {
		// Ids outside the four TYPE_ constants return null.
		switch(id) {
		case TradeType.TYPE_NORMAL:
			return "普通交易";
		case TradeType.TYPE_FUTURES:
			return "期货";
		case TradeType.TYPE_MARGIN:
			return "融资融券";
		case TradeType.TYPE_OPTION:
			return "个股期权";
		}
		return null;
	}
	
	
    /**
     * 描述某用户登录所需的参数
     */
    public static class LoginInput {
    	public LoginInput(String account, String password, String extra) {
    		this.account = account;
    		this.password = password;
    		this.extra = extra;
    	}
    	/**
    	 * 帐号
    	 */
        public String account;
        /**
         * 密码
         */
        public String password;
        public String extra;
        @Override
        public String toString() {
        	// Only the account is shown when a LoginInput is displayed as text, never the password
        	// or extra value.
        	return account;
        }
    }
}
