/*
 * Trade packet with its own function id, six setters (exchange_type, position_str, request_num,
 * srp_kind, stock_code, stock_type) and twenty-eight getters over the inherited dataset. Setters
 * write only when a dataset exists, and append a single row first if it has none. Every getter
 * reads one named column and returns an empty string when dataset is null. The getters return
 * prices, ratios, terms and status strings as raw text, and nothing in the class derives one value
 * from another or relates paired lower and upper columns.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *质押式回购标的证券查询
 */
public class RepurchaseBiaodiQuery extends TradePacket {
    /**
     * Function id applied by both constructors.
     */
    public static final int FUNCTION_ID = 7781;


    public RepurchaseBiaodiQuery(byte[] buff) {
        // The function id is set after super(buff), since the parent constructor call must come
        // first in Java.
        super(buff);
        setFunctionId(FUNCTION_ID);
    }


    public RepurchaseBiaodiQuery() {
        super(FUNCTION_ID);
    }


	/**
	 *交易所类型
	 */
    @Override
    public void setExchangeType(String value) {
        // Overrides the parent's setter so the value lands in this packet's exchange_type column.
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            // Worked case: on an empty dataset one row is appended before the write. Any later
            // setter finds a count of 1 and appends nothing.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", value);
        }
    }


	/**
	 *定位串
	 */
    public void setPositionStr(String value) {
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", value);
        }
    }


	/**
	 *请求个数
	 */
    public void setRequestNum(String value) {
        // request_num is written as the given string, with no numeric parsing or bounds check.
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", value);
        }
    }


	/**
	 *标准券折算率类型
	 */
    public void setSrpKind(String value) {
        // srp_kind is written unchanged. The class does not restrict which values it accepts.
        if (dataset != null) {
            dataset.addColumn("srp_kind");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("srp_kind", value);
        }
    }


	/**
	 *证券代码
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
	 *证券类型
	 */
    public void setStockType(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_type", value);
        }
    }


	/**
	 *当前资产价格
	 */
    public String getAssetPrice() {
        // Prices come back as strings. Callers must parse them and treat the empty string from a
        // null dataset as "no value", not zero.
        if (dataset != null) {
            return dataset.getString("asset_price");
        } else {
            return "";
        }
    }


	/**
	 *当前担保品价格
	 */
    public String getAssurePrice() {
        if (dataset != null) {
            return dataset.getString("assure_price");
        } else {
            return "";
        }
    }


	/**
	 *证券状态
	 */
    public String getAssureStatus() {
        if (dataset != null) {
            return dataset.getString("assure_status");
        } else {
            return "";
        }
    }


	/**
	 *融出资金
	 */
    public String getCapitalAmount() {
        if (dataset != null) {
            return dataset.getString("capital_amount");
        } else {
            return "";
        }
    }


	/**
	 *流通股数
	 */
    public String getCirculateAmount() {
        if (dataset != null) {
            return dataset.getString("circulate_amount");
        } else {
            return "";
        }
    }


	/**
	 *交易类型
	 */
    public String getExchangeType() {
        if (dataset != null) {
            return dataset.getString("exchange_type");
        } else {
            return "";
        }
    }


	/**
	 *公允价
	 */
    public String getFairPrice() {
        if (dataset != null) {
            return dataset.getString("fair_price");
        } else {
            return "";
        }
    }


	/**
	 *公允价标志
	 */
    public String getFairPriceFlag() {
        if (dataset != null) {
            return dataset.getString("fair_price_flag");
        } else {
            return "";
        }
    }


	/**
	 *标志名称
	 */
    public String getFlagName() {
        if (dataset != null) {
            return dataset.getString("flag_name");
        } else {
            return "";
        }
    }


	/**
	 *最小合约期限
	 */
    public String getLowerContractTerm() {
        // lower_contract_term and upper_contract_term are separate columns read independently.
        // Nothing here checks that the lower is at most the upper.
        if (dataset != null) {
            return dataset.getString("lower_contract_term");
        } else {
            return "";
        }
    }


	/**
	 *最小需保证的公允价
	 */
    public String getLowerFairPrice() {
        // lower_fair_price and upper_fair_price are likewise read independently, with no ordering
        // check.
        if (dataset != null) {
            return dataset.getString("lower_fair_price");
        } else {
            return "";
        }
    }


	/**
	 *最小质押比例
	 */
    public String getLowerSrpAssureRatio() {
        // The lower and upper srp assure ratio columns are two independent reads. Neither is
        // derived from srp_assure_ratio.
        if (dataset != null) {
            return dataset.getString("lower_srp_assure_ratio");
        } else {
            return "";
        }
    }


	/**
	 *警戒线比例
	 */
    public String getMarginAlertRatio() {
        // margin_alert_ratio, margin_focus_ratio and margin_treat_ratio are three separate
        // columns, each returned as raw text with no comparison among them.
        if (dataset != null) {
            return dataset.getString("margin_alert_ratio");
        } else {
            return "";
        }
    }


	/**
	 *关注线比例
	 */
    public String getMarginFocusRatio() {
        if (dataset != null) {
            return dataset.getString("margin_focus_ratio");
        } else {
            return "";
        }
    }


	/**
	 *平仓线比例
	 */
    public String getMarginTreatRatio() {
        if (dataset != null) {
            return dataset.getString("margin_treat_ratio");
        } else {
            return "";
        }
    }


	/**
	 *定位串
	 */
    public String getPositionStr() {
        // Returns position_str unchanged from the same column that setPositionStr writes.
        if (dataset != null) {
            return dataset.getString("position_str");
        } else {
            return "";
        }
    }


	/**
	 *折算率
	 */
    public String getSrpAssureRatio() {
        if (dataset != null) {
            return dataset.getString("srp_assure_ratio");
        } else {
            return "";
        }
    }


	/**
	 *按融出资金
	 */
    public String getSrpCapitalRatio() {
        // srp_capital_ratio and srp_one_capital_ratio are distinct columns, and each getter reads
        // only its own.
        if (dataset != null) {
            return dataset.getString("srp_capital_ratio");
        } else {
            return "";
        }
    }


	/**
	 *按单笔委托数量
	 */
    public String getSrpOneCapitalRatio() {
        if (dataset != null) {
            return dataset.getString("srp_one_capital_ratio");
        } else {
            return "";
        }
    }


	/**
	 *状态
	 */
    public String getStatusName() {
        if (dataset != null) {
            return dataset.getString("status_name");
        } else {
            return "";
        }
    }


	/**
	 *证券代码
	 */
    public String getStockCode() {
        if (dataset != null) {
            return dataset.getString("stock_code");
        } else {
            return "";
        }
    }


	/**
	 *集中度(%)
	 */
    public String getStockConcRatio() {
        // Returns stock_conc_ratio as stored, so no scaling or percent conversion happens here.
        if (dataset != null) {
            return dataset.getString("stock_conc_ratio");
        } else {
            return "";
        }
    }


	/**
	 *证券名称
	 */
    public String getStockName() {
        if (dataset != null) {
            return dataset.getString("stock_name");
        } else {
            return "";
        }
    }


	/**
	 *证券类型
	 */
    public String getStockType() {
        // Reads the stock_type column that setStockType writes.
        if (dataset != null) {
            return dataset.getString("stock_type");
        } else {
            return "";
        }
    }


	/**
	 *非流通股比例
	 */
    public String getUncirculateRatio() {
        if (dataset != null) {
            return dataset.getString("uncirculate_ratio");
        } else {
            return "";
        }
    }


	/**
	 *最大合约期限
	 */
    public String getUpperContractTerm() {
        // Read on its own, the same as its lower counterpart.
        if (dataset != null) {
            return dataset.getString("upper_contract_term");
        } else {
            return "";
        }
    }


	/**
	 *最大需保证的公允价
	 */
    public String getUpperFairPrice() {
        if (dataset != null) {
            return dataset.getString("upper_fair_price");
        } else {
            return "";
        }
    }


	/**
	 *最大质押比例
	 */
    public String getUpperSrpAssureRatio() {
        // Like the other getters, this returns an empty string only when dataset is null.
        if (dataset != null) {
            return dataset.getString("upper_srp_assure_ratio");
        } else {
            return "";
        }
    }


}
