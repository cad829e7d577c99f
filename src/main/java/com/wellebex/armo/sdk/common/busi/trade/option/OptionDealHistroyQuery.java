/*
 * Wraps function id 9191 around the inherited single-row dataset. The seven setters fill in
 * request columns such as the option account, the option code and a start and end date. A larger
 * set of getters reads reply columns such as prices, fees, amounts, balances and statuses. Setting
 * and getting share one pattern: when the dataset is null a setter does nothing and a getter
 * returns an empty string. Every value stays a String here, so callers parse any numbers or dates
 * themselves.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionDealHistroyQuery extends OptionTradePacket {

    public static final int FUNCTION_ID = 9191;

    public OptionDealHistroyQuery(byte[] rawPacketData) {
        super(rawPacketData);
        // Runs after the superclass has consumed the raw bytes. This makes 9191 the id this object
        // carries, even when it was built from received data.
        this.setFunctionId( FUNCTION_ID );
    }

    public OptionDealHistroyQuery() {
        super(FUNCTION_ID);
    }


    public void setEndDate( String value ) {
        // With a null dataset the call is silently dropped, so the value is lost and no error is
        // raised.
        if( dataset != null ) {
            dataset.addColumn( "end_date" );
            // The row is created lazily. Whichever setter runs first on an empty dataset takes the
            // count from 0 to 1, and every later setter writes into that row without adding
            // another.
            if( dataset.getRowCount() == 0 ) {
                dataset.appendRow();
            }
            // The date is stored exactly as given. No format check or ordering against start_date
            // is made, and a null value is passed through to updateString unchanged.
            dataset.updateString( "end_date", value );
        }
    }

    /**
     * Overrides the superclass setter so that exchange_type goes through the same add-column,
     * ensure-row, update sequence as the other fields of this packet.
     */
    @Override
    public void setExchangeType( String value ) {
        if( dataset != null ) {
            dataset.addColumn( "exchange_type" );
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

    /**
     * position_str is both written here and read back by getPositionStr. A value read from one
     * reply can therefore be sent again through this setter on a new packet.
     */
    public void setPositionStr( String value ) {
        if( dataset != null ) {
            dataset.addColumn( "position_str" );
            if( dataset.getRowCount() == 0 ) {
                dataset.appendRow();
            }
            dataset.updateString( "position_str", value );
        }
    }

    public void setRequestNum( String value ) {
        if( dataset != null ) {
            dataset.addColumn( "request_num" );
            if( dataset.getRowCount() == 0 ) {
                dataset.appendRow();
            }
            dataset.updateString( "request_num", value );
        }
    }

    /**
     * Like setEndDate, this adds its own column on each call and performs no validation of the
     * date text.
     */
    public void setStartDate( String value ) {
        if( dataset != null ) {
            dataset.addColumn( "start_date" );
            if( dataset.getRowCount() == 0 ) {
                dataset.appendRow();
            }
            dataset.updateString( "start_date", value );
        }
    }


    public String getBusinessBalance() {
        // Every getter below follows this shape. It returns whatever getString yields for the
        // named column, or an empty string when the packet has no dataset.
        if( dataset != null ) {
            return dataset.getString( "business_balance" );
        }
        return "";
    }

    public String getBusinessPrice() {
        if( dataset != null ) {
            return dataset.getString( "business_price" );
        }
        return "";
    }

    public String getBusinessStatus() {
        if( dataset != null ) {
            return dataset.getString( "business_status" );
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

    public String getExchangeType() {
        // Reads the same column that setExchangeType writes, so on an outgoing packet it returns
        // the value just set.
        if( dataset != null ) {
            return dataset.getString( "exchange_type" );
        }
        return "";
    }

    public String getFare0() {
        // fare0 to fare3 and farex are five separate columns. No total is computed here, so a
        // caller that needs one must add the five strings after converting them.
        if( dataset != null ) {
            return dataset.getString( "fare0" );
        }
        return "";
    }

    public String getFare1() {
        if( dataset != null ) {
            return dataset.getString( "fare1" );
        }
        return "";
    }

    public String getFare2() {
        if( dataset != null ) {
            return dataset.getString( "fare2" );
        }
        return "";
    }

    public String getFare3() {
        if( dataset != null ) {
            return dataset.getString( "fare3" );
        }
        return "";
    }

    public String getFarex() {
        if( dataset != null ) {
            return dataset.getString( "farex" );
        }
        return "";
    }

    public String getInitDate() {
        if( dataset != null ) {
            return dataset.getString( "init_date" );
        }
        return "";
    }

    public String getOccurAmount() {
        // Amounts and balances are returned as text. An empty string can mean either no dataset or
        // whatever getString yields for a blank field.
        if( dataset != null ) {
            return dataset.getString( "occur_amount" );
        }
        return "";
    }

    public String getOccurBalance() {
        if( dataset != null ) {
            return dataset.getString( "occur_balance" );
        }
        return "";
    }

    public String getOptcontractId() {
        if( dataset != null ) {
            return dataset.getString( "optcontract_id" );
        }
        return "";
    }

    public String getOptholdType() {
        if( dataset != null ) {
            return dataset.getString( "opthold_type" );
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
        // Returns the position_str of the current row as text, ready to be passed back through
        // setPositionStr.
        if( dataset != null ) {
            return dataset.getString( "position_str" );
        }
        return "";
    }

    public String getPostAmount() {
        if( dataset != null ) {
            return dataset.getString( "post_amount" );
        }
        return "";
    }

    public String getPostBalance() {
        if( dataset != null ) {
            return dataset.getString( "post_balance" );
        }
        return "";
    }

    public String getRemark() {
        if( dataset != null ) {
            return dataset.getString( "remark" );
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
        // stock_code is read separately from option_code; this class does not relate the two.
        if( dataset != null ) {
            return dataset.getString( "stock_code" );
        }
        return "";
    }

    public String getStockName() {
        if( dataset != null ) {
            return dataset.getString( "stock_name" );
        }
        return "";
    }


}
