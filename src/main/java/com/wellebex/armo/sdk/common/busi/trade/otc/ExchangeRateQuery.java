/*
 * Builds the request for function 28368 and reads its reply fields through the inherited dataset.
 * Each setter adds its named column, appends a row only when the dataset has none, and then writes
 * the string value. Because each setter makes sure its column and a row exist, the setters can be
 * called in any order after construction. When dataset is null every setter does nothing and every
 * getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *	(28368)货币兑换汇率查询
 */

public class ExchangeRateQuery extends TradePacket {
    /**
     * Holds 28368, the same number both constructors pass as a literal. The constructors do not
     * read this constant, so a change of function number must be made in all three places.
     */
    public final static int functionId100 = 28368;

    /**
     * Builds the packet from received bytes, then sets function id 28368 after the superclass
     * constructor has run. The id therefore comes from this class, whatever super(data) read from
     * the bytes.
     */
    public ExchangeRateQuery(byte[] data) {
        super(data);
        setFunctionId(28368);
    }

    /**
     * Builds an empty request for function 28368; the setters below fill the inherited dataset.
     */
    public ExchangeRateQuery() {
        super(28368);
    }

    @Override
    public void setBranchNo(String value) {
        // With a null dataset the call ends here, so the branch number is dropped without any
        // error or return value.
        if (dataset != null) {
            dataset.addColumn("branch_no");
            // The column is added before this check so that updateString can name it. A row is
            // appended only when none exists, so setting several fields does not add one row per
            // field.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("branch_no", value);
        }
    }

    @Override
    public void setClientId(String value) {
        if (dataset != null) {
            dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_id", value);
        }
    }

    @Override
    public void setFundAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_account", value);
        }
    }

    public void setIdentityType(String value) {
        if (dataset != null) {
            dataset.addColumn("identity_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("identity_type", value);
        }
    }

    public void setMoneyType(String value) {
        if (dataset != null) {
            dataset.addColumn("money_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("money_type", value);
        }
    }

    /**
     * Writes money_type_q, the same column name getMoneyTypeQ reads back.
     */
    public void setMoneyTypeQ(String value) {
        if (dataset != null) {
            dataset.addColumn("money_type_q");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("money_type_q", value);
        }
    }

    public void setOpBranchNo(String value) {
        if (dataset != null) {
            dataset.addColumn("op_branch_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_branch_no", value);
        }
    }

    @Override
    public void setOpEntrustWay(String value) {
        if (dataset != null) {
            dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_entrust_way", value);
        }
    }

    @Override
    public void setOpStation(String value) {
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_station", value);
        }
    }

    /**
     * Overrides the inherited setter so that the value goes into this packet's dataset as the
     * password column, in the same way as the other fields.
     */
    @Override
    public void setPassword(String value) {
        if (dataset != null) {
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("password", value);
        }
    }

    public void setPasswordType(String value) {
        if (dataset != null) {
            dataset.addColumn("password_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("password_type", value);
        }
    }

    public void setUserToken(String value) {
        if (dataset != null) {
            dataset.addColumn("user_token");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("user_token", value);
        }
    }

    /** 获取:汇率 */
    public String getExchangeRate() {
        // Returns an empty string rather than null when dataset is null, so the value alone does
        // not tell a missing dataset from an empty rate.
        if (dataset != null)
            return dataset.getString("exchange_rate");
        else
            return "";
    }

    /** 获取:币种 */
    public String getMoneyType() {
        if (dataset != null)
            return dataset.getString("money_type");
        else
            return "";
    }

    /** 获取:对应币种 */
    public String getMoneyTypeQ() {
        if (dataset != null)
            return dataset.getString("money_type_q");
        else
            return "";
    }



}
