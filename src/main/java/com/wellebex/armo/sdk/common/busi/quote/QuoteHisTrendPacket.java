/*
 * Holds one code's historical intraday trend for a chosen date. The request carries the code and
 * date, and the answer supplies a header with pre-close, total volume and total amount, plus a
 * per-minute list of cumulative volume, price and other fields. unpack fills zero prices and
 * builds one running average price per minute in avgPrices, in trendData's order. The inherited
 * currentIndex selects the minute that the getCurrent methods read, while the max and min methods
 * scan the list to size a chart. The Text getters return "--" when CommUtil.isInvalidPrice rejects
 * the current price.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.trend.AnsHisTrend;
import com.wellebex.armo.quote.trend.ReqHisTrend;
import com.wellebex.armo.quote.trend.StockCompHistoryData;
import com.wellebex.armo.quote.trend.StockHistoryTrendHead;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.util.CommUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：股票历史分时数据报文
 */
public class QuoteHisTrendPacket extends QuoteTrendAbstractPacket {

    public static final int functionId = 0x304;

    private StockHistoryTrendHead trendHead;
    // 历史分时数据
    private List<StockCompHistoryData> trendData = new ArrayList<StockCompHistoryData>();
    // 均价
    protected List<Float> avgPrices = new ArrayList<Float>();
    private ReqHisTrend request;

    // 构造函数
    public QuoteHisTrendPacket() {
        super(109, functionId, functionId);
        // With DtkConfig type 64, the request goes out under function id 4868 instead of 0x304.
        if (DtkConfig.getInstance().getType() == 64) {
        	this.setFunctionId(4868);
        	this.setSubFunctionId(4868);
        }
        this.request = new ReqHisTrend();
        setRequest(request);
    }

    // 构造函数
    public QuoteHisTrendPacket(byte[] data) {
        super(data);
        setFunctionId(functionId);
        unpack(data);
    }

    @Override
    public boolean unpack(byte[] data) {

        try {

            ansData = new AnsHisTrend(data);
            // preClosePrice is set from the header before the loop, because the fill for a zero
            // first-minute price multiplies getPreClosePrice() by priceUnit.
            this.trendHead = ((AnsHisTrend) ansData).getHistoryTrend().getHead();
            this.preClosePrice = this.trendHead.getPreClose();
            this.trendData = ((AnsHisTrend) ansData).getHistoryTrend().getDataList();
            this.onUnpacked();

            /**
             * 计算均价并填充数据
             */
            avgPrices = new ArrayList<Float>();
            long lastVolumeTemp = 0;
            long currentVolume = 0;
            float currentAmount = 0;
            
            // Each pass turns cumulative totalVolume into this minute's volume and adds volume
            // times price to a running amount. For example, with priceUnit 1000, totals 100 then
            // 300 and prices 10000 then 10200: minute 0 adds 100 x 10 = 1000, for an average of
            // 10.0. Minute 1 adds 200 x 10.2 = 2040, so the average is 3040 / 300, about 10.13.
            for (int i = 0; i < getDataSize(); i++)
            {
                StockCompHistoryData currentTrendData = trendData.get(i);
                StockCompHistoryData lastTrendData = null;
                if (i != 0) {
                    lastTrendData = trendData.get(i - 1);
                }

                long deltaVolume;

                /**
                 * 计算成交量
                 */
                if (null == lastTrendData) {
                    // The first minute has no predecessor, so its whole cumulative volume counts
                    // as its own.
                    deltaVolume = currentTrendData.getTotalVolume();
                } else {
                    lastTrendData.getTotalVolume();
                    deltaVolume = currentTrendData.getTotalVolume()
                            - lastTrendData.getTotalVolume();
                    
                }

                long totalVolume = currentTrendData.getTotalVolume();
                float currentPrice = currentTrendData.getPrice();

                // 无成交价时用前一分钟价格（首分钟用昨收价）填充
                if (currentPrice == 0) {
                    // Zero prices are written back into trendData, and minutes are visited in
                    // order. A run of zero minutes therefore all take the last nonzero price, or
                    // the pre-close value for a leading run. Later getters such as getCurrentPrice
                    // and getMaxPrice see the filled prices, stored cast to int.
                    if (i == 0){
                        currentPrice = this.getPreClosePrice() * this.priceUnit;
                    } else {
                        currentPrice = trendData.get(i - 1).getPrice();
                    }
                    StockCompHistoryData currentTickTemp=trendData.get(i);
                    currentTickTemp.setPrice((int)currentPrice);
                    trendData.set(i, currentTickTemp);// 填充数据     
                }

                /**
                 * 计算实际成交量
                 */
                if (totalVolume != 0 || lastTrendData == null) {
                    // When a later minute's cumulative total is 0, lastVolumeTemp keeps the
                    // previous minute's volume, and that amount is added again to currentVolume
                    // and currentAmount.
                    lastVolumeTemp = deltaVolume;
                }
                currentVolume += lastVolumeTemp;

                // 累加成交额
                currentAmount += (lastVolumeTemp * currentPrice / this.priceUnit);

                // 均价=成交额/成交量，为0时用成交价代替
                float currentAveragePrice;
                // With no volume yet, the average falls back to the minute's price divided by
                // priceUnit. The same fallback applies when the computed average comes out as 0.
                if (currentVolume == 0) {
                    currentAveragePrice = currentPrice / this.priceUnit;
                } else {
                    currentAveragePrice = currentAmount / currentVolume;
                    currentAveragePrice = (currentAveragePrice == 0) ? (currentPrice / this.priceUnit) : (currentAveragePrice);
                }
                avgPrices.add(currentAveragePrice);
            }

            return true;  // 解析完成
        } catch (Exception e) {
            setErrorInfo("普通股票历史分时报文解包失败！");
            e.printStackTrace();
        }

        return false;// 解析失败
    }

