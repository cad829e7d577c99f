/*
 * Base list screen for trade queries. A subclass overrides loadData to send its request, which
 * runs from onResume and activityToViewRequest. Replies arrive on mHandler and are routed by
 * function id: a reply for funcId becomes a TradeQuery that fills the column titles and a table
 * adapter, and any other reply goes to handleOtherData. Tapping a row opens a reused detail popup
 * for that record. The trade title bar built in onCreateTitleView adds a drop-down whose shortcuts
 * open other trade screens, chosen by the current session type.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractListActivity;
import com.wellebex.winner.application.hsactivity.base.adapter.DataSetTableAdapter;
import com.wellebex.winner.application.hsactivity.base.adapter.GroupedAdapter;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeListItemDetailWindow;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewBsName;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

/**
 * 交易中以表格形式显示列表的界面的基类，处理标题、列表数据源及条目点击。
 * <p>
 * Activity的创建过程中调用onWellebexCreate，子类需要override这个方法来完成自己的初始化；<br>
 * onResume()及activityToViewRequest()中通过loadData()请求界面数据。
 */
public abstract class TradeAbstractListActivity extends AbstractListActivity {

	/** 该activity的功能号 */
	public int funcId;
	
	/** 查询结果解析实体 */
	public TradeQuery tradeQuery;

	/** 列表数据不存在时Toast显示的信息 */
	protected String mTosatMessage = "没有记录!";

	protected String mTitleResId;

	/** 标题层 */
	protected TextView[] titles;
	/** 标题层 */
	protected LinearLayout[] titleLayouts;

	/** 列表项是否显示按钮 */
	protected boolean mShowButton = false;

	/**
	 * Shared by the requests of this screen and its subclasses. The default paths close the
	 * progress dialog first, so a reply or failure does not leave it showing.
	 */
	protected HsHandler mHandler = new HsHandler() {
		@Override
		public void hsHandleMessage(Message msg) {
			dismissCustomDialog();
			doHandler(msg);
		}

		@Override
		public void error(INetworkEvent event) {
			handleErrorResult(event);
		}
		
		@Override
		public void errorResult() {
			dismissCustomDialog();
		}

	};

	/**
	 * 处理请求错误的情况，默认以Toast显示错误信息
	 */
	protected void handleErrorResult(INetworkEvent event) {
		dismissCustomDialog();
		// The toast appears only when the event carries error text; otherwise the dialog just
		// closes.
		if (!Tool.isEmpty(event.getErrorInfo())) {
			showToast(event.getErrorInfo());
		}
	}

	protected void doHandler(Message msg) {
		// msg.obj is cast to INetworkEvent with no check. Replies without a body are dropped, and
		// parsing moves to the UI thread because it updates views.
		final INetworkEvent event = (INetworkEvent) msg.obj;
		final int functionId = event.getFunctionId();
		final byte[] messageBody = event.getMessageBody();

		if (messageBody != null) {
			runOnUiThread(new Runnable() {
				public void run() {
					// A reply whose id equals funcId rebuilds the main table. Any other id, such
					// as from a side request a subclass sent, goes to the handleOtherData hook.
					if (functionId == funcId) {
						handleMessageData(messageBody, functionId);
					} else {
						handleOtherData(messageBody, functionId);
					}
				}
			});
		}
	}
	
	/**
	 * 处理构造界面显示所需的请求返回的数据
	 * @param data
	 * @param functionId
	 */
	protected void handleMessageData(byte[] data, int functionId){
		tradeQuery = new TradeQuery(data);
		tradeQuery.setFunctionId(functionId);
		// 修改为表格view的dataset
		if (null != tradeQuery && null != tradeQuery.getDatasetObject()) {
			String ErrorNo = tradeQuery.getErrorNo();
			// An empty error number or "0" counts as success. An empty result still replaces the
			// adapter before the toast, so old rows are cleared.
			if (Tool.isEmpty(ErrorNo) || "0".equals(ErrorNo)) {
				setDefaultDataSet(tradeQuery);
				if (0 == tradeQuery.getRowCount()
						&& !Tool.isEmpty(mTosatMessage)) {
					showToast(mTosatMessage);
				}
			} else {
				// On failure the server's error text is shown; without it, mTosatMessage is shown
				// instead.
				if (!TextUtils.isEmpty(tradeQuery.getErrorInfo())) {
					showToast(tradeQuery.getErrorInfo());
				} else {
					showToast(mTosatMessage);
				}
			}
		}
	}
	
