/*
 * Queries variety information under function id 606. The request carries position_str and
 * request_num, and the reply gives buy_unit, position_str, variety_code and variety_name as
 * strings. The setters add their column, append a row only when none exists, and write into that
 * single row. The getters read by column name and return "" when the dataset is null or the value
 * is null or empty.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳权登记查询品种信息
 *
 */
public class CarbonDJQueryBreedInfoPacket extends OtherTradeMarketPacket {

    /**
     * Query id, placed next to 607 and 608, which query sellable and buyable amounts.
     */
    public static final int functionId = 606;

    public CarbonDJQueryBreedInfoPacket(byte[] buff) {

        // The id is applied after the parent has consumed buff, so a decoded reply stays tagged
        // 606.
        super(buff);
        this.setFunctionId(functionId);
    }

    /**
     * 构造函数
     */
    public CarbonDJQueryBreedInfoPacket() {

        super(functionId);
    }

    /**
     * 设置定位串
     */
    public void setPositionStr(String value) {
        // position_str is both written here and read by getPositionStr under the same column name.
        // A value read from one reply can therefore be passed into the next request.
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", value);
        }
    }

    /**
     * 设置请求数
     */
    public void setRequestNum(String value) {
        // request_num is stored as text exactly as given; this class does not parse it or check
        // its range.
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", value);
        }
    }

    /**
     * 获取买入单位
     */
    public String getBuyUnit() {
        // buy_unit is returned as text with no numeric conversion; for example, "100" comes back
        // as "100", and a missing value as "".
        if (dataset == null) {
            return "";
        }
        String value = (String) dataset.getString("buy_unit");
        if (value == null || value.length() <= 0) {
            value = "";
        } else {
            value = dataset.getString("buy_unit");
        }
        return value;
    }

    /**
     * 获取定位串
     */
    public String getPositionStr() {
        // Without a dataset this returns "" before any column lookup, so a call is never made on
        // null.
        if (dataset == null) {
            return "";
        }
        String value = (String) dataset.getString("position_str");
        if (value == null || value.length() <= 0) {
            value = "";
        } else {
            value = dataset.getString("position_str");
        }
        return value;
    }

    /**
     * 获取品种代码
     */
    public String getVarietyCode() {
        // A null or zero-length variety_code becomes "", so callers only need an isEmpty check,
        // not a null check.
        if (dataset == null) {
            return "";
        }
        String value = (String) dataset.getString("variety_code");
        if (value == null || value.length() <= 0) {
            value = "";
        } else {
            value = dataset.getString("variety_code");
        }
        return value;
    }

    /**
     * 获取品种名称
     */
    public String getVarietyName() {
        if (dataset == null) {
            return "";
        }
        String value = (String) dataset.getString("variety_name");
        if (value == null || value.length() <= 0) {
            value = "";
        } else {
            value = dataset.getString("variety_name");
        }
        return value;
    }
}
