/*
 * Builds and reads a single-row dataset, held in the inherited dataset field, for function id
 * 9129. Either constructor fixes that id: the no-argument one passes it to the superclass, and the
 * byte-array one sets it after the superclass has taken the raw bytes. The three setters add their
 * column and create the first row on demand, so they can be called in any order. The getters read
 * columns by name and give an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionCoveredShortagePacket extends OptionTradePacket {

    public static final int FUNCTION_ID = 9129;

    public OptionCoveredShortagePacket(byte[] rawPacketData) {
        super(rawPacketData);
        // Java requires the super call to come first, so the id can only be set after the bytes
        // are handed over. The last id set on this object is therefore 9129, whatever the
        // superclass read from the bytes.
        this.setFunctionId( FUNCTION_ID );
    }

    public OptionCoveredShortagePacket() {
        super(FUNCTION_ID);
    }


    public void setPositionStr( String value ) {
        if( dataset != null ) {
            dataset.addColumn( "position_str" );
            // Only the first setter on an empty dataset appends a row. A fresh packet goes from 0
            // rows to 1, and later setters see 1 and write into that same row.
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

    public void setStockCode( String value ) {
        if( dataset != null ) {
            dataset.addColumn( "stock_code" );
            if( dataset.getRowCount() == 0 ) {
                dataset.appendRow();
            }
            dataset.updateString( "stock_code", value );
        }
    }


    public String getBranchNo() {
        if( dataset != null ) {
            return dataset.getString( "branch_no" );
        }
        return "";
    }

    /**
     * Replaces the superclass accessor with a direct read of the client_id column. With no dataset
     * it returns an empty string, never null.
     */
    @Override
    public String getClientId() {
        if( dataset != null ) {
            return dataset.getString( "client_id" );
        }
        return "";
    }

    public String getCoveredLockAmount() {
        if( dataset != null ) {
            return dataset.getString( "covered_lock_amount" );
        }
        return "";
    }

    public String getCoveredPreshortAmount() {
        if( dataset != null ) {
            return dataset.getString( "covered_preshort_amount" );
        }
        return "";
    }

    public String getCoveredShortAmount() {
        if( dataset != null ) {
            return dataset.getString( "covered_short_amount" );
        }
        return "";
    }

    public String getExchangeType() {
        if( dataset != null ) {
            return dataset.getString( "exchange_type" );
        }
        return "";
    }

    @Override
    public String getFundAccount() {
        if( dataset != null ) {
            return dataset.getString( "fund_account" );
        }
        return "";
    }

    public String getOptionAccount() {
        if( dataset != null ) {
            return dataset.getString( "option_account" );
        }
        return "";
    }

    public String getPositionStr() {
        if( dataset != null ) {
            return dataset.getString( "position_str" );
        }
        return "";
    }

    public String getStockCode() {
        if( dataset != null ) {
            return dataset.getString( "stock_code" );
        }
        return "";
    }

    public String getStockType() {
        if( dataset != null ) {
            return dataset.getString( "stock_type" );
        }
        return "";
    }


}