    /**
     * 功能：设置需要请求的指标代码
     * 
     * @param info 指标代码
     */
    @Override
    public void requestCode(CodeInfo info) {

        // A packet built from bytes has no request, so this has no effect there. Otherwise the
        // code goes into the request body and is recorded as the request code.
        if (request == null || info == null) {
            return;
        }
        this.request.setCodeInfo(info);
        this.setRequestCode(info);
    }

    /**
     * 功能：设置请求历史分时日期
     * 
     * @param date 日期
     */
    public void setDate(long date) {
        // The date is stored in the request as given, and a packet built from bytes ignores it.
        if (request == null) {
            return;
        }
        request.setDate(date);
    }

    /**
     * 功能：获得数据个数
     * 
     * @return 数据个数
     */
    @Override
    public int getDataSize() {

        return this.trendData.size();
    }

    /**
     * 功能：设置当前的指标代码
     * @param info
     * @return 
     */
    @Override
    public boolean setCode(CodeInfo info) {

        if (info != null) {
            // Sets the display context only: code, code type and trendFormatter. The request is
            // left unchanged, since that is requestCode's job.
            this.codeInfo = info;
            this.setCodeType(info.getCodeType());
            this.trendFormatter = QuoteSimpleInitPacket.getFormat(info);
            return true;
        }
        return false;
    }

    /**
     * 功能：取得当前成交数量指标数值
     * 
     * @return 指标数值
     */
    public long getTotalVolume() {

        return this.trendHead.getTotalVolume();
    }

    /**
     * 功能：取得当前成交金额指标数值
     * 
     * @return 指标数值
     */
    public float getTotalAmount() {

        // The header's total amount is divided by priceUnit.
        return (float) (this.trendHead.getTotalAmount() / this.priceUnit);
    }

    /**
     * 功能：取得当前成交金额文本格式
     * 
     * @return 文本
     */
    public String getTotalAmountText() {

        return trendFormatter.format(getTotalAmount());
    }

    /**
     * 功能：取得当前时间点的最新价指标数值
     * 
     * @return 指标数值
     */
    @Override
    public float getCurrentPrice() {

        // Returns 0 instead of throwing when currentIndex is past the last minute. Otherwise the
        // stored price is divided by priceUnit.
        if (this.trendData.size() < currentIndex + 1) {
            return 0.0f;
        } else {
            return this.trendData.get(currentIndex).getPrice() / this.priceUnit;
        }
    }

