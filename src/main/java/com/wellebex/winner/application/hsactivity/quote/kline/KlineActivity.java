/*
 * Shows a stock's candlestick chart under a quote header, lets the user switch the chart period,
 * and fetches chart, field and real-time data over the network. onWellebexCreate restores the
 * saved period and builds the views through init. onAttachedToWindow, and later onResume once
 * canRequest is set, send a combo request through requestData. Replies arrive in mHandler, which
 * decodes them and feeds the header view and KlineView. KlineView posts its own messages (codes
 * 9994 to 9999) to the same handler to redraw, scroll or swap buttons, and lastRequestId and
 * isHistroyKline tie each reply to the request that produced it.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.wellebex.armo.sdk.common.busi.quote.QuoteComboPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteHisTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimeExtPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleXR;
import com.wellebex.armo.sdk.common.busi.quote.factory.QuoteReponsePacketFactory;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.quote.hk.QuoteSimpleXRHK;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.hsinterface.KlineHistroyListener;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class KlineActivity extends AbstractStockActivity {

	ColligateHeadView headView;
	KlineView klineView;
	Button klineSetBtn;
	Button histroyFenshiBtn;
	ToggleButton mCurrentToggleBtn;
	/**
	 * Previous close captured once per stock: init seeds it from mStock, or the first field packet
	 * fills it while it is zero. The 9998 message later uses it to put the header back.
	 */
	double todayPreClosePrice;
	/**
	 * Period code sent with every K-line request; updateKlinePeriod maps each period button to one
	 * of these codes.
	 */
	short period = 16;
	/**
	 * Id of the latest send from requestData or requestKlineXR; a combo reply whose event id
	 * differs is dropped.
	 */
	int lastRequestId;
	/**
	 * True while the pending request asks for an older page (requestIndex > 0); it is handed to
	 * KlineView with each K-line packet.
	 */
	boolean isHistroyKline = false;
	/**
	 * Gates history paging in histroyListener; init sets it back to true for each stock.
	 */
	boolean needRequest = true;
	/**
	 * While true, combo replies also refresh the header; it is cleared when the header needs no
	 * request fields.
	 */
	boolean isReloadHead = true;
	/**
	 * Stays false until the window is attached, so an onResume that runs before attachment does
	 * not send a second request.
	 */
	private boolean canRequest;

	/**
	 * Orientation at creation; onDestroy compares it with the current one to tell whether the
	 * teardown follows a rotation.
	 */
	private int currentOrientation = Configuration.ORIENTATION_PORTRAIT;
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// Read first so the value reflects the configuration this instance was created with.
		currentOrientation = getResources().getConfiguration().orientation;
		super.onWellebexCreate(savedInstanceState);
		Intent intent = getIntent();
		period = intent.getShortExtra("k_period", (short) 16);
		// false makes init build the whole layout rather than only reset per-stock state.
		init(intent, false);
	}

	/**
	 * Registers gesture handling and sets the fullscreen flag in landscape or clears it in
	 * portrait; returns true only for landscape.
	 */
	private boolean fullScreenOperation() {
		Configuration conf = getResources().getConfiguration();
		registerGestureChangeActivity();
		if (conf.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			return true;
		} else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		return false;
	}

	/**
	 * Hides the parent of the screen view and the switch point in landscape and shows them
	 * otherwise. The header mode is set here only for landscape; onConfigurationChanged sets it
	 * for both orientations.
	 */
	private void checkScreenStatus(Configuration newConfig) {
		ViewParent p = findViewById(R.id.screen).getParent();
		final View view = findViewById(R.id.switch_point);
		int visibility = View.VISIBLE;
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			visibility = View.GONE;
			headView.setShowMode(newConfig.orientation);
		}
		((View) p).setVisibility(visibility);
		view.setVisibility(visibility);
	}

	/***************************************************************
	 * 上一页、下一页的初始化以及功能代码
	 **************************************************************/
	private ColligateHeadView.PageChanger pageChanger = new ColligateHeadView.PageChanger() {

		// Both directions open the K-line screen for the stock the header passes in.
		private final KlineActivity activity = KlineActivity.this;

		@Override
		public void onPreviousButtonClicked(Stock stock) {
			ForwardUtils.openKline(activity, stock);
		}

		@Override
		public void onNextButtonClicked(Stock stock) {
			ForwardUtils.openKline(activity, stock);
		}

	};

	@Override
	protected void onPreviousButtonClicked(Stock stock) {
		pageChanger.onPreviousButtonClicked(stock);
	}

	@Override
	protected void onNextButtonClicked(Stock stock) {
		pageChanger.onNextButtonClicked(stock);
	}

	/**
	 * Handles only code 9999; a message without a data bundle is ignored.
	 */
	final void updateKlineDataView(Message msg) {
		if (msg.what == 9999) {
			Bundle b = msg.getData();
			if (b == null) {
				return;
			}
			headView.setRealTimeData(mStock, b);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * 设置控件的显示与隐藏，横屏时需要隐藏部分控件
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Runs before the null check, so the fullscreen flag follows the resource configuration
		// even when newConfig is null.
		fullScreenOperation();
		if (newConfig == null) {
			return;
		}
		checkScreenStatus(newConfig);
		if (headView != null) {
			headView.setShowMode(newConfig.orientation);
		}
	}

	/***
	 * 主要是日周月以及分钟线的按钮
	 */
	private LinearLayout mFunctionButtons;

	/**
	 * 添加周期选择的按钮
	 * 
	 * @param textId
	 *            文字内容Id
	 * @param listener
	 *            监听
	 * @param selected
	 *            选中状态
	 * @return 周期选择的按钮
	 */
	private Button getButton(int textId, View.OnClickListener listener,
			boolean selected) {
		// A ToggleButton whose id is the string resource id, so a click can be mapped back to a
		// period in updateKlinePeriod.
		ToggleButton button = new ToggleButton(this);
		button.setText(textId);
		String text = getResources().getString(textId);
		// The same text for both states keeps the label from changing when the toggle flips.
		button.setTextOn(text);
		button.setTextOff(text);
		button.setId(textId);
		button.setTextColor(Color.WHITE);
		button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		button.setBackgroundResource(R.drawable.kline_toggle_btn_background);
		button.setChecked(selected);
		if (selected) {
			// The initially checked button becomes the current selection, shown in black text
			// while the others are white.
			mCurrentToggleBtn = button;
			button.setTextColor(Color.BLACK);
		}
		LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Weight 1 shares the row width evenly among all period buttons.
		lllp.weight = 1;
		lllp.gravity = Gravity.CENTER;
		button.setLayoutParams(lllp);
		button.setPadding(2, 2, 2, 2);
		button.setOnClickListener(listener);
		return button;
	}
	
	private View.OnClickListener mButtonListener = new View.OnClickListener() {

		private final KlineActivity activity = KlineActivity.this;

		@Override
		public void onClick(View v) {
			// Keeps a single selection. A different previous button is unchecked and turned white.
			// Clicking the current button re-checks it, because the toggle has just unchecked
			// itself.
			ToggleButton btn = (ToggleButton) v;
			if (null != activity.mCurrentToggleBtn) {
				if (activity.mCurrentToggleBtn.getId() != v.getId()) {
					activity.mCurrentToggleBtn.setChecked(false);
					activity.mCurrentToggleBtn.setTextColor(Color.WHITE);
				} else {
					btn.setChecked(true);
				}
			}
			activity.mCurrentToggleBtn = btn;
			activity.mCurrentToggleBtn.setTextColor(Color.BLACK);
			// The period is re-requested even when the same button is clicked again.
			activity.updateKlinePeriod(v.getId());
		}
		

	};
	
	/**
	 * 改变周期
	 * 
	 * @param currentId
	 */
	final void updateKlinePeriod(int currentId) {
		// Maps the clicked button's id to a period code; for example, PeriodWeek gives 128 and
		// PeriodMonth gives 144. An unknown id falls back to 64, the same code as the 15-minute
		// button.
		switch (currentId) {
		case R.string.Period15Minute:
			period = 64;
			break;
		case R.string.Period1Minute:
			period = 192;
			break;
		case R.string.Period30Minute:
			period = 80;
			break;
		case R.string.Period5Minute:
			period = 48;
			break;
		case R.string.Period60Minute:
			period = 96;
			break;
		case R.string.PeriodDay:
			period = 16;
			break;
		case R.string.PeriodMonth:
			period = 144;
			break;
		case R.string.PeriodWeek:
			period = 128;
			break;
		default:
			period = 64;
			break;
		}
		// Resets the view's selection and requests a fresh first page (index 0, isNew true) for
		// the new period, then shows the settings button instead of the history-trend button.
		klineView.selectedIndex = 0;
		klineView.setPeriod(period);
		requestData(0, true);
		klineSetBtn.setVisibility(View.VISIBLE);
		histroyFenshiBtn.setVisibility(View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The header accepts data again after a resume; the field list is rebuilt for the current
		// stock before any request uses it.
		isReloadHead = true;
		checkScreenStatus(getResources().getConfiguration());
		initFieldList();
		// Ex-rights data is requested only if the view holds none yet.
		requestKlineXR();
		if (canRequest) {
			// When the header needs no field data, it is refreshed locally and stops taking data
			// from combo replies.
			if (!needRequestHeadData()) {
				headView.refreshMode();
				loadTitle();
				isReloadHead = false;
			}
			requestData(0, true);
		}
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!needRequestHeadData()) {
			headView.refreshMode();
			loadTitle();
			isReloadHead = false;
		}
		requestData(0, true);
		canRequest = true;
	}
	
	/**
	 * 需要请求的头文件信息
	 */
	private List<Byte> fieldList;
	/**
	 * Starts an empty list and lets the header add the field ids it needs for mStock; the list
	 * stays empty if the header view is absent.
	 */
	private void initFieldList(){
		fieldList = new ArrayList<Byte>();
		if (headView != null) {
			headView.addNeedRequestField(mStock, fieldList);
		}
	}
	
	/**
	 * 网络请求K线数据的方法，请求标识大于0时为历史K线。
	 * 
	 * @param requestIndex
	 */
	final void requestData(int requestIndex, boolean isNew) {
		// A positive requestIndex marks a history page. Storing the returned id makes the handler
		// accept only this request's combo reply.
		showProgressDialog();
		if (requestIndex > 0) {
			isHistroyKline = true;
		} else {
			isHistroyKline = false;
		}
		lastRequestId = RequestAPI.requestKlineCombo(requestIndex, mStock.getCodeInfo(), fieldList, period, null, mHandler, isNew);
	}

	/**
	 * Hong Kong codes use the HK ex-rights packet and its reply arrives as function 5014; other
	 * codes use the plain packet, handled as 1037.
	 */
	private void requestKlineXR() {
		if (klineView.hasXRData() || klineView.hasXRHKData()) {
			return;
		}
		if (Tool.isHK(mStock.getCodeInfo())) {
			QuoteSimpleXRHK quote = new QuoteSimpleXRHK();
			quote.addRequestCode(mStock.getCodeInfo());
			lastRequestId = MacsNetManager.sendPacket(quote, mHandler);
		} else {
			QuoteSimpleXR quote = new QuoteSimpleXR();
			quote.addRequestCode(mStock.getCodeInfo());
			lastRequestId = MacsNetManager.sendPacket(quote, mHandler);
		}

	}
	
	/**
	 * Mirrors isHistroyKline while a K-line packet is applied; KlineView's draw lock is held for
	 * that time, then released before a redraw is posted.
	 */
	boolean lock = false;
	public Handler mHandler = new Handler() {
		// Last real-time packet taken from a combo reply; message 9998 reuses it to write the
		// latest price back into the header.
		private QuoteRealTimePacket realTimePacket;

		@Override
		public void handleMessage(final Message msg) {
			if (msg.what == 9999) {
				updateKlineDataView(msg);
			} else if (msg.what == 9998) {
				// Code 9998 restores the settings button and the header values from the stored
				// packet and todayPreClosePrice.
				klineSetBtn.setVisibility(View.VISIBLE);
				histroyFenshiBtn.setVisibility(View.GONE);
				if (realTimePacket != null && realTimePacket.locateCode(mStock.getCodeInfo())) {
					mStock.setNewPrice(realTimePacket.getNewPrice());
					mStock.setPrevClosePrice(todayPreClosePrice);
					if (Tool.isFutures(mStock.getCodeType())) {
						mStock.setPrevSettlementPrice(realTimePacket.getPrevSettlement());
					}
					mStock.setAnyPersent(null);
					headView.setRealTimeData(mStock, realTimePacket);
				}
			} else if (msg.what == 9997) {
				// Code 9997 swaps the settings button for the history-trend button.
				klineSetBtn.setVisibility(View.GONE);
				histroyFenshiBtn.setVisibility(View.VISIBLE);
			} else if (msg.what == 9996) {
				int histroy = msg.arg1;
				// Code 9996 passes arg1 with the current period to KlineView's trend scroll.
				klineView.onTrendWheel(period, histroy);
			} else if (msg.what == 9995) {
				klineView.operateKline(msg.arg1, msg.arg2);
			} else if (msg.what == 9994) {
				klineView.postInvalidate();
			} else {
				if (msg.obj == null) {
					return;
				}
				if (msg.obj instanceof INetworkEvent) {
					INetworkEvent networkEvent = (INetworkEvent) msg.obj;
					// A nonzero return code closes the progress dialog, shows any non-empty error
					// text and skips the reply.
					if (networkEvent.getReturnCode() != 0) {
						dismissProgressDialog();
						String errorMessage = networkEvent.getErrorInfo();
						if (errorMessage != null && errorMessage.length() > 0) {
							Tool.showMessage(errorMessage);
						}
						return;
					}
					if (networkEvent.getFunctionId() == 36862) {
						// Combo replies are accepted only for the most recent send, so a late
						// reply from an earlier period or page is dropped.
						if (lastRequestId != networkEvent.getEventId()) {
							return;
						}
						QuoteComboPacket comboPacket = new QuoteComboPacket(networkEvent.getMessageBody());
						if (comboPacket.getAnswerData() != null) {
							int length = comboPacket.getComboCount();
							for (int i = 0; i < length; i++) {
								byte[] buffer = comboPacket.getComboData(i);
								// Each combo slot is decoded by the factory, and its runtime type
								// picks the branch below.
								QuotePacket temp = QuoteReponsePacketFactory.createPacket(buffer);
								
								if (temp instanceof QuoteFieldsPacket) {
									QuoteFieldsPacket dailyPacket = (QuoteFieldsPacket) temp;
									if (dailyPacket.getAnswerData() != null) {
										dailyPacket.selectCodeInfo(mStock.getCodeInfo());
										mStock.setStockName(dailyPacket.getStockName());
										// Only the first nonzero previous close is kept for the
										// header; mStock still gets each packet's value.
										if (Tool.isZero(todayPreClosePrice)) {
											todayPreClosePrice = dailyPacket.getPreClosePrice();
										}
										mStock.setPrevClosePrice(dailyPacket.getPreClosePrice());
										loadTitle();
									}
									if (isReloadHead) {
										headView.setFiledData(mStock, dailyPacket);
									}
									// Field data always reaches KlineView; the header gets it only
									// while isReloadHead is set.
									klineView.setFiledData(mStock, dailyPacket);
								} else if (temp instanceof QuoteKlinePacket) {
									lock = isHistroyKline;
									klineView.setDrawLock(lock);
									QuoteKlinePacket klinePacket = (QuoteKlinePacket) temp;
									doQuoteKlinePacket(klinePacket);
									lock = false;
									klineView.setDrawLock(lock);
									klineView.postInvalidate();
								} else if (temp instanceof QuoteRealTimeExtPacket) {
									realTimePacket = (QuoteRealTimeExtPacket) temp;
									if (realTimePacket.getAnswerData() != null 
											&& realTimePacket.locateCode(mStock.getCodeInfo())) {
										mStock.setNewPrice(realTimePacket.getNewPrice());
										if (Tool.isFutures(mStock.getCodeType())) {
											mStock.setPrevSettlementPrice(realTimePacket.getPrevSettlement());
										}
										mStock.setAnyPersent(null);
										if (isReloadHead) {
											headView.setRealTimeData(mStock, realTimePacket);
										}
									}
								} else if (temp instanceof QuoteRealTimePacket) {
									realTimePacket = (QuoteRealTimePacket) temp;
									if (realTimePacket.getAnswerData() != null
											&& realTimePacket.locateCode(mStock.getCodeInfo())) {
										mStock.setNewPrice(realTimePacket.getNewPrice());
										mStock.setAnyPersent(null);
										if (isReloadHead) {
											headView.setRealTimeData(mStock, realTimePacket);
										}
									}
								}else if (networkEvent.getFunctionId() == 518) {
									needRequest = false;
								}
							}
						}
						
						// The dialog closes only after every slot of the combo has been applied.
						dismissProgressDialog();
					} else if (networkEvent.getFunctionId() == 1026) {
						// A standalone K-line reply is applied under the same draw-lock sequence
						// as the combo case, but without the event id check.
						lock = isHistroyKline;
						klineView.setDrawLock(lock);
						QuoteKlinePacket klinePacket = new QuoteKlinePacket(networkEvent.getMessageBody());
						doQuoteKlinePacket(klinePacket);
						lock = false;
						klineView.setDrawLock(lock);
						klineView.postInvalidate();
					} else if (networkEvent.getFunctionId() == 772) {
						// 只有显示光标时才处理历史分时数据
						if (klineView.hasCursor()) {
							QuoteHisTrendPacket trendPacket = new QuoteHisTrendPacket(networkEvent.getMessageBody());
							if (trendPacket.setCode(mStock.getCodeInfo())) {
								klineView.setHistroyTrendData(trendPacket);
							}
							// The dialog is dismissed only when the trend data was actually
							// handled.
							dismissProgressDialog();
						}

					} else if (networkEvent.getFunctionId() == 1037) {
						// Ex-rights replies are stored in the view, so later calls to
						// requestKlineXR return early.
						QuoteSimpleXR quote = new QuoteSimpleXR(networkEvent.getMessageBody());
						klineView.setXRData(quote);
						dismissProgressDialog();
					} else if (networkEvent.getFunctionId() == 5014) {
						QuoteSimpleXRHK quote = new QuoteSimpleXRHK(networkEvent.getMessageBody());
						klineView.setXRHKData(quote);
						dismissProgressDialog();
					}

				}

			}

			super.handleMessage(msg);
		}

	};

	private KlineView.CursorShowListener cursorShowListener = new KlineView.CursorShowListener() {
		
		private final KlineActivity activity = KlineActivity.this;

		@Override
		public void onCusorShow(boolean bool) {
			// Automatic header updates pause while the cursor is shown and resume when it hides.
			if (bool) {
				activity.headView.setReceiveAutoData(false);
			} else {
				activity.headView.setReceiveAutoData(true);
			}
		}
	};

	private View.OnClickListener klineClickListener = new View.OnClickListener() {

		private final KlineActivity activity = KlineActivity.this;

		@Override
		public void onClick(View v) {
			// The history-trend button returns to the settings button. The title opens a date
			// picker only when no cursor is shown.
			if (v.getId() == R.id.histroy_fenshi_button) {
				activity.klineSetBtn.setVisibility(View.VISIBLE);
				activity.histroyFenshiBtn.setVisibility(View.GONE);
			} else if (v.getId() == R.id.title_text) {
				if (!activity.klineView.hasCursor()) {
					ForwardUtils.showDatePickerDialog(activity, Calendar.getInstance());
				}
			} else if (v.getId() == R.id.kline_setting_button) {
				
				ForwardUtils.openKlineSettingView(activity);
			}
		}
	};

	/**
	 * K线需要加载历史数据时的回调
	 */
	KlineHistroyListener histroyListener = new KlineHistroyListener() {
		
		private final KlineActivity activity = KlineActivity.this;
		
		@Override
		public void histroy(int requestIndex) {
			// History pages come with a positive index, so requestData marks the reply as history
			// and sends isNew false.
			if (activity.needRequest) {
				activity.requestData(requestIndex, false);
			}
		}

		@Override
		public void histroy(long startTime, long endTime) {
			
		}
	};

	@Override
	protected DatePickerDialog.OnDateSetListener getDateSetListener() {
		return new DatePickerDialog.OnDateSetListener() {
			
			private final KlineActivity activity = KlineActivity.this;

			@Override
			public void onDateSet(DatePicker arg0, int year, int monthOfYear,
					int dayOfMonth) {
				// Encodes the picked date as year*10000 + month*100 + day with DatePicker's
				// zero-based month corrected; for example, year Y, monthOfYear 2 and day 5 give
				// Y*10000 + 305.
				int result = activity.klineView.indexOfDate(year * 10000 + (monthOfYear + 1) * 100
						+ dayOfMonth);
				// A non-negative result is a bar index whose trend is then shown; -1, -2 and -3
				// each show a message, and any other value shows nothing.
				if (result >= 0) {
					activity.klineView.showHistroyTrend(result);
				} else if (result == -1) {
					activity.showToast("您选择的时间不在当前历史K线");
				} else if (result == -2) {
					activity.showToast("您选择的时间超过当前历史K线");
				} else if (result == -3) {
					activity.showToast("您选择的时间为休假日");
				}
			}
		};
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The header is cleared and rebound to mStock as it stands after super.onNewIntent. init
		// with true keeps the existing views.
		headView.clearData();
		headView.setStock(mStock);
		init(intent, true);
	}

	/**
	 * 初始化函数
	 * 
	 * @param intent
	 *            意图
	 * @param isNewIntent
	 *            是否为新的意图
	 */
	private void init(Intent intent, boolean isNewIntent) {
		// Seeds the previous close from the stock when it is nonzero; otherwise it stays 0 so the
		// first field packet fills it.
		todayPreClosePrice = 0;
		if (null != mStock && !Tool.isZero(mStock.getPrevClosePrice())) {
			todayPreClosePrice = mStock.getPrevClosePrice();
		}
		// Views and listeners are built only on the first call. fieldList starts empty and is
		// filled in onResume.
		if (!isNewIntent) {
			fullScreenOperation();
			setContentView(R.layout.quote_kline_activity);
			mFunctionButtons = (LinearLayout) findViewById(R.id.function_buttons);
			mFunctionButtons.removeAllViews();
			fieldList = new ArrayList<Byte>();
			setFunctionButtons(mFunctionButtons);
			klineView = (KlineView) findViewById(R.id.kline_view);
			headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
			headView.setStock(mStock);
			headView.setPageChanger(pageChanger);
			histroyFenshiBtn = (Button) findViewById(R.id.histroy_fenshi_button);
			klineSetBtn = (Button) findViewById(R.id.kline_setting_button);
			histroyFenshiBtn.setOnClickListener(klineClickListener);
			klineSetBtn.setOnClickListener(klineClickListener);
			klineView.setPeriodLinearLayout(mFunctionButtons);
			klineView.setHistroyListener(histroyListener);
			klineView.setCursorShowListener(cursorShowListener);
		}
		needRequest = true;
	}

	@Override
	protected boolean isFlingEnabled() {
		// Fling navigation is blocked while the chart shows a cursor.
		if (klineView.hasCursor()) {
			// 有多指光标不可进行滑动操作
			return false;
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		// Stores the period in the intent so onWellebexCreate restores it through "k_period"; 16 is
		// the day period.
		getIntent().putExtra("k_period", period);
		// The stock is written into the intent only when the orientation changed since creation.
		Configuration curConf = getResources().getConfiguration();
		if (currentOrientation != curConf.orientation) {
			getIntent().putExtra("stock_key", mStock);
		}
		super.onDestroy();
	}

	/**
	 * Adds the period buttons in a fixed order and checks the one whose code equals the current
	 * period. The month button is left out when the market code is 16384.
	 */
	private void setFunctionButtons(LinearLayout allButtons) {
		allButtons.addView(getButton(R.string.PeriodDay, mButtonListener,
				16 == period));
		allButtons.addView(getButton(R.string.PeriodWeek, mButtonListener,
				128 == period));
		if (16384 != mStock.getCodeInfo().getMarket()) {
			allButtons.addView(getButton(R.string.PeriodMonth, mButtonListener,
					144 == period));
		}
		allButtons.addView(getButton(R.string.Period1Minute, mButtonListener,
				192 == period));
		allButtons.addView(getButton(R.string.Period5Minute, mButtonListener,
				48 == period));
		allButtons.addView(getButton(R.string.Period15Minute, mButtonListener,
				64 == period));
		allButtons.addView(getButton(R.string.Period30Minute, mButtonListener,
				80 == period));
		allButtons.addView(getButton(R.string.Period60Minute, mButtonListener,
				96 == period));
		
	}

	/**
	 * A null packet or one without answer data is ignored and the dialog stays open. If
	 * setKlinePacket throws NumberFormatException, the trace is printed and the dialog is not
	 * dismissed here.
	 */
	final void doQuoteKlinePacket(QuoteKlinePacket klinePacket) {
		if (null == klinePacket || klinePacket.getAnswerData() == null) {
			return;
		}

		try {
			klineView.setKlinePacket(klinePacket, mHandler, isHistroyKline);
			klineView.setStock(mStock);
			dismissProgressDialog();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.custom_cm_kline_text);
	}
}
