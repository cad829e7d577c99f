/*
 * Builds the packet for function 1002 and reads its reply fields, all through the table inherited
 * from FuturesCommBiz. The setters write client, account, terminal and session fields, plus
 * contract_code and futu_exch_type, into one row of that table. The getters read contract details
 * such as price step, price unit, exchange name, stop flag and amount per hand, along with
 * error_no and error_info. The setters may be called in any order: whichever runs first on an
 * empty table appends the row, and the rest reuse it. Every accessor checks table for null first,
 * so with no table the setters do nothing and the getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期货检查契约
 * <p/>
 */
public class FutsCheckContractPacket extends FuturesCommBiz {

    /**
     * Both constructors use this value: the no-argument one passes it to the parent, and the
     * byte-array one sets it after the parent constructor has run.
     */
    public static final int FUNCTION_ID = 1002;//期货检查契约功能号

    /**
     * Hands the bytes to the parent constructor and only then calls setFunctionId, so any function
     * number the parent set during construction is replaced by FUNCTION_ID; the order is fixed
     * because Java requires super to come first.
     */
    public FutsCheckContractPacket(byte[] b) {
        super(b);
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * Creates the packet from FUNCTION_ID alone, without bytes; the setters below then fill its
     * table.
     */
    public FutsCheckContractPacket() {
        super(FUNCTION_ID);
    }

    /**
     * Each setter here follows the same three steps: register the column, append a row only when
     * the table has none, then write the string. Since appendRow runs only at a row count of zero,
     * the first setter on an empty table creates the row and later setters never add another. If
     * table is null the value is dropped without any error.
     */
    public void setEntrustWay(String value) {
        if (this.table != null) {
            this.table.addColumn("entrust_way");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("entrust_way", value);
        }

    }

    public void setClientId(String value) {
        if (this.table != null) {
            this.table.addColumn("client_id");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("client_id", value);
        }

    }

    /**
     * Writes the op_station column; the digit in the method name is not part of the column key.
     */
    public void setOpStation9(String value) {
        if (this.table != null) {
            this.table.addColumn("op_station");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("op_station", value);
        }

    }

    public void setVersion(String value) {
        if (this.table != null) {
            this.table.addColumn("version");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("version", value);
        }

    }

    public void setMacAddr(String value) {
        if (this.table != null) {
            this.table.addColumn("mac_addr");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("mac_addr", value);
        }

    }

    public void setClientVer(String value) {
        if (this.table != null) {
            this.table.addColumn("client_ver");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("client_ver", value);
        }

    }

    public void setSessionNo(String value) {
        if (this.table != null) {
            this.table.addColumn("session_no");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("session_no", value);
        }

    }

    public void setEntrustSafety9(String value) {
        if (this.table != null) {
            this.table.addColumn("entrust_safety");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("entrust_safety", value);
        }

    }

    public void setMobileCode(String value) {
        if (this.table != null) {
            this.table.addColumn("mobile_code");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("mobile_code", value);
        }

    }

    public void setUserData(String value) {
        if (this.table != null) {
            this.table.addColumn("user_data");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("user_data", value);
        }

    }

    public void setFundAccount(String value) {
        if (this.table != null) {
            this.table.addColumn("fund_account");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("fund_account", value);
        }

    }

    public void setDiskSerialId(String value) {
        if (this.table != null) {
            this.table.addColumn("disk_serial_id");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("disk_serial_id", value);
        }

    }

    public void setFuturesAccount(String value) {
        if (this.table != null) {
            this.table.addColumn("futures_account");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("futures_account", value);
        }

    }

    public void setSafetyInfo(String value) {
        if (this.table != null) {
            this.table.addColumn("safety_info");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("safety_info", value);
        }

    }

    /**
     * Stores branch_no as a string, so a numeric branch number must be converted by the caller
     * before this call.
     */
    public void setBranchNo9(String value) {
        if (this.table != null) {
            this.table.addColumn("branch_no");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("branch_no", value);
        }

    }

    public void setCpuid(String value) {
        if (this.table != null) {
            this.table.addColumn("cpuid");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("cpuid", value);
        }

    }

    public void setPassword(String value) {
        if (this.table != null) {
            this.table.addColumn("password");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("password", value);
        }

    }

    /**
     * Shares the contract_code key with setContractCode below, so the field set there and the
     * value read here use one column.
     */
    public String getContractCode() {
        if (this.table != null) {
            return this.table.getString("contract_code");
        } else {
            return "";
        }
    }
    public void setContractCode(String value) {
        if (this.table != null) {
            this.table.addColumn("contract_code");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("contract_code", value);
        }

    }
    /**
     * Paired with setFutuExchType through the futu_exch_type key; the getters below have no setter
     * in this class and only read values already in the table.
     */
    public String getFutuExchType() {
    	if (this.table != null) {
            return this.table.getString("futu_exch_type");
        } else {
            return "";
        }
    }
    public void setFutuExchType(String value){
    	 if (this.table != null) {
             this.table.addColumn("futu_exch_type");
             if (this.table.getRowCount() == 0) {
                 this.table.appendRow();
             }
             this.table.updateString("futu_exch_type", value);
         }

    }
    /**
     * The price step comes back as text, not a number; a caller that needs arithmetic must parse
     * it and handle the empty string returned when table is null.
     */
    public String getFutuPriceStep(){
    	 if (this.table != null) {
             return this.table.getString("futu_price_step");
         } else {
             return "";
         }
    }
    public String getPriceUnit(){
    	 if (this.table != null) {
             return this.table.getString("price_unit");
         } else {
             return "";
         }
    	
    }
    public String getExchangeName(){
   	 if (this.table != null) {
             return this.table.getString("exchange_name");
         } else {
             return "";
         }
   	
   }
    public String getContractName(){
      	 if (this.table != null) {
                return this.table.getString("contract_name");
            } else {
                return "";
            }
      	
      }
    /**
     * Overrides the parent's getErrorInfo to read the error_info column of this packet's table,
     * returning an empty string when there is no table.
     */
    @Override
    public String getErrorInfo() {
        if (this.table != null) {
            return this.table.getString("error_info");
        } else {
            return "";
        }
    }
    public String getStopFlag(){
    	 if (this.table != null) {
             return this.table.getString("stop_flag");
         } else {
             return "";
         }
    	
    }
    /**
     * Returns error_no as a string; with no table the result is "", and passing that to
     * Integer.parseInt throws NumberFormatException, so check for empty before converting.
     */
    public String getErrorNo41(){
      	 if (this.table != null) {
                return this.table.getString("error_no");
            } else {
                return "";
            }
      	
    
    }
    /**
     * Amount per hand also comes back as a string and is neither converted nor checked here.
     */
    public String getAmountPerHand(){
     	 if (this.table != null) {
               return this.table.getString("amount_per_hand");
           } else {
               return "";
           }
     	
    
    }
}
