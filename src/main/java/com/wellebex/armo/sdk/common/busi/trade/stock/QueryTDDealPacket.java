/*
 * Wraps a trade packet for a deal query and maps each deal field of the inherited dataset to a
 * named getter. Getters read deal prices, amounts and balances along with entrust details, status
 * codes and names, and exchange and account keys. Setters write request filters: stock code,
 * account, request count, position and exchange type. Every accessor is guarded by a null check on
 * dataset: getters return null and setters do nothing when it is absent. Values are the dataset's
 * Strings, unparsed.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 成交查询包。
 */
@Deprecated
public class QueryTDDealPacket extends TradePacket {
	
	/**
	 * Function id applied when a packet is rebuilt from bytes. The no-argument constructor uses
	 * 402 as a separate literal.
	 */
	public final static int FUNCTION_ID = 402;

	/**
	 * Builds an outgoing request with subsystem 103 and function 402.
	 */
	public QueryTDDealPacket() {
	    super(103, 402);
	}

	/**
	 * Allows another subsystem and function id while keeping this field layout.
	 */
	public QueryTDDealPacket(int subSystem, int functionID) {
	    super(subSystem, functionID);
	}
	
    /**
     * setFunctionId runs only after super(data), since the superclass constructor has to come
     * first.
     */
    public QueryTDDealPacket(byte[] data) {
    	super(data);
    	setFunctionId(FUNCTION_ID);
    }

    /**
     * type_name is a separate key from exchange_type_name and entrust_prop_name. Each getter reads
     * exactly one key.
     */
    public String getTypeName() {
        return dataset != null ? dataset.getString("type_name") : null;
    }
    
    public String getStockName() {
        return dataset != null ? dataset.getString("stock_name") : null;
    }

    public String getStockCode() {
        return dataset != null ? dataset.getString("stock_code") : null;
    }

    public String getStockAccount() {
        return dataset != null ? dataset.getString("stock_account") : null;
    }

    /**
     * business_status and status_name are read from two separate keys. This class does not map the
     * status code to the name.
     */
    public String getBusinessStatus() {
        return dataset != null ? dataset.getString("business_status") : null;
    }

    public String getStatusName() {
        return dataset != null ? dataset.getString("status_name") : null;
    }

    public String getSerialNo() {
        return dataset != null ? dataset.getString("serial_no") : null;
    }

    public String getReportNo() {
        return dataset != null ? dataset.getString("report_no") : null;
    }

    public String getRemark() {
        return dataset != null ? dataset.getString("remark") : null;
    }

    /**
     * Reads position_str, the same key setPositionStr writes, so a value from one response can be
     * copied into a request.
     */
    public String getPositionStr() {
        return dataset != null ? dataset.getString("position_str") : null;
    }

    public String getExchangeTypeName() {
        return dataset != null ? dataset.getString("exchange_type_name") : null;
    }

    public String getExchangeType() {
        return dataset != null ? dataset.getString("exchange_type") : null;
    }

    public String getEntrustPropName() {
        return dataset != null ? dataset.getString("entrust_prop_name") : null;
    }

    public String getEntrustProp() {
        return dataset != null ? dataset.getString("entrust_prop") : null;
    }

    public String getEntrustPrice() {
        return dataset != null ? dataset.getString("entrust_price") : null;
    }

    public String getEntrustNo() {
        return dataset != null ? dataset.getString("entrust_no") : null;
    }

    public String getEntrustBs() {
        return dataset != null ? dataset.getString("entrust_bs") : null;
    }

    public String getEntrustAmount() {
        return dataset != null ? dataset.getString("entrust_amount") : null;
    }

    public String getBusinessTime() {
        return dataset != null ? dataset.getString("business_time") : null;
    }

    public String getBusinessPrice() {
        return dataset != null ? dataset.getString("business_price") : null;
    }

    public String getBusinessNo() {
        return dataset != null ? dataset.getString("business_no") : null;
    }

    public String getBusinessDate() {
        return dataset != null ? dataset.getString("business_date") : null;
    }

    public String getBusinessBalance() {
        return dataset != null ? dataset.getString("business_balance") : null;
    }

    public String getBusinessAmount() {
        return dataset != null ? dataset.getString("business_amount") : null;
    }

    /**
     * Reads bs_name, which is a separate key from entrust_bs. Neither value is derived from the
     * other here.
     */
    public String getBsName()
    {
	return dataset != null ? dataset.getString("bs_name") : null;
   }

    /**
     * Writes the filter only when dataset exists. With no dataset, the call is a silent no-op.
     */
    public void setStockCode(String value) {
        if (dataset != null) {
            dataset.insertString("stock_code", value);
        }
    }
    
    public void setStockAccount(String value) {
        if (dataset != null) {
            dataset.insertString("stock_account", value);
        }
    }
    
    /**
     * The request count is passed as a String and written without any range or number check.
     */
    public void setRequestNum(String value) {
        if (dataset != null) {
            dataset.insertString("request_num", value);
        }
    }
    
    public void setPositionStr(String value) {
        if (dataset != null) {
            dataset.insertString("position_str", value);
        }
    }
    
    public void setExchangeType(String value) {
        if (dataset != null) {
            dataset.insertString("exchange_type", value);
        }
    }
    
}