	/***
	 * 请求界面需要显示的内容，子类需要重写
	 */
	protected boolean loadData() {
		return false;
	}

	public void handleOtherData(byte[] messageBody, int functionId) {
	}
	
	/**
	 * Titles are set before the adapter. mShowButton picks SixTradeButtonView rows wired to the
	 * subclass hooks getListener and getButtonName; otherwise it picks read-only SixInfoViewBsName
	 * rows.
	 */
	protected void setDefaultDataSet(TradeQuery tradeQuery) {
		setListTitles(tradeQuery);
		if (mShowButton) {
			DataSetTableAdapter adapter = new DataSetTableAdapter<SixTradeButtonView>(
					getApplicationContext(), SixTradeButtonView.class);
			adapter.setDataWithClick(tradeQuery, getListener(), getButtonName());
			setListAdapter(adapter);
		} else {
			DataSetTableAdapter adapter = new DataSetTableAdapter<SixInfoViewBsName>(getApplicationContext(), SixInfoViewBsName.class);
			adapter.setData(tradeQuery);
			setListAdapter(adapter);
		}
	}
	
	protected void setListTitles(TradeQuery dataSet) {
		if (null == dataSet)
			return;
		// Seven slots, but only the first six are shown, as pairs in the three header cells.
		String[] title = new String[] { "", "", "", "", "", "", "" };
		int[] titleColumns = dataSet.getFilledColumnsRow2();

		if (null == titleColumns) {
			showToast("标题信息返回异常");
		} else {
			// At most seven names are copied. For example, four filled columns A to D leave slots
			// 4 to 6 empty.
			for (int i = 0; i < titleColumns.length && i < title.length; i++) {
				title[i] = dataSet.getSecondRowValue(titleColumns[i]);
			}

			// With names A to D, the cells read "A/B", "C/D" and "/".
			titles[0].setText(title[0] + "/" + title[1]);
			titles[1].setText(title[2] + "/" + title[3]);
			titles[2].setText(title[4] + "/" + title[5]);

			int compoundColumns = titles.length;
			boolean multiTitleFlag = false;
			// Trace for "A/B", "C/", "/": the first is unchanged and the second ends in the slash,
			// so it is cut to "C". The third is cut to "", which sets multiTitleFlag and hides its
			// parent. From the first empty cell on, that cell and every later one are hidden and
			// trimming stops.
			for (int position = 0; position < compoundColumns; position++) {
				TextView textView = titles[position];
				if (!multiTitleFlag) {
					String text = textView.getText().toString();
					if (text.length() - 1 == text.indexOf("/")) {
						textView.setText(text.substring(0, text.indexOf("/")));
					}
				}

				if ("".equals(textView.getText().toString())) {
					multiTitleFlag = true;
				}

				if (multiTitleFlag) {
					ViewParent v = textView.getParent();
					if (v != null && v instanceof View) {
						((View) v).setVisibility(View.GONE);
					}
				}
			}
		}
	}

