/*
 * Fills a market-depth panel with limit prices, previous settlement, open interest and its daily
 * change, inner and outer volume, order rate and difference, volume, previous close, open, high
 * and low. Both setFiledData and setRealTimeData post their work to a Handler. The limit prices,
 * previous settlement, open interest and daily change are written by both paths, so whichever
 * update runs last decides their text and color. The field path divides raw limit values by a
 * per-code price unit, while the real-time path formats the packet's limit prices without
 * dividing. Only the two packet setters do work; clearData and the remaining interface methods are
 * empty.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.winner.R;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;

import java.text.DecimalFormat;
import java.util.List;

public class ColligatePankouViews extends LinearLayout implements ColligateComponent {

    TextView outerPlate;
    TextView trays;
    TextView dailyLimitUp;
    TextView limitDown;
    TextView orderRate;
    TextView difference;
    TextView volume;
    TextView yesterdayClosed;
    TextView openPrice;
    TextView lastClose;
    TextView totalPosition;
    TextView dailyPositionChange;
    TextView highestPrice;
    TextView lowestPrice;

    /**
     * Bound to the Looper of the thread that constructs the view, which is where all posted
     * updates run.
     */
    Handler handler = new Handler();
    /**
     * Starts at 1000 and is replaced from Tool.getPriceUnit on each field update, before any limit
     * value is divided by it.
     */
    float priceUnit = 1000.0F;

    public ColligatePankouViews(Context context) {
        // Passing null attributes to the two-argument constructor keeps inflation in a single
        // place.
        this(context, null);
    }

    public ColligatePankouViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        // Inflating with this view as root attaches the layout's children, so the findViewById
        // lookups below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.quote_colligate_pankou_views, this);
        highestPrice = (TextView) findViewById(R.id.TV_highest_price_value);
        lowestPrice = (TextView) findViewById(R.id.TV_lowest_price_value);
        openPrice = (TextView) findViewById(R.id.TV_open_price_value);
        lastClose = (TextView) findViewById(R.id.TV_last_close_value);
        totalPosition = (TextView) findViewById(R.id.TV_zong_chi_value);
        dailyPositionChange = (TextView) findViewById(R.id.TV_ri_zeng_value);
        trays = (TextView) findViewById(R.id.TV_trays_value);
        outerPlate = (TextView) findViewById(R.id.TV_outerplate_value);
        orderRate = (TextView) findViewById(R.id.TV_order_rate_value);
        difference = (TextView) findViewById(R.id.TV_weicha_value);
        dailyLimitUp = (TextView) findViewById(R.id.TV_dailylimit_value);
        limitDown = (TextView) findViewById(R.id.TV_limitdown_value);
        volume = (TextView) findViewById(R.id.TV_volume_value);
        yesterdayClosed = (TextView) findViewById(R.id.TV_yesterday_closed_value);
    }

    @Override
    public void setFiledData(final Stock stock, final QuoteFieldsPacket packet) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // If the packet has no entry for this stock's code, the update is skipped and the
                // views keep their previous values.
                if (!packet.loadCode(stock.getCodeInfo())) {
                    return;
                }
                DecimalFormat decimalFormat = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo());
                priceUnit = Tool.getPriceUnit(stock.getCodeInfo());

                // The limits are divided by the unit just read and then formatted with the code's
                // decimal format; for example, a raw 25000 with unit 1000 becomes 25 before
                // formatting.
                String nTextH = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(packet.getUpLimit() / priceUnit);
                String nTextL = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(packet.getDownLimit() / priceUnit);
                dailyLimitUp.setText(nTextH);
                dailyLimitUp.setTextColor(-583913);
                limitDown.setText(nTextL);
                limitDown.setTextColor(-14700251);

                //左结
                float prevSettlement = packet.getPrevSettlementPrice();
                // The previous settlement is formatted as it comes, with no division by priceUnit,
                // unlike the limits above.
                lastClose.setText(decimalFormat.format(prevSettlement));
                // The color is changed only when both prices are positive; otherwise the view
                // keeps whatever color it already had.
                if (packet.getPrevSettlementPrice() > 0 && stock.getPrevClosePrice() > 0) {
                    lastClose.setTextColor(ColorUtils.getPriceColor(packet.getPrevSettlementPrice(), stock.getPrevClosePrice()));
                }

                //总持仓
                totalPosition.setText(packet.getOpenInterest() + "");
                totalPosition.setTextColor(-859136);

                //日增仓
                dailyPositionChange.setText(String.valueOf(packet.getOpenInterest() - packet.getPreChiCang()));
                dailyPositionChange.setTextColor(-256);
            }
        });

    }

    @Override
    public void setRealTimeData(final Stock stock, final QuoteRealTimePacket packet) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Nothing is updated when the real-time packet holds no entry for this stock's
                // code.
                if (packet.locateCode(stock.getCodeInfo()) == false) {
                    return;
                }
                DecimalFormat decimalFormat = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo());

                difference.setText(packet.getOrderDiffStr());
                difference.setTextColor(ColorUtils.getQuoteColor(packet));
                difference.setTextColor(getContext().getResources().getColor(R.color.black));
                // A rate string of "0" leaves the previously shown rate in place rather than
                // replacing it.
                if (!"0".equals(packet.getOrderRateStr())) {
                    orderRate.setText(packet.getOrderRateStr());
                }
                orderRate.setTextColor(ColorUtils.getQuoteColor(packet));
                orderRate.setTextColor(getContext().getResources().getColor(R.color.black));
                volume.setText(packet.getTotalVolumeStr());
                volume.setTextColor(ColorUtils.getQuoteColor(packet));
                volume.setTextColor(getContext().getResources().getColor(R.color.black));
                yesterdayClosed.setText(packet.getPrevCloseStr());
                yesterdayClosed.setTextColor(ColorUtils.getQuoteColor(packet));
                yesterdayClosed.setTextColor(getContext().getResources().getColor(R.color.black));
                // Inner and outer volume take the packet's strings through Tool.formatNumber with
                // 2, the same call the other views use for volumes.
                outerPlate.setText(Tool.formatNumber(packet.getOuterVolumeStr(), 2));
                outerPlate.setTextColor(-583913);
                trays.setText(Tool.formatNumber(packet.getInnerVolumeStr(), 2));
                trays.setTextColor(-14700251);
                // The real-time limit prices are formatted exactly as the packet returns them,
                // with no division by priceUnit.
                dailyLimitUp.setText(decimalFormat.format(packet.getUpLimitPrice()));
                dailyLimitUp.setTextColor(-583913);
                limitDown.setText(decimalFormat.format(packet.getDownLimitPrice()));
                limitDown.setTextColor(-14700251);
                //今开
                openPrice.setText(decimalFormat.format(packet.getOpenPrice()));
                // The open price color compares the open with the stock's previous close.
                openPrice.setTextColor(ColorUtils.getPriceColor(packet.getOpenPrice(), stock.getPrevClosePrice()));

                //左结
                lastClose.setText(decimalFormat.format(packet.getPrevSettlement()));
                // As in the field path, the color is set only when both values are positive.
                if (packet.getPrevSettlement() > 0 && stock.getPrevClosePrice() > 0) {
                    lastClose.setTextColor(ColorUtils.getPriceColor(packet.getPrevSettlement(), stock.getPrevClosePrice()));
                }

                // 总持仓
                totalPosition.setText(packet.getOpenInterestStr());
                totalPosition.setTextColor(Color.BLACK);

                // 日增仓
                dailyPositionChange.setText(packet.getPositionChangeStr());
                dailyPositionChange.setTextColor(Color.BLACK);

                // 最高
                highestPrice.setText(packet.getHighPriceStr());
                // High and low colors compare against the previous close with no positivity check.
                highestPrice.setTextColor(ColorUtils.getPriceColor(packet.getHighPrice(), stock.getPrevClosePrice()));

                // 最低
                lowestPrice.setText(packet.getLowPriceStr());
                lowestPrice.setTextColor(ColorUtils.getPriceColor(packet.getLowPrice(), stock.getPrevClosePrice()));
            }
        });
    }

    @Override
    public void addNeedRequestField(Stock stock, List<Byte> bytes) {

    }

    @Override
    public void setRealTimeData(Stock stock, Bundle bundle) {

    }

    /**
     * Empty, so the displayed values stay until the next packet overwrites them.
     */
    @Override
    public void clearData() {

    }

    @Override
    public void setStock(Stock stock) {

    }

    @Override
    public void setReceiveAutoData(boolean isAuto) {

    }
}
