/*
 * Describes function 28035, a credit-trading query for trading seats across systems. Setters write
 * action_in, exchange_type and stock_account, each adding its column and creating the dataset's
 * first row on demand. The getters read seat, branch, client and ID columns as strings. With a
 * null dataset the setters ignore their input and the getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 功能：信用交易跨系统交易席位查询 
 */
public class MarginCorssSysSeatInfoPacket extends MarginTradePacket {


    /**
     * 功能号 28035
     */
    public static final int functionId = 28035;


    /**
     * Passes the buffer to the superclass, then applies function number 28035.
     */
    public MarginCorssSysSeatInfoPacket(byte[] inBuff) {
            super(inBuff);
            setFunctionId(functionId);
    }

  /**
   * create an single packet that will be used to send the request
   */
  public MarginCorssSysSeatInfoPacket() {
          super(functionId);
  }


    /**
     * 设置:查询类别
     * @param new_value
     */
    public void setActionIn(String new_value) {
        // Follows the same steps as every setter here: skip when the dataset is null, add the
        // column, append a row only if there are none, then store the text.
        if (dataset != null) {
            dataset.addColumn("action_in");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("action_in", new_value);
        }
    }

    /**
     * 获取:交易所类别
     */
    public String getExchangeType() {
        if (dataset!=null)
        {
            return dataset.getString("exchange_type");
        }
        return "";
    }

    /**
     * 设置:交易所类别
     * @param new_value
     */
    @Override
    public void setExchangeType(String new_value) {
        // Uses the same literal column name as getExchangeType just above, so the two methods
        // address a single column.
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("exchange_type", new_value);
        }
    }

    /**
     * 获取:股东账号
     */
    public String getStockAccount() {
        if (dataset!=null)
        {
            return dataset.getString("stock_account");
        }
        return "";
    }

    /**
     * 设置:股东账号
     * @param new_value
     */
    public void setStockAccount(String new_value) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("stock_account", new_value);
        }
    }

    /**
     * 获取:营业部代码
     */
    public String getBranchNo() {
        if (dataset!=null)
        {
            return dataset.getString("branch_no");
        }
        return "";
    }

    /**
     * 获取:客户姓名
     */
    public String getClientName() {
        if (dataset!=null)
        {
            return dataset.getString("client_name");
        }
        return "";
    }

    /**
     * 获取:交易所名称
     */
    public String getExchangeName() {
        if (dataset!=null)
        {
            return dataset.getString("exchange_name");
        }
        return "";
    }

    /**
     * 获取:资金账号
     */
    @Override
    public String getFundAccount() {
        // Overrides the inherited accessor so that fund_account is read from this packet's
        // dataset, with an empty string returned when the dataset is null.
        if (dataset!=null)
        {
            return dataset.getString("fund_account");
        }
        return "";
    }

    /**
     * 获取:证件类型
     */
    public String getIdKind() {
        if (dataset!=null)
        {
            return dataset.getString("id_kind");
        }
        return "";
    }

    /**
     * 获取:证件编号
     */
    public String getIdNo() {
        if (dataset!=null)
        {
            return dataset.getString("id_no");
        }
        return "";
    }

    /**
     * 获取:主席位标志
     */
    public String getMainFlag() {
        if (dataset!=null)
        {
            return dataset.getString("main_flag");
        }
        return "";
    }

    /**
     * 获取:席位号	
     */
    public String getSeatNo() {
        // seat_no, like branch_no, client_name, id_kind, id_no and main_flag, has a getter but no
        // setter in this class.
        if (dataset!=null)
        {
            return dataset.getString("seat_no");
        }
        return "";
    }

  }
