/*
 * Shows trade records for a date range chosen by the user, on top of the pageable table page. The
 * start and end fields cannot be typed into; tapping either opens a date picker that writes an
 * eight-digit yyyyMMdd value, and the search button calls loadData. initBusiness may create an
 * ITradeHistroy delegate from the configured page class, and that delegate supplies the adapter
 * group and the request packet. onCreatePacket checks the range against today's date before
 * handing both dates to the delegate.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.ActivityStruct;
import com.wellebex.winner.application.activitycontrol.TradeActivityStruct;
import com.wellebex.winner.application.hsactivity.trade.base.hsinterface.ITradeHistroy;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeGroupListAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeListAdapter;
import com.wellebex.winner.tools.Tool;

import java.util.Calendar;

/**
 * 可按起始日期查询的表格页面
 * @see WinnerTradeTablePage
 *
 */
public class WinnerTradeHistroyPage extends WinnerTradeTablePage{
	/**
	 * Holds the start date as yyyyMMdd text, which is filled by the date picker because typing is
	 * disabled in onWellebexCreate.
	 */
	protected EditText mStartEdit;
	protected EditText 	mEndEdit;
	
	/**
	 * One listener is shared by both date fields and the search button. Any view other than the
	 * search button is cast to EditText, so it must be attached only to those fields.
	 */
	private View.OnClickListener onClickListener =  new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			if (view.getId() == R.id.trade_histroy_search) {
				loadData();
			} else {
				showDataPicker((EditText) view);
			}
		}
	};

	@Override
	protected int getContentView() {
		return R.layout.winner_trade_histroy_activity;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		mStartEdit = (EditText) findViewById(R.id.trade_histroy_start);
		mEndEdit   = (EditText) findViewById(R.id.trade_histroy_end);
		
		// TYPE_NULL together with setFocusable(false) stops the soft keyboard from appearing, so a
		// tap reaches onClickListener and opens the picker.
		mStartEdit.setInputType(InputType.TYPE_NULL);
		mStartEdit.setOnClickListener(onClickListener);
		mStartEdit.setFocusable(false);

		mEndEdit.setInputType(InputType.TYPE_NULL);
		mEndEdit.setOnClickListener(onClickListener);
		mEndEdit.setFocusable(false);
		
		findViewById(R.id.trade_histroy_search).setOnClickListener(onClickListener);
		Tool.setDateRange(mStartEdit, mEndEdit);
	}
	
	/**
	 * Stays null unless initBusiness creates it, and in that case getGroup and loadHistroy return
	 * null.
	 */
	private ITradeHistroy tradeHistroy;
	@Override
	protected void initBusiness() {
		// 使用动态加载类
		ActivityStruct struct = getActivityStruct();
		if(struct instanceof TradeActivityStruct) {
			Class<ITradeHistroy> targetClass = ITradeHistroy.class;
			Class pageClass = ((TradeActivityStruct)struct).getPageClass();
			// The isAssignableFrom check makes the cast below succeed. getConstructor finds only a
			// public constructor taking AbstractTradePage, and any exception is printed and
			// swallowed, which leaves tradeHistroy null.
			if(targetClass.isAssignableFrom(pageClass)) {
				try {
					tradeHistroy = (ITradeHistroy)pageClass.getConstructor(new Class[]{AbstractTradePage.class}).newInstance(new Object[]{this});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Presets the picker from the field's text when it is exactly eight digits. Calendar months
	 * are zero-based, so month digits "03" become index 2.
	 */
	final void showDataPicker(final EditText edit) {
		String text = null;
		int year = 0, monthOfYear = 0, dayOfMonth = 0;
		if (edit != null) {
			text = edit.getText().toString();
			if (text.length() == 8) {
				try {
					year = Integer.parseInt(text.substring(0, 4));
					monthOfYear = Integer.parseInt(text.substring(4, 6)) - 1;
					dayOfMonth = Integer.parseInt(text.substring(6));
				} catch (Exception e) {
					// A parse failure resets year to 0, as does a length other than 8, so the
					// current-date fallback below overwrites any partly parsed month or day.
					year = 0;
				}
			}
		}
				
		// 未能解析出日期时使用当前日期
		if (year == 0) {
			Calendar calendar = Calendar.getInstance();
			year = calendar.get(Calendar.YEAR);
			monthOfYear = calendar.get(Calendar.MONTH);
			dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
		}
		
		DatePickerDialog dateDialog = new DatePickerDialog(this,new DatePickerDialog.OnDateSetListener() {
		
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				StringBuilder sb = new StringBuilder();
				sb.append(year);
				// The picker reports a zero-based month, so it is shifted up by one, and month and
				// day are zero-padded to always give eight characters. For example, month index 2
				// and day 5 become "03" and "05", the form that showDataPicker and onCreatePacket
				// parse back.
				monthOfYear += 1;
				if (monthOfYear < 10) {
					sb.append(0);
				}
				sb.append(monthOfYear);
				if (dayOfMonth < 10) {
					sb.append(0);
				}
				sb.append(dayOfMonth);
				edit.setText(sb.toString());
			}
		}, year, monthOfYear, dayOfMonth);
		dateDialog.show();
	}
	
	/**
	 * Passed to TradeGroupListAdapter by onCreateAdapter, and it is null when no delegate exists.
	 */
	protected String getGroup() {
		if(tradeHistroy != null) {
			return tradeHistroy.getGroup();
		}
		return null;
	}

	@Override
	protected TablePacket onCreatePacket() {
		// Returning null means loadData sends no request and leaves the current list in place.
		if (mStartEdit == null || mEndEdit == null) {
			return null;
		}
		
		String startDate = mStartEdit.getText().toString();
		String endDate = mEndEdit.getText().toString();
		if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
			return null;
		}

		// Digits run from year to day, so comparing the yyyyMMdd values as integers orders the
		// dates. Today's date from Tool.formatDate is parsed the same way.
		int start = Integer.parseInt(startDate);
		int end = Integer.parseInt(endDate);
		int current = Integer.parseInt(Tool.formatDate(Calendar.getInstance()));

		// Each failed check shows a toast and returns null, so no request goes out. A start equal
		// to the end or to today passes.
		if (end < start) {
			showToast("截止时间不能早于起始时间！");
			return null;
		}
		if (current < start) {
			showToast("起始时间不能晚于当前时间！");
			return null;
		}
		if (current < end) {
			showToast("截止时间不能晚于当前时间！");
			return null;
		}

		// fillList(null) only resets the column index list before the delegate builds the packet.
		fillList(null);
		return loadHistroy(startDate, endDate);
	}
	
	protected TablePacket loadHistroy(String startDate,String endDate){
		if(tradeHistroy != null) {
			return tradeHistroy.loadHistroy(startDate,endDate);
		}
		return null;
	}
	
	/**
	 * Replaces the base adapter with a grouped one keyed by the delegate's group.
	 */
	@Override
	protected TradeListAdapter onCreateAdapter() {
		return new TradeGroupListAdapter(this, getGroup());
	}
}
