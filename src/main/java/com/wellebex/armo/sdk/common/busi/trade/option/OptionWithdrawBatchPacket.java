/*
 * Builds the request for function 28741 from two text fields, batch_entrust_info and
 * batch_entrust_info_head, written into one dataset row. Getters read back the entrust number, the
 * requested entrust number, an error number and an error result. Each accessor drops its input, or
 * returns an empty string, when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionWithdrawBatchPacket extends OptionTradePacket
{
    /**
     * Function number for this packet, applied by both constructors.
     */
    public static final int FUNCTION_ID = 28741;

    public OptionWithdrawBatchPacket(byte[] data)
    {
        super(data);
	    // Set after super(data), so it replaces any function id set during construction.
	    setFunctionId(FUNCTION_ID);
    }

	public OptionWithdrawBatchPacket()
	{
		super(FUNCTION_ID);
	}

// 批量委托信息
    public void setBatchEntrustInfo(String batchEntrustInfo) {
        if (dataset != null) {
	        dataset.addColumn("batch_entrust_info");
            // Whichever of the two setters runs first appends the only row, and the other writes
            // alongside it.
            if (dataset.getRowCount()== 0) {
				dataset.appendRow();
            }
            // The batch payload is stored as one opaque string; no splitting or parsing happens
            // here.
            dataset.updateString("batch_entrust_info", batchEntrustInfo);
        }
	}

// 批量委托信息头
    public void setBatchEntrustInfoHead(String batchEntrustInfoHead) {
        if (dataset != null) {
	        dataset.addColumn("batch_entrust_info_head");
            if (dataset.getRowCount()== 0) {
				dataset.appendRow();
            }
            dataset.updateString("batch_entrust_info_head", batchEntrustInfoHead);
        }
	}

// 委托编号
    public String getEntrustNo() {
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";
	}

// 撤单错误编号1
    public String getErrorNo1() {
        // Returns the error_no1 column as text, or an empty string when no dataset is attached.
        if (dataset != null) {
            return dataset.getString("error_no1");
        }
        return "";
	}

// 撤单错误结果
    public String getErrorResult() {
        if (dataset != null) {
            return dataset.getString("error_result");
        }
        return "";
	}

// 请求委托编号
    public String getReqEntrustNo() {
        if (dataset != null) {
            return dataset.getString("req_entrust_no");
        }
        return "";
	}
}
