/*
 * List adapter for the fund summary pages on the holdings tab. Each item is a TradeMoney whose
 * profit/loss, asset balance, current balance, market value and total market value are written as
 * large-number text. A check box on each row shows or hides that row's more_data section, and
 * profit/loss and total market value are coloured by sign.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.adapter.HsBaseListAdapter;
import com.wellebex.winner.application.hsactivity.quote.colligate.FormatUtils;
import com.wellebex.winner.trade.model.TradeMoney;

public class TradeStockHoldMoneyAdapter extends HsBaseListAdapter{

	public TradeStockHoldMoneyAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row view is inflated only when none is passed in for reuse; the child views are looked
		// up again on every call.
		if(convertView == null){
			convertView =  LayoutInflater.from(context).inflate(R.layout.trade_hold_money_item, null);
		}
		final LinearLayout moreData = (LinearLayout)convertView.findViewById(R.id.more_data);
		CheckBox check = (CheckBox)convertView.findViewById(R.id.trade_checkbox);
		// A fresh listener replaces the previous one on each bind, so the toggle always targets
		// the more_data view of the row being bound.
		check.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(isChecked){
					moreData.setVisibility(View.VISIBLE);
				}else{
					moreData.setVisibility(View.GONE);
				}
			}
		});
		
		TextView value1 = (TextView)convertView.findViewById(R.id.hold_value_1);
		
		TextView value3 = (TextView)convertView.findViewById(R.id.hold_value_3);
		TextView value4 = (TextView)convertView.findViewById(R.id.hold_value_4);
		TextView value5 = (TextView)convertView.findViewById(R.id.hold_value_5);
		TextView value6 = (TextView)convertView.findViewById(R.id.hold_value_6);
		
		
		// Each item must be a TradeMoney; the cast throws for any other item type.
		TradeMoney money = (TradeMoney) getItem(position);
		value1.setText(FormatUtils.formatLargeNumber(money.getProfitLoss()));
		value1.setTextColor(getValueColor(money.getProfitLoss()));
		
		value3.setText(FormatUtils.formatLargeNumber(money.getAssetBalance()));
		value4.setText(FormatUtils.formatLargeNumber(money.getCurrentBalance()));
		value5.setText(FormatUtils.formatLargeNumber(money.getMarketValue()));
		value6.setText(FormatUtils.formatLargeNumber(money.getTotalMarketValue()));
		value6.setTextColor(getValueColor(money.getTotalMarketValue()));
		
		return convertView;
	}

	
	/**
	 * Positive values get the up colour, negative values the down colour and zero the main text
	 * colour. For example, 12.5 is shown up, -3 down and 0 plain. The resource id is resolved to a
	 * colour value before it is returned.
	 */
	private int getValueColor(float value){
		int color = R.color.stock_down_color; 
		if(value > 0){
			color = R.color.stock_up_color; 
		}else{
			if(value < 0){
				color = R.color.stock_down_color;
			}else{
				color = R.color.main_textcolor;
			}
		}
		return context.getResources().getColor(color);
	}
}