	/**
	 * With 1 or 2 columns only the first header layout stays. With 3 or 4, two stay. With more,
	 * all three stay. Null checks cover layouts that lack a slot.
	 */
	protected void setTitleVisivility(int coloumns) {
		if (coloumns <= 2) {
			if (titleLayouts[1] != null) {
				titleLayouts[1].setVisibility(View.GONE);
			}
			if (titleLayouts[2] != null) {
				titleLayouts[2].setVisibility(View.GONE);
			}
		} else if (coloumns <= 4) {
			if (titleLayouts[2] != null) {
				titleLayouts[2].setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Missing or disabled rows do nothing.
		if (null == v || !v.isEnabled()) {
			return;
		}

		if (v instanceof DataSetTableView) {
			super.onListItemClick(l, v, position, id);

			DataSetTableView dataSetTableView = (DataSetTableView) v;
			// The popup is created on the first click and reused for later ones.
			if (mTradeListItemDetailWindow == null) {
				mTradeListItemDetailWindow = new TradeListItemDetailWindow(this);
				mTradeListItemDetailWindow.setFocusable(true);
				mTradeListItemDetailWindow.setOutsideTouchable(false);
			}

			try {
				// A grouped list's positions include group rows, so the position is mapped to the
				// data row index. Any exception leaves the position unchanged.
				if (l.getAdapter() instanceof GroupedAdapter) {
					GroupedAdapter adapter = (GroupedAdapter) l.getAdapter();
					position = adapter.getDataIndex(position);
				}
			} catch (Exception e) {
			}

			// The configured title plus "详情" is used when there is one; otherwise the default
			// detail title string is used.
			if (Tool.isEmpty(getCustomeTitle())) {
				mTradeListItemDetailWindow
						.setTitle(R.string.trade_query_detail_title);
			} else {
				mTradeListItemDetailWindow.setTitle(getCustomeTitle()+"详情");
			}
			// The row's data set is cast to TradeQuery, and the popup shows the record at the
			// mapped position.
			mTradeListItemDetailWindow.setData(
					(TradeQuery) dataSetTableView.getDataSet(), position);
			mTradeListItemDetailWindow.showAtLocation(getWindow()
					.getDecorView(), Gravity.CENTER, 0, 0);
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		// A title configured for this activity id in the trade configuration wins; null falls back
		// to the superclass title.
		String text = WinnerApplication.getInstance().getTradeSysConfig()
				.getTitle(getActivityId());
		if (text != null) {
			return text;
		}
		return super.getCustomeTitle();
	}

	/**
	 * getListener, getCheckLinstener and getButtonName are subclass hooks that return null here.
	 * The first and last are used only when mShowButton is true.
	 */
	public View.OnClickListener getListener() {
		return null;
	}

	public CompoundButton.OnCheckedChangeListener getCheckLinstener() {
		return null;
	}

	public String getButtonName() {
		return null;
	}
	
	/** 标题栏点击事件监听器 */
	private View.OnClickListener mTradeTitleClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Shared by the pop-up's buttons and the title's pop button. Other ids are ignored.
			switch (v.getId()) {
	
			case R.id.trade_stock_button: // 现货交易按钮
				
				Session session = WinnerApplication.getInstance().getTradeManager().getCurrentSession();
				// Session types are checked in order: stock, margin, option. A session that is
				// none of these leaves the screen unchanged.
				if (session.isStockTrade()) {
					ForwardUtils.forwardTo(TradeAbstractListActivity.this, "1-21-4");
				} else if (session.isMarginTrade()) {
					// 融资融券
					ForwardUtils.forwardTo(TradeAbstractListActivity.this, "1-21-9");
				} else if (session.isOptionTrade()) {
					// 期权
					ForwardUtils.forwardTo(TradeAbstractListActivity.this, "1-21-24");
				}
				break;
			case R.id.trade_more_button: // 其它功能按钮
	
				ForwardUtils.forwardTo(TradeAbstractListActivity.this,
						"1-21-32");
				break;
	
			case R.id.trade_pop_button: // 下拉框按钮
	
				// The drop-down opens only when it is not already showing, anchored below
				// titleWidget.
				if ((mPopupWindow != null) && !mPopupWindow.isShowing()) {
					mPopupWindow.showAsDropDown(titleWidget);
				}
				break;
			}
		}
	};

	protected TradeListItemDetailWindow mTradeListItemDetailWindow;
	protected PopupWindow mPopupWindow;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// This fills titles and titleLayouts. setListTitles and setTitleVisivility index these
		// arrays, so they must not be bound to data before this runs.
		getListView().setOnCreateContextMenuListener(this);
		getListView().setTextFilterEnabled(false);
		getListView().requestFocus();
		getListView().requestFocusFromTouch();
		getListView().setScrollingCacheEnabled(true);
		getListView().setScrollContainer(true);

		titles = new TextView[3];
		titles[0] = (TextView) findViewById(R.id.tablethlabel1);
		titles[1] = (TextView) findViewById(R.id.tablethlabel2);
		titles[2] = (TextView) findViewById(R.id.tablethlabel3);
		titleLayouts = new LinearLayout[3];
		titleLayouts[0] = (LinearLayout) findViewById(R.id.tablethlayout1);
		titleLayouts[1] = (LinearLayout) findViewById(R.id.tablethlayout2);
		titleLayouts[2] = (LinearLayout) findViewById(R.id.tablethlayout3);

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Data is requested again each time the screen comes to the front.
		loadData();
	}
	