    /**
     * 功能：取得当前时间点的最新价文本格式
     * 
     * @return 文本
     */
    @Override
    public String getCurrentPriceText() {
        // Shows "--" when CommUtil.isInvalidPrice reports the current price invalid for the
        // pre-close, trade status and suspend status. The other Text getters use the same check.
        if (CommUtil.isInvalidPrice(this.getPreClosePrice(), getCurrentPrice(), this.getTradeStatus(), this.getSuspendStatus())) {
            return "--";
        }
        return (trendFormatter.format(getCurrentPrice()));
    }

    /**
     * 功能：取得当前时间点的成交量指标数值
     * 
     * @return 指标数值
     */
    @Override
    public long getCurrentVolume() {

        // Per-minute volume is the difference of cumulative totals: totals 100 and 300 give 200 at
        // index 1. Unlike getCurrentPrice, this needs a valid currentIndex.
        if (currentIndex == 0) {
            return this.trendData.get(currentIndex).getTotalVolume();
        } else {
            return this.trendData.get(currentIndex).getTotalVolume() - this.trendData.get(currentIndex - 1).getTotalVolume();
        }
    }

    /**
     * 功能：取得当前时间点的成交量文本格式
     * 
     * @return 文本
     */
    @Override
    public String getCurrentVolumeText() {
        if (CommUtil.isInvalidPrice(this.getPreClosePrice(), getCurrentPrice(), this.getTradeStatus(), this.getSuspendStatus())) {
            return "--";
        }
        return "" + this.getCurrentVolume();
    }

    /**
     * 功能：取得当前时间点的最高价指标数值
     * 
     * @return 指标数值
     */
    public float getCurrentHighPrice() {

        // Returned as stored, without division by priceUnit, as are the find and get high-price
        // results below.
        return this.trendData.get(currentIndex).getHighPrice();
    }

    /**
     * 功能：取得全部分时数据中最高价的最大值
     * 
     * @return 指标数值
     */
    public float getMaxHighPrice() {

        return findMaxHigh(0, getDataSize() - 1); // 寻找当前时间段内的最大值
    }

    /**
     * 功能：统计指定时间段内，最高价的最大值
     * 
     * @param start 开始位置
     * @param end 结束位置
     * @return 该时间段内的最大值
     */
    public float findMaxHigh(int start, int end) {

        // max starts at 0, so the result is never below 0 and an empty list gives 0.
        float max = 0;
        float temp;
        if (this.trendData == null || this.trendData.size() <= 0) {
            return 0;
        }
        // Out-of-range bounds widen to the list ends instead of throwing. On a 10-entry list,
        // start 5 and end 99 scan indices 5 to 9.
        if (start < 0 || start >= this.trendData.size()) {
            start = 0;
        }
        if (end < 0 || end >= this.trendData.size()) {
            end = this.trendData.size() - 1;
        }
        for (int i = start; i <= end; i++) {
            temp = this.trendData.get(i).getHighPrice();
            if (temp > max) {
                max = temp;
            }
        }
        return max;
    }

    /**
     * 功能：取得当前历史分时最高价最小值
     * 
     * @return 指标数值
     */
    public float getMinHighPrice() {

        return findMinHigh(0, getDataSize() - 1); // 寻找当前时间段内的最小值
    }

    /**
     * 功能：统计指定时间段内，最高价的最小值
     * 
     * @param start 开始位置
     * @param end 结束位置
     * @return 该时间段内的最小值
     */
    public float findMinHigh(int start, int end) {

        float min = 0;
        float temp;
        if (this.trendData == null || this.trendData.size() <= 0) {
            return 0;
        }
        if (start < 0 || start >= this.trendData.size()) {
            start = 0;
        }
        if (end < 0 || end >= this.trendData.size()) {
            end = this.trendData.size() - 1;
        }
        for (int i = start; i <= end; i++) {
            temp = this.trendData.get(i).getHighPrice();
            // The first entry of the range seeds min, so unlike findMaxHigh the result can be any
            // stored value.
            if (i == start || temp < min) {
                min = temp;
            }
        }
        return min;
    }

    /**
     * 功能：取得当前分钟的最高价文本格式
     * 
     * @return 文本
     */
    
