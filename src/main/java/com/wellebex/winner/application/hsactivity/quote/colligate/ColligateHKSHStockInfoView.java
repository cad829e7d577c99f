/*
 * Shows nine values for one stock, filled only from a fields packet, because both real-time
 * overloads have empty bodies. Seven numbers are formatted with a two-decimal pattern and drawn in
 * yellow. The upper and lower limit prices are divided by a price unit before the code's
 * DecimalFormat renders them. Both constructors inflate the layout, so the views exist as soon as
 * the object does. setStock replaces the default unit of 1000 with the unit of the stock's
 * security type and switches one label between fund, bond and default text.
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
import com.wellebex.winner.tools.Tool;

import java.text.DecimalFormat;
import java.util.List;

public class ColligateHKSHStockInfoView extends LinearLayout implements
        ColligateComponent {

    /**
     * 委比 textview
     */
    TextView orderRateView;

    /**
     * 流通市值 TextView
     */
    TextView currentAmountView;

    /**
     * 涨停 TextView
     */
    TextView dailyLimitView;

    /**
     * 托数 TextView
     */
    TextView traysView;

    /**
     * 委差 TextView
     */
    TextView diffView;

    /**
     * 量比 TextView
     */
    TextView volumeRateView;

    /**
     * 振幅 TextView
     */
    TextView amplitudeView;

    /**
     * 跌停 TextView
     */
    TextView limitDownView;

    /**
     * 外盘
     */
    TextView outerPlateView;

    /**
     * 涨停价格
     */
    float upLimit;

    /**
     * 跌停价格
     */
    float downLimit;

    /**
     * Divisor that turns raw limit prices into display prices; e.g. a raw upper limit of 12340
     * divided by the default 1000 gives 12.34, which the code's DecimalFormat then renders. It
     * keeps its value until setStock finds a security type.
     */
    float priceUnit = 1000;

    public ColligateHKSHStockInfoView(Context context) {
        super(context);
        initView();
    }

    public ColligateHKSHStockInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.quote_colligate_hk_sh_stockinfo_view,
                this);
        findViews();
    }

    private void findViews() {
        orderRateView = (TextView) findViewById(R.id.TV_order_rate_value);
        currentAmountView = (TextView) findViewById(R.id.TV_current_amount_value);
        dailyLimitView = (TextView) findViewById(R.id.TV_dailylimit_value);
        traysView = (TextView) findViewById(R.id.TV_trays_value);
        diffView = (TextView) findViewById(R.id.TV_weicha_value);
        volumeRateView = (TextView) findViewById(R.id.TV_volume_rate_value);
        amplitudeView = (TextView) findViewById(R.id.TV_zhenfu_value);
        limitDownView = (TextView) findViewById(R.id.TV_limitdown_value);
        outerPlateView = (TextView) findViewById(R.id.TV_outerplate_value);
    }

    /**
     * Bound to the constructing thread's Looper; setFiledData posts through it, so the view writes
     * run on that thread.
     */
    Handler handler = new Handler();

    /**
     * The loadCode check and the copies of both limits happen on the caller's thread, before
     * posting. The runnable reads upLimit, downLimit and priceUnit only when it runs, so it uses
     * the values held at that moment, including any priceUnit that setStock set in between.
     */
    @Override
    public void setFiledData(final Stock stock, final QuoteFieldsPacket packet) {
        if (!packet.loadCode(stock.getCodeInfo())) {
            return;
        }
        upLimit = packet.getUpLimit();
        downLimit = packet.getDownLimit();
        handler.post(new Runnable() {

            @Override
            public void run() {
                // 委比
                DecimalFormat percentFormat = new DecimalFormat("0.00");
                // The "0.00" pattern always prints at least one integer digit and exactly two
                // fraction digits, rounding half-even; e.g. 3.14159 becomes "3.14" and 0.5 becomes
                // "0.50".
                orderRateView.setText(percentFormat.format(packet
                        .getCapitalizationTotal()));
                orderRateView.setTextColor(Color.YELLOW);

                diffView.setText(percentFormat.format(packet.getFinancePerIncome()));
                diffView.setTextColor(Color.YELLOW);

                currentAmountView.setText(percentFormat.format(packet.getFinanceYield()));
                currentAmountView.setTextColor(Color.YELLOW);

                volumeRateView.setText(percentFormat.format(packet.getFinancePerAssets()));
                volumeRateView.setTextColor(Color.YELLOW);

                amplitudeView.setText(percentFormat.format(packet.getFinanceTotalAssets()));
                amplitudeView.setTextColor(Color.YELLOW);

                traysView.setText(percentFormat.format(packet.getFinanceAssetsYield()));
                traysView.setTextColor(Color.YELLOW);

                outerPlateView.setText(percentFormat.format(packet.getFinanceAdjuperAssets()));
                outerPlateView.setTextColor(Color.YELLOW);

                // Both limits reuse the same divisor; with a unit of 100, a raw lower limit of 985
                // would show from 9.85.
                dailyLimitView.setText(QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo())
                        .format(upLimit / priceUnit));
                limitDownView.setText(QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo())
                        .format(downLimit / priceUnit));
                invalidate();
            }
        });
    }

    @Override
    public void setRealTimeData(Stock stock, QuoteRealTimePacket realPacket) {

    }

    @Override
    public void setRealTimeData(Stock stock, Bundle bundle) {
        
    }

    /**
     * Only the text is reset; upLimit, downLimit and priceUnit keep their values, so the unit from
     * the last setStock carries over to the next field data.
     */
    @Override
    public void clearData() {
        String noData = getResources().getString(R.string.no_data);
        orderRateView.setText(noData);
        currentAmountView.setText(noData);
        dailyLimitView.setText(noData);
        traysView.setText(noData);
        diffView.setText(noData);
        volumeRateView.setText(noData);
        amplitudeView.setText(noData);
        limitDownView.setText(noData);
        outerPlateView.setText(noData);

    }

    /**
     * Returns at once on a null stock and does nothing when the code info is null. If no security
     * type matches the code type, the previous priceUnit stays, which is 1000 if it was never set.
     * The label checks fund first and then bond, so a code that both helpers accept gets the fund
     * label.
     */
    @Override
    public void setStock(Stock stock) {
        if (stock == null) {
            return;
        }
        if (stock.getCodeInfo() != null) {
            SimpleSecuType simpleSecuType = QuoteSimpleInitPacket.getInstance().getSecuType(stock.getCodeInfo().getCodeType());
            if (simpleSecuType != null) {
                priceUnit = simpleSecuType.priceUnit;
            }

            TextView jingzi_tv = (TextView) this.findViewById(R.id.jingzi_tv);

            if (Tool.isFund(stock.getCodeInfo())) { // 基金
                jingzi_tv.setText(R.string.fund_nav_short_label);
            } else if (Tool.isBond(stock.getCodeInfo())) {
                jingzi_tv.setText(R.string.bund_lixi_label);
            } else {
                jingzi_tv.setText(R.string.jingzi_label);
            }
        }
    }

    @Override
    public void addNeedRequestField(Stock stock, List<Byte> requestFileds) {
    }

    @Override
    public void setReceiveAutoData(boolean isReceive) {

    }
}
