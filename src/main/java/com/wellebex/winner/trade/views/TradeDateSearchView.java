/*
 * Shows a begin and an end date as "yyyy-MM-dd" text. On setup the end date is today and the begin
 * date is seven days earlier. Tapping either field opens a DatePickerDialog seeded from that
 * field's text. A chosen date that puts the end before the begin is reverted with a toast. Each
 * successful range check passes both strings to the registered OnDateSearchListener.
 */
package com.wellebex.winner.trade.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.tools.Tool;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TradeDateSearchView extends AbstractView {

	TextView beginDateView;

	TextView endDateView;

	private LinearLayout beginDateLayout;

	private LinearLayout endDateLayout;
	
	private OnDateSearchListener dateSearchListener;


	public TradeDateSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TradeDateSearchView(Context context) {
		super(context);
	}

	@Override
	protected void init() {
		inflate(getContext(), R.layout.trade_date_search_view, this);
		beginDateView = (TextView) findViewById(R.id.begin_date_textview);
		endDateView = (TextView) findViewById(R.id.end_date_textview);
		beginDateLayout = (LinearLayout) findViewById(R.id.begin_date);
		endDateLayout = (LinearLayout) findViewById(R.id.end_date);
		// One listener serves both fields. Any view id other than the begin layout opens the
		// end-date picker.
		clickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.begin_date) {
					showDatePicker(beginDateView);
				} else {
					showDatePicker(endDateView);
				}
			}
		};
		beginDateLayout.setOnClickListener(clickListener);
		endDateLayout.setOnClickListener(clickListener);
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH is zero-based. The date picker callback also passes a zero-based month to
		// Tool.formatDate.
		endDateView.setText(Tool.formatDate(c.get(Calendar.YEAR), c
				.get(Calendar.MONTH), c.get(Calendar.DATE)));
		// Relies on the default lenient Calendar: a negative or zero day rolls back into the
		// previous month, so day 3 minus 7 becomes a date in the prior month.
		c.set(Calendar.DATE, c.get(Calendar.DATE)-7);
		beginDateView.setText(Tool.formatDate(c.get(Calendar.YEAR),
				c.get(Calendar.MONTH), c.get(Calendar.DATE)));
	}


	/**
	 * Returns false if either text fails to parse or the end comes before the begin. Equal dates
	 * pass.
	 */
	final boolean validateDateRange() {
		
		String beginDate = beginDateView.getText().toString();
		String endDate = endDateView.getText().toString();
		
		Date begin;
		Date end;
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

		try {
			begin = df.parse(beginDate);
			end = df.parse(endDate);
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}

		long second = (end.getTime() - begin.getTime());
		if (second < 0) {
			return false;
		}

		// The listener fires on every passing check, including calls made through
		// isDateRangeValid.
		if (dateSearchListener != null) {
			dateSearchListener.onDateSearch(beginDate, endDate);
		}
		return true;

	}

	public boolean isDateRangeValid() {
		return validateDateRange();
	}

	final void showDatePicker(final TextView view) {
		int year = 0;
		int month = 0;
		int date = 0;
		if (view != null) {
			String s = view.getText().toString();
			// Only 10-character text is parsed. For example, a month part "03" becomes 2, because
			// DatePickerDialog months are zero-based.
			if (s.length() == 10) {
				try {
					int parsedYear = Integer.parseInt(s.substring(0, 4));
					month = Integer.parseInt(s.substring(5, 7)) - 1;
					date = Integer.parseInt(s.substring(8));
					year = parsedYear;
				} catch (Exception e) {
					// year stays 0, so today's date is used below
					date = 0;
				}
			}
		}
		Calendar c;
		// Falls back to today when the text was not 10 characters long or failed to parse.
		if (year == 0) {
			c = Calendar.getInstance();
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH);
			date = c.get(Calendar.DATE);
		}

		new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker picker, int year, int month, int day) {
				// The old text is kept so that it can be restored if the new date makes the range
				// invalid.
				String s = view.getText().toString();
				view.setText(Tool.formatDate(year, month, day));
				if (!validateDateRange()) {
					Tool.showToast("截止时间不能早于开始时间，请重新输入");
					view.setText(s);
				}
			}
		}, year, month, date).show();
	}
	
	public interface OnDateSearchListener {
		void onDateSearch(String start, String end);
	}
	
	/**
	 * Re-attaches the shared click listener to both layouts before storing the callback.
	 */
	public void setOnDateSearchListener(OnDateSearchListener listener) {
		findViewById(R.id.begin_date).setOnClickListener(clickListener);
		findViewById(R.id.end_date).setOnClickListener(clickListener);
		dateSearchListener = listener;
	}

	@Override
	public void refresh() {

	}

}
