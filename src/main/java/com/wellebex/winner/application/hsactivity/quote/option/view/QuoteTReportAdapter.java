/*
 * List adapter for a T-shaped option quote table: each row shows call buy and sell prices and
 * amounts, the matching put ones, and the strike price. getView binds a TReportItem to a recycled
 * or newly inflated row and colours prices against each side's previous close. It also stores a
 * Stock built from each side's code info as that cell's tag. QuoteTReportAdapter$1 and
 * QuoteTReportAdapter$2 read those tags back to forward clicks and long clicks.
 */
package com.wellebex.winner.application.hsactivity.quote.option.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.base.items.TReportAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.model.TReportItem;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.ColorUtils;

public class QuoteTReportAdapter extends TReportAdapter {
	public QuoteTReportAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Rows are recycled, so each branch below resets all texts, tags and listeners that an
		// earlier item may have set.
		View view = convertView;
		if( view==null )
		   view = LayoutInflater.from(context).inflate(R.layout.quote_treport_list_item, null);
		
		View cLayout  = view.findViewById(R.id.quote_treport_list_item_c);
		View pLayout  = view.findViewById(R.id.quote_treport_list_item_p);
		TextView cBuyPrice = (TextView)view.findViewById(R.id.quote_treport_buy_pirce1_c);
		TextView cBuyAmount = (TextView)view.findViewById(R.id.quote_treport_buy_amount1_c);
		TextView cSellPrice = (TextView)view.findViewById(R.id.quote_treport_sell_pirce1_c);
		TextView cSellAmount = (TextView)view.findViewById(R.id.quote_treport_sell_amount1_c);
		

		TextView pBuyPrice = (TextView)view.findViewById(R.id.quote_treport_buy_pirce1_p);
		TextView pBuyAmount = (TextView)view.findViewById(R.id.quote_treport_buy_amount1_p);
		TextView pSellPrice = (TextView)view.findViewById(R.id.quote_treport_sell_pirce1_p);
		TextView pSellAmount = (TextView)view.findViewById(R.id.quote_treport_sell_amount1_p);
		
		TextView treportPrice =(TextView)view.findViewById(R.id.trade_treport_price);
		
		TReportItem item = items.get(position);
		// A null item yields a blank row whose cells are tagged with an empty string, which both
		// listeners treat as having no instrument.
		if( item==null )
		{
			cBuyPrice.setText("");
			cBuyAmount.setText("");
			cSellPrice.setText("");
			cSellAmount.setText("");
			
			pBuyPrice.setText("");
			pBuyAmount.setText("");
			pSellPrice.setText("");
			pSellAmount.setText("");
			treportPrice.setText("");
			
			cLayout.setTag("");
			pLayout.setTag("");
			
			// Clicks are removed, while the long-click listener stays and returns false for these
			// empty tags.
			cLayout.setOnClickListener(null);
			pLayout.setOnClickListener(null);
			
			cLayout.setOnLongClickListener(longClickListener2);
			pLayout.setOnLongClickListener(longClickListener2);
			
		}
		else
		{
			cBuyPrice.setText(item.getCallBuyPrice());
			cBuyAmount.setText(item.getCallBuyAmount());
			cSellPrice.setText(item.getCallSellPrice());
			cSellAmount.setText(item.getCallSellAmount());
			
			pBuyPrice.setText(item.getPutBuyPrice());
			pBuyAmount.setText(item.getPutBuyAmount());
			pSellPrice.setText(item.getPutSellPrice());
			pSellAmount.setText(item.getPutSellAmount());
			treportPrice.setText(item.getStrikePrice());
			
			// Each price and previous close is parsed from text. A value that fails to parse stops
			// the colouring of the remaining cells in this row, and the failure is only logged.
			try
			{
				cBuyPrice.setTextColor(ColorUtils.colorForChangeValueAlt(Float.valueOf(item.getCallBuyPrice()).floatValue(), Float.valueOf(item.getCallPreClose()).floatValue()));
				cSellPrice.setTextColor(ColorUtils.colorForChangeValueAlt(Float.valueOf(item.getCallSellPrice()).floatValue(), Float.valueOf(item.getCallPreClose()).floatValue()));
				pBuyPrice.setTextColor(ColorUtils.colorForChangeValueAlt(Float.valueOf(item.getPutBuyPrice()).floatValue(), Float.valueOf(item.getPutPreClose()).floatValue()));
				pSellPrice.setTextColor(ColorUtils.colorForChangeValueAlt(Float.valueOf(item.getPutSellPrice()).floatValue(), Float.valueOf(item.getPutPreClose()).floatValue()));
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
			// A Stock is built fresh on each bind with just the code info and name, so a click
			// hands over the instrument now shown in that cell, not one from a recycled row.
			if( item.getCallCodeInfo()!=null )
			{
				Stock stock = new Stock();
				
				stock.setCodeInfo(item.getCallCodeInfo());
				stock.setStockName(item.getCallName());
				cLayout.setTag(stock);
			}
			else
				cLayout.setTag("");
			
			if( item.getPutCodeInfo()!=null )
			{
				Stock stock = new Stock();
				stock.setCodeInfo(item.getPutCodeInfo());
				stock.setStockName(item.getPutName());
				pLayout.setTag(stock);
			}
			else
			{
				pLayout.setTag("");
			}
			
			cLayout.setOnClickListener(clickListener2);
			pLayout.setOnClickListener(clickListener2);
			
			cLayout.setOnLongClickListener(longClickListener2);
			pLayout.setOnLongClickListener(longClickListener2);
		}	
	
		return view;
	}
	
	//跳转到各自的行情页面
	protected View.OnClickListener clickListener2 = new QuoteTReportAdapter$1(this);
	
	/**
	 * Long-press counterpart of clickListener2, forwarding the same cell tags to the adapter's
	 * long-click listener.
	 */
	protected View.OnLongClickListener longClickListener2 = new QuoteTReportAdapter$2(this);
}
