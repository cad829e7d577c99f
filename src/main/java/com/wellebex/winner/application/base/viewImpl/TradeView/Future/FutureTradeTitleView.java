/*
 * Shows two account balances and a usage rate in a clickable header strip. setfpakeger takes a
 * fund query and writes the two balances. When a client_risk value is present, it also calls
 * applyFloatProfit, which adds an offset to both balances and recomputes the rate. refreshProfit
 * repeats that on the UI thread with a new offset. setHandler moves the owning FutureTradeView's
 * refreshState forward and sends a fund request, so setFutureTradeView must be called before it.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsClientFundQuery;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.widget.AutofitTextView;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.utils.MobclickAgentUtils;

import java.text.DecimalFormat;

public class FutureTradeTitleView extends LinearLayout {

    private AutofitTextView availableText;
    private AutofitTextView rightsText;
    private TextView usageRateText;
    private LinearLayout titleLayout;
    private HsHandler handler;

    /**
     * Last query passed to setfpakeger; applyFloatProfit reads its enable_balance, rights_balance
     * and bail_balance values, and refreshProfit does nothing while it is null.
     */
    FutsClientFundQuery fundQuery;
    Context context;
    View rootView;

    private FutureTradeView futureTradeView;

    /**
     * Set through setDingShiFuYing and sent as the "dingshifuying" extra when the header is
     * tapped; starts as "0".
     */
    String floatProfitTimer = "0";

    public FutureTradeTitleView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public FutureTradeTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflates into this layout itself, so the findViewById calls below search the inflated
        // children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.future_trade_title_view_new, this);
        titleLayout = (LinearLayout) findViewById(R.id.title_view);
        availableText = (AutofitTextView) findViewById(R.id.tv_keyong);
        rightsText = (AutofitTextView) findViewById(R.id.tv_quanyi);
        usageRateText = (TextView) findViewById(R.id.tv_shiyonglv);

        // A tap records an analytics event and forwards to a fixed route with floatProfitTimer as
        // an extra. Only after the forward call does it clear the application's login flag and
        // primary key.
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgentUtils.recordEvent(context,"trade_money_inquiry");
                Intent intent = new Intent();
                intent.putExtra("dingshifuying",floatProfitTimer);
                ForwardUtils.forward(getContext(),"1-21-32-1",intent);
                WinnerApplication.getInstance().setLoginFlag(false);
                WinnerApplication.getInstance().setPrimaryKey("");
            }
        });

    }

    public void updateColors() {
        rootView.setBackgroundColor(ColorUtils.getLightPanelColor());

        availableText.setTextColor(ColorUtils.getBollCurveColor());
        rightsText.setTextColor(ColorUtils.getBollCurveColor());
        usageRateText.setTextColor(ColorUtils.getBollCurveColor());
        ((TextView) rootView.findViewById(R.id.quanyi_label)).setTextColor(ColorUtils.getBollCurveColor());
        ((TextView) rootView.findViewById(R.id.keyong_label)).setTextColor(ColorUtils.getBollCurveColor());
        ((TextView) rootView.findViewById(R.id.shiyonglv_label)).setTextColor(ColorUtils.getBollCurveColor());

        rootView.findViewById(R.id.quanyi_label).setBackgroundColor(ColorUtils.getInfoColor());
        rootView.findViewById(R.id.keyong_label).setBackgroundColor(ColorUtils.getInfoColor());
        rootView.findViewById(R.id.shiyonglv_label).setBackgroundColor(ColorUtils.getInfoColor());
        availableText.setBackgroundColor(ColorUtils.getInfoColor());
        rightsText.setBackgroundColor(ColorUtils.getInfoColor());
        usageRateText.setBackgroundColor(ColorUtils.getInfoColor());
    }

    /**
     * Skips everything until a handler has been stored by setHandler or setHsHandler. The update
     * is posted to the UI thread, which requires context to be an Activity or the cast fails.
     */
    public void refreshProfit(final double fudongyingkui, double fudongyingkuici) {
        if (handler == null)
            return;

        ((Activity) context).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // fundQuery is checked when the runnable actually runs, because applyFloatProfit
                // reads the balances from it.
                if (fundQuery == null) {
                    return;
                }
                applyFloatProfit(fudongyingkui);
            }
        });



    }

    public void setDingShiFuYing(String s) {
        this.floatProfitTimer = s;
    }

    /**
     * futureTradeView is read here, so setFutureTradeView must come first. Only when the owner is
     * in refreshState 4 does this move it to state 5, step 1 and send a fund request.
     * FutureTradeView's handler ends the refresh when the fund reply arrives in state 5.
     */
    public void setHandler(HsHandler handler) {
        this.handler = handler;
        if (futureTradeView.refreshState == 4) {
            futureTradeView.refreshState = 5;
            futureTradeView.refreshStep = 1;
            requestData();
        }
    }

    /**
     * Stores the handler without touching the owner's refresh state or sending a request.
     */
    public void setHsHandler(HsHandler handler) {
        this.handler = handler;
    }

    /**
     * The reply goes to whichever handler is stored at the time of the call.
     */
    public void requestData() {
        RequestAPI.requestFutsFund(handler);
    }

    /**
     * Row 0 is selected before any value is read, so these getters and the getStringValue calls in
     * applyFloatProfit read the first row.
     */
    public void setfpakeger(FutsClientFundQuery fundQuery) {
        this.fundQuery = fundQuery;
        fundQuery.setRowIndex(0);
        // The long casts drop any fraction, so a balance that parses to 12345.67 is shown as
        // 12345.
        long kungyongzijing = (long) Tool.parseNumber(fundQuery.getEnableBalance()); // 可用资金
        long quanyi = (long) Tool.parseNumber(fundQuery.getRightsBalance());// 当日权益
        DecimalFormat df = new DecimalFormat("#,##0.00");
        // 可用资金
        if (kungyongzijing > 100000000) {
            // Only values strictly above 100000000 are scaled: 250000000 / 100000000 = 2.5, which
            // "#,##0.00" formats as "2.50" before the unit suffix is added. 100000000 itself stays
            // in the plain branch.
            availableText.setText(df.format((double) kungyongzijing / 100000000) + "亿");
        } else {
            // A null balance leaves the text already shown instead of writing the cast result.
            if (fundQuery.getEnableBalance() != null) {
                availableText.setText(String.valueOf(kungyongzijing));
            }
        }
        if (quanyi > 100000000) {
            rightsText.setText(df.format((double) quanyi / 100000000) + "亿");
        } else {
            if (fundQuery.getRightsBalance() != null) {
                rightsText.setText(String.valueOf(quanyi));
            }
        }

        try {
            // The offset-based recompute runs, with an offset of 0, only when client_risk is
            // non-empty; that call is also what fills in the usage rate.
            if (!Tool.isEmpty(fundQuery.getStringValue("client_risk"))) {
                applyFloatProfit(0);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the offset to both enable_balance and rights_balance before formatting: with
     * enable_balance 5000 and an offset of -200, the available field shows 4800. Any exception,
     * including a missing or non-numeric value, is swallowed. Text updated before the failure
     * stays on screen and the remaining steps are skipped.
     */
    final void applyFloatProfit(double fudongyingkui) {
        try {
            double enableBalance = Double.parseDouble(fundQuery.getStringValue("enable_balance"));
            double rightBalance = Double.parseDouble(fundQuery.getStringValue("rights_balance"));
            long kungongzijin = (long) Tool.parseNumber("" + (enableBalance + fudongyingkui));
            double quanyiDouble = (rightBalance + fudongyingkui);
            long quanyiLong = (long) Tool.parseNumber("" + quanyiDouble);
            DecimalFormat df = new DecimalFormat("#,##0.00");
            // 可用资金
            if (kungongzijin > 100000000) {
                availableText.setText(df.format((double) kungongzijin / 100000000) + "亿");
            } else {
                // setText is skipped when the field already shows the same whole number.
                if (!String.valueOf(kungongzijin).equals(availableText.getText().toString())) {
                    availableText.setText(String.valueOf(kungongzijin));
                }
            }
            // 权益
            if (quanyiLong > 100000000) {
                rightsText.setText(df.format((double) quanyiLong / 100000000) + "亿");
            } else {
                if (!String.valueOf(quanyiLong).equals(rightsText.getText().toString())) {
                    rightsText.setText(String.valueOf(quanyiLong));
                }
            }
            // The rate is bail_balance divided by the offset-adjusted equity times 100, using the
            // unrounded double rather than the truncated long: bail 2000 over equity 10000 gives
            // 20.
            double useRate = Double.parseDouble(fundQuery.getStringValue("bail_balance"));
            String result;
            // Zero equity shows 0 instead of dividing by zero, which for doubles would yield
            // Infinity or NaN.
            if (quanyiDouble == 0) {
                result = Tool.formatDecimal(0, 2) + "%";
            } else {
                result = Tool.formatDecimal(useRate / quanyiDouble * 100, 2) + "%";
            }

            if (!Tool.isEmpty(result)) {
                // Drops the last two characters and re-appends %, so if formatDecimal gave
                // "20.00", the text "20.00%" is shown as "20.0%".
                result = result.substring(0, result.length() - 2) + "%";
                usageRateText.setText(result);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Owner whose refreshState and refreshStep setHandler reads and changes.
     */
    public void setFutureTradeView(FutureTradeView futureTradeView) {
        this.futureTradeView = futureTradeView;

    }

}
