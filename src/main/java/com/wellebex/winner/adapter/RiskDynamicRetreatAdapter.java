/*
 * Fills rows of a table from RiskDynamicRetreatItem records: a time label, two ratio texts, and a
 * yield rate colored by its sign. getView inflates a row only when no recycled view is given, then
 * caches the four text views and the yield view's original text colors in a ViewHolder tag. It
 * then binds the item at that position. The caller's list is kept by reference and the adapter
 * never refreshes itself, so list edits appear only after the caller notifies the list view.
 */
package com.wellebex.winner.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.model.RiskDynamicRetreatItem;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;

public class RiskDynamicRetreatAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<RiskDynamicRetreatItem> items = new ArrayList<RiskDynamicRetreatItem>();
	
	public RiskDynamicRetreatAdapter(Context context, ArrayList<RiskDynamicRetreatItem> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(this.context);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.licai_product_risk_back_item, null);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.drawdownRate = (TextView) convertView.findViewById(R.id.tv_xiapu_rate);
			holder.calmarRate = (TextView) convertView.findViewById(R.id.tv_calmar_rate);
			holder.yieldRate = (TextView) convertView.findViewById(R.id.tv_yield_rate);
			// These colors are read right after inflation, before any color is set, so they are
			// the layout defaults restored for empty or "--" yields on recycled rows.
			holder.defaultYieldColors = holder.yieldRate.getTextColors();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		RiskDynamicRetreatItem item = items.get(position);
		holder.time.setText(item.getTime());
		holder.drawdownRate.setText(item.getXiapuRate());
		holder.calmarRate.setText(item.getCalmarRate());
		
		String yieldRate = item.getYieldRate();
		// Empty and "--" take the default color and are still shown as text. Any other non-numeric value
		// makes Double.valueOf throw NumberFormatException.
		if (!Tool.isEmpty(yieldRate) && !yieldRate.equals("--")) {
			// Example: "-3.2%" parses to -3.2 and takes the last color, while "0%" and "0.00" both
			// equal zero and take the middle one.
			Double currentValue = Double.valueOf(yieldRate.replace("%", ""));
			if (currentValue > 0) {
				holder.yieldRate.setTextColor(0xFFF71717);
			} else if (currentValue == 0) {
				holder.yieldRate.setTextColor(0xFF898989);
			} else {
				holder.yieldRate.setTextColor(0xFF1FB125);
			}
		} else {
			holder.yieldRate.setTextColor(holder.defaultYieldColors);
		}
		// The text is set after the color in every case, so the raw string is shown unchanged, "%"
		// included.
		holder.yieldRate.setText(yieldRate);
		
		return convertView;
	}
	
	class ViewHolder {
		private TextView time;
		private TextView drawdownRate;
		private TextView calmarRate;
		private TextView yieldRate;
		private ColorStateList defaultYieldColors;
	}
}
