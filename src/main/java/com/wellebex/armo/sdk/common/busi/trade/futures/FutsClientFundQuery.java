/*
 * Builds the packet for function 1508 and reads the funds figures from the reply, all through the
 * table inherited from FuturesCommBiz. The setters put account, password, terminal, session and
 * money_type fields into one row, appending that row only when the table is empty, so they may run
 * in any order. Each getter reads a single column, such as enable_balance, bail_balance,
 * frozen_balance or client_risk. It returns that column as a string, without converting it or
 * relating it to any other column. With a null table the setters do nothing and every getter
 * returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 客户资金查询
 * <p/>
 */
public class FutsClientFundQuery extends FuturesCommBiz {

    /**
     * Both constructors use this value: the no-argument one passes it to the parent, and the
     * byte-array one sets it through setFunctionId after super(b).
     */
    public static final int FUNCTION_ID = 1508;//客户资金查询功能号

    /**
     * Runs the parent constructor on the bytes first, as Java requires, then overwrites the
     * function number with FUNCTION_ID.
     */
    public FutsClientFundQuery(byte[] b) {
        super(b);
        this.setFunctionId(FUNCTION_ID);
    }

    public FutsClientFundQuery() {
        super(FUNCTION_ID);
    }

    /**
     * Adds the fund_account column, appends a row only if the row count is zero, and writes the
     * value. A later setter call finds one row and appends nothing, so all fields share that row.
     */
    public void setFundAccount(String value) {
        if (this.table != null) {
            this.table.addColumn("fund_account");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("fund_account", value);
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
     * Writes op_station; the 12 in the name is not part of the column key.
     */
    public void setOpStation12(String value) {
        if (this.table != null) {
            this.table.addColumn("op_station");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("op_station", value);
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

    public void setMobileCode(String value) {
        if (this.table != null) {
            this.table.addColumn("mobile_code");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("mobile_code", value);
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

    public void setSessionNo(String value) {
        if (this.table != null) {
            this.table.addColumn("session_no");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("session_no", value);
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

    public void setEntrustSafety12(String value) {
        if (this.table != null) {
            this.table.addColumn("entrust_safety");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("entrust_safety", value);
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

    public void setEntrustWay(String value) {
        if (this.table != null) {
            this.table.addColumn("entrust_way");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("entrust_way", value);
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

    /**
     * Writes branch_no; as with setOpStation12, the digits in the name do not reach the key.
     */
    public void setBranchNo12(String value) {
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

    public void setUserData(String value) {
        if (this.table != null) {
            this.table.addColumn("user_data");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("user_data", value);
        }

    }
    /**
     * Reads the same money_type column that setMoneyType writes. It is the only column in this
     * class with both a getter and a setter.
     */
    public String getMoneyType() {
        if (this.table != null) {
            return this.table.getString("money_type");
        } else {
            return "";
        }  	
    }
    public void setMoneyType(String value) {
        if (this.table != null) {
            this.table.addColumn("money_type");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("money_type", value);
        }
    }
    /**
     * Returns hold_profit as text. With no table it is "", and new BigDecimal("") throws
     * NumberFormatException, so check for empty before doing arithmetic.
     */
    public String getHoldProfit()
    {
    	   if (this.table != null) {
               return this.table.getString("hold_profit");
           } else {
               return "";
           }   	
    }
    /**
     * Reads enable_balance as stored; no value is recomputed from other columns here.
     */
    public String getEnableBalance(){
    	   if (this.table != null) {
               return this.table.getString("enable_balance");
           } else {
               return "";
           }   	
    }
    public String getBailBalance(){
    	   if (this.table != null) {
               return this.table.getString("bail_balance");
           } else {
               return "";
           }   	
    }
    public String getFetchBalance(){
    	   if (this.table != null) {
               return this.table.getString("fetch_balance");
           } else {
               return "";
           }   	
    }
    public String getRightsBalance(){
    	   if (this.table != null) {
               return this.table.getString("rights_balance");
           } else {
               return "";
           }   	
    }
    public String getFrozenFare(){
    	   if (this.table != null) {
               return this.table.getString("frozen_fare");
           } else {
               return "";
           }   	
    }
    public String getRealDrop(){
    	   if (this.table != null) {
               return this.table.getString("real_drop");
           } else {
               return "";
           }   	
    }
    /**
     * rights_balance_float is a column separate from rights_balance and is read on its own; this
     * class neither adds nor compares the two.
     */
    public String getRightsBalanceFloat(){
    	   if (this.table != null) {
               return this.table.getString("rights_balance_float");
           } else {
               return "";
           }   	
    }
    /**
     * client_risk is returned as the raw string in the table, with no range or format applied
     * here.
     */
    public String getClientRisk(){
    	   if (this.table != null) {
               return this.table.getString("client_risk");
           } else {
               return "";
           }   	
    }
    public String getFrozenBalance(){
    	   if (this.table != null) {
               return this.table.getString("frozen_balance");
           } else {
               return "";
           }   	
    }
    /**
     * Like the other float-suffixed getters, reads its column apart from the base column, here
     * real_drop.
     */
    public String getRealDropFloat(){
    	   if (this.table != null) {
               return this.table.getString("real_drop_float");
           } else {
               return "";
           }   	
    }
    public String getHoldProfitFloat(){
    	   if (this.table != null) {
               return this.table.getString("hold_profit_float");
           } else {
               return "";
           }   	
    }
    /**
     * pre_rights_balance is read as-is; no difference against rights_balance is computed here.
     */
    public String getPreRightsBalance(){
    	   if (this.table != null) {
               return this.table.getString("pre_rights_balance");
           } else {
               return "";
           }   	
    }
    /**
     * Like every getter in this class, this yields "" rather than null when table is null, so in
     * that case a caller can call string methods on the result without a null check.
     */
    public String getCurrentBalance(){
    	   if (this.table != null) {
               return this.table.getString("current_balance");
           } else {
               return "";
           }   	
    }
 }
