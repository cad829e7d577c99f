/*
 * Base for trade history screens filtered by a date range. The start and end fields hold yyyyMMdd
 * text, start at today, and change only through a date picker. The search button validates the
 * range before handing the query to the subclass's loadSearchData. Results are grouped by a date
 * column chosen from a static function-id table, falling back to "date". setDefaultDataSet uses
 * button rows when mShowButton is set. Otherwise it uses info rows, grouped by a subclass OnGroup
 * helper if one is present, or by the group field.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.GroupedAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewBsName;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.tools.Tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * 交易有时间段的类
 */
public abstract class TradeWithDateActivity extends TradeAbstractListActivity {
	
	/** 功能号与分组日期字段的对应关系 */
	protected static HashMap<String, String> sFuncIdFieldMap = new HashMap<String, String>();

	static {
		// Keys are function ids as decimal strings, and values are the response column whose value
		// groups the rows.
		sFuncIdFieldMap.put("1012", "entrust_time");
		sFuncIdFieldMap.put("418", "date");
		sFuncIdFieldMap.put("721", "init_date");
		sFuncIdFieldMap.put("720", "init_date");
		sFuncIdFieldMap.put("706", "init_date");

		sFuncIdFieldMap.put("421", "entrust_date");
		sFuncIdFieldMap.put("728", "init_date");
		sFuncIdFieldMap.put("7450", "date");
		sFuncIdFieldMap.put("7452", "date");
		sFuncIdFieldMap.put("1507", "init_date");
		sFuncIdFieldMap.put("1505", "init_date");

		sFuncIdFieldMap.put("411", "date");
		sFuncIdFieldMap.put("7722", "curr_date");
		sFuncIdFieldMap.put("412", "business_date");

		sFuncIdFieldMap.put("406", "date");
		sFuncIdFieldMap.put("308", "date");
		sFuncIdFieldMap.put("414", "date");

		sFuncIdFieldMap.put("7795", "entrust_date");

		sFuncIdFieldMap.put("13012", "entrust_date");
		sFuncIdFieldMap.put("13013", "init_date");
		sFuncIdFieldMap.put("13011", "init_date");
		sFuncIdFieldMap.put("13009", "init_date");
		sFuncIdFieldMap.put("7786", "init_date");
		sFuncIdFieldMap.put("7757", "init_date");

	}
	
	/**
	 * When non-null, this takes over grouping of the info-row adapter, and mGroupField is then
	 * ignored there.
	 */
	protected GroupedAdapter.OnGroup onGroupHelper;

	/** 分组字段 */
	protected String mGroupField;

	/** 查询时间界面 */
	protected LinearLayout dateLinearLayout;

	/** 起始日期 */
	protected EditText startdateET;
	/** 结束日期 */
	protected EditText enddateET;

