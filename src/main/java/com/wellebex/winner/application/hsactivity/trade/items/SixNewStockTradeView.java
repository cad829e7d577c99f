/*
 * Renders one row of the new-share subscription list as up to six values laid out in three rows of
 * two. bindPacket sets the model's row index and fills the texts through fillViews. It then calls
 * the setColor hook and sets every value text to defaultColor. fillViews hides the lower rows when
 * few values are present. getColorOf maps a row's direction or profit fields to a color int.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.tools.Tool;

/**
 * 新股申购的六字段明细
 */
public class SixNewStockTradeView extends DataSetTableView {

    /**
     * Matches the six value views; fillViews never fills more than this even if more columns are
     * configured.
     */
    public static final int VALUE_COUNT = 6;
    //委托方向列
    public static final int COLUMN_BS = 0;
    //浮动盈亏列
    public static final int COLUMN_PROFIT = 1;

    protected LinearLayout secondLinear;
    protected LinearLayout thirdLinear;

    /**
     * Equals the -16777216 that getColorOf returns for neutral rows.
     */
    protected int defaultColor = 0xFF000000;

    protected TextView[] valueViews = new TextView[VALUE_COUNT];

    /**
     * Profits within plus or minus this margin count as zero, so a leftover such as 0.0000004 gets
     * the neutral color.
     */
    private static final double EPSILON = 1.0E-6;

    public SixNewStockTradeView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * The row layout is inflated into this view itself. It must contain both row containers and
     * tv0 to tv5, since every slot is used later.
     */
    protected void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.trade_newstock_sixinfo_list_item, this, true);
        secondLinear = (LinearLayout) findViewById(R.id.sixinfo_secondlinear);
        thirdLinear = (LinearLayout) findViewById(R.id.sixinfo_thirdlinear);
        valueViews[0] = (TextView) findViewById(R.id.tv0);
        valueViews[1] = (TextView) findViewById(R.id.tv1);
        valueViews[2] = (TextView) findViewById(R.id.tv2);
        valueViews[3] = (TextView) findViewById(R.id.tv3);
        valueViews[4] = (TextView) findViewById(R.id.tv4);
        valueViews[5] = (TextView) findViewById(R.id.tv5);
    }

    @Override
    public void bindPacket(TablePacket packet, int position) {
        super.bindPacket(packet, position);
        TradeQuery model = (TradeQuery) packet;
        model.setRowIndex(position);
        fillViews(model, valueViews, position);

        setColor(model);
        for (TextView tv : valueViews) {
            tv.setTextColor(defaultColor);
        }
    }

    /**
     * Example: a model with three filled columns sets tv0 to tv2 and counts three, so only the
     * third row is hidden. With two or fewer values, both lower rows are hidden.
     */
    public void fillViews(TradeQuery model, TextView[] valueViews, int position) {
        int i = 0;
        int notNullValueCount = 0;
        int[] filledCols = model.getFilledColumnsRow2();
        for (i = 0; i < VALUE_COUNT; i++) {
            // Slots beyond the configured column count keep their previous text and are not
            // counted.
            if (i < filledCols.length) {
                String value = Tool.formatValue(model.getFieldValue(filledCols[i])).trim();
                if (value != null) {
                    value = value.trim();
                    valueViews[i].setText(value);
                    notNullValueCount++;
                }
                // Only the second value may change size. It becomes 16sp unless its second-row
                // title ends with 码.
                if (i == 1) {
                    String secondRowTitle = model.getSecondRowValue(filledCols[i]);
                    if (secondRowTitle != null && (!secondRowTitle.endsWith("码"))) {
                        valueViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                    }
                }
            }
        }
        if (notNullValueCount <= 2) {
            secondLinear.setVisibility(View.GONE);
            thirdLinear.setVisibility(View.GONE);
        } else if (notNullValueCount <= 4) {
            thirdLinear.setVisibility(View.GONE);
        }

        // The operation area is hidden for every row.
        findViewById(R.id.newstock_operation_layout).setVisibility(View.GONE);
    }


    /**
     * 根据COLUMN来判断颜色
     */
    public int getColorOf(TradeQuery model, int column) {
        // income_balance is preferred; hold_profit is read only when income_balance is empty.
        if (column == COLUMN_PROFIT) {
            // 由于有可能是历史盈亏金额或浮动盈亏金额
            String profitStr = model.getStringValue("income_balance");
            if (profitStr.length() == 0) {
                profitStr = model.getStringValue("hold_profit");
            }
            if (profitStr.length() != 0) {
                double profit;
                try {
                    profit = Double.parseDouble(profitStr);
                } catch (NumberFormatException e) {
                    // When the text does not parse as a number, only a leading minus sign picks
                    // the color.
                    if (profitStr.startsWith("-")) {
                        return -14700251;
                    } else {
                        return -583913;
                    }
                }
                if (profit > EPSILON) {
                    return -583913;
                } else if (profit < -EPSILON) {
                    return -14700251;
                } else {
                    return -16777216;
                }
            }
        } else if (column == COLUMN_BS) {
            // entrust_bs is used first, falling back to bs_name when it is null or empty. "1" or
            // text containing 买 gets the positive-profit color, and "2" or text containing 卖 gets
            // the negative one.
            String entrustBs = model.getStringValue("entrust_bs");
            if (Tool.isNullOrEmpty(entrustBs)) {
                entrustBs = model.getStringValue("bs_name");
            }
            if (!Tool.isEmpty(entrustBs)) {
                if ("1".equals(entrustBs) || entrustBs.contains("买")) {
                    return -583913;
                } else if ("2".equals(entrustBs) || entrustBs.contains("卖")) {
                    return -14700251;
                }
            } else {
                // Reached only when both direction fields are empty. Here the name must match 买入
                // or 卖出 exactly.
                entrustBs = model.getStringValue("entrust_bs_name");
                if (!Tool.isEmpty(entrustBs)) {
                    if ("买入".equals(entrustBs)) {
                        return -583913;
                    } else if ("卖出".equals(entrustBs)) {
                        return -14700251;
                    }
                }
            }
        }
        // Any other column, or a value matching none of the cases, falls back to the neutral
        // color.
        return -16777216;
    }


    /**
     * 设置颜色的监听函数
     */
    protected void setColor(TradeQuery model) {

    }
}
