/*
 * Shows MoneyZiguanProductItem products one row each, with text values and a sold-out marker whose
 * styling follows the item's sellFlag. setProducts swaps the backing list and refreshes the list
 * view. getView recycles rows through a ViewHolder that also keeps the up/down value's text colors
 * from inflation so they can be restored. Values are masked as "--" when the item says they are
 * not visible, and a numeric up/down value is colored by its sign.
 */
package com.wellebex.winner.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.model.MoneyZiguanProductItem;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;

public class MoneyZiguanProductAdapter extends BaseAdapter {
	
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<MoneyZiguanProductItem> products = new ArrayList<MoneyZiguanProductItem>();
	
	public MoneyZiguanProductAdapter(Context context, ArrayList<MoneyZiguanProductItem> products) {
		this.context = context;
		this.products = products;
		this.inflater = LayoutInflater.from(context);
	}
	
	public void setProducts(ArrayList<MoneyZiguanProductItem> products) {
		this.products = products;
		// The new list is kept by reference, and notifying right after the swap makes the attached
		// list redraw from it.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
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
			convertView = inflater.inflate(R.layout.ya_product_item, null);

			holder.upDownValue = (TextView)convertView.findViewById(R.id.up_down_value);
			// These colors are captured once per inflated row, before any setTextColor call, so
			// they hold the layout defaults for restoring later.
			holder.upDownValueColors = holder.upDownValue.getTextColors();
			holder.upDownName = (TextView)convertView.findViewById(R.id.up_down_name);
			holder.productName = (TextView)convertView.findViewById(R.id.product_name);
			holder.netValue = (TextView)convertView.findViewById(R.id.jingzi);
			holder.otherInfo = (TextView)convertView.findViewById(R.id.qitou);
			holder.soldOutImage = (ImageView)convertView.findViewById(R.id.iv_sell_out);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		MoneyZiguanProductItem item = products.get(position);
		// The color step below reads getUpDownValue from the item, not the placeholder text shown
		// here.
		if (item.isValueVisible()) {
			holder.upDownValue.setText(item.getUpDownValue());
			holder.netValue.setText(item.getNetValue());
		} else {
			holder.upDownValue.setText("--");
			holder.netValue.setText("最新净值--");
		}
		
		holder.productName.setText(item.getProductName());
		holder.upDownName.setText(item.getUpDownName());
		holder.otherInfo.setText(item.getOtherInfo());
		
		// 通过sellFlag标志位显示已售罄
		String sellFlag = item.getSellFlag();
		// Only "1" and "0" restyle the row. Any other flag, including null, leaves visibility,
		// colors and backgrounds as the recycled view last had them.
		if ("1".equals(sellFlag)) {
			// 显示已售罄图片
			holder.soldOutImage.setVisibility(View.VISIBLE);
			// Every text view is greyed and both info boxes get the second background, so the
			// sold-out look overrides any styling left by an earlier "0" bind of this view.
			holder.upDownValue.setTextColor(context.getResources().getColor(R.color._BEBEBE));
			holder.productName.setTextColor(context.getResources().getColor(R.color._BEBEBE));
			holder.upDownName.setTextColor(context.getResources().getColor(R.color._BEBEBE));
			holder.netValue.setTextColor(context.getResources().getColor(R.color._BEBEBE));
			holder.otherInfo.setTextColor(context.getResources().getColor(R.color._BEBEBE));
			holder.netValue.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_bottom_menu_product2));
			holder.otherInfo.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_bottom_menu_product2));
		} else if ("0".equals(sellFlag)) {
			// 隐藏已售罄图片
			holder.soldOutImage.setVisibility(View.GONE);
			String upDownValue = item.getUpDownValue();
			// Empty, "--" and "评测可见" keep the default colors. Any other text must parse as a float
			// once "%" is removed, or parseFloat throws NumberFormatException.
			if (!Tool.isEmpty(upDownValue) && !"--".equals(upDownValue) && !"评测可见".equals(upDownValue)) {
				// Example: "-1.25%" becomes -1.25 and takes the second color, while "0.00%" takes
				// the first, because the test is >= 0.
				if (Float.parseFloat(upDownValue.replace("%", "")) >= 0) {
					holder.upDownValue.setTextColor(0xFFEB3349);
				} else {
					holder.upDownValue.setTextColor(0xFF1FB125);
				}
			} else {
				// Restores the inflation-time colors, undoing a sign color from an earlier bind of
				// this recycled row.
				holder.upDownValue.setTextColor(holder.upDownValueColors);
			}
			
			// These are reset on every "0" bind because a recycled row may still carry the greyed
			// sold-out styling.
			holder.productName.setTextColor(context.getResources().getColor(R.color._333333));
			holder.upDownName.setTextColor(context.getResources().getColor(R.color._898989));
			holder.netValue.setTextColor(context.getResources().getColor(R.color._FF6C54_));
			holder.otherInfo.setTextColor(context.getResources().getColor(R.color._FF6C54_));
			holder.netValue.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_bottom_menu_product));
			holder.otherInfo.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_bottom_menu_product));
		}
		
		return convertView;
	}
	
	class ViewHolder {
		private ImageView soldOutImage;
		private TextView productName;
		private TextView netValue;	// 最新净值
		private TextView otherInfo;
		private TextView upDownValue;	// 涨跌值
		private ColorStateList upDownValueColors;
		private TextView upDownName;
	}
}
