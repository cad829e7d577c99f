/*
 * Renders one entrust-list row into six text cells and a status button, choosing the query columns
 * from a shared list of selected column ids. initViews inflates the row layout and binds the cells
 * and the button, which starts unclickable and grey. fillViews fills a cell only when the id list
 * is long enough and that slot's id is positive, formatting times, decimals and buy/sell letters
 * along the way. bindButton maps the cursor to a row index and leaves the button visible but
 * disabled, and shouldShowButton always returns false.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureTradeEntrustView;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;

public class WeituoSixTradeButtonView extends SixTradeButtonView {

	public WeituoSixTradeButtonView(Context context) {
		super(context);
	}

	@Override
	protected void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.future_trade_sixinfo_list_item_button, this, true);
		secondLinear = (LinearLayout) findViewById(R.id.sixinfo_secondlinear);
		thirdLinear = (LinearLayout) findViewById(R.id.sixinfo_thirdlinear);

		valueViews[0] = (TextView) findViewById(R.id.tv0);
		valueViews[1] = (TextView) findViewById(R.id.tv1);
		valueViews[2] = (TextView) findViewById(R.id.tv2);
		valueViews[3] = (TextView) findViewById(R.id.tv3);
		valueViews[4] = (TextView) findViewById(R.id.tv4);
		valueViews[5] = (TextView) findViewById(R.id.tv5);
		cancelButton = (Button) findViewById(R.id.cancelBtn);
		// Starts unclickable in grey; fillViews switches the text to another color once slot 6
		// supplies button text.
		cancelButton.setClickable(false);
		cancelButton.setTextColor(getResources().getColor(R.color._454545));
	}

	@Override
	public void fillViews(TradeQuery query, TextView[] views) {
		// Slot order decides the target: ids 0 to 3 feed cells 0 to 3, ids 4 and 5 together feed
		// cell 4, and id 6 feeds the button text; an id of 0 or less leaves that target unchanged.
		ArrayList<Integer> colCous = FutureTradeEntrustView.getSelectedIds();
		// The decimal count comes from the inherited dataSet's contract code, not from query.
		String instrumentID = dataSet.getStringValue("contract_code");
		if (colCous != null && colCous.size() >  0 && colCous.get(0).intValue()>0) {

			String entrustTime = Tool.toDisplayText(query.getFieldValue(colCous.get(0).intValue())).trim();
			valueViews[0].setText(Tool.formatTimeText(entrustTime));
		}
		if (colCous != null && colCous.size() >= 2 && colCous.get(1).intValue()>0) {
			String strTaskState = query.getFieldValue(colCous.get(1).intValue());
			// A value that already contains a colon is shown as returned; anything else is trimmed
			// and passed through formatTime.
			int index = strTaskState.indexOf(":");
			if (index == -1) {
				strTaskState = Tool.toDisplayText(query.getFieldValue(colCous.get(1).intValue())).trim();
				strTaskState = formatTime(strTaskState);
			} else {
				strTaskState = query.getFieldValue(colCous.get(1).intValue());
			}
			valueViews[1].setText(strTaskState);
		}
		if (colCous != null && colCous.size() >= 3 && colCous.get(2).intValue()>0) {
			int num = Tool.getDecimalDigits(instrumentID);
			valueViews[2].setText(Tool.formatDecimal(num,query.getFieldValue(colCous.get(2).intValue())));
		}
		if (colCous != null && colCous.size() >= 4 && colCous.get(3).intValue()>0) {
			valueViews[3].setText(Tool.toDisplayText(query.getFieldValue(colCous.get(3).intValue())).trim());
		}
		if (colCous != null && colCous.size() >= 6 && colCous.get(4).intValue()>0 && colCous.get(5).intValue()>0) {
			String buy = query.getFieldValue(colCous.get(4).intValue());
			String sell = query.getFieldValue(colCous.get(5).intValue());
			String tradeSide;
		
			// Keeps only the first character of each non-empty side and joins them, so buy "XY"
			// with sell "" shows "X".
			if (!"".equals(buy))
				buy = buy.substring(0, 1);
			
			if (!"".equals(sell))
				sell = sell.substring(0, 1);
			tradeSide = buy + sell;
			valueViews[4].setText(tradeSide);
		}
		if (colCous != null && colCous.size() >= 7 && colCous.get(6).intValue()>0) {
			cancelButton.setText(Tool.toDisplayText(query.getFieldValue(colCous.get(6).intValue())));
			cancelButton.setTextColor(0xff333333);
		}

		// Cells 4 and 5 both take the color that getColorOf gives for column 0 of the query.
		valueViews[4].setTextColor(getColorOf(query, 0));
		valueViews[5].setTextColor(getColorOf(query, 0));
	}

	@Override
	public void bindButton(TablePacket query, int cursor, String token, OnClickListener listener) {
		// Trade type "3" keeps the cursor; any other type counts from the end, so with 10 rows
		// cursor 0 binds row 9.
		super.bindButton(query,WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getTradeType().equals("3") ? cursor :( query.getRowCount() -1-cursor), token, listener);
		cancelButton.setVisibility(View.VISIBLE);
		cancelButton.setEnabled(false);
	}
	
	/**
	 * Inserts colons into a 5- or 6-digit time: "93015" becomes "9:30:15" and "143015" becomes
	 * "14:30:15"; any other length shows "--".
	 */
	private String formatTime(String strTime) {
		StringBuffer stb = new StringBuffer(strTime);
		if (stb.length() == 5) {
			stb.insert(1, ":");
			stb.insert(4, ":");

		} else if (stb.length() == 6) {
			stb.insert(2, ":");
			stb.insert(5, ":");

		} else {
			stb = new StringBuffer("--");
		}
		return stb.toString();

	}

	@Override
	protected boolean shouldShowButton(TablePacket query) {
		return false;
	}
}
