package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 港股通-额度查询   [392]
 */
public class HKAmountQueryPacket  extends TradePacket {
    public static final int FUNCTION_ID = 392;

    /**
     * 从接收缓存区来构建
     */
    public HKAmountQueryPacket(byte[] data) {
        // Function id 392 is set after parsing, since the parent byte-array constructor takes
        // none.
        super(data);
        //在构造的时候设定功能号
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造请求打包数据对象
     */
    public HKAmountQueryPacket() {
        super(FUNCTION_ID);
    }

    /**
       * string - exchange_type [int]
       * 交易所代码
        *  * @param value 新数值
       */
    @Override
    public void setExchangeType(String eValue){
         // This is the only request field. The first call creates the single request row.
         if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", eValue);
        }
    }

    
        /**
         * 数字型字符串- hkquota_status [string]  港股通额度状态
         * @return value 当前值
         */
        public String getHkquotaStatus(){
        // Documented as a numeric string. An empty string means there was no dataset.
        if (dataset != null) {
        return dataset.getString("hkquota_status");
        }
        return "";
        }
        
        /**
         * 数字型字符串- surplus_quota [string]  港股通剩余额度
         * @return value 当前值
         */
        public String getSurplusQuota(){
        if (dataset != null) {
        return dataset.getString("surplus_quota");
        }
        return "";
        }
        
        /**
         * 数字型字符串- total_quota [string]  港股通总额度
         * @return value 当前值
         */
        public String getTotalQuota(){
        if (dataset != null) {
        return dataset.getString("total_quota");
        }
        return "";
        }
        

}
