/*
 * Builds the request for function 410 and reads its reply through the dataset inherited from
 * OtherTradeMarketPacket. Each setter registers its column, makes sure a first row exists, and
 * stores the string under that column name, so all query parameters end up in the dataset
 * together. The getters read named columns back and turn a missing dataset, a null value or an
 * empty value into an empty string. Both kinds of method work only through this.dataset, and
 * nothing here checks that any parameter was set before the packet is used.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

public class CarbonYJQueryHisEntrustPacket  extends OtherTradeMarketPacket{

	/**
	 * Both constructors put this number on the packet, one through super and one through
	 * setFunctionId; being public and static, it can be read without an instance.
	 */
	public static final int functionId = 410;
	
	/**
	 * 构造一个<code>DefaultHSPacket</code>指定数据的内容
	 * 
	 * @param buffer
	 *            数据
	 */
	public CarbonYJQueryHisEntrustPacket(byte[] buffer) {
		// Java requires super(buffer) first, so the function id can only be assigned afterwards,
		// onto the packet the superclass built from the buffer.
		super(buffer);
		this.setFunctionId(functionId);
	}

	/**
	 * 构造一个<code>DefaultHSPacket</code>
	 */
	public CarbonYJQueryHisEntrustPacket() {
		// The empty packet receives its function id through the superclass constructor instead of
		// a later setFunctionId call.
		super(functionId);

	}
	
	/**
     * 设置对应字段的值

     * @param beginDate:查询开始日期

     */

    public  void setBeginDate(String beginDate)
    {
        // Without a dataset the value is dropped silently; the setter neither throws nor reports
        // anything.
        if(this.dataset != null)
        {
            // The column is added before the row check on every call, so the setters can be called
            // in any order.
            this.dataset.addColumn("begin_date");
            // Only a setter that finds zero rows appends one; after, say, setBeginDate has run,
            // setEndDate sees a nonzero count and skips the append.
            if(this.dataset.getRowCount() == 0)
            {
                this.dataset.appendRow();
            }
            // The string goes in unchanged; no date format or range is checked here.
            this.dataset.updateString("begin_date", beginDate);
        }
    }

    /**
     * 设置对应字段的值

     * @param endDate:查询结束日期

     */

    public  void setEndDate(String endDate)
    {
        if(this.dataset != null)
        {
            this.dataset.addColumn("end_date");
            if(this.dataset.getRowCount() == 0)
            {
                this.dataset.appendRow();
            }
            this.dataset.updateString("end_date", endDate);
        }
    }

    /**
     * 设置对应字段的值

     * @param moneyType:币种

     */

    public  void setMoneyType(String moneyType)
    {
        if(this.dataset != null)
        {
            this.dataset.addColumn("money_type");
            if(this.dataset.getRowCount() == 0)
            {
                this.dataset.appendRow();
            }
            this.dataset.updateString("money_type", moneyType);
        }
    }

    /**
     * 设置对应字段的值

     * @param positionStr:定位串

     */

    public  void setPositionStr(String positionStr)
    {
        if(this.dataset != null)
        {
            // getPositionStr reads this same position_str column name.
            this.dataset.addColumn("position_str");
            if(this.dataset.getRowCount() == 0)
            {
                this.dataset.appendRow();
            }
            this.dataset.updateString("position_str", positionStr);
        }
    }

    /**
     * 设置对应字段的值

     * @param queryDirection:查询方向

     */

    public  void setQueryDirection(String queryDirection)
    {
        if(this.dataset != null)
        {
            this.dataset.addColumn("query_direction");
            if(this.dataset.getRowCount() == 0)
            {
                this.dataset.appendRow();
            }
            this.dataset.updateString("query_direction", queryDirection);
        }
    }

    /**
     * 设置对应字段的值

     * @param requestNum:请求行数

     */

    public  void setRequestNum(String requestNum)
    {
        if(this.dataset != null)
        {
            // The row count is passed as text; nothing here parses it or requires it to be
            // positive.
            this.dataset.addColumn("request_num");
            if(this.dataset.getRowCount() == 0)
            {
                this.dataset.appendRow();
            }
            this.dataset.updateString("request_num", requestNum);
        }
    }
    
    /**

     * 设置对应字段的值

     * @param stockAccount:股东账号

     */

	public void setStockAccount(String stockAccount) {
		// Same check, add-column, ensure-row and update sequence as the other setters.
		if (this.dataset != null) {
			this.dataset.addColumn("stock_account");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_account", stockAccount);
		}
	}
    
    /**

     * 获取对应字段的值

       * @return 买卖标志:买卖标志

     */

	public String getBsName() {

		// No dataset reads the same as a missing value: every getter returns an empty string.
		if (this.dataset == null) {

			return "";

		}

		// The cast assumes getString yields a String; this first read only feeds the test below.
		String value = (String) this.dataset.getString("bs_name");

		// Null and zero-length values both become "", so callers always get a non-null result; a
		// stored "10.50" passes the test and is returned.
		if (value != null && value.length() > 0) {

			// The returned string comes from a second getString call, not from value.
			return this.dataset.getString("bs_name");

		}

		return "";

	}
	
	/**

     * 获取对应字段的值

       * @return 成交价格:成交价格

     */

	public String getBusinessPrice() {

		if (this.dataset == null) {

			return "";

		}

		String value = (String) this.dataset.getString("business_price");

		if (value != null && value.length() > 0) {

			return this.dataset.getString("business_price");

		}

		return "";

	}
	
	/**

     * 获取对应字段的值

       * @return 委托时间:委托时间

     */

	public String getDate() {

		if (this.dataset == null) {

			return "";

		}

		String value = (String) this.dataset.getString("date");

		if (value != null && value.length() > 0) {

			return this.dataset.getString("date");

		}

		return "";

	}
	
	/**

     * 获取对应字段的值

       * @return 委托数量:委托数量

     */

	public String getEntrustAmount() {

		if (this.dataset == null) {

			return "";

		}

		String value = (String) this.dataset.getString("entrust_amount");

		if (value != null && value.length() > 0) {

			return this.dataset.getString("entrust_amount");

		}

		return "";

	}
	
	/**

     * 获取对应字段的值

       * @return 买卖标志:买卖标志

     */

	public String getEntrustBs() {

		if (this.dataset == null) {

			return "";

		}

		String value = (String) this.dataset.getString("entrust_bs");

		if (value != null && value.length() > 0) {

			return this.dataset.getString("entrust_bs");

		}

		return "";

	}
	
	/**

     * 获取对应字段的值

       * @return 委托编号:委托编号

     */

	public String getEntrustNo() {

		if (this.dataset == null) {

			return "";

		}

		String value = (String) this.dataset.getString("entrust_no");

		if (value != null && value.length() > 0) {

			return this.dataset.getString("entrust_no");

		}

		return "";

	}
	
	/**

     * 获取对应字段的值

       * @return 委托价格:委托价格

     */

	public String getEntrustPrice() {

		if (this.dataset == null) {

			return "";

		}

		String value = (String) this.dataset.getString("entrust_price");

		if (value != null && value.length() > 0) {

			return this.dataset.getString("entrust_price");

		}

		return "";

	}
	
	/**

     * 获取对应字段的值

       * @return 委托状态:委托状态

     */

	public String getEntrustStatus() {

		if (this.dataset == null) {

			return "";

		}

		String value = (String) this.dataset.getString("entrust_status");

		if (value != null && value.length() > 0) {

			return this.dataset.getString("entrust_status");

		}

		return "";

	}
	
	/**

     * 获取对应字段的值

       * @return 成交数量:成交数量

     */

	public String getOccurAmount() {

		if (this.dataset == null) {

			return "";

		}

		String value = (String) this.dataset.getString("occur_amount");

		if (value != null && value.length() > 0) {

			return this.dataset.getString("occur_amount");

		}

		return "";

	}
	
	/**

     * 获取对应字段的值

       * @return 定位串:定位串

     */

	public String getPositionStr() {

		if (this.dataset == null) {

			return "";

		}

		// Reads the column setPositionStr writes.
		String value = (String) this.dataset.getString("position_str");

		if (value != null && value.length() > 0) {

			return this.dataset.getString("position_str");

		}

		return "";

	}
	
	/**

     * 获取对应字段的值

       * @return 证券代码:证券代码

     */

	public String getStockCode() {

		if (this.dataset == null) {

			return "";

		}

		String value = (String) this.dataset.getString("stock_code");

		if (value != null && value.length() > 0) {

			return this.dataset.getString("stock_code");

		}

		return "";

	}
	
	/**

     * 获取对应字段的值

       * @return 证券名称:证券名称

     */

	public String getStockName() {

		if (this.dataset == null) {

			return "";

		}

		String value = (String) this.dataset.getString("stock_name");

		if (value != null && value.length() > 0) {

			// Like every getter here, it returns "" for a null dataset, a null value or an empty
			// value.
			return this.dataset.getString("stock_name");

		}

		return "";

	}
}
