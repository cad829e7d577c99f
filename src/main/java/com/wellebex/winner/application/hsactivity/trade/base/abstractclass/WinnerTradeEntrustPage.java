/*
 * Order-entry screen that hands most of its behavior to a business object implementing
 * ITradeEntrust, which initBusiness builds by reflection from the activity struct's business
 * class. onWellebexCreate builds the entry form through onCreateEntrustMain and attaches a soft
 * keyboard to the form's edit texts. It then wires the two submit buttons and starts a list query.
 * The reply reaches the handler, and fillList renders it as up to three paired title columns over
 * a list. Clicking a row reads one column of the current TradeQuery into the code field.
 * Submitting locks the button for two seconds, may show a confirmation dialog, and then calls the
 * delegate's onSubmit.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.ActivityStruct;
import com.wellebex.winner.application.activitycontrol.TradeActivityStruct;
import com.wellebex.winner.application.hsactivity.trade.base.hsinterface.ITradeEntrust;
import com.wellebex.winner.application.hsactivity.trade.base.hsinterface.ITradeEntrustEx;
import com.wellebex.winner.application.hsactivity.trade.base.hsinterface.ITradeEntrustOTC;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeListAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.model.Action;
import com.wellebex.winner.application.hsactivity.trade.base.model.Label;
import com.wellebex.winner.application.hsactivity.trade.items.OptionEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WinnerTradeEntrustPage extends AbstractTradePage {
	
	/**
	 * Read from the "option_code" intent extra in onWellebexCreate.
	 */
	String option_code;

	/**
	 * Created once in onWellebexCreate; almost every accessor below dereferences it without a null
	 * check.
	 */
	TradeEntrustMainView mEntrustMain;
	
	protected TextView[] mTitleTextViews;
	protected ListView mListView;
	
	/**
	 * Result of the latest list reply, replaced by fillList; row clicks move its row index and
	 * then read from it.
	 */
	protected TradeQuery mTradeQuery;
	/**
	 * Column indexes of the titles shown, in display order and at most six, handed to the list
	 * adapter together with the query.
	 */
	protected List<Integer> mIndexList ;
	
	/**
	 * Business delegate; it stays null when the activity struct names no ITradeEntrust class or
	 * construction throws, and the fallbacks in the methods below then apply.
	 */
	protected ITradeEntrust tradeEntrust;
	/**
	 * Same object as tradeEntrust when that object also implements ITradeEntrustEx, otherwise
	 * null; it is consulted only in handleErrorEvent.
	 */
	private ITradeEntrustEx tradeEntrustEx;
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(getLayoutResource());
		mEntrustMain = onCreateEntrustMain();
		List<EditText> editTexts = mEntrustMain.getEditTexts();
		// The soft keyboard is created only when the form exposes at least one edit text, so
		// mSoftKeyBoardForEditText, and therefore getMySoftKeyBoard, can stay null. Null entries
		// in the list are skipped.
		if(null!=editTexts&&editTexts.size()>0)
		{
			//隐藏的范围
			ScrollView scrollView=(ScrollView)findViewById(R.id.trade_entrust_main_scroll);
			mSoftKeyBoardForEditText=new MySoftKeyBoard(this, 0);
			mSoftKeyBoardForEditText.setScrollView(scrollView);
			
			for (int i = 0; i < editTexts.size(); i++) {
				EditText temp=editTexts.get(i);
				if(null==temp)continue;
				mSoftKeyBoardForEditText.registerEditText(temp);
			}
		}
		mEntrustMain.setOnEntrustViewActionListener(actionListener);
		((LinearLayout) findViewById(R.id.trade_entrust_main)).addView(mEntrustMain,
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT));

		findViewById(R.id.trade_submit).setOnClickListener(clickListener);
		findViewById(R.id.trade_submit_ex).setOnClickListener(clickListener);

		// Runs after the buttons are wired; when the delegate supplies no query packet, it hides
		// the list area instead.
		listQuery();

		Intent intent = getIntent();
		String code = intent.getStringExtra("code");
		option_code = intent.getStringExtra("option_code");
		String optholdType = intent.getStringExtra("opthold_type");
		// The code and opthold_type extras are applied only when the form is an OptionEntrustView;
		// missing or empty extras are ignored.
		if(mEntrustMain instanceof OptionEntrustView){
			if(null!=code&&!"".equals(code)){
				setValue(Label.code, code);
			}
			if(null!=optholdType&&!"".equals(optholdType)){
				((OptionEntrustView)mEntrustMain).setCheckBox(optholdType);
			}		
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	public TradeEntrustMainView getEntrustMainView() {
		return mEntrustMain;
	}
	
	

	/**
	 * Does nothing before the first list reply has arrived or when getListParam returns null.
	 * Otherwise it reads the named column of the clicked row and passes the value to
	 * onListClicked.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (mTradeQuery == null) {
				return;
			}
			mTradeQuery.setRowIndex(position);
			String param = getListParam();
			if (param == null) {
				return;
			}
			String value = mTradeQuery.getStringValue(param);
			onListClicked(value);
		}
	};

	/**
	 * Receives replies to sendQueryPacket; only INetworkEvent payloads reach handleListEvent, and
	 * anything else is dropped. errorResult is empty, so a failed query leaves the list as it was.
	 */
	private Handler handler = new HsHandler() {

		@Override
		public void hsHandleMessage(Message message) {
			if (message != null && message.obj != null && message.obj instanceof INetworkEvent) {
				INetworkEvent event = (INetworkEvent) INetworkEvent.class.cast(message.obj);
				handleListEvent(event);
			}
		}

		@Override
		public void errorResult() {

		}
	};
	
	 private View.OnClickListener clickListener = new View.OnClickListener() {
	        @Override
	        public void onClick(View button) {
	            switch (button.getId()) {
	                // The button is locked for two seconds before any check, so repeated taps in
	                // that window are ignored even when the form is not in its enabled state.
	                case R.id.trade_submit:
	                	protectedView(button);
	                	if(mEntrustMain.isEnabledState()){
	                		// CreatEtcContractHelper has no body, so when checkEtcContract returns
	                		// true this click neither confirms nor submits.
	                		if(isNeedCreatETCProcess()){
	                			CreatEtcContractHelper();
	                		}else {
	                			onEntrustConfirm();
							}
	                	}
	                    break;
	                // The secondary button only clears the form fields; the list and mTradeQuery
	                // stay as they are.
	                case R.id.trade_submit_ex:
	                	onSubmitEx();
	                	break;
	            }
	        }
	    };
	    
	    

		final void CreatEtcContractHelper(){
		}

		/**
		 * True only when a delegate exists and its checkEtcContract returns true.
		 */
		final boolean isNeedCreatETCProcess() {
			if (checkEtcContract()) {
				return true;
			}
			return false;
		}

		/**
		 * 委托确定
		 */
		final void onEntrustConfirm() {
			String content = getEntrustConfirmMsg();
			// A null or empty message skips the dialog and submits at once; otherwise OK submits
			// through confirmClickListener and Cancel does nothing.
			if (TextUtils.isEmpty(content)) {
				onSubmit();
			} else {
				new AlertDialog.Builder(this)
						.setTitle(getCustomeTitle())
						.setMessage(content)
						.setPositiveButton(android.R.string.ok, confirmClickListener)
						.setNegativeButton(android.R.string.cancel, null)
						.show();
			}
		}
		private DialogInterface.OnClickListener confirmClickListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				onSubmit();
			}
		};

		/** 
		 * 提交委托
		 */
		protected void onSubmit() {
			// With no delegate nothing happens and no progress dialog is shown. The progress
			// dialog is shown before the delegate's submit runs.
			if (tradeEntrust != null) {
				showProgressDialog();
				tradeEntrust.onSubmit();
			}

		}

		protected boolean checkEtcContract(){
			if (tradeEntrust == null)
				return false;
			return tradeEntrust.checkEtcContract();
		}
		
		
		public void onSubmitEx() {
			mEntrustMain.onClearData();
		}

		protected void onEntrustViewAction(Action action) {
			if (tradeEntrust != null) {
				tradeEntrust.onEntrustViewAction(action);
			}

		}

	    


	public void setSubmitButtonStyle(int type, String text) {
		Button button = (Button) findViewById(R.id.trade_submit);
		// A type of 0 selects the buy background, and any other value selects the sell background;
		// the text colour is set to white in both cases.
		button.setBackgroundResource(type == 0 ? R.drawable.btn_buy : R.drawable.btn_sell);
		button.setText(text);
		button.setTextColor(getResources().getColor(R.color.white));
	}
	
	public final void setSubmitText(CharSequence text) {
		Button button = (Button) findViewById(R.id.trade_submit);
		button.setText(text);
	}

	public final void setSubmitExText(CharSequence text) {
		Button button = (Button) findViewById(R.id.trade_submit_ex);
		button.setText(text);
	}

	public final void hideSubmit() {
		View view = findViewById(R.id.trade_submit);
		view.setVisibility(View.GONE);
	}

	public final void hideSubmitEx() {
		View view = findViewById(R.id.trade_submit_ex);
		view.setVisibility(View.GONE);
	}

	public final void showSubmitEx() {
		View view = findViewById(R.id.trade_submit_ex);
		view.setVisibility(View.VISIBLE);
	}

	public final String getValue(Label label) {
		return mEntrustMain.getLabelValue(label);
	}

	public final String getLabel(Label label) {
		return mEntrustMain.getLabelText(label);
	}

	public final Spinner getSpinner(Label label) {
		return mEntrustMain.findSpinner(label);
	}

	public Button getButton(Label label) {
		return mEntrustMain.findButton(label);
	}
	
	public final TableRow getTableRow(Label label) {
		return mEntrustMain.findTableRow(label);
	}

	public final LinearLayout getLinearLayout(Label label) {
		return mEntrustMain.findLinearLayout(label);
	}

	public final CheckBox getCheckBox(Label label) {
		return mEntrustMain.findCheckBox(label);
	}
	
    public final TextView getView(Label label) {
        return mEntrustMain.findTextView(label);
    }

	public final String getSpinnerValue(Label label) {
		// Requires the label to have a spinner with a selected item; otherwise the chained calls
		// throw a NullPointerException.
		return mEntrustMain.findSpinner(label).getSelectedItem().toString();
	}

	public final String getSpinnerSelection(Label label) {
		// Spinner reports -1 (INVALID_POSITION) when nothing is selected, so this can return "-1".
		return String.valueOf(mEntrustMain.findSpinner(label).getSelectedItemPosition());
	}

	protected int getLayoutResource() {
		return R.layout.winner_trade_entrust_activity;
	}

	public final RadioGroup getRadioGroup(Label label) {
		return mEntrustMain.findRadioGroup(label);
	}

	public final void setSpinnerSelection(final Label label, final int value) {
		// Posted through runOnUiThread so the delegate can call it from network callbacks; on the
		// UI thread it runs at once.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				mEntrustMain.findSpinner(label).setSelection(value);
			}
		});

	}

	public final void setSpinnerAdapter(Label label, SpinnerAdapter adapter) {
		mEntrustMain.setLabelAdapter(label, adapter);
	}

	public final void setValue(final Label label, final String value) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				mEntrustMain.setLabelValue(label, value);
			}
		});
	}

	public void listQuery() {
		TablePacket packet = onListQuery();
		// When there is no packet, the title views and mListView are never looked up and stay
		// null. fillList uses them, so it relies on this method having run with a packet.
		if (packet == null) {
			findViewById(R.id.trade_list_layout).setVisibility(View.GONE);
			return;
		}
		findViewById(R.id.trade_list_layout).setVisibility(View.VISIBLE);
		// Each of the three title views shows two column titles, which matches the six-title cap
		// in fillList.
		mTitleTextViews = new TextView[3];
		mTitleTextViews[0] = (TextView) findViewById(R.id.trade_list_title1);
		mTitleTextViews[1] = (TextView) findViewById(R.id.trade_list_title2);
		mTitleTextViews[2] = (TextView) findViewById(R.id.trade_list_title3);
		mListView = (ListView) findViewById(R.id.trade_list);
		mListView.setOnItemClickListener(itemClickListener);

		sendQueryPacket(packet);
	}

	protected void sendQueryPacket(TablePacket packet) {
		RequestAPI.sendTradeQuery(packet, this.handler, true);
	}

	@Override
	protected void initBusiness() {
		// Only a TradeActivityStruct is handled; for any other struct, the delegate fields keep
		// their previous values.
		ActivityStruct activityStruct = getActivityStruct();
		if (activityStruct instanceof TradeActivityStruct) {
			Class<?> interfaceClass = ITradeEntrust.class;
			Class<?> implClass = ((TradeActivityStruct) activityStruct).getBusinessClass();
			// The business class must implement ITradeEntrust and have a public constructor taking
			// WinnerTradeEntrustPage. Any exception is printed, and tradeEntrust keeps its
			// previous value.
			if (interfaceClass.isAssignableFrom(implClass)) {
				try {
					tradeEntrust = (ITradeEntrust) implClass.getConstructor(
							WinnerTradeEntrustPage.class).newInstance(this);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			if (tradeEntrust != null && tradeEntrust instanceof ITradeEntrustEx) {
				try {
					tradeEntrustEx = (ITradeEntrustEx) tradeEntrust;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	public TradeQuery getListTradeQuery() {
		return mTradeQuery;
	}

	protected void onListClicked(String code) {
		// By default a clicked row fills the code field; subclasses can override this.
		setValue(Label.code, code);
	}

	protected String getListParam() {
		// The delegate's answer is returned as given, and a null answer turns row clicks into
		// no-ops. "stock_code" is used only when there is no delegate.
		if (tradeEntrust != null) {
			return tradeEntrust.getListParam();
		}
		return "stock_code";
	}

	@Override
	protected void handleEvent(INetworkEvent event) {
		if (tradeEntrust != null) {
			tradeEntrust.handleEvent(event);
		}
	}

	@Override
	protected boolean handleErrorEvent(INetworkEvent event) {
		// An Ex delegate's result replaces the base class's error handling entirely.
		if (tradeEntrustEx != null) {
			return tradeEntrustEx.handleErrorEvent(event);
		}
		return super.handleErrorEvent(event);
	}

	protected void handleListEvent(INetworkEvent event) {
		TradeQuery query;
		// An OTC delegate can transform or replace the parsed query before it is shown. If it
		// returns null, fillList clears mTradeQuery and the indexes but leaves the adapter
		// untouched.
		if (tradeEntrust instanceof ITradeEntrustOTC) {
			query = new TradeQuery(event.getMessageBody());
			query = ((ITradeEntrustOTC) tradeEntrust).handleTradeQuery(query);
			fillList(query);
		} else {
			fillList(new TradeQuery(event.getMessageBody()));
		}
	}

	protected final void fillList(TradeQuery query) {
		// A negative row count shows a toast and keeps the previous query and list unchanged.
		if (query != null && query.getRowCount() < 0) {
			showToast("无标题");
			return;
		}
		mTradeQuery = query;
		if (mIndexList == null) {
			mIndexList = new ArrayList<Integer>(6);
		} else {
			mIndexList.clear();
		}
		if (query != null) {
			// For each listed column, the second-row value is used as its title; null titles are
			// skipped.
			int[] columns = query.getFilledColumnsRow2();
			if (columns == null) {
				showToast("标题信息返回异常");
			} else {
				List<String> titles = new ArrayList<String>(6);
				for (int i = 0; i < columns.length; i++) {
					String value = query.getSecondRowValue(columns[i]);
					if (value != null) {
						titles.add(value.trim());
						// Kept in step with titles so the adapter shows the same columns in the
						// same order as the headers.
						mIndexList.add(columns[i]);
						if (titles.size() >= 6) {
							break;
						}
					}
				}
				int size = titles.size();
				// Titles are paired per view. Example: with five titles A to E, the views read
				// "A/B", "C/D" and "E", and (5+1)/2 = 3 means none is hidden. With two titles, the
				// first view reads "A/B", and views 1 and 2 are hidden.
				for (int i = 0; i < size; i += 2) {
					String title = titles.get(i);
					if (i + 1 < size) {
						title += "/" + titles.get(i + 1);
					}
					mTitleTextViews[i / 2].setVisibility(View.VISIBLE);
					mTitleTextViews[i / 2].setText(title);
				}
				for (int i = (titles.size() + 1) / 2; i < mTitleTextViews.length; i++) {
					mTitleTextViews[i].setVisibility(View.GONE);
				}
			}
			// A fresh adapter is set on every reply, even when title info is missing; mIndexList
			// is then empty.
			TradeListAdapter adapter = new TradeListAdapter(this);
			mListView.setAdapter(adapter);
			adapter.setQuery(query, mIndexList);
			adapter.notifyDataSetChanged();
		}
	}

	protected TradeEntrustMainView onCreateEntrustMain() {
		// The delegate's form view is preferred; the plain TradeEntrustMainView is the fallback.
		// Any extra view from onCreateEntrustViews is appended at full width and wrapped height.
		TradeEntrustMainView entrustMain = null;
		if (tradeEntrust != null) {
			entrustMain = tradeEntrust.onCreateEntrustMain();
		}
		if (entrustMain == null) {
			entrustMain = new TradeEntrustMainView(this);
		}
		View view = onCreateEntrustViews();
		if (view != null) {
			entrustMain.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		return entrustMain;
	}

	protected View onCreateEntrustViews() {
		if (tradeEntrust != null) {
			return tradeEntrust.onCreateEntrustViews();
		}
		return null;
	}

	protected TablePacket onListQuery() {
		if (tradeEntrust != null) {
			return tradeEntrust.onListQuery();
		}
		return null;
	}
	
	/**    显示日期对话框方法  */
	public void showDateDialog(Label editLabel) {
	    Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		// getValue must not return null here. An eight-character value is read as four year
		// digits, two month digits and two day digits; any other length starts the picker on
		// today's date.
		String value = getValue(editLabel);
		if (value.length() == 8) {
			year = Tool.parseInt(value.substring(0, 4), 2012);
			// Calendar months are zero-based, hence minus one; unparsable parts fall back to 2012,
			// month 0 and day 1.
			month = Tool.parseInt(value.substring(4, 6), 1) - 1;
			day = Tool.parseInt(value.substring(6), 1);
		}
		// Remembers which field the picker fills; a second call before the first picker closes
		// redirects the result to the newer label.
		this.editLabel = editLabel;
		new DatePickerDialog(this, getDateSetListener(), year, month, day).show();
	}

	/** 日期对话框的回调  */
	@Override
	protected DatePickerDialog.OnDateSetListener getDateSetListener() {
		return new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// Produces the same eight-digit form that showDateDialog parses. Example:
				// monthOfYear 2 and dayOfMonth 5 add 3*100 + 5 = 305 to year*10000, giving a value
				// that ends in "0305".
				setValue(editLabel, String.valueOf(year * 10000 + (monthOfYear + 1) * 100 + dayOfMonth));
			}
		};
	}

	protected String getEntrustConfirmMsg() {
		if (tradeEntrust != null) {
			return tradeEntrust.getEntrustConfirmMsg();
		}
		return null;
	}

	/**
	 * Each label with non-empty label text produces a "text:value\r\n" line, using the spinner's
	 * selected item when the label has a spinner and the field value otherwise. Null labels, or
	 * labels whose texts are all empty, give "", which onEntrustConfirm treats as no dialog.
	 */
	public final String getEntrustConfirmMsg(Label[] labels) {
		StringBuffer buffer = null;
		if (labels != null) {
			for (Label label : labels) {
				String text = getLabel(label);
				if (TextUtils.isEmpty(text)) {
					continue;
				}
				if (buffer == null) {
					buffer = new StringBuffer();
				}
				buffer.append(text);
				buffer.append(":");
				Spinner spinner = getSpinner(label);
				if (spinner != null) {
					buffer.append(getSpinnerValue(label));
				} else {
					buffer.append(getValue(label));
				}
				buffer.append("\r\n");
			}
		}
		return buffer == null ? "" : buffer.toString();
	}

	/** 日期对话框回调时要设置的标签  */
	Label editLabel;

	/** 手动设置业务类  */
	public void setTradeEntrust(ITradeEntrust entrust) {
		// tradeEntrustEx is not updated here, so error handling still uses the Ex delegate set by
		// initBusiness, if any.
		this.tradeEntrust = entrust;
	}
	/**
	 * 暂时禁用视图，2秒后恢复
	 * */
	public final void protectedView(final View view) {
		// Disables the view now and re-enables it 2000 ms later through the base class's handler.
		view.setEnabled(false);
		getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				view.setEnabled(true);
			}
		}, 2000);
	}

	
	/**
	 * Form actions go to onEntrustViewAction, which forwards them to the delegate or drops them
	 * when there is none.
	 */
	private TradeEntrustMainView.OnEntrustViewActionListener actionListener = new TradeEntrustMainView.OnEntrustViewActionListener() {

		@Override
		public void onAction(Action action) {
			onEntrustViewAction(action);
		}
	};
	/**
	 * 软键盘
	 * */
	public MySoftKeyBoard getMySoftKeyBoard(){
		// Null when the form exposed no edit texts at creation.
		return mSoftKeyBoardForEditText;
	}
}
