/*
 * Carries function id 9121 on the inherited single-row dataset. Ten setters write request columns,
 * including option_code, query_mode, query_direction, report_no, serial_no and a request_num
 * count. Twenty-four getters read back reply columns such as business amounts, prices, entrust
 * details and status fields. All setters share one sequence: add the column, make sure row 0
 * exists, then store the string. All getters read by column name, falling back to an empty string
 * when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionDealQuery extends OptionTradePacket {

    public static final int FUNCTION_ID = 9121;

    public OptionDealQuery(byte[] rawPacketData) {
        super(rawPacketData);
        // The superclass must run first, as Java demands. The id call that follows leaves 9121 as
        // the last id set, however the packet was built.
        this.setFunctionId( FUNCTION_ID );
    }

    public OptionDealQuery() {
        super(FUNCTION_ID);
    }


    @Override
    public void setExchangeType( String value ) {
        // A missing dataset turns every setter into a no-op, so values set on such a packet are
        // never stored.
        if( dataset != null ) {
            dataset.addColumn( "exchange_type" );
            // On a new packet the first setter called, whichever it is, creates the single row.
            // For example, setExchangeType then setOptionCode gives one row holding both columns,
            // not two rows.
            if( dataset.getRowCount() == 0 ) {
                dataset.appendRow();
            }
            dataset.updateString( "exchange_type", value );
        }
    }

    public void setOptionAccount( String value ) {
        if( dataset != null ) {
            dataset.addColumn( "option_account" );
            if( dataset.getRowCount() == 0 ) {
                dataset.appendRow();
            }
            dataset.updateString( "option_account", value );
        }
    }

    public void setOptionCode( String value ) {
        if( dataset != null ) {
            dataset.addColumn( "option_code" );
            if( dataset.getRowCount() == 0 ) {
                dataset.appendRow();
            }
            dataset.updateString( "option_code", value );
        }
    }

    public void setPositionStr( String value ) {
        if( dataset != null ) {
            dataset.addColumn( "position_str" );
            if( dataset.getRowCount() == 0 ) {
                dataset.appendRow();
            }
            dataset.updateString( "position_str", value );
        }
    }

    /**
     * query_direction and query_mode are stored as the caller's text. This class defines no
     * allowed values and checks none.
     */
    public void setQueryDirection( String value ) {
        if( dataset != null ) {
            dataset.addColumn( "query_direction" );
            if( dataset.getRowCount() == 0 ) {
                dataset.appendRow();
            }
            dataset.updateString( "query_direction", value );
        }
    }

    public void setQueryMode( String value ) {
        if( dataset != null ) {
            dataset.addColumn( "query_mode" );
            if( dataset.getRowCount() == 0 ) {
                dataset.appendRow();
            }
            dataset.updateString( "query_mode", value );
        }
    }

    /**
     * report_no and serial_no can be set here and are also returned by getReportNo and
     * getSerialNo, so values from one reply can be copied into the next request.
     */
    public void setReportNo( String value ) {
        if( dataset != null ) {
            dataset.addColumn( "report_no" );
            if( dataset.getRowCount() == 0 ) {
                dataset.appendRow();
            }
            dataset.updateString( "report_no", value );
        }
    }

    /**
     * request_num is kept as a String, like every field here. A numeric value must be converted to
     * text by the caller before it is passed in.
     */
    public void setRequestNum( String value ) {
        if( dataset != null ) {
            dataset.addColumn( "request_num" );
            if( dataset.getRowCount() == 0 ) {
                dataset.appendRow();
            }
            dataset.updateString( "request_num", value );
        }
    }

    public void setSerialNo( String value ) {
        if( dataset != null ) {
            dataset.addColumn( "serial_no" );
            if( dataset.getRowCount() == 0 ) {
                dataset.appendRow();
            }
            dataset.updateString( "serial_no", value );
        }
    }

    public void setStockCode( String value ) {
        if( dataset != null ) {
            dataset.addColumn( "stock_code" );
            if( dataset.getRowCount() == 0 ) {
                dataset.appendRow();
            }
            dataset.updateString( "stock_code", value );
        }
    }


    public String getBusinessAmount() {
        // Returns the raw text of business_amount. An empty string comes back when the dataset is
        // null, so callers should check for it before parsing.
        if( dataset != null ) {
            return dataset.getString( "business_amount" );
        }
        return "";
    }

    public String getBusinessBalance() {
        if( dataset != null ) {
            return dataset.getString( "business_balance" );
        }
        return "";
    }

    public String getBusinessId() {
        if( dataset != null ) {
            return dataset.getString( "business_id" );
        }
        return "";
    }

    public String getBusinessPrice() {
        if( dataset != null ) {
            return dataset.getString( "business_price" );
        }
        return "";
    }

    public String getBusinessTime() {
        if( dataset != null ) {
            return dataset.getString( "business_time" );
        }
        return "";
    }

    public String getBusinessTimes() {
        if( dataset != null ) {
            return dataset.getString( "business_times" );
        }
        return "";
    }

    public String getCoveredFlag() {
        if( dataset != null ) {
            return dataset.getString( "covered_flag" );
        }
        return "";
    }

    /**
     * entrust_bs and entrust_oc are separate columns. This class does not combine or validate
     * them.
     */
    public String getEntrustBs() {
        if( dataset != null ) {
            return dataset.getString( "entrust_bs" );
        }
        return "";
    }

    public String getEntrustNo() {
        if( dataset != null ) {
            return dataset.getString( "entrust_no" );
        }
        return "";
    }

    public String getEntrustOc() {
        if( dataset != null ) {
            return dataset.getString( "entrust_oc" );
        }
        return "";
    }

    public String getEntrustProp() {
        if( dataset != null ) {
            return dataset.getString( "entrust_prop" );
        }
        return "";
    }

    public String getExchangeType() {
        if( dataset != null ) {
            return dataset.getString( "exchange_type" );
        }
        return "";
    }

    /**
     * Overrides the superclass getter with a direct read of fund_account from this packet's
     * dataset. With no dataset it returns an empty string.
     */
    @Override
    public String getFundAccount() {
        if( dataset != null ) {
            return dataset.getString( "fund_account" );
        }
        return "";
    }

    public String getInitDate() {
        if( dataset != null ) {
            return dataset.getString( "init_date" );
        }
        return "";
    }

    public String getOptcontractId() {
        if( dataset != null ) {
            return dataset.getString( "optcontract_id" );
        }
        return "";
    }

    public String getOptionAccount() {
        if( dataset != null ) {
            return dataset.getString( "option_account" );
        }
        return "";
    }

    public String getOptionCode() {
        if( dataset != null ) {
            return dataset.getString( "option_code" );
        }
        return "";
    }

    public String getOptionName() {
        if( dataset != null ) {
            return dataset.getString( "option_name" );
        }
        return "";
    }

    public String getPositionStr() {
        // Reads position_str from the same dataset that setPositionStr writes. Before a reply is
        // loaded, it returns the value last set.
        if( dataset != null ) {
            return dataset.getString( "position_str" );
        }
        return "";
    }

    /**
     * real_status and real_type are returned as text with no mapping to named values.
     */
    public String getRealStatus() {
        if( dataset != null ) {
            return dataset.getString( "real_status" );
        }
        return "";
    }

    public String getRealType() {
        if( dataset != null ) {
            return dataset.getString( "real_type" );
        }
        return "";
    }

    public String getReportNo() {
        if( dataset != null ) {
            return dataset.getString( "report_no" );
        }
        return "";
    }

    public String getSerialNo() {
        if( dataset != null ) {
            return dataset.getString( "serial_no" );
        }
        return "";
    }

    public String getStockCode() {
        // Like every getter here, this never returns null when the dataset is missing; it returns
        // an empty string instead.
        if( dataset != null ) {
            return dataset.getString( "stock_code" );
        }
        return "";
    }

    public String getTradeName() {
        // trade_name is one of the reply fields that has no matching setter in this class.
        if( dataset != null ) {
            return dataset.getString( "trade_name" );
        }
        return "";
    }


}
