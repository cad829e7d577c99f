/*
 * Shows an option's detail figures (total hands, average price, price limits, settlement, previous
 * settlement and total amount) in text views inflated from a layout. Field packets and real-time
 * packets arrive through the component interface. Each update is posted to a Handler, so the view
 * changes run on the thread whose Looper was current when the view was built. setFiledData stores
 * the contract multiplier and price unit that later updates reuse. Until a field packet sets the
 * multiplier, setRealTimeData leaves the average price undivided by it. clearData writes the
 * no-data string into every value view, and the other interface methods do nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.graphics.Color;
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

public class ColligateOptionDetailRightView extends LinearLayout implements ColligateComponent {

    TextView totalHands;
    TextView averagePrice;
    TextView dailyLimitUp;
    TextView limitDown;
    TextView settlementPrice;
    TextView prevSettlementPrice;
    TextView totalMoney;
    /**
     * Static, so it is shared by every instance: a unit set by any instance's setFiledData becomes
     * the divisor for limit prices in all of them. It starts at 1000 and changes only when a
     * security type is found.
     */
    static int priceUnit = 1000;
    /**
     * Zero means no multiplier is known yet, and setRealTimeData then skips dividing the average
     * by it.
     */
    int contractMultiplier = 0;
    /**
     * Bound to the Looper of the constructing thread, so every posted runnable runs there.
     */
    Handler handler = new Handler();

    public ColligateOptionDetailRightView(Context context) {
        super(context);
        inflateLayout();
    }

    public ColligateOptionDetailRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    /**
     * Inflating with this view as root attaches the layout's children to it, and findViews must
     * come after because its lookups search those children.
     */
    private void inflateLayout() {
        inflate(getContext(), R.layout.quote_colligate_option_detail_right_view, this);
        findViews();
    }

    private void findViews() {
        totalHands = (TextView) findViewById(R.id.TV_zong_shou_value);
        averagePrice = (TextView) findViewById(R.id.TV_average_price_value);
        dailyLimitUp = (TextView) findViewById(R.id.TV_dailylimit_value);
        limitDown = (TextView) findViewById(R.id.TV_limitdown_value);
        settlementPrice = (TextView) findViewById(R.id.TV_jie_suan_value);
        prevSettlementPrice = (TextView) findViewById(R.id.TV_zuo_jie_value);
        totalMoney = (TextView) findViewById(R.id.TV_total_money_value);
    }

    @Override
    public void setStock(Stock stock) {

	}

    @Override
    public void setFiledData(final Stock stock, final QuoteFieldsPacket packet) {//返回的数据是initfield数据包
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (packet == null) {
                    return;
                }
                // A false result means the packet has no entry for this stock's code, so nothing
                // is shown from it.
                if (!packet.loadCode(stock.getCodeInfo())) {
                    return;
                }
                // Only options read a multiplier; for other code types the previous value is kept.
                if (Tool.isOption(stock.getCodeType())) {
                    contractMultiplier = packet.getOptionInfo().getMultiplier();
                }
                SimpleSecuType simpleSecuType = QuoteSimpleInitPacket.getInstance().getSecuType(stock.getCodeInfo().getCodeType());
                if (simpleSecuType != null) {
                    priceUnit = simpleSecuType.priceUnit;
                }
                DecimalFormat priceFormat = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo());
                // Raw limit values are divided by priceUnit before formatting; for example, a raw
                // 12340 with unit 1000 gives 12.34.
                limitDown.setText(priceFormat.format(packet.getDownLimit() / priceUnit));
                dailyLimitUp.setText(priceFormat.format(packet.getUpLimit() / priceUnit));
                // The settlement price is written with String.valueOf and does not go through the
                // price format.
                settlementPrice.setText(String.valueOf(packet.getSpreadPrice()));
                settlementPrice.setTextColor(Color.WHITE);

            }
        });


    }

    @Override
    public void setRealTimeData(final Stock stock, final QuoteRealTimePacket packet) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (packet == null) {
                    return;
                }
                if (packet.locateCode(stock.getCodeInfo()) == false) {
                    return;
                }
                DecimalFormat priceFormatOption = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo());
                totalMoney.setText(Tool.formatNumber(packet.getTotalAmountStr(), 2));
                totalMoney.setTextColor(-859136);
                totalHands.setText(Tool.formatNumber(packet.getTotalVolumeStr(), 2));
                totalHands.setTextColor(-859136);

                // The average is amount divided by volume divided by the packet's own price unit,
                // not the priceUnit field. For example, amount 500000, volume 100 and unit 1000
                // give 5.0, and a multiplier of 10 then gives 0.5.
                int nPriceUnit = packet.getPriceUnit();
                double nAverage = 0;
                // 无成交量时不计算均价
                if (packet.getTotalVolume() > 0) {
                    nAverage = packet.getTotalAmount() / packet.getTotalVolume() / (double) nPriceUnit;
                }

                if (contractMultiplier != 0) {
                    nAverage /= (double) contractMultiplier;
                }
                // The average is shown only when it is nonzero and volume is positive; otherwise
                // the view shows "--" in white.
                if (!Tool.isZero(nAverage) && packet.getTotalVolume() > 0) {
                    averagePrice.setText(priceFormatOption.format(nAverage));
                    // The color comes from comparing the average with the stock's previous
                    // settlement price.
                    averagePrice.setTextColor(ColorUtils.getCompareColor(nAverage, stock.getPrevSettlementPrice()));
                } else {
                    averagePrice.setText("--");
                    averagePrice.setTextColor(Color.WHITE);
                }

                // 左结
                prevSettlementPrice.setText(String.valueOf(packet.getPrevSettlement()));
                prevSettlementPrice.setTextColor(Color.WHITE);
            }
        });
    }

    @Override
    public void clearData() {
        // Runs directly on the calling thread instead of being posted, and leaves
        // contractMultiplier and priceUnit as they were.
        String NO_DATA = getResources().getString(R.string.no_data);
        totalHands.setText(NO_DATA);
        averagePrice.setText(NO_DATA);
        dailyLimitUp.setText(NO_DATA);
        limitDown.setText(NO_DATA);
        settlementPrice.setText(NO_DATA);
        prevSettlementPrice.setText(NO_DATA);
        totalMoney.setText(NO_DATA);
    }

    @Override
    public void addNeedRequestField(Stock stock, List<Byte> bytes) {

    }

    @Override
    public void setRealTimeData(Stock stock, Bundle bundle) {

    }

    @Override
    public void setReceiveAutoData(boolean isAuto) {

    }
}
