/*
 * List item that shows eight values from one result row, built on the six-field income item.
 * setData points the shared TradeQuery at the row, fillViews writes the row's filled columns into
 * the text views in order, and setColor picks one colour that is then applied to all eight views.
 * textViews, dataSet and position are fields from the parent that this class fills.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.winner.R;
import com.wellebex.winner.tools.Tool;

/**
 * 显示八个字段的收益列表项
 * 
 */
public class EightInfoViewIncome  extends SixInfoViewIncome {
	/** 视图个数 */
	public static final int VIEW_COUNT = 8;
	
	public EightInfoViewIncome(Context context) {
		super(context);
	}
	
	/** 设置文字颜色 */
	@Override
	protected void setColor(TradeQuery query) {
		super.setColor(query);
		// Replaces the colour chosen by super.setColor, so only the result of getTextColor with
		// argument 1 is used.
		textColor = getTextColor(query, 1);
	}

	/** 初始化视图 */
	@Override
	protected void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.trade_eightinfo_list_item, this, true);
		// The array size comes from VIEW_COUNT and is filled tv0 to tv7, which is the order
		// fillViews matches to column positions.
		textViews = new TextView[VIEW_COUNT];
		secondLinear = (LinearLayout) findViewById(R.id.eightinfo_secondlinear);
		thirdLinear = (LinearLayout) findViewById(R.id.eightinfo_thirdlinear);
		int index = 0;
		textViews[index++] = (TextView) findViewById(R.id.tv0);
		textViews[index++] = (TextView) findViewById(R.id.tv1);
		textViews[index++] = (TextView) findViewById(R.id.tv2);
		textViews[index++] = (TextView) findViewById(R.id.tv3);
		textViews[index++] = (TextView) findViewById(R.id.tv4);
		textViews[index++] = (TextView) findViewById(R.id.tv5);
		textViews[index++] = (TextView) findViewById(R.id.tv6);
		textViews[index++] = (TextView) findViewById(R.id.tv7);
	}

	/** 设置视图数据 */
	@Override
	public void setData(TablePacket packet, int position) {
		this.dataSet = packet;
		this.position = position;
		// setRowIndex moves the shared query to this row, so it must come before fillViews and
		// setColor read any field value.
		TradeQuery query = (TradeQuery) packet;
		query.setRowIndex(position);
		fillViews(query, textViews);
		setColor(query);
		for (TextView view : textViews) {
			view.setTextColor(textColor);
		}
	}

	@Override
	public void fillViews(TradeQuery query, TextView[] views) {
		// The loop stops at the shorter of the views and the column list; with 6 filled columns,
		// for example, tv6 and tv7 keep whatever text they had.
		int[] filledColums = query.getFilledColumnsRow2();
		for (int i = 0; i < views.length && i < filledColums.length; i++) {
			int col = filledColums[i];
			String value = Tool.formatValue(query.getFieldValue(col));
			value = value.trim();
			if (value != null) {
				value = value.trim();
				views[i].setText(value);
			}
			// Only the second view can switch to 16dp, and only when its column's field name is
			// non-null and does not end with 码; otherwise its size is left as it was.
			if(i == 1){  //字段名不以“码”结尾时使用16dp字号
				String fieldName = query.getSecondRowValue(col);
				if(fieldName != null && !fieldName.endsWith("码")){
					views[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				}
			}
		}
	}
}
