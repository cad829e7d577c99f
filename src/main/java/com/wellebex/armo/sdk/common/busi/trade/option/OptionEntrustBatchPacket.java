/*
 * Sends a batch for function id 28731 as two request strings, a head and a body, stored in the
 * inherited single-row dataset. The reply columns, including batch_no, entrust details,
 * error_result and report_no, are read back through getters. Setters add their column and create
 * row 0 only when the dataset is empty, and getters fall back to an empty string when there is no
 * dataset. The layout inside the two batch strings is not built or checked here; callers must
 * supply it already formatted.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionEntrustBatchPacket extends OptionTradePacket {

    public static final int FUNCTION_ID = 28731;

    public OptionEntrustBatchPacket(byte[] rawPacketData) {
        super(rawPacketData);
        // The id call follows the required super call, so 9128-style decoding of the bytes cannot
        // leave another id in place; the last id set is 28731.
        this.setFunctionId( FUNCTION_ID );
    }

    public OptionEntrustBatchPacket() {
        super(FUNCTION_ID);
    }

    public void setBatchEntrustInfo( String value ) {
        if( dataset != null ) {
            dataset.addColumn( "batch_entrust_info" );
            // Whichever of the two setters runs first on an empty dataset creates the row. Head
            // and body then share that single row.
            if( dataset.getRowCount() == 0 ) {
                dataset.appendRow();
            }
            // The batch text is passed through untouched, with no splitting, counting or
            // validation of its entries in this class.
            dataset.updateString( "batch_entrust_info", value );
        }
    }

    public void setBatchEntrustInfoHead( String value ) {
        if( dataset != null ) {
            dataset.addColumn( "batch_entrust_info_head" );
            if( dataset.getRowCount() == 0 ) {
                dataset.appendRow();
            }
            dataset.updateString( "batch_entrust_info_head", value );
        }
    }


    /**
     * 批量号
     */
    public String getBatchNo() {
        // Returns the batch_no column text. With a null dataset it yields an empty string, never
        // null.
        if( dataset != null ) {
            return dataset.getString( "batch_no" );
        }
        return "";
    }

    /**
     * 备兑标志
     */
    public String getCoveredFlag() {
        if( dataset != null ) {
            return dataset.getString( "covered_flag" );
        }
        return "";
    }

    /**
     * 委托数量
     */
    public String getEntrustAmount() {
        if( dataset != null ) {
            return dataset.getString( "entrust_amount" );
        }
        return "";
    }

    /**
     * 买卖方向
     */
    public String getEntrustBs() {
        if( dataset != null ) {
            return dataset.getString( "entrust_bs" );
        }
        return "";
    }

    /**
     * 委托号
     */
    public String getEntrustNo() {
        if( dataset != null ) {
            return dataset.getString( "entrust_no" );
        }
        return "";
    }

    /**
     * 开平标志
     */
    public String getEntrustOc() {
        if( dataset != null ) {
            return dataset.getString( "entrust_oc" );
        }
        return "";
    }

    /**
     * 委托价格
     */
    public String getEntrustPrice() {
        if( dataset != null ) {
            return dataset.getString( "entrust_price" );
        }
        return "";
    }

    /**
     * 委托类别
     */
    public String getEntrustProp() {
        if( dataset != null ) {
            return dataset.getString( "entrust_prop" );
        }
        return "";
    }

    /**
     * 报错原因
     */
    public String getErrorResult() {
        // error_result is returned as the server sent it, and this class does not raise an error
        // when it is non-empty. Callers must check it themselves.
        if( dataset != null ) {
            return dataset.getString( "error_result" );
        }
        return "";
    }

    /**
     * 交易市场
     */
    public String getExchangeType() {
        if( dataset != null ) {
            return dataset.getString( "exchange_type" );
        }
        return "";
    }

    /**
     * 期权合约帐号
     */
    public String getOptionAccount() {
        if( dataset != null ) {
            return dataset.getString( "option_account" );
        }
        return "";
    }

    /**
     * 期权合约编码
     */
    public String getOptionCode() {
        if( dataset != null ) {
            return dataset.getString( "option_code" );
        }
        return "";
    }

    /**
     * 申报合同号
     */
    public String getReportNo() {
        if( dataset != null ) {
            // Like every getter in this class, this reads only the column of the current row. No
            // loop over several reply rows happens here.
            return dataset.getString( "report_no" );
        }
        return "";
    }


}
