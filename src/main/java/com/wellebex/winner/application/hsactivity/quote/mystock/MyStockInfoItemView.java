/*
 * Renders one row of an information list from a table packet: the title, the send time, and an
 * icon when the item was sent today. The child views are inflated and looked up once in the
 * constructor, so bindData reuses them for each row.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.tools.Tool;

import java.util.Calendar;

/**
 * 信息列表 类似短信列表
 *
 */
public class MyStockInfoItemView extends DataSetTableView {

	public static final String KEY_TITLE = "vc_title";

	public static final String KEY_SEND_DATE = "l_send_date";

	public static final String KEY_SEND_TIME = "l_send_time";

	private TextView titleView, dateView;
	private int textColor;

	public MyStockInfoItemView(Context context) {
		super(context);
		initViews();
	}

	/**
	 * 初始化View
	 */
	private void initViews() {
		inflate(getContext(), R.layout.message_list_item, this);
		titleView = (TextView) findViewById(R.id.message_content);
		titleView.setTextColor(Color.WHITE);
		dateView = (TextView) findViewById(R.id.message_date);
	}

	@Override
	public void bindData(TablePacket dataSet, int row) {
		super.bindData(dataSet, row);
		// get text
		titleView.setText(dataSet.getStringValue(KEY_TITLE));
		String time = dataSet.getStringValue(KEY_SEND_TIME);
		// get drawable
		String date = dataSet.getStringValue(KEY_SEND_DATE).substring(0, 8);
		String now = Tool.formatDate(Calendar.getInstance());
		if (!Tool.isEmpty(date) && date.equals(now)) {
			dateView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(
					R.drawable.infonew_btn), null, null);
		}
		dateView.setText(Tool.formatTime(time));

		// A color of 0 means none was set, which leaves the white applied in initViews.
		if(textColor != 0){
			titleView.setTextColor(textColor);
		}
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}
}