	public void activityToViewRequest(){
		loadData();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// searchBtn comes from the base class; the requirement config decides whether it shows.
		if(WinnerApplication.getInstance().getRequirmentConfig().shouldHideSearchButton()){
			searchBtn.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 获取具体的交易主类型
	 * 
	 * @return general:普通交易；margin:融资融券；option:期权；futures:期货；
	 */
	protected final String getMainType() {
		// Checked in order futures, margin, option. A session reporting more than one type takes
		// the first match, and none of them gives "general".
		boolean isFutures = getWinnerApplication().getTradeManager().getCurrentSession().isFuturesTrade();
		boolean isMargin = getWinnerApplication().getTradeManager().getCurrentSession().isMarginTrade();
		boolean isOption = getWinnerApplication().getTradeManager().getCurrentSession().isOptionTrade();

		if (isFutures) {
			return "futures";
		} else if (isMargin) {
			return "margin";
		} else if (isOption) {
			return "option";
		} else {
			return "general";
		}
	}
    
    @Override
    protected boolean onCreateTitleView() {
    	// Activity "1-21-1" returns false without building the trade title bar.
    	if (getActivityId().equals("1-21-1")) {
    		return false;
    	}
    	
    	View view = View.inflate(WinnerApplication.getAppContext(), R.layout.winner_title_trade, null);
    	mytitlelayout.addView(view);
    	
    	/** 初始化下拉框 */
    	View popContentView = getLayoutInflater().inflate(R.layout.trade_title_pop, null);
    	// Focusable and touchable outside. A background drawable is set so that touches outside
    	// close it.
    	mPopupWindow = new PopupWindow(popContentView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true);
    	mPopupWindow.setTouchable(true);
    	mPopupWindow.setFocusable(true);
    	mPopupWindow.setOutsideTouchable(true);
    	mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    	
    	// Only the stock and more buttons in the pop-up are wired here; the title's pop button
    	// gets the same listener below.
    	popContentView.findViewById(R.id.trade_stock_button).setOnClickListener(mTradeTitleClickListener);
    	popContentView.findViewById(R.id.trade_more_button).setOnClickListener(mTradeTitleClickListener);
		Tool.setupButton((Button)popContentView.findViewById(R.id.trade_stock_button));
    	
    	titleWidget = (RelativeLayout) view.findViewById(R.id.screen);
    	titleTv = (TextView) view.findViewById(R.id.title_text);
    	titleChild = (TextView) view.findViewById(R.id.title_child);
    	homeBtn = (ImageButton) view.findViewById(R.id.left_back_button);
    	if(null != homeBtn) {
    		homeBtn.setOnClickListener(getHomeBtnListener());
    	}

    	popButton = (ImageButton) view.findViewById(R.id.trade_pop_button);
    	if (popButton != null) {
    		popButton.setOnClickListener(mTradeTitleClickListener);
    	}
    	
    	/* 设置activity的title */
    	if (null != titleTv) {
    		// A "title" intent extra overrides the configured or default title.
    		String funTitle = getIntent().getStringExtra("title");
    		if (funTitle != null) {
    			titleTv.setText(funTitle);
    		} else {
    			titleTv.setText(getCustomeTitle().toString().trim());
    		}
    	}
        return true;
    }
    
	protected ImageButton popButton;
}
