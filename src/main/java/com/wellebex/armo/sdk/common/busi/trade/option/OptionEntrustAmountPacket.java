/*
 * Builds the request for function id 9110 and reads one result, enable_amount, from the inherited
 * single-row dataset. The eight setters describe the order, such as the buy/sell and open/close
 * flags, covered_flag, price, property, exchange, account and option code. Each setter adds its
 * column and creates row 0 only if the dataset is empty. The single getter returns the column
 * text, or an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionEntrustAmountPacket extends OptionTradePacket {

    public static final int FUNCTION_ID = 9110;

    public OptionEntrustAmountPacket( byte[] rawPacketData ) {
        super( rawPacketData );
        // The id call must follow the mandatory super call. It leaves 9110 as the last id set on a
        // packet built from raw bytes.
        this.setFunctionId( FUNCTION_ID );
    }

    public OptionEntrustAmountPacket() {
        super( FUNCTION_ID );
    }

    public void setCoveredFlag( String value ) {
        if( dataset != null ) {
            dataset.addColumn( "covered_flag" );
            // The first setter on an empty dataset appends the one row, going from 0 to 1 rows.
            // Every other setter then writes into that row, so the call order does not matter.
            if( dataset.getRowCount() == 0 ) {
                dataset.appendRow();
            }
            dataset.updateString( "covered_flag", value );
        }
    }

    public void setEntrustBs( String value ) {
        if( dataset != null ) {
            dataset.addColumn( "entrust_bs" );
            if( dataset.getRowCount() == 0 ) {
                dataset.appendRow();
            }
            dataset.updateString( "entrust_bs", value );
        }
    }

    public void setEntrustOc( String value ) {
        if( dataset != null ) {
            dataset.addColumn( "entrust_oc" );
            if( dataset.getRowCount() == 0 ) {
                dataset.appendRow();
            }
            dataset.updateString( "entrust_oc", value );
        }
    }

    /**
     * The price is stored as the caller's text, with no numeric check or rounding in this class.
     */
    public void setEntrustPrice( String value ) {
        if( dataset != null ) {
            dataset.addColumn( "entrust_price" );
            if( dataset.getRowCount() == 0 ) {
                dataset.appendRow();
            }
            dataset.updateString( "entrust_price", value );
        }
    }

    public void setEntrustProp( String value ) {
        if( dataset != null ) {
            dataset.addColumn( "entrust_prop" );
            if( dataset.getRowCount() == 0 ) {
                dataset.appendRow();
            }
            dataset.updateString( "entrust_prop", value );
        }
    }

    /**
     * Overrides the superclass setter so that exchange_type goes through the same add-column and
     * ensure-row steps as the other request fields.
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
     * 可委托数量
     */
    public String getEnableAmount() {
        // Returned as text. An empty string means either no dataset or whatever getString yields
        // for the column, so parse only after checking.
        if( dataset != null ) {
            return dataset.getString( "enable_amount" );
        }
        return "";
    }


}
