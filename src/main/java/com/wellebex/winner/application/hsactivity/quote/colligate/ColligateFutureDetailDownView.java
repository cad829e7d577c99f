/*
 * Shows sell and buy price, sell and buy volume and average price for one stock in five text views
 * that are looked up after layout inflation. Updates come from a fields packet or a real-time
 * packet. Each is posted to the handler so the views change on the thread that built this view,
 * and each stops early when the packet's loadCode rejects the stock's code info. Prices use the
 * code's DecimalFormat and are colored against the previous close, while volumes get fixed colors.
 * The bundle overload, setStock, addNeedRequestField and setReceiveAutoData have empty bodies
 * here.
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
import com.wellebex.winner.R;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.ColorUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ColligateFutureDetailDownView extends LinearLayout implements ColligateComponent {

    /**
     * 卖出价 TextView
     */
    TextView sellPriceView;

    /**
     * 买入价 TextView
     */
    TextView buyPriceView;

    /**
     * 卖出量 TextView
     */
    TextView sellVolumeView;

    /**
     * 买入量 TextView
     */
    TextView buyVolumeView;

    /**
     * 均价 TextView
     */
    TextView averagePriceView;

    /**
     * Bound to the Looper of the constructing thread, so every runnable posted through it runs on
     * that thread.
     */
    Handler handler = new Handler();
    public ColligateFutureDetailDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColligateFutureDetailDownView(Context context) {
        super(context);
    }

    /**
     * The lookups happen here because child views exist only once the layout has been inflated
     * from XML; a view built in code without that layout never runs them, and all five fields stay
     * null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        sellPriceView = (TextView) findViewById(R.id.TV_sell_price_value);
        buyPriceView = (TextView) findViewById(R.id.TV_buy_price_value);
        sellVolumeView = (TextView) findViewById(R.id.TV_sell_volumn_value);
        buyVolumeView = (TextView) findViewById(R.id.TV_buy_volumn_value);
        averagePriceView = (TextView) findViewById(R.id.TV_average_price_value);
    }

    @Override
    public void addNeedRequestField(Stock stock, List<Byte> requestFileds) {
    }

    /**
     * Writes the packet's bid price into the sell price view, both volumes and the average price;
     * the buy price view is filled only by real-time updates. The average price text and every
     * price color change only when that price and the previous close are both positive; otherwise
     * the earlier text or color stays.
     */
    @Override
    public void setFiledData(final Stock stock, final QuoteFieldsPacket packet) {
        handler.post(new Runnable() {
            @Override
            public void run() {

                // A false result from loadCode ends the update before any view is touched.
                if(!packet.loadCode(stock.getCodeInfo())){
                    return;
                }
                DecimalFormat df = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo());
                sellPriceView.setText(df.format(packet.getBidPrice())+"");
                if(packet.getBidPrice() > 0 && stock.getPrevClosePrice() > 0 ){
                    sellPriceView.setTextColor(ColorUtils.getPriceColor(packet.getBidPrice(),stock.getPrevClosePrice()));
                }
                sellVolumeView.setText(packet.getSellCount()+"");
                sellVolumeView.setTextColor(-16601499);
                buyVolumeView.setText(packet.getBuyCount()+"");
                buyVolumeView.setTextColor(-1363127);
                if(packet.getAveragePrice() > 0 && stock.getPrevClosePrice() > 0 ){
                    averagePriceView.setText(df.format(packet.getAveragePrice()));
                    averagePriceView.setTextColor(ColorUtils.getPriceColor(packet.getAveragePrice(),stock.getPrevClosePrice()));
                }
            }
        });
    }

    /**
     * Refreshes all five values. The average price is written and colored with no positivity
     * check, while the sell and buy price colors change only when that price and the previous
     * close are both positive.
     */
    @Override
    public void setRealTimeData(final Stock stock, final QuoteRealTimePacket packet) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(!packet.loadCode(stock.getCodeInfo())){
                    return;
                }
                DecimalFormat df = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo());
                averagePriceView.setText(df.format(packet.getAveragePrice()));
                averagePriceView.setTextColor(ColorUtils.getPriceColor(packet.getAveragePrice(),stock.getPrevClosePrice()));
                sellPriceView.setText(df.format(packet.getSellPrice()));
                if(packet.getSellPrice() > 0 && stock.getPrevClosePrice() > 0 ){
                    sellPriceView.setTextColor(ColorUtils.getPriceColor(packet.getSellPrice(),stock.getPrevClosePrice()));
                }
                sellVolumeView.setText(String.valueOf(packet.getSellVolume()));
                sellVolumeView.setTextColor(-16601499);
                buyVolumeView.setText(String.valueOf(packet.getBuyVolume()));
                buyVolumeView.setTextColor(-1363127);
                buyPriceView.setText(df.format(packet.getBuyPrice()));
                if(packet.getBuyPrice() > 0 && stock.getPrevClosePrice() > 0) {
                    buyPriceView.setTextColor(ColorUtils.getPriceColor(packet.getBuyPrice(),stock.getPrevClosePrice()));
                }
            }
        });
    }
    @Override
    public void setRealTimeData(Stock stock, Bundle realPacket) {

    }

    /**
     * Only the text is reset to no_data; colors from the last update stay in place.
     */
    @Override
    public void clearData() {
        String noData = getResources().getString(R.string.no_data);
        sellPriceView.setText(noData);
        buyPriceView.setText(noData);
        sellVolumeView.setText(noData);
        buyVolumeView.setText(noData);
        averagePriceView.setText(noData);
    }

    @Override
    public void setStock(Stock stock) {
    }

    @Override
    public void setReceiveAutoData(boolean isReceive) {

    }
}
