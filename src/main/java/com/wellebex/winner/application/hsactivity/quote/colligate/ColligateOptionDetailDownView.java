/*
 * Shows the contract terms of one option: name, code, contract unit, exercise price, start date
 * and end date. The constructors inflate the layout and bind the six labels at once. setFiledData
 * stores the stock and posts the rendering to a handler, which reads the option info only when the
 * packet carries the stock's code. The exercise price is divided by a price unit taken from the
 * security type and colored against the previous settlement price. Real-time and push callbacks
 * are left empty, so only setFiledData changes the display.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.OptionInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuType;
import com.wellebex.winner.R;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.ColorUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 股指期权综合
 */
public class ColligateOptionDetailDownView extends LinearLayout implements ColligateComponent {
    TextView nameText;
    TextView codeText;
    TextView contractUnitText;
    TextView priceText;
    TextView startDateText;
    TextView endDateText;
    Stock stock;

    public ColligateOptionDetailDownView(Context context) {
        super(context);
        inflateLayout();
    }

    public ColligateOptionDetailDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.quote_colligate_option_detail_down_view, this);
        bindViews();
    }

    private void bindViews() {
        nameText = (TextView) findViewById(R.id.TV_name_value);
        codeText = (TextView) findViewById(R.id.TV_code_value);
        contractUnitText = (TextView) findViewById(R.id.TV_contract_unit_value);
        priceText = (TextView) findViewById(R.id.TV_price_value);
        startDateText = (TextView) findViewById(R.id.TV_startdate_value);
        endDateText = (TextView) findViewById(R.id.TV_enddate_value);
    }

    /**
     * Static, so every instance shares the last price unit read; it starts at 1000 and keeps its
     * old value when no security type is found.
     */
    static int priceScale = 1000;

    /**
     * Bound to the looper of the constructing thread, so label updates run there.
     */
    Handler handler = new Handler();

    /* (non-Javadoc)
     * @see com.wellebex.winner.application.hsactivity.quote.colligate.ColligateComponent#setFiledData(com.wellebex.winner.model.Stock, com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket)
     */
    @Override
    public void setFiledData(Stock stock, final QuoteFieldsPacket packet) {
        this.stock = stock;
        handler.post(new Runnable() {

            @Override
            public void run() {
                // Returns without changes for a null packet or stock, or when the packet lacks the
                // stock's code.
                if (packet == null || stock == null) {
                    return;
                }
                if (!packet.loadCode(ColligateOptionDetailDownView.this.stock.getCodeInfo())) {
                    return;
                }
                SimpleSecuType secuType = QuoteSimpleInitPacket.getInstance().getSecuType(stock.getCodeInfo().getCodeType());
                if (secuType != null) {
                    // Example: an exercise price of 2500 with a price unit of 1000 is shown as 2.5
                    // in the stock's decimal format.
                    priceScale = secuType.priceUnit;
                }
                DecimalFormat format = QuoteSimpleInitPacket.getDecimalFormat(ColligateOptionDetailDownView.this.stock.getCodeInfo());

                OptionInfo option = packet.getOptionInfo();
                nameText.setText(option.getOptionName());
                nameText.setTextColor(-859136);

                codeText.setText(option.getOptionCode());
                codeText.setTextColor(-859136);

                contractUnitText.setText(String.valueOf(option.getContractUnit()));
                contractUnitText.setTextColor(-859136);

                priceText.setText(format.format((float) option.getExercisePrice() / priceScale));
                // Color comes from comparing the raw exercise price with the previous settlement
                // price.
                priceText.setTextColor(ColorUtils.colorForChangeValueAlt((double) option.getExercisePrice(), (double) packet.getPrevSettlementPrice()));

                // Dates are shown as their raw numeric values, without formatting.
                startDateText.setText(String.valueOf(option.getStartDate()));
                startDateText.setTextColor(-859136);


                endDateText.setText(String.valueOf(option.getEndDate()));
                endDateText.setTextColor(-859136);

            }

        });
    }

    @Override
    public void clearData() {
        String noData = getResources().getString(R.string.no_data);
        nameText.setText(noData);
        codeText.setText(noData);
        contractUnitText.setText(noData);
        priceText.setText(noData);
        startDateText.setText(noData);
        endDateText.setText(noData);
    }

    @Override
    public void setRealTimeData(Stock stock, QuoteRealTimePacket rtpacket) {

    }

    @Override
    public void setRealTimeData(Stock stock, Bundle data) {

    }

    @Override
    public void setStock(Stock stock) {
    }

    @Override
    public void setReceiveAutoData(boolean isDataEnable) {
    }

    @Override
    public void addNeedRequestField(Stock stock, List<Byte> fields) {
    }
}