    public String getCurrentHighPriceText() {
        if (CommUtil.isInvalidPrice(this.getPreClosePrice(), getCurrentPrice(), this.getTradeStatus(), this.getSuspendStatus())) {
            return "--";
        }
        return (trendFormatter.format(getCurrentHighPrice()));
    }

    public long getCurrentCount() {

        return this.trendData.get(currentIndex).getCount();
    }

    public String getCurrentCountText() {
        return (trendFormatter.format(getCurrentCount()));
    }

    /**
     * 功能：取得当前时间点的成交金额指标数值
     * 
     * @return 指标数值
     */
    public long getCurrentTurnover() {

        return this.trendData.get(currentIndex).getTurnover();
    }

    /**
     * 功能：取得当前时间点的成交金额文本格式
     * 
     * @return 文本
     */
    
    public String getCurrentTurnoverText() {
        return (trendFormatter.format(getCurrentTurnover()));
    }

    /**
     * 功能：取得分时图成交量的最大值，包括所有分时数据
     */
    @Override
    public float getMaxDelta() {

        return findMaxDelta(0, getDataSize() - 1);
    }

    @Override
    public float getMinVolume() {

        // Scans cumulative totalVolume values rather than per-minute deltas, always from index 0,
        // and divides the smallest by getVolumeUnit. With an empty list, min stays 0.
        float temp = 0;
        float min = 0;
        int end = getDataSize() - 1;
        // 注意此处设为必须从0开始
        int start = 0;
        StockCompHistoryData thisTrendData;
        StockCompHistoryData rtd;
        for (int i = start; i <= end; i++) {
            thisTrendData = trendData.get(i);

            if (thisTrendData instanceof StockCompHistoryData) {
                rtd = (StockCompHistoryData) thisTrendData;
                temp = rtd.getTotalVolume();
            } else {
                temp = 0;
            }

            if (i == start) {
                min = temp;
            }
            if (min > temp) {
                min = temp;
            }
        }

        return (min / getVolumeUnit());
    }

    @Override
    public float findMaxDelta(int start, int end) {

        // Uses per-minute volumes, each a total minus the previous minute's total. The predecessor
        // is read for any i above 0, so a range starting mid-list still gets true deltas. start
        // and end are not clamped, and max starts at 0, so an empty range yields 0.
        float max = 0;
        float temp = 0;
        StockCompHistoryData preDeltaVolumeData = null;
        StockCompHistoryData thisTrendData;
        StockCompHistoryData rtd;
        for (int i = start; i <= end; i++) {
            thisTrendData = trendData.get(i);
            if (i != 0) {
                preDeltaVolumeData = trendData.get(i - 1);
            }

            if (thisTrendData instanceof StockCompHistoryData) {
                rtd = (StockCompHistoryData) thisTrendData;
                if (preDeltaVolumeData == null) {
                    temp = rtd.getTotalVolume();
                } else {
                    temp = rtd.getTotalVolume()
                            - preDeltaVolumeData.getTotalVolume();
                }
            } else {
                temp = 0;
            }

            if (max < temp) {
                max = temp;
            }
        }

        return (max / getVolumeUnit());
    }

    @Override
    public float getMaxPrice() {

        float max = 0;
        float temp;
        if (this.trendData == null || this.trendData.size() <= 0) {
            return 0;
        }
        // Scans stored prices, converts the upper limit to the stored scale by multiplying by
        // priceUnit, keeps the larger and divides back. For example, prices up to 10300 with a
        // limit of 11.0 and priceUnit 1000 give 11.0.
        for (int i = 0; i < getDataSize(); i++) {
            temp = this.trendData.get(i).getPrice();
            if (i == 0 || temp > max) {
                max = temp;
            }
        }

        // 与涨停价比较取较大值
        float limitPrice = this.getUpperLimitPrice() * this.priceUnit;
        max = (limitPrice > max) ? limitPrice : max;

        return max / this.priceUnit;
    }

    @Override
    public String getMaxPriceText() {
        return trendFormatter.format(getMaxPrice());
    }

    @Override
    public float getMinPrice() {

        float min = 0;
        float temp;
        // With no minutes, min stays 0 before the lower-limit comparison, so the result is the
        // smaller of 0 and the lower limit.
        for (int i = 0; i < getDataSize(); i++) {
            temp = this.trendData.get(i).getPrice();
            if (i == 0 || temp < min) {
                min = temp;
            }
        }

        // 与跌停价比较取较小值
        float limitPrice = this.getLowerLimitPrice() * this.priceUnit;
        min = limitPrice < min ? limitPrice : min;

        return min / this.priceUnit;
    }

