/*
 * Shows a stock's summary figures (high, low, order ratio and difference, current volume, volume
 * ratio, limit prices, inner and outer volume, total and float capital, amount, and net asset
 * value) from two sources. setFiledData copies the slower-changing values (limits, capital,
 * five-day volume and net assets per share) into fields, then posts a display update.
 * setRealTimeData posts an update that redraws those cached fields together with the live packet
 * values. priceUnit stays 1000 until setStock finds a security type for the code; both paths
 * divide limit prices by it, and so does the fund net value. setStock also picks the net-asset
 * label. clearData zeroes most of the cached fields and shows the no-data string.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuType;
import com.wellebex.winner.R;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;

import java.text.DecimalFormat;
import java.util.List;

public class ColligateStockInfoView extends LinearLayout implements ColligateComponent {
    /**
     * Bound to the Looper of the constructing thread, so all view changes from the posted
     * runnables run there.
     */
    Handler handler = new Handler();
    //    最高
    TextView highestPrice;
    //    最低
    TextView lowestPrice;

    TextView orderRate;
    //    现量
    TextView currentAmount;
    //涨停价
    TextView dailyLimitUp;
    //内盘
    TextView trays;
    //股本
    TextView capitalStock;
    //总额
    TextView totalMarketValue;
    //委差
    TextView difference;
    TextView volumeRate;
    //跌停价
    TextView limitDown;
    //外盘
    TextView outerPlate;
    //流通
    TextView floatShares;
    //净资产
    TextView netAssets;
    TextView netAssetLabel;

    /**
     * The divisor applied to the cached limit prices and to fund net value; it is replaced in
     * setStock when a security type exists.
     */
    float priceUnit = 1000.0F;
    float upLimitPrice;//涨停价
    float downLimitPrice;//跌停价
    float totalCapitalization;//股本
    float floatCapitalization;//流通
    /**
     * Passed to getVolumeRatioStr on every real-time update. It is 0 until a field packet arrives,
     * and clearData does not reset it.
     */
    long fiveDayVolume;//5日均量
    float netAssetPerShare;//每股净资产
    String highestPriceStr;//最高价度量单位
    String lowestPriceStr;//最低价度量单位

    public ColligateStockInfoView(Context context) {
        super(context);
        inflateLayout();
    }

    public ColligateStockInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.quote_colligate_stockinfo_view, this);
        findViews();
    }

    private void findViews() {
        orderRate = (TextView) findViewById(R.id.TV_order_rate_value);
        currentAmount = (TextView) findViewById(R.id.TV_current_amount_value);
        highestPrice = (TextView) findViewById(R.id.TV_highest_price_value);
        dailyLimitUp = (TextView) findViewById(R.id.TV_dailylimit_value);

        trays = (TextView) findViewById(R.id.TV_trays_value);
        capitalStock = (TextView) findViewById(R.id.TV_guben_value);
        totalMarketValue = (TextView) findViewById(R.id.TV_zonge_value);
        difference = (TextView) findViewById(R.id.TV_weicha_value);
        volumeRate = (TextView) findViewById(R.id.TV_volume_rate_value);

        lowestPrice = (TextView) findViewById(R.id.TV_lowest_price_value);
        limitDown = (TextView) findViewById(R.id.TV_limitdown_value);
        outerPlate = (TextView) findViewById(R.id.TV_outerplate_value);
        floatShares = (TextView) findViewById(R.id.TV_liutong_value);

        netAssets = (TextView) findViewById(R.id.TV_jingzi_value);
        netAssetLabel = (TextView) findViewById(R.id.jingzi_tv);
    }


    @Override
    public void setFiledData(final Stock stock, final QuoteFieldsPacket packet) {
        // The code check and the field writes below run on the caller's thread, while the posted
        // runnable reads the fields later on the Handler's thread.
        if (packet.loadCode(stock.getCodeInfo()) == false) {
            return;
        }
        upLimitPrice = packet.getUpLimit();//涨停价
        downLimitPrice = packet.getDownLimit();//跌停价
        // Capital from the packet is multiplied by 10000 before it is stored; for example, 1.5
        // becomes 15000.
        totalCapitalization = packet.getCapitalizationTotal() * 10000;//股本
        // Codes of kind 2 take float capital from getCapitalizationB, and all other kinds take it
        // from getCapitalizationPassA.
        if (stock.getCodeInfo().getKind() == 2) {
            floatCapitalization = packet.getCapitalizationB() * 10000;//流通
        } else {
            floatCapitalization = packet.getCapitalizationPassA() * 10000;//流通
        }
        fiveDayVolume = packet.getFiveDayVol();//5日均量
        netAssetPerShare = packet.getFinancePerAssets();


        highestPriceStr = packet.getMaxPriceStr();//最高价度量单位
        lowestPriceStr = packet.getMinPriceStr();//最低价度量单位
        handler.post(new Runnable() {
            @Override
            public void run() {
                DecimalFormat priceFormat = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo());

                limitDown.setText(priceFormat.format(downLimitPrice / priceUnit));
                dailyLimitUp.setText(priceFormat.format(upLimitPrice / priceUnit));
                // Capital is formatted with numberFormat first and then passed through
                // Tool.formatNumber with 2.
                String tmpString = Tool.formatNumber(QuoteSimpleInitPacket.numberFormat.format(totalCapitalization), 2);
                capitalStock.setText(tmpString);
                capitalStock.setTextColor(-859136);
                String tmpString1 = Tool.formatNumber(QuoteSimpleInitPacket.numberFormat.format(floatCapitalization), 2);
                floatShares.setText(tmpString1);
                //基金净值和债券利息随实时数据显示
                if (!Tool.isFund(stock.getCodeInfo()) && !Tool.isBond(stock.getCodeInfo())) {
                    netAssets.setText(priceFormat.format(netAssetPerShare));
                    netAssets.setTextColor(-859136);
                }
                invalidate();
            }
        });
    }

    @Override
    public void setRealTimeData(final Stock stock, final QuoteRealTimePacket packet) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Real-time packets with no entry for this stock's code are ignored.
                if (packet.locateCode(stock.getCodeInfo()) == false) {
                    return;
                }
                orderRate.setText(packet.getOrderRatioStr());
                orderRate.setTextColor(ColorUtils.getRatioColor(packet));

                difference.setText(QuoteSimpleInitPacket.numberFormat.format(packet.getOrderDiff()));
                difference.setTextColor(ColorUtils.getRatioColor(packet));

                // Current volume is divided by the hand unit when that unit is above 1, except for
                // market 8192; for example, 500 with a hand unit of 100 shows 5.
                int nPriceUnit = 1;
                if (packet.getHandUnit() > 1 && packet.getCodeInfo().getMarket() != 8192) {
                    nPriceUnit = packet.getHandUnit();
                }
                DecimalFormat priceFormat = QuoteSimpleInitPacket.getDecimalFormat(packet.getCodeInfo());
                String tmpString = Tool.formatNumber(priceFormat.format(packet.getCurrentVolume() / nPriceUnit), 2);
                currentAmount.setText(tmpString);
                currentAmount.setTextColor(-256);
                volumeRate.setText(packet.getVolumeRatioStr(fiveDayVolume));
                volumeRate.setTextColor(-256);

                highestPrice.setText(packet.getHighPriceStr());
                // The color is changed only when both the high and the previous close are
                // positive; otherwise the earlier color stays.
                if (packet.getHighPrice() > 0 && stock.getPrevClosePrice() > 0) {
                    highestPrice.setTextColor(ColorUtils.getCompareColor(packet.getHighPrice(), stock.getPrevClosePrice()));
                }

                lowestPrice.setText(packet.getLowPriceStr());
                if (packet.getLowPrice() > 0 && stock.getPrevClosePrice() > 0) {
                    lowestPrice.setTextColor(ColorUtils.getCompareColor(packet.getLowPrice(), stock.getPrevClosePrice()));
                }

                // Kind 3 shows no-data for both limits. Other kinds show the cached field limits
                // divided by priceUnit, which read as zero until a field packet has arrived.
                if (packet.getCodeInfo().getKind() == 3) {
                    dailyLimitUp.setText(getResources().getString(R.string.no_data));
                    limitDown.setText(getResources().getString(R.string.no_data));
                } else {
                    dailyLimitUp.setText(priceFormat.format(upLimitPrice / priceUnit));
                    limitDown.setText(priceFormat.format(downLimitPrice / priceUnit));
                }
                dailyLimitUp.setTextColor(-1363127);
                limitDown.setTextColor(-16601499);
                int nPriceUnit21 = nPriceUnit;
                // Kind 0 shows inner and outer volume undivided. For other kinds, an outer volume
                // of 3000 with a hand unit of 100 shows 30.
                if (stock.getCodeInfo().getKind() == 0) {
                    nPriceUnit21 = 1;
                }
                tmpString = Tool.formatNumber(packet.getOuterVolume() / nPriceUnit21 + "", 2);
                outerPlate.setText(tmpString);
                outerPlate.setTextColor(-1363127);
                tmpString = Tool.formatNumber(packet.getInnerVolume() / nPriceUnit21 + "", 2);
                trays.setText(tmpString);
                trays.setTextColor(-16601499);
                // Capital and float values are redrawn from the cached fields on every real-time
                // update, so they follow the most recent field packet.
                tmpString = Tool.formatNumber(QuoteSimpleInitPacket.numberFormat.format(totalCapitalization), 2);
                capitalStock.setText(tmpString);
                capitalStock.setTextColor(-859136);
                tmpString = Tool.formatNumber(QuoteSimpleInitPacket.numberFormat.format(floatCapitalization), 2);
                floatShares.setText(tmpString);
                floatShares.setTextColor(-859136);
                tmpString = Tool.formatNumber(packet.getTotalAmountStr(), 2);
                totalMarketValue.setText(tmpString);
                totalMarketValue.setTextColor(-859136);

                String s = null;
                //用于计算净值
                if (Tool.isFund(stock.getCodeInfo())) {
                    netAssetLabel.setText("净值");
                    //资产类产品净值取值
                    double tmp = packet.getNetValue() / 100.0f / priceUnit;
                    double financePerAssets = 1 * tmp;
                    if (Tool.isZero(financePerAssets)) { //如果传进来的值是初始值0d，那么取每股净资产
                        financePerAssets = netAssetPerShare;
                    }
                    s = priceFormat.format(financePerAssets);
                } else if (Tool.isBond(stock.getCodeInfo())) {
                    netAssetLabel.setText("利息");
                    //债券利息取值
                    float value = packet.getNetValue() / 1000.0F;
                    s = priceFormat.format(value);
                } else {
                    s = priceFormat.format(netAssetPerShare);
                }
                netAssets.setText(s);
                netAssets.setTextColor(-859136);
                invalidate();
            }
        });

    }

    @Override
    public void addNeedRequestField(Stock stock, List<Byte> bytes) {

    }

    @Override
    public void setRealTimeData(Stock stock, Bundle bundle) {

    }

    @Override
    public void clearData() {
        // Cached limits, capital and net assets are reset so the next real-time update shows zero
        // until a new field packet arrives.
        upLimitPrice = 0;
        downLimitPrice = 0;
        totalCapitalization = 0;
        floatCapitalization = 0;
        netAssetPerShare = 0;
        // fiveDayVolume and priceUnit keep their values through this reset.
        String NO_DATA = getResources().getString(R.string.no_data);
        orderRate.setText(NO_DATA);
        currentAmount.setText(NO_DATA);
        highestPrice.setText(NO_DATA);
        dailyLimitUp.setText(NO_DATA);
        trays.setText(NO_DATA);
        capitalStock.setText(NO_DATA);
        totalMarketValue.setText(NO_DATA);
        difference.setText(NO_DATA);
        volumeRate.setText(NO_DATA);

        lowestPrice.setText(NO_DATA);
        limitDown.setText(NO_DATA);
        outerPlate.setText(NO_DATA);
        floatShares.setText(NO_DATA);

        netAssets.setText(NO_DATA);
    }

    @Override
    public void setReceiveAutoData(boolean isAuto) {

    }

    @Override
    public void setStock(Stock stock) {
        // A null stock, or a stock without code info, leaves priceUnit and the label unchanged.
        if (stock == null) {
            return;
        }
        if (stock.getCodeInfo() != null) {
            SimpleSecuType simpleSecuType = QuoteSimpleInitPacket.getInstance().getSecuType(stock.getCodeInfo().getCodeType());

            if (simpleSecuType != null) {
                priceUnit = simpleSecuType.priceUnit;
            }
            // This local lookup hides the netAssetLabel field but finds the same view id.
            TextView netAssetLabel = (TextView) findViewById(R.id.jingzi_tv);
            // 净值取值细分
            if (Tool.isFund(stock.getCodeInfo())) {
                netAssetLabel.setText(R.string.fund_nav_short_label);
            } else if (Tool.isBond(stock.getCodeInfo())) {
                netAssetLabel.setText(R.string.bund_lixi_label);
            } else {
                netAssetLabel.setText(R.string.jingzi_label);
            }
        }
    }
}