	/**
	 * Both date fields and the search button share this listener. Any click other than the search
	 * button is treated as a date field: it is cast to EditText and stored in clickedEdit so the
	 * picker callback knows which field to fill, and then dialog 4 is shown.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (v.getId() == R.id.search_btn) {
				loadData();
			} else {
				clickedEdit = (EditText) v;
				showDialog(4);
			}
		}
	};

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {

		setContentView(R.layout.trade_withdate_activity);

		dateLinearLayout = (LinearLayout) findViewById(R.id.date_input);
		startdateET = (EditText) findViewById(R.id.startdateET);
		enddateET = (EditText) findViewById(R.id.enddateET);
		// With no input type and no focus the soft keyboard never opens, so the text comes only
		// from the picker in the form loadData parses.
		startdateET.setInputType(InputType.TYPE_NULL);
		startdateET.setOnClickListener(onClickListener);
		startdateET.setFocusable(false);
		enddateET.setInputType(InputType.TYPE_NULL);
		enddateET.setOnClickListener(onClickListener);
		enddateET.setFocusable(false);

		Button searchBT = (Button) findViewById(R.id.search_btn);
		searchBT.setOnClickListener(onClickListener);

		// Views are bound and filled before the parent's create logic runs.
		initData();
		super.onWellebexCreate(savedInstanceState);
	}

	protected void initData() {
		long time = System.currentTimeMillis();

		String type = WinnerApplication.getInstance().getParamConfig().getConfig("trade_history_query_time_type");
		if (type != null) {
			type.equals("0");
		}

		Date date = new Date(time);
		Calendar c = Calendar.getInstance();
		c.setTime(date);

		int year = c.get(Calendar.YEAR);
		// Calendar months are zero-based, so index 2 becomes 3 and is padded to "03"; days are
		// padded the same way.
		int month = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DAY_OF_MONTH);
		String monthString = month > 9 ? String.valueOf(month) : "0" + month;
		String dayString = day > 9 ? String.valueOf(day) : "0" + day;

		String today = String.valueOf(year) + monthString + dayString;

		long comTime = time - (24 * 3600) * 7 * 1000;
		date = new Date(comTime);
		c.setTime(date);

		// Both fields start at today, so the first search covers a single day.
		startdateET.setText(today);
		enddateET.setText(today);
	}

	/**
	 * 日期选择回调
	 */
	@Override
	protected DatePickerDialog.OnDateSetListener getDateSetListener() {
		return new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// The picker's month is zero-based as well, and the padding matches initData.
				monthOfYear++;

				String dateString = String.valueOf(year) + (monthOfYear > 9 ? monthOfYear : "0" + monthOfYear)
						+ (dayOfMonth > 9 ? dayOfMonth : "0" + dayOfMonth);

				// Any field other than the start field receives the date as the end date.
				if (clickedEdit.getId() == R.id.startdateET) {
					startdateET.setText(dateString);

				} else {
					enddateET.setText(dateString);
				}
			}
		};
	}

	/*
	 * 加载数据
	 */
	@Override
	protected final boolean loadData() {
		String startDateString = startdateET.getText().toString();
		String endDateString = enddateET.getText().toString();

		// The checks run only when both fields are non-blank. Comparing yyyyMMdd as integers
		// orders dates correctly because each part has a fixed width and the most significant part
		// comes first.
		if (startDateString.trim().length() > 0 && endDateString.trim().length() > 0) {
			int startDate = Integer.parseInt(startDateString);
			int endDate = Integer.parseInt(endDateString);
			int currentDate = Integer.parseInt(Tool.formatDate(Calendar.getInstance()));
			if (endDate < startDate) {
				showToast("截止时间不能早于起始时间！");
				return false;
			}
			if (currentDate < startDate) {
				showToast("起始时间不能晚于当前时间！");
				return false;
			}
			if (currentDate < endDate) {
				showToast("截止时间不能晚于当前时间！");
				return false;
			}
		}

		// Old rows are cleared before the new query so they are not left visible.
		setListAdapter(null);

		// The boolean from loadSearchData is ignored. True is returned whenever it completes, and
		// an exception is printed and reported as false.
		try {
			loadSearchData();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 加载查询数据
	 */
	protected abstract boolean loadSearchData();

	/**
	 * 获取两个日期间天数
	 * 
	 * @param startDate
	 *            开始日期 格式：yyyymmdd
	 * @param endDate
	 *            结束日期 格式：yyyymmdd
	 */
	public static int getBetweenDays(String startDate, String endDate) {
		// Parsing in UTC keeps every day exactly 86,400,000 ms, with no daylight-saving shift, so
		// the division is exact. For example, the 1st to the 11th of a month gives 10. A reversed
		// range gives a negative count, and unparsable input returns 0.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		int betweenDays = 0;
		try {

			Date fromDate = sdf.parse(startDate);

			Date toDate = sdf.parse(endDate);

			betweenDays = (int) ((toDate.getTime() - fromDate.getTime()) / (1000 * 3600 * 24));

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return betweenDays;
	}

	/**
	 * 设置默认数据
	 * @see com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity#setDefaultDataSet(com.wellebex.armo.sdk.common.busi.trade.TradeQuery)
	 */
	@Override
	protected void setDefaultDataSet(TradeQuery query) {
		setListTitles(query);
		// The group field is resolved from funcId only when it is still empty, so a subclass may
		// preset it.
		if (Tool.isEmpty(mGroupField)) {
			mGroupField = getGroupField(this.funcId);
		}

		if (mShowButton) {
			GroupedAdapter<SixTradeButtonView> adapter = new GroupedAdapter<SixTradeButtonView>(getApplicationContext(), SixTradeButtonView.class);
			adapter.setDataWithListener(query, getListener(), getButtonName(), mGroupField);
			setListAdapter(adapter);
		} else {
			GroupedAdapter<SixInfoViewBsName> adapter = new GroupedAdapter<SixInfoViewBsName>(getApplicationContext(), SixInfoViewBsName.class);
			if (this.onGroupHelper != null)
				adapter.setDataWithGroup(query, this.onGroupHelper);
			else {
				adapter.setDataGrouped(query, mGroupField);
			}
			setListAdapter(adapter);
		}
	}

	public static String getGroupField(int functionId) {
		String key = String.valueOf(functionId);
		// Unknown function ids group by "date".
		if (!Tool.isEmpty(key) && sFuncIdFieldMap.containsKey(key)) {
			return sFuncIdFieldMap.get(key);
		}
		return "date";
	}

}
