/*
 * Base list row that shows up to six values of a trade record, with secondLinear and thirdLinear
 * holding the later cells. The constructor calls initViews, which subclasses override to inflate
 * another layout. bindPacket stores the record through the parent and writes the columns listed by
 * getFilledColumnsRow2 into the cells. It then collapses unused rows and calls the setColor hook.
 * getColorOf maps gain fields or buy/sell direction to a colour int.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.tools.Tool;

public class SixTradeView extends DataSetTableView {

	public static final int VIEW_COUNT = 6;
	/**
	 * Type codes for getColorOf: 0 selects colouring by buy/sell direction, 1 selects colouring by
	 * gain.
	 */
	public static final int ENTRUST_BS_TYPE = 0;
	public static final int INCOME_BALANCE_TYPE = 1;

	protected LinearLayout secondLinear, thirdLinear;
	protected int defaultColor = Color.BLACK;
	/** The colour setColor picked for the value texts of the current row. */
	protected int textColor = Color.BLACK;
	protected TextView[] valueViews = new TextView[6];
	/**
	 * Tolerance around zero in getColorOf: gains within ±1E-6 count as zero and stay black.
	 */
	protected final static double EPSILON = 1E-6;

	public SixTradeView(Context context) {
		super(context);
		// initViews is overridable, so a subclass version runs here, before that subclass's own
		// field initializers.
		initViews(context);
	}

	protected void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.trade_sixinfo_list_item, this, true);
		secondLinear = (LinearLayout) findViewById(R.id.sixinfo_secondlinear);
		thirdLinear = (LinearLayout) findViewById(R.id.sixinfo_thirdlinear);
		valueViews[0] = (TextView) findViewById(R.id.tv0);
		valueViews[1] = (TextView) findViewById(R.id.tv1);
		valueViews[2] = (TextView) findViewById(R.id.tv2);
		valueViews[3] = (TextView) findViewById(R.id.tv3);
		valueViews[4] = (TextView) findViewById(R.id.tv4);
		valueViews[5] = (TextView) findViewById(R.id.tv5);

	}

	/**
	 * 显示数据
	 * 
	 * @param packet
	 *            记录集
	 * @param position
	 *            位置
	 */
	@Override
	public void bindPacket(TablePacket packet, int position) {
		super.bindPacket(packet, position);
		// The packet must be a TradeQuery; any other TablePacket fails here with
		// ClassCastException.
		TradeQuery o = (TradeQuery) packet;
		fillViews(o, valueViews);
		// Colour is applied after the texts, so an override of setColor sees the cells already
		// filled.
		setColor(o);
	}

	/**
	 * 填充内容
	 * 
	 * @param q
	 *            交易记录
	 * @param v
	 *            控件
	 */
	public void fillViews(TradeQuery q, TextView[] v) {
		// Cell j shows column indexs[j]. At most six columns are used even if more are listed, and
		// fewer listed columns leave the remaining cells untouched.
		int[] indexs = q.getFilledColumnsRow2();
		int count = 0;
		int index = 0;

		for (int j = 0; j < v.length && j < indexs.length; j++) {
			index = indexs[j];
			String text = Tool.toDisplayString(q.getFieldValue(index)).trim();
			if (text != null) {
				text = text.trim();
				v[j].setText(text);
				// count ends as the number of cells written; for example, four listed columns give
				// count 4.
				count++;

			}
			// Only the second cell is enlarged to 16sp, and only when the record's second-row
			// value for that column is non-null and does not end with 码.
			if (j == 1) {
				String text2 = q.getSecondRowValue(indexs[j]);
				if (text2 != null && !text2.endsWith("码"))
					v[j].setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			}

		}

		// With 0 to 2 values both lower rows are removed (GONE). With 3 or 4 values only the third
		// row is hidden and keeps its space (INVISIBLE). With 5 or 6 values both rows are left as
		// they are.
		if (count <= 2) {
			secondLinear.setVisibility(View.GONE);
			thirdLinear.setVisibility(View.GONE);
		} else if (count <= 4) {
			thirdLinear.setVisibility(View.INVISIBLE);
		}	

	}

	// 返回值为颜色：-583913 为红色，-14700251 为绿色
	public int getColorOf(TradeQuery tradeQuery, int type) {
		if (type == INCOME_BALANCE_TYPE) {
			// When income_balance is empty, gain falls back to hold_profit_float, but only if that
			// field is non-empty and the app type is "future". Otherwise it falls back to
			// hold_profit.
			String gain = tradeQuery.getStringValue("income_balance");
			if (gain.length() == 0) {
				if((tradeQuery.getStringValue("hold_profit_float")!=null)&&!"".equals(tradeQuery.getStringValue("hold_profit_float")) && WinnerApplication.getInstance().getRequirmentConfig().getAppType().equals("future")){
					gain = tradeQuery.getStringValue("hold_profit_float");
				}else{
					gain = tradeQuery.getStringValue("hold_profit");
				}
			}
			
			if (gain.length() == 0) {
				return Color.BLACK;
			} else {
				final double val;
				try {
					// For example, "12.5" gives -583913, "-3" gives -14700251 and "0.0000001"
					// stays black. A value that does not parse is judged by its leading minus sign
					// alone.
					val = Double.parseDouble(gain);
				} catch (NumberFormatException e) {
					return gain.startsWith("-") ? -14700251 : -583913;
				}
				if (val > EPSILON)
					return -583913;
				if (val < -EPSILON)
					return -14700251;
				return Color.BLACK;
			}
		} else if (type == ENTRUST_BS_TYPE) {
			String entrustBs = tradeQuery.getStringValue("entrust_bs");
			// Direction comes from entrust_bs, or from bs_name when that is null or empty. "1" or
			// text containing 买 gives -583913, "2" or text containing 卖 gives -14700251, and any
			// other non-empty value falls through to black.
			if (Tool.isNullOrEmpty(entrustBs)) {
				entrustBs = tradeQuery.getStringValue("bs_name");
			}
			if (!Tool.isEmpty(entrustBs)) {
				if ("1".equals(entrustBs) || entrustBs.contains("买"))
					return -583913;
				else if ("2".equals(entrustBs) || entrustBs.contains("卖"))
					return -14700251;
			}else{
				// Consulted only when both direction fields are empty. Here the name must equal 买入
				// or 卖出 exactly.
				String bsName = tradeQuery.getStringValue("entrust_bs_name");
				if (!Tool.isEmpty(bsName)) {
					if ("买入".equals(bsName))
						return -583913;
					else if ("卖出".equals(bsName))
						return -14700251;
				}
			}
		}

		return Color.BLACK;
	}

	/**
	 * Empty hook called at the end of bindPacket; subclasses override it to colour the row.
	 */
	protected void setColor(TradeQuery o) {

	}

	/** The packet of the row this view shows (the one bound last). */
	public TablePacket getTablePacket() {
		return dataSet;
	}
}
