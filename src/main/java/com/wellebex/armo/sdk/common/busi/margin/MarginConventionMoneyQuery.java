/*
 * Builds the function 740 query for the withdrawable balance of a margin account and reads the
 * result through the inherited dataset. Its one setter writes money_type into a single row,
 * appending that row if the dataset is empty. Three getters read enable_balance, real_buy_balance
 * and real_sell_balance, and return an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 融资融券可取余额
 * Function id: 740
 * Request field:
 *  money_type String  货币类型 
 *
 *
 * Response field:
 *  enable_balance String  可用资金 
 *  real_buy_balance String  融资买证券资金 
 *  real_sell_balance String  融券卖证券所得资金 
 */
public class MarginConventionMoneyQuery extends MarginTradePacket {

    /**
     * Function number 740, used by both constructors.
     */
    public static final int FUNCTION_ID = 740;

    public MarginConventionMoneyQuery(byte[] buff) {
        super(buff);
        setFunctionId(FUNCTION_ID);
    }

    public MarginConventionMoneyQuery() {
        super(FUNCTION_ID);
    }

    /**
     * 设置字段：货币类型
     */
    public void setMoneyType(String moneyType) {
        // The only request field here. A null dataset drops the value without any error.
        if (dataset != null) {
            dataset.addColumn("money_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("money_type", moneyType);
        }
    }

    /**
     * 获取字段：可用资金
     */
    public String getEnableBalance() {
        // Balances are returned as text, so parse them before comparing.
        if (dataset != null) {
            return dataset.getString("enable_balance");
        }
        return "";

    }

    /**
     * 获取字段：融资买证券资金
     */
    public String getRealBuyBalance() {
        if (dataset != null) {
            return dataset.getString("real_buy_balance");
        }
        return "";

    }

    /**
     * 获取字段：融券卖证券所得资金
     */
    public String getRealSellBalance() {
        if (dataset != null) {
            return dataset.getString("real_sell_balance");
        }
        return "";

    }

}
