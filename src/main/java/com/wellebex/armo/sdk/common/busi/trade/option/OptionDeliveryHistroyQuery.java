/*
 * Wraps function id 9193 around the inherited single-row dataset. Nine setters write request
 * filters such as deliver_type, money_type, an option account or code, and a start and end date. A
 * long list of getters reads reply fields including business, entrust, fee, amount, balance,
 * report and seat columns. Writes add their column and create row 0 only when the dataset is
 * empty. Reads return the column text, or an empty string without a dataset. All values pass
 * through as Strings, with no parsing or validation in this class.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionDeliveryHistroyQuery extends OptionTradePacket {

    public static final int FUNCTION_ID = 9193;

    public OptionDeliveryHistroyQuery(byte[] rawPacketData) {
        super(rawPacketData);
        // The superclass takes the bytes first, then the id is set to 9193. An object built from
        // received data therefore still carries this class's id afterwards.
        this.setFunctionId( FUNCTION_ID );
    }

    public OptionDeliveryHistroyQuery() {
        super(FUNCTION_ID);
    }


    public void setDeliverType( String value ) {
        // When dataset is null nothing is stored and no error is raised, so a caller cannot tell
        // that the value was dropped.
        if( dataset != null ) {
            dataset.addColumn( "deliver_type" );
            // The row check makes setter order irrelevant. The first call moves the row count from
            // 0 to 1, and the remaining eight setters reuse that row.
            if( dataset.getRowCount() == 0 ) {
                dataset.appendRow();
            }
            dataset.updateString( "deliver_type", value );
        }
    }

    /**
     * The end date is kept as given. No comparison with start_date or format check happens here.
     */
    public void setEndDate( String value ) {
        if( dataset != null ) {
            dataset.addColumn( "end_date" );
            if( dataset.getRowCount() == 0 ) {
                dataset.appendRow();
            }
            dataset.updateString( "end_date", value );
        }
    }

    /**
     * Overrides the superclass setter so that exchange_type follows the same
     * column-then-row-then-value steps as the other setters.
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

    /**
     * money_type is one of the request-only filters; this class reads no money_type column back.
     */
    public void setMoneyType( String value ) {
        if( dataset != null ) {
            dataset.addColumn( "money_type" );
            if( dataset.getRowCount() == 0 ) {
                dataset.appendRow();
            }
            dataset.updateString( "money_type", value );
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
     * The position_str written here is the same column getPositionStr reads. A value from one
     * reply can be passed to the next request through this setter.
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

    /**
     * request_num is taken as text; conversion from a number is left to the caller.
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
        // Each getter returns the named column's text, or an empty string when the packet has no
        // dataset, so callers never receive null from that case.
        if( dataset != null ) {
            return dataset.getString( "business_balance" );
        }
        return "";
    }

    /**
     * business_flag, business_id, business_name and business_type are four separate columns.
     * Nothing here derives one from another.
     */
    public String getBusinessFlag() {
        if( dataset != null ) {
            return dataset.getString( "business_flag" );
        }
        return "";
    }

    public String getBusinessId() {
        if( dataset != null ) {
            return dataset.getString( "business_id" );
        }
        return "";
    }

    public String getBusinessName() {
        if( dataset != null ) {
            return dataset.getString( "business_name" );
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

    public String getBusinessType() {
        if( dataset != null ) {
            return dataset.getString( "business_type" );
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

    /**
     * entrust_date sits beside init_date and business_time as independent text fields. No date
     * arithmetic is done in this class.
     */
    public String getEntrustDate() {
        if( dataset != null ) {
            return dataset.getString( "entrust_date" );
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
        if( dataset != null ) {
            return dataset.getString( "exchange_type" );
        }
        return "";
    }

    public String getFare0() {
        // fare0 to fare3 and farex are read one column at a time. A caller needing the sum
        // converts each string and adds them, for example 1.00 + 0.50 + 0 + 0 + 0.20 = 1.70.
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
        // occur_amount and post_amount come back as strings. An empty string can result from a
        // missing dataset, so check for it before parsing.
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

    public String getReportTime() {
        // report_time and seat_no are reply-only fields with no setters in this class.
        if( dataset != null ) {
            return dataset.getString( "report_time" );
        }
        return "";
    }

    public String getSeatNo() {
        if( dataset != null ) {
            return dataset.getString( "seat_no" );
        }
        return "";
    }

    public String getStockCode() {
        if( dataset != null ) {
            return dataset.getString( "stock_code" );
        }
        return "";
    }

    public String getStockName() {
        // stock_name is read separately from option_name, and this class links neither to a code.
        if( dataset != null ) {
            return dataset.getString( "stock_name" );
        }
        return "";
    }


}
