/*
 * Queries buy-side orders under function id 603. Callers fill filter columns such as entrust_no,
 * stock_account, stock_code, withdraw_flag, is_modify, pricing_entrust_status, position_str and
 * request_num, then read order and trade fields back as strings. Each setter adds its column,
 * appends a row only when none exists, then writes, so the filters share the first row whatever
 * the call order. Each getter reads by column name and falls back to "" when the dataset is null
 * or the value is null or empty, so these getters never return null.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳权登记查询买方买入委托
 *
 */
public class CarbonDJQueryBuyerBuyEntrustPacket extends OtherTradeMarketPacket {

    /**
     * Identifier of this query, distinct from 602, which places the buy order, and 610, which
     * queries order history.
     */
    public static final int functionId = 603;

    public CarbonDJQueryBuyerBuyEntrustPacket(byte[] buff) {

        // The parent consumes buff first, then the id is overwritten with 603, so a parsed reply
        // is still tagged as this query.
        super(buff);
        this.setFunctionId(functionId);
    }

    /**
     * 构造函数
     */
    public CarbonDJQueryBuyerBuyEntrustPacket() {

        // Columns of this class are added only through the setters below, so a freshly built
        // request carries only the id until one of them runs.
        super(functionId);
    }

    /**
     * 设置委托编号
     */
    public void setEntrustNo(String value) {
        // With a null dataset the call does nothing and raises no error, so the filter is silently
        // not set.
        if (dataset != null) {
            dataset.addColumn("entrust_no");
            // Appending only when the row count is zero keeps a single request row. Calling
            // setEntrustNo and then setStockCode does not add a second row.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_no", value);
        }
    }

    /**
     * 设置修改标志
     */
    public void setIsModify(String value) {
        // is_modify is written verbatim; no check of its allowed values is made in this class.
        if (dataset != null) {
            dataset.addColumn("is_modify");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("is_modify", value);
        }
    }

