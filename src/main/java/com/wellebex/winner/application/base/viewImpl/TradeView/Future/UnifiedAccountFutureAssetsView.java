/*
 * Shows futures account figures from one asset TablePacket, plus a profit trend chart. initViews
 * binds the text views and chart from the inflated layout. It must run before setFutureAssetsData
 * or updateProfitTrend, which write into those views. The (Context, AttributeSet) constructor is
 * the one that calls it, and UnifiedAccountMiddleView builds this view through that constructor.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.winner.R;
import com.wellebex.winner.tools.NumberUtil;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;

public class UnifiedAccountFutureAssetsView extends LinearLayout {
	TextView totalBalanceText;
	TextView enableBalanceText;
	TextView holdIncomeText;
	TextView holdMarginText;
	TextView riskRateText;
	TextView holdIncomeFloatText;
	TextView beginBalanceText;
	TextView totalIncomeText;
	TablePacket assetsPacket ;
	TextView allProfitTrendText;
	Context context;


    /**
     * Line chart fed by updateProfitTrend with parallel value and label lists.
     */
    ZheXianView chartView;



	public UnifiedAccountFutureAssetsView(Context context) {
		super(context);
		this.context = context;
	}

    public UnifiedAccountFutureAssetsView(Context context, AttributeSet attrs){
		super(context,attrs);
		this.context = context;
		initViews();
	}

	private void initViews(){
		// Inflates into this view as the root, so the ids found below are this view's children.
		LayoutInflater.from(context).inflate( R.layout.unified_account_future_assets_view,this );
		totalBalanceText = (TextView)findViewById(R.id.custom_balance);
		enableBalanceText = (TextView)findViewById(R.id.gskyzj);
		holdIncomeText = (TextView)findViewById(R.id.gsfxl);
		holdMarginText = (TextView)findViewById(R.id.jysbzjzy);
		riskRateText = (TextView)findViewById(R.id.jyskyzj);
		holdIncomeFloatText = (TextView)findViewById(R.id.jysfxl);
		beginBalanceText = (TextView)findViewById(R.id.qcqy);
		totalIncomeText = (TextView)findViewById(R.id.total_income);

        chartView = (ZheXianView)findViewById(R.id.zhe_xian_view);

        allProfitTrendText = (TextView)findViewById(R.id.all_profit_trend);
	}

	public void setFutureAssetsData(TablePacket assetsPacket){
		this.assetsPacket = assetsPacket;
		totalBalanceText.setText(Tool.formatMoney(assetsPacket.getStringValue("total_balance")));
		enableBalanceText.setText(Tool.formatMoney(assetsPacket.getStringValue("enable_balance")));
		holdMarginText.setText(Tool.formatMoney(assetsPacket.getStringValue("hold_margin")));
		// An empty risk rate shows "0.00%". Otherwise the value is parsed, with 0 as the fallback,
		// and shown with two decimals and a percent sign.
		if (assetsPacket.getStringValue("client_risk_rate").length() != 0) {
			float risk_rate = Tool.parseNumber(assetsPacket.getStringValue("client_risk_rate"), 0f) ;
		    riskRateText.setText(NumberUtil.formatDecimal(risk_rate, 2)+"%");
		} else {
			riskRateText.setText("0.00%");
		}
		
		holdIncomeText.setText(Tool.formatMoney(assetsPacket.getStringValue("hold_income")));
		holdIncomeFloatText.setText(Tool.formatMoney(assetsPacket.getStringValue("hold_income_float")));
		beginBalanceText.setText(Tool.formatMoney(assetsPacket.getStringValue("begin_total_balance")));

		// Both values are parsed with 0.0 as the fallback and then summed. For example 150.5 and
		// -20 display as the formatted money of 130.5.
		double drop_income_float = Tool.parseNumber(assetsPacket.getStringValue("drop_income_float"), 0.0);
		double hold_income_float = Tool.parseNumber(assetsPacket.getStringValue("hold_income_float"), 0.0);
		double total_income_float = drop_income_float + hold_income_float;

		totalIncomeText.setText(Tool.formatMoney(""+total_income_float));
	}

	/**
	 * profits and dates must line up index by index, because the chart reads them as value and
	 * label pairs.
	 */
	public void updateProfitTrend(ArrayList<Float> profits, ArrayList<String> dates, double total_income_float) {
        chartView.setData(profits,dates);
        // postInvalidate queues a redraw on the UI thread instead of drawing immediately.
        chartView.postInvalidate();
        // %.2f rounds half up with the default locale, so 130.456 shows as 130.46.
        allProfitTrendText.setText(String.format("%.2f", total_income_float).toString());
    }

}
