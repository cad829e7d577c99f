/*
 * Shows a breakdown of futures account funds, read from the static
 * MyFutureAccountActivity.totalTablePacket. onWellebexCreate only looks up the views. onResume
 * fills them each time the screen comes back, so they show whatever the packet holds at that
 * moment. If the packet is null, no view is written and the layout defaults stay.
 */
package com.wellebex.winner.application.hsactivity.myinfo;

import android.os.Bundle;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.tools.Tool;

/**
 * Description : 期货账户余额详情
 */
public class MyBalanceDetailActivity  extends AbstractActivity {

    /**
     * Each view shows one key of the packet. The view-to-key mapping is set in onResume.
     */
    private TextView dateTv, coinTypeTv, firstProfitTv, currentProfitTv, enableMoneyTv, riskTv, totalProfitTv, pingcangProfitTv, holdProfitTv;
    private TextView userMoneyTv, guadanMoneyTv, enableGetMoenyTv;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.myinfo_balance_detail_layout);

        dateTv = findViewById(R.id.myinfo_balance_date);
        coinTypeTv = findViewById(R.id.myinfo_balance_coin_type);
        firstProfitTv = findViewById(R.id.myinfo_balance_first_profit);
        currentProfitTv = findViewById(R.id.myinfo_balance_current_profit);
        enableMoneyTv = findViewById(R.id.myinfo_balance_enable_money);
        riskTv = findViewById(R.id.myinfo_balance_risk);
        totalProfitTv = findViewById(R.id.myinfo_balance_total_profit);
        pingcangProfitTv = findViewById(R.id.myinfo_balance_pingcang_profit);
        holdProfitTv = findViewById(R.id.myinfo_balance_hold_profit);
        userMoneyTv = findViewById(R.id.myinfo_balance_user_money);
        guadanMoneyTv = findViewById(R.id.myinfo_balance_guadan_money);
        enableGetMoenyTv = findViewById(R.id.myinfo_balance_enable_get_moeny);

    }

    /**
     * The date shown is the device's current date from Tool.getCurrentDate, not a value from the
     * packet.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (MyFutureAccountActivity.totalTablePacket != null) {
            dateTv.setText(Tool.getCurrentDate());
            String moneyType = MyFutureAccountActivity.totalTablePacket.getStringValue("money_type");
            // Only the codes "0", "1" and "2" set the currency text. Any other value, or null,
            // leaves the view as it was.
            if("0".equals(moneyType)){
                coinTypeTv.setText("人民币");
            }else if("1".equals(moneyType)){
                coinTypeTv.setText("美元");
            }else if("2".equals(moneyType)){
                coinTypeTv.setText("港币");
            }
            // Each money field follows the same steps. An empty value per Tool.isEmpty shows "--".
            // Otherwise the text is parsed to a double and formatted to two decimals, so "1234.5"
            // becomes the double 1234.5, passed to formatDecimal with 2. A non-empty text that is
            // not a number makes parseDouble throw NumberFormatException, which is not caught
            // here.
            String begin_total_balance = MyFutureAccountActivity.totalTablePacket.getStringValue("begin_total_balance");
            if (Tool.isEmpty(begin_total_balance))
                firstProfitTv.setText("--");
            else
                firstProfitTv.setText(Tool.formatDecimal(Double.parseDouble(begin_total_balance), 2));

            String currentProfit = MyFutureAccountActivity.totalTablePacket.getStringValue("total_balance");
            if (Tool.isEmpty(currentProfit))
                currentProfitTv.setText("--");
            else
                currentProfitTv.setText(Tool.formatDecimal(Double.parseDouble(currentProfit), 2));

            String enableBalance = MyFutureAccountActivity.totalTablePacket.getStringValue("enable_balance");
            if (Tool.isEmpty(enableBalance))
                enableMoneyTv.setText("--");
            else
                enableMoneyTv.setText(Tool.formatDecimal(Double.parseDouble(enableBalance), 2));

            String hold_margin = MyFutureAccountActivity.totalTablePacket.getStringValue("hold_margin");
            if (Tool.isEmpty(hold_margin))
                userMoneyTv.setText("--");
            else
                userMoneyTv.setText(Tool.formatDecimal(Double.parseDouble(hold_margin), 2));

            String entrust_margin = MyFutureAccountActivity.totalTablePacket.getStringValue("entrust_margin");
            if (Tool.isEmpty(entrust_margin))
                guadanMoneyTv.setText("--");
            else
                guadanMoneyTv.setText(Tool.formatDecimal(Double.parseDouble(entrust_margin), 2));

            String fetchBalance = MyFutureAccountActivity.totalTablePacket.getStringValue("fetch_balance");
            if (Tool.isEmpty(fetchBalance))
                enableGetMoenyTv.setText("--");
            else
                enableGetMoenyTv.setText(Tool.formatDecimal(Double.parseDouble(fetchBalance), 2));

            // The risk rate is formatted from the raw string with formatDecimalString and gets a
            // percent sign. When it is empty, the view is left unchanged instead of showing "--".
            String risk = MyFutureAccountActivity.totalTablePacket.getStringValue("client_risk_rate");
            if (!Tool.isEmpty(risk)){
                riskTv.setText(Tool.formatDecimalString(risk,2) + "%");
            }

            // hold_income_float fills totalProfitTv, and hold_income fills holdProfitTv below.
            String holdTotalProfit = MyFutureAccountActivity.totalTablePacket.getStringValue("hold_income_float");
            if (Tool.isEmpty(holdTotalProfit))
                totalProfitTv.setText("--");
            else
                totalProfitTv.setText(Tool.formatDecimal(Double.parseDouble(holdTotalProfit), 2));

            String cancelProfit = MyFutureAccountActivity.totalTablePacket.getStringValue("drop_income");
            if (Tool.isEmpty(cancelProfit))
                pingcangProfitTv.setText("--");
            else
                pingcangProfitTv.setText(Tool.formatDecimal(Double.parseDouble(cancelProfit), 2));

            String holdProfit = MyFutureAccountActivity.totalTablePacket.getStringValue("hold_income");
            if (Tool.isEmpty(holdProfit))
                holdProfitTv.setText("--");
            else
                holdProfitTv.setText(Tool.formatDecimal(Double.parseDouble(holdProfit), 2));
        }
    }

    /**
     * Title text shown for this screen.
     */
    @Override
    public CharSequence getCustomeTitle() {
        return "资金详情";
    }
}
