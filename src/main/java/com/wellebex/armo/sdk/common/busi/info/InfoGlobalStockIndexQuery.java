/*
 * Queries global stock index data under function id 20296. The caller can filter by code, region,
 * name, short name, type, pinyin and position string, then read price, volume and base figures for
 * each index. Every setter writes its value into one dataset row, appending that row only when the
 * dataset is still empty, and does nothing when no dataset exists. Every getter reads one column
 * as a string and returns an empty string without a dataset, so figures such as open, close or
 * volume come back as text that the caller must parse.
 */
package com.wellebex.armo.sdk.common.busi.info;

/**
 * 全球股指查询接口
 * 
 */
public class InfoGlobalStockIndexQuery extends InfoSubPacket {
    /**
     * Function_id
     */
    public static final int FUNCTION_ID = 20296;

    /**
     * 构造函数
     * 
     * @param bytes
     *            固定的参数
     */
    public InfoGlobalStockIndexQuery(byte[] bytes) {
        super(bytes);
        // Set after super(bytes) so 20296 is the id applied last.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public InfoGlobalStockIndexQuery() {
        super(FUNCTION_ID);
    }

 
    /**
     * @param requestNum
     *            the requestNum to set
     */
    public void setRequestNum(String requestNum) {
        // Stored as text in l_request_num with no range check, so zero, negative or non-numeric
        // strings go out unchanged.
        if (null != dataset) {
            this.dataset.addColumn("l_request_num");
            // On the first setter call the count goes from 0 to 1; every later setter sees a count
            // above zero and writes without appending again.
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("l_request_num", requestNum);
        }
    }

    /**
     * 代码
     * 
     * @return 代码
     */
    public String getCode() {

        if (null != dataset) {
            return dataset.getString("vc_code");
        }
        return "";
    }

    /**
     * 代码
     * @param code 代码
     */
    public void setCode(String code) {
        // Calling this again writes vc_code through updateString rather than appending a second
        // row, so only one code is carried.
        if (null != dataset) {
            this.dataset.addColumn("vc_code");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("vc_code", code);
        }
    }

    /**
     * 地区
     * 
     * @return 地区
     */
    public String getRegion() {

        if (null != dataset) {
            return dataset.getString("vc_region");
        }
        return "";
    }

    /**
     * 地区
     * @param region
     */
    public void setRegion(String region) {
        if (null != dataset) {
            // Region, name, short name, type and pinyin setters below repeat this same add-column,
            // append-if-empty, update sequence.
            this.dataset.addColumn("vc_region");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("vc_region", region);
        }

    }

    /**
     * @return 名称
     */
    public String getName() {

        if (null != dataset) {
            return dataset.getString("vc_name");
        }
        return "";
    }

    /**
     * @param name
     */
    public void setName(String name) {
        if (null != dataset) {
            this.dataset.addColumn("vc_name");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("vc_name", name);
        }

    }

    /**
     * @return 简称
     */
    public String getSimpleName() {

        if (null != dataset) {
            return dataset.getString("vc_simple_name");
        }
        return "";
    }

    /**
     * @param simpleName
     */
    public void setSimpleName(String simpleName) {
        if (null != dataset) {
            this.dataset.addColumn("vc_simple_name");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("vc_simple_name", simpleName);
        }

    }

    /**
     * @return 类型
     */
    public String getType() {

        if (null != dataset) {
            return dataset.getString("vc_type");
        }
        return "";
    }

    /**
     * @param type 
     */
    public void setType(String type) {
        if (null != dataset) {
            this.dataset.addColumn("vc_type");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("vc_type", type);
        }

    }

    /**
     * @return 位置
     */
    public String getPositionStr() {
        if (null != dataset) {
            return dataset.getString("vc_position_str");
        }
        return "";
    }

    /**
     * 位置
     * @param positionStr
     */
    @Override
    public void setPositionStr(String positionStr) {
        if (null != dataset) {
            // Overrides the superclass setter but stores into vc_position_str, the same column
            // getPositionStr reads.
            this.dataset.addColumn("vc_position_str");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("vc_position_str", positionStr);
        }

    }

    /**
     * 简称拼音
     * @return 简称拼音
     */
    public String getSimplePinyin() {
        if (null != dataset) {
            return dataset.getString("vc_simple_pinyin");
        }
        return "";
    }

    /**
     * 简称拼音
     * @param simplePinyin
     */
    public void setSimplePinyin(String simplePinyin) {
        if (null != dataset) {
            this.dataset.addColumn("vc_simple_pinyin");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("vc_simple_pinyin", simplePinyin);
        }

    }

    /**
     * @return 上涨数
     */
    public String getPriceUp() {

        // en_price_up has no setter here; it is read only from data already present in the
        // dataset.
        if (null != dataset) {
            return dataset.getString("en_price_up");
        }
        return "";
    }

    /**
     * @return 总数
     */
    public String getTotalCount() {
        if (null != dataset) {
            return dataset.getString("l_total_count");
        }
        return "";
    }

    public String getEndDate() {

        // The getters from here to the end have no matching setters, so their columns are filled
        // only by data already in the dataset, such as one read from bytes.
        if (null != dataset) {
            return dataset.getString("l_end_date");
        }

        return "";
    }

    public String getWeightedAverage() {

        if (null != dataset) {
            return dataset.getString("en_weighted_average");
        }
        return "";
    }

    public String getClose() {

        if (null != dataset) {
            return dataset.getString("en_close");
        }
        return "";
    }

    public String getVolume() {

        // Like the other en_ figures, the value is returned as the raw string; numeric conversion
        // and handling of an empty result are left to the caller.
        if (null != dataset) {
            return dataset.getString("en_volume");
        }
        return "";
    }

    public String getPriceGrowth() {

        if (null != dataset) {
            return dataset.getString("en_price_growth");
        }
        return "";
    }

    public String getIndexbaseDate() {
        
        if (null != dataset) {
            // Reads l_indexbase_date, distinct from getIndexbase, which reads en_indexbase.
            return dataset.getString("l_indexbase_date");
        }
        return "";
    }

    public String getBalance() {
        
        if (null != dataset) {
            return dataset.getString("en_balance");
        }
        return "";
    }

    public String getMin() {
        
        if (null != dataset) {
            return dataset.getString("en_min");
        }
        return "";
    }
    
    public String getMax() {
        
        if (null != dataset) {
            return dataset.getString("en_max");
        }
        return "";
    }

    public String getMoneyType() {
        
        if (null != dataset) {
            return dataset.getString("vc_money_type");
        }
        return "";
    }

    public String getMarketValue() {
        
        if (null != dataset) {
            return dataset.getString("en_market_value");
        }
        return "";
    }
    
    public String getIndexbase() {
        
        if (null != dataset) {
            return dataset.getString("en_indexbase");
        }
        return "";
    }

    public String getOpen() {
        
        // Opening value as text; an empty string can mean either no dataset or an empty column.
        if (null != dataset) {
            return dataset.getString("en_open");
        }
        return "";
    }
}