    /**
     * 设置定位串
     */
    public void setPositionStr(String value) {
        // position_str is also read back by getPositionStr under the same column name. A value
        // from one reply can be sent in the next request through this setter.
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", value);
        }
    }

    /**
     * 设置报价委托状态
     */
    public void setPricingEntrustStatus(String value) {
        // pricing_entrust_status is stored as the caller's string, with no mapping or validation
        // here.
        if (dataset != null) {
            dataset.addColumn("pricing_entrust_status");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("pricing_entrust_status", value);
        }
    }

    /**
     * 设置请求数
     */
    public void setRequestNum(String value) {
        // request_num is taken as a String and stored as is; it is not parsed or range-checked in
        // this class.
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", value);
        }
    }

    /**
     * 设置交易账户
     */
    public void setStockAccount(String value) {
        // The same add-column, ensure-row, write sequence as the other setters. The order among
        // setters therefore does not change the result.
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", value);
        }
    }

    /**
     * 设置证券代码
     */
    public void setStockCode(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", value);
        }
    }

    /**
     * 设置撤单标志
     */
    public void setWithdrawFlag(String value) {
        // withdraw_flag is passed through unchanged as text.
        if (dataset != null) {
            dataset.addColumn("withdraw_flag");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("withdraw_flag", value);
        }
    }

    /**
     * 获取成交数量
     */
    public String getBusinessAmount() {
        // A missing or empty business_amount yields "", while "0" is non-empty and is returned as
        // "0", so "" and "0" stay distinct.
        if (dataset == null) {
            return "";
        }
        String value = (String) dataset.getString("business_amount");
        if (value == null || value.length() <= 0) {
            value = "";
        } else {
            value = dataset.getString("business_amount");
        }
        return value;
    }

    /**
     * 获取成交金额
     */
    public String getBusinessBalance() {
        // The balance comes back as text without numeric conversion. A caller parsing it must
        // handle the "" fallback before calling a number parser.
        if (dataset == null) {
            return "";
        }
        String value = (String) dataset.getString("business_balance");
        if (value == null || value.length() <= 0) {
            value = "";
        } else {
            value = dataset.getString("business_balance");
        }
        return value;
    }

    /**
     * 获取成交价格
     */
    public String getBusinessPrice() {
        // For example, a reply holding business_price "12.50" returns "12.50", and one with the
        // column absent or null returns "".
        if (dataset == null) {
            return "";
        }
        String value = (String) dataset.getString("business_price");
        if (value == null || value.length() <= 0) {
            value = "";
        } else {
            value = dataset.getString("business_price");
        }
        return value;
    }

    /**
     * 获取成交时间
     */
    public String getBusinessTime() {
        // The time is returned in whatever text form the dataset holds; no date or time parsing is
        // done here.
        if (dataset == null) {
            return "";
        }
        String value = (String) dataset.getString("business_time");
        if (value == null || value.length() <= 0) {
            value = "";
        } else {
            value = dataset.getString("business_time");
        }
        return value;
    }

    /**
     * 获取交易类别
     */
    public String getDealType() {
        if (dataset == null) {
            return "";
        }
        // deal_type is returned raw; turning it into a meaning is left to the caller.
        String value = (String) dataset.getString("deal_type");
        if (value == null || value.length() <= 0) {
            value = "";
        } else {
            value = dataset.getString("deal_type");
        }
        return value;
    }

    /**
     * 获取委托数量
     */
    public String getEntrustAmount() {
        if (dataset == null) {
            return "";
        }
        // entrust_amount read from the reply is independent of any amount a caller passed, since
        // this class has no setter for it.
        String value = (String) dataset.getString("entrust_amount");
        if (value == null || value.length() <= 0) {
            value = "";
        } else {
            value = dataset.getString("entrust_amount");
        }
        return value;
    }

    /**
     * 获取委托日期
     */
    public String getEntrustDate() {
        if (dataset == null) {
            return "";
        }
        // entrust_date is returned as stored text; the "" fallback means a caller cannot tell an
        // absent date from an empty one.
        String value = (String) dataset.getString("entrust_date");
        if (value == null || value.length() <= 0) {
            value = "";
        } else {
            value = dataset.getString("entrust_date");
        }
        return value;
    }

    /**
     * 获取委托编号
     */
    public String getEntrustNo() {
        if (dataset == null) {
            return "";
        }
        // A non-empty entrust_no is read a second time from the dataset, and that second read is
        // the value returned.
        String value = (String) dataset.getString("entrust_no");
        if (value == null || value.length() <= 0) {
            value = "";
        } else {
            value = dataset.getString("entrust_no");
        }
        return value;
    }

    /**
     * 获取委托价格
     */
    public String getEntrustPrice() {
        if (dataset == null) {
            return "";
        }
        String value = (String) dataset.getString("entrust_price");
        if (value == null || value.length() <= 0) {
            value = "";
        } else {
            value = dataset.getString("entrust_price");
        }
        return value;
    }

    /**
     * 获取委托时间
     */
    public String getEntrustTime() {
        if (dataset == null) {
            return "";
        }
        // entrust_time follows the same null-or-empty-to-"" rule as entrust_date.
        String value = (String) dataset.getString("entrust_time");
        if (value == null || value.length() <= 0) {
            value = "";
        } else {
            value = dataset.getString("entrust_time");
        }
        return value;
    }

    /**
     * 获取修改标志
     */
    public String getIsModify() {
        if (dataset == null) {
            return "";
        }
        // Reads back the same is_modify column that setIsModify writes.
        String value = (String) dataset.getString("is_modify");
        if (value == null || value.length() <= 0) {
            value = "";
        } else {
            value = dataset.getString("is_modify");
        }
        return value;
    }

    /**
     * 获取定位串
     */
    public String getPositionStr() {
        if (dataset == null) {
            return "";
        }
        // This returns the position_str held by the dataset, which can then be passed to
        // setPositionStr on a later request.
        String value = (String) dataset.getString("position_str");
        if (value == null || value.length() <= 0) {
            value = "";
        } else {
            value = dataset.getString("position_str");
        }
        return value;
    }

    /**
     * 获取报价委托状态
     */
    public String getPricingEntrustStatus() {
        if (dataset == null) {
            return "";
        }
        // An empty pricing_entrust_status gives "", so callers comparing statuses should treat ""
        // as "not present".
        String value = (String) dataset.getString("pricing_entrust_status");
        if (value == null || value.length() <= 0) {
            value = "";
        } else {
            value = dataset.getString("pricing_entrust_status");
        }
        return value;
    }

    /**
     * 获取交易账户
     */
    public String getStockAccount() {
        if (dataset == null) {
            return "";
        }
        // Without a dataset this returns "" before touching any column.
        String value = (String) dataset.getString("stock_account");
        if (value == null || value.length() <= 0) {
            value = "";
        } else {
            value = dataset.getString("stock_account");
        }
        return value;
    }

    /**
     * 获取证券代码
     */
    public String getStockCode() {
        if (dataset == null) {
            return "";
        }
        // stock_code is read as text, so leading zeros in a code are kept.
        String value = (String) dataset.getString("stock_code");
        if (value == null || value.length() <= 0) {
            value = "";
        } else {
            value = dataset.getString("stock_code");
        }
        return value;
    }

    /**
     * 获取证券名称
     */
    public String getStockName() {
        if (dataset == null) {
            return "";
        }
        // stock_name has no setter in this class and is only read from the dataset.
        String value = (String) dataset.getString("stock_name");
        if (value == null || value.length() <= 0) {
            value = "";
        } else {
            value = dataset.getString("stock_name");
        }
        return value;
    }

    /**
     * 获取撤单标志
     */
    public String getWithdrawFlag() {
        if (dataset == null) {
            return "";
        }
        // The last getter follows the same rule: a null dataset, a null value and an empty value
        // all return "".
        String value = (String) dataset.getString("withdraw_flag");
        if (value == null || value.length() <= 0) {
            value = "";
        } else {
            value = dataset.getString("withdraw_flag");
        }
        return value;
    }
}