    @Override
    public String getMinPriceText() {
        return trendFormatter.format(getMinPrice());
    }

    /**
     * 返回当前价与入参值之差，数据无效时返回"--"
     * @param rzd
     * @return 
     */
    @Override
    public String getPriceDiffText(float rzd) {
        String priceStr;
        // The difference is formatted with the shared defaultFormat, not trendFormatter.
        if (!CommUtil.isInvalidPrice(this.getPreClosePrice(), getCurrentPrice(), this.getTradeStatus(), this.getSuspendStatus())) {
            priceStr = QuoteSimpleInitPacket.defaultFormat.format(getCurrentPrice()
                    - rzd);
        } else {
            priceStr = "--";
        }

        return priceStr;
    }

    /**
     * 返回（当前价-参考值）*100/参考值，数据无效时返回"--"
     * 
     * @param rzd
     * @return 
     */
    @Override
    public String getPriceDiffRateText(float rzd) {
        String diffStr;
        if (!CommUtil.isInvalidPrice(this.getPreClosePrice(), getCurrentPrice(), this.getTradeStatus(), this.getSuspendStatus())) {
            // Gives the percent change against rzd: a current price of 10.5 with rzd 10 gives 5.
            // An rzd of 0 makes the float division give an infinity or NaN.
            diffStr = QuoteSimpleInitPacket.defaultFormat.format((getCurrentPrice() - rzd)
                    * 100 / rzd);
        } else {
            diffStr = "--";
        }

        return diffStr;
    }

    @Override
    public float getAveragePrice() {
        float temp;
        try {
            // Any failure, such as currentIndex past the end of avgPrices, yields 0 instead of an
            // exception.
            temp = avgPrices.get(currentIndex).floatValue();
        } catch (Exception e) {
            temp = 0;
        }

        return (float) (temp);
    }

    @Override
    public String getAveragePriceText() {
        return trendFormatter.format(getAveragePrice());
    }

    @Override
    public String getCurrentTime() {
        if (null == timeRanges) {
            return "00:00";
        }
        // timeRanges is read as start/end pairs, and each pair's index window spans end - start +
        // 1 values from its base. The next base moves on by end - start. With {570, 690, 780,
        // 900}, the first pair claims indices 0 to 120 and the second counts from 120. Index 120
        // therefore gives 690 and index 121 gives 780 + 121 - 120 = 781, which is passed to
        // CommUtil.formatTime.
        int sublen = timeRanges.length / 2;
        int lastCurrentBarIdx = 0;
        int jj = 0;
        while (jj < sublen) {
            int i = timeRanges[jj * 2];
            int j = timeRanges[jj * 2 + 1];
            if ((currentIndex >= lastCurrentBarIdx)
                    && (currentIndex <= lastCurrentBarIdx + (j - i))) {
                String str = CommUtil.formatTime(i + currentIndex
                        - lastCurrentBarIdx);
                return str;
            } else {
                lastCurrentBarIdx += j - i;
            }
            jj++;
        }
        // An index beyond every pair gives "00:00", the same as having no ranges at all.
        return "00:00";
    }

    @Override
    public long getCurrentVolumeUnits() {

        // Per-minute volume is divided by getVolumeUnit with integer division, so the remainder is
        // dropped.
        return getCurrentVolume() / getVolumeUnit();
    }

    @Override
    public String getCurrentVolumeUnitsText() {
        if (CommUtil.isInvalidPrice(this.getPreClosePrice(), getCurrentPrice(), this.getTradeStatus(), this.getSuspendStatus())) {
            return "--";
        }
        return "" + getCurrentVolumeUnits();
    }

    @Override
    public void handleRtdPacket(QuoteRtdAutoPacket rtdAuto) {
    }

    public void setCodeInfo(CodeInfo info) {
        // Same as requestCode, including its null checks.
        requestCode(info);
    }

    public short getSuspendFlag() {
        return getSuspendStatus();
    }
}
