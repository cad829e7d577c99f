/*
 * Shows the futures holdings list and drives trades from it. A 1503 holdings answer replaces
 * query; refreshChicang filters its rows, builds Stock entries for the held contracts and asks for
 * realtime prices. quoteHandler, receiveAuto and the 1039 answer fill priceMap, and
 * recalculateProfit turns prices plus the codeMessages rows into profitMap and the profit totals
 * shown through futureTradeView. submitFanShou sends a closing order and stores a message under
 * its request id in requestMessages; when the 1004 confirmation arrives, handleFanShouResult may
 * call sendOppositeOrder to open the reverse position. setFutureTradeView must be called before
 * any click or network message is handled, because nearly every path dereferences futureTradeView.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.StockInfo;
import com.wellebex.armo.sdk.common.busi.macs.MacsStockExQuery;
import com.wellebex.armo.sdk.common.busi.quote.QuoteComboPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.factory.QuoteReponsePacketFactory;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsContractBailQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeListView;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.trade.items.ChicangItemView;
import com.wellebex.winner.application.hsactivity.trade.items.CustomDialog;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.model.CodeMessage;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.CJHBUtils;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.RiskUtils;
import com.wellebex.winner.tools.Tool;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FutureChicangView extends TradeListView<ChicangItemView> implements
		HoldItemClick,AutoPushListener{
	public static final String ENCODING = "utf-8";
	private static final byte[] HEADER_BYTES = {1, 2, 77, 49, 51};
	Dialog progressDialog;
	FutureTradeView futureTradeView;

	private String exchType;
	/**
	 * Request ids returned by RequestAPI.sendEntrust, used as keys into requestMessages so each
	 * 1004 confirmation can find the fan-shou message of the order it answers.
	 */
	private int normalRequestId, closeRequestId;
	private String contractCode;
	/**
	 * Id of the stock query sent after a bail-query answer; a 217 answer is treated as that
	 * query's result only when its event id equals this value.
	 */
	private int queryRequestId;
	int selectedPosition;
	private Dialog loadingDialog;
	View selectedView;
	private String upperPrice;
	private String lowerPrice;
	int entrustType;
	/**
	 * Row that the operate-button listeners move query to before they read contract_code;
	 * selectRow sets it.
	 */
	int selectedRow;
	private TradeQuery chicangQuery;
	private StockInfo stockInfo;

	/**
	 * Second leg of a split F3/F5 close. The 1004 branch resends this same packet with the
	 * remaining amount once the first leg is confirmed.
	 */
	private FutsEntrustConfirmPacket pendingPacket;
	private FutureFanShouMessage pendingMessage;
	private FutureFanShouMessage fanShouMessage;
	private String accountCode = null;
	private String[] columnTitles;//获取要显示的字段名称
	public boolean isRowSelected = false;
	public int selectedRowIndex = -1;
	/**
	 * isSplitOrder tells the 1004 branch that a second leg is still due; totalAmount and
	 * todayOpenAmount hold the amounts that leg is computed from.
	 */
	private boolean isSplitOrder = false;
	private int totalAmount = 0;
	private int todayOpenAmount = 0;
	/**
	 * Read once, when the view is built; "1" makes the orders built here carry a seat number.
	 */
	private String seatEnabled = WinnerApplication.getInstance().getTradeManager().getCurrentSession().getValue("seat_flag");
	private final static int NO_SELECTION = -1;
	private String buyPrice;
	private String sellPrice;
	private Realtime realtime;
	private LocalReceiverCJHB cjhbReceiver;
	/**
	 * Set when submitFanShou starts. handleFanShouResult compares a stored message's time against
	 * it and drops the opposite order when more than 10000 ms lie between them.
	 */
	private long fanShouStartTime;
	private static final String EMPTY_VALUE = "empty";
	/**
	 * Price step of the contract, set by updateSpread and added to or subtracted from the best
	 * price in 超价 mode.
	 */
	private float priceSpread = 0;
	String code = "";
	String tradeDirection;
	Intent forwardIntent;
	ArrayList<Stock> stockList = new ArrayList<Stock>();
	/**
	 * Upper-case quote code to latest price string. recalculateProfit skips any holding whose code
	 * has no entry here.
	 */
	Map<String,String> priceMap = new HashMap<String,String>();
	/**
	 * Upper-case quote code to pre-settle price. receiveAuto only replaces entries that are
	 * already present, and recalculateProfit uses "0" for a code with no entry.
	 */
	Map<String,String> secondaryPriceMap = new HashMap<String,String>();
	/**
	 * Key is the upper-case quote code followed by the row's entrust_bs, so a long and a short on
	 * one contract keep separate values. The value is the row's rounded floating profit, and
	 * futureAdapter receives this map.
	 */
	private Map<String,Double> profitMap = new HashMap<String,Double>();
	/**
	 * Rebuilt from query by buildChicangList, and the only input recalculateProfit iterates over.
	 */
	private List<FutureCodeMessage> codeMessages  = new ArrayList<FutureCodeMessage>();
	private List<StockInfoNew> stockInfoNewList = new ArrayList<StockInfoNew>();
	private CopyOnWriteArrayList<StockInfoNew> codeInfoList = new CopyOnWriteArrayList<StockInfoNew>();
	
	private int pendingRowId = -1;
	private long lastRequestTime = -1;
	/**
	 * Rebuilt on each refreshChicang and handed to futureTradeView.applyBsList.
	 */
	private HashMap<String,HashSet<String>> bsMap = new HashMap<String,HashSet<String>>();
	
	/**
	 * Request id to the fan-shou message of that order. An entry is removed when its 1004 answer,
	 * or an error for it, arrives.
	 */
	private Map<Integer, FutureFanShouMessage> requestMessages = new HashMap<Integer, FutureFanShouMessage>();
	public CallBackChiCang callback = null;
	protected Stock stock;
	/**
	 * Last click time per list position, created lazily; onItemClick2 uses it to tell a double
	 * click from a single click.
	 */
	HashMap<Integer, Long> lastClickTimes;
	
	/**
	 * Click handler of a row's operate button. It first hides the button and collapses the row
	 * that was selected before, then reads the new row index from the clicked view's tag, which
	 * must be an Integer.
	 */
	private View.OnClickListener itemClickListener2 = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(selectedView != null) {
				TextView tv = (TextView)selectedView.findViewById(R.id.btn_style_chicang);
				tv.setVisibility(View.GONE);
				updateItem(selectedRowIndex, false);
				isRowSelected = false;
			}
			selectedView = v;
			if(selectedView != null) {
				int rowIndex = (Integer) v.getTag();
				query.setRowIndex(rowIndex);
				selectedRowIndex = rowIndex;
				selectedRow = rowIndex;
				// A non-negative row goes through onItemClick, and so through the same
				// single/double click logic as a list tap; a negative tag only expands the row.
				if(selectedRowIndex >= 0) {
					FutureChicangView.this.onItemClick(selectedView, rowIndex);
				}
				else {
					updateItem((Integer) v.getTag(), true);
					isRowSelected = true;
				}

			}
			else {
				Tool.showToast("请选择一项记录");
			}
		}
	};

	/**
	 * Asks for the holdings again when run.
	 */
	Runnable refreshRunnable = new Runnable() {
		@Override
		public void run() {
			requestData();
		}
	};

	/**
	 * Resets the trade panel and collapses the selected row.
	 */
	private View.OnClickListener detailListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			query.setRowIndex(selectedRow);
			futureTradeView.clearTradeState();
			updateItem(selectedRowIndex, false);
		}
	};

	/**
	 * Any message that reaches this handler closes the progress dialog.
	 */
	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissProgressDialog();
		}
	};

	/**
	 * Opens the condition-order page for the selected row, but only after the risk check passes.
	 * The extra "code" is the value selectRow last stored in the field code.
	 */
	private View.OnClickListener conditionOrderListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (RiskUtils.isRiskConfirmed()) {
				query.setRowIndex(selectedRow);
				String contractCode = query.getStringValue("contract_code");
				forwardIntent = new Intent(context, ConditionOrderQueryActivity.class);
				forwardIntent.putExtra("title", "条件单");
				forwardIntent.putExtra("URL", Tool.getConditionOrderUrl(contractCode));
				forwardIntent.putExtra("code", code);
				futureTradeView.clearTradeState();
				ForwardUtils.forward(context, "2-8-16", forwardIntent);
			}
		}
	};

	/**
	 * Opens the stop-profit/stop-loss page after the risk check. The row is collapsed whether or
	 * not the check passes.
	 */
	private View.OnClickListener stopProfitListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (RiskUtils.isRiskConfirmed()) {
				query.setRowIndex(selectedRow);
				String contractCode = query.getStringValue("contract_code");
				forwardIntent = new Intent(context, ConditionOrderQueryActivity.class);
				forwardIntent.putExtra("title", "止盈止损");
				// A side containing 买 or 多 maps to "1", anything else to "2"; for example "卖出"
				// gives "2". tradeDirection must already have been set by selectRow.
				String direction = tradeDirection.indexOf("买") == -1 && tradeDirection.indexOf("多") == -1 ? "2" : "1";
				forwardIntent.putExtra("URL", Tool.getStopProfitUrl(contractCode, direction));
				forwardIntent.putExtra("code", code);
				futureTradeView.clearTradeState();
				ForwardUtils.forward(context, "2-8-17", forwardIntent);
			}
			updateItem(selectedRowIndex, false);
		}
	};

	/**
	 * Forwards the selected contract to the exercise page. Unlike the condition-order and stop
	 * listeners, it runs no risk check.
	 */
	private View.OnClickListener exerciseListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			query.setRowIndex(selectedRow);
			String contractCode = query.getStringValue("contract_code");
			forwardIntent = new Intent();
			forwardIntent.putExtra("title", "期权行权");
			forwardIntent.putExtra("pager", "exercise");
			forwardIntent.putExtra("code", contractCode);
			futureTradeView.clearTradeState();
			ForwardUtils.forward(context, "4-1", forwardIntent);
			updateItem(selectedRowIndex, false);
		}
	};

	/**
	 * Same as the exercise listener, but with the abandon pager.
	 */
	private View.OnClickListener abandonListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			query.setRowIndex(selectedRow);
			String contractCode = query.getStringValue("contract_code");
			forwardIntent = new Intent();
			forwardIntent.putExtra("title", "放弃行权");
			forwardIntent.putExtra("pager", "abandon");
			forwardIntent.putExtra("code", contractCode);
			futureTradeView.clearTradeState();
			ForwardUtils.forward(context, "4-1", forwardIntent);
			updateItem(selectedRowIndex, false);
		}
	};

	private LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);

	/**
	 * Target handler of queryFuturesData, which the 1039 branch sends when
	 * futureTradeView.refreshState is 2.
	 */
	protected HsHandler handler8;
	protected int visibleCount;
	protected long lastUpdateTime;
	protected int refreshCount;
	
	public void setCallback(CallBackChiCang callback) {
		this.callback = callback;
	}
	
	public FutureChicangView(Context context,String string,Bundle bundle) {
		super(context,string,bundle);
		init();
	}

	public void setFutureTradeView(FutureTradeView futureTradeView){
		this.futureTradeView = futureTradeView;
	}

	/**
	 * Inflates the page layout before the base init runs. It also wires the row buttons and
	 * creates priceIndexes, which buildColumnValues later clears and refills.
	 */
	@Override
	public void init() {
		rootView = (ViewGroup) inflater.inflate(R.layout.future_trade_chicang_view_new, null);
		super.init();
		columnTitleList = new ArrayList<String>();
		// Button listeners in slot order; the last two slots have none.
		setButtonListeners(detailListener, conditionOrderListener, stopProfitListener,exerciseListener,abandonListener,null,null);
		priceIndexes = new ArrayList<Integer>();
		// the deal notices (MacsNetManager.setCjhbListener) come to this page's receiver while it lives
		cjhbReceiver = new LocalReceiverCJHB();
		// The receiver is registered on the Context itself, not on the LocalBroadcastManager.
		context.registerReceiver(cjhbReceiver, new IntentFilter("com.wellebex.winner.trade.message.cjhb"));
	}

	/**
	 * Applies the theme colours to the root, the list, the title bar and the six header cells, and
	 * sets a 1 px divider.
	 */
	public void ensureListView()
	{
		rootView.setBackgroundColor(ColorUtils.getBorderColorAlt());
		this.getListView().setBackgroundColor(ColorUtils.getSeparatorColor());
		this.findView(R.id.chicang_title).setBackgroundColor(ColorUtils.getSeparatorColorAlt());
		((TextView)this.findView(R.id.tv0)).setBackgroundColor(ColorUtils.getProgressColor());
		((TextView)this.findView(R.id.tv1)).setBackgroundColor(ColorUtils.getProgressColor());
		((TextView)this.findView(R.id.tv2)).setBackgroundColor(ColorUtils.getProgressColor());
		((TextView)this.findView(R.id.tv3)).setBackgroundColor(ColorUtils.getProgressColor());
		((TextView)this.findView(R.id.tv4)).setBackgroundColor(ColorUtils.getProgressColor());
		((TextView)this.findView(R.id.tv5)).setBackgroundColor(ColorUtils.getProgressColor());
		((TextView)this.findView(R.id.tv0)).setTextColor(ColorUtils.getSuccessColor());
		((TextView)this.findView(R.id.tv1)).setTextColor(ColorUtils.getSuccessColor());
		((TextView)this.findView(R.id.tv2)).setTextColor(ColorUtils.getSuccessColor());
		((TextView)this.findView(R.id.tv3)).setTextColor(ColorUtils.getSuccessColor());
		((TextView)this.findView(R.id.tv4)).setTextColor(ColorUtils.getSuccessColor());
		((TextView)this.findView(R.id.tv5)).setTextColor(ColorUtils.getSuccessColor());
		getListView().setDivider(new ColorDrawable(ColorUtils.getPlaceholderColor()));
		getListView().setDividerHeight(1);

	}
	/**
	 * The holdings answer comes back on handler7 and is handled in the 1503 branch of
	 * handleNetworkMessage.
	 */
	public void requestData() {
		RequestAPI.queryFuturesHold(handler7);
	}

	public void setHandler2(HsHandler u)
	{
		handler8 = u;
	}

	@Override
	protected boolean reloadData() {
			requestData();
		return true;
	}

	@Override
	public android.view.View.OnClickListener getOperateListener() {
		return itemClickListener2;
	}

	/**
	 * Runs for list taps and, through onItemClick, for operate-button taps, where parent is null;
	 * parent is never read here.
	 */
	@Override
	protected void onItemClick2(ListView parent, View view, int position, long id) {
			Intent intent = new Intent("dismissKeyBoard");
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
			selectedView = view;
			selectedPosition = position;
			WinnerApplication.getInstance().setInputState(false);
			WinnerApplication.getInstance().setInputCode("");
			futureTradeView.updateTradeStyleView();
			//判断两次点击的间隔，如果不大于500，则认为是双击事件
			if(lastClickTimes == null){
				lastClickTimes = new HashMap<Integer, Long>();
			}
			// Clicks are timed per position. First tap on row 3: no entry, so duration is 0 and
			// selectRow toggles the row. A tap 300 ms later gives duration 300, which counts as a
			// double click and calls handleItemClick. A tap 800 ms later selects again.
			long duration = 0;
			long currentClickTime = SystemClock.uptimeMillis();
			if(lastClickTimes.containsKey(selectedPosition)){
				duration = currentClickTime - lastClickTimes.get(selectedPosition);
				lastClickTimes.put(selectedPosition, currentClickTime);
			}
			else{
				lastClickTimes.put(selectedPosition, currentClickTime);
			}
			
			if(duration > 500|| (duration == 0)){
				selectRow(selectedPosition, selectedView);
			}
			else{
			handleItemClick(position, view);
			}
	}

	/**
	 * Handles a double click. With no current stock the row is just toggled. Otherwise the global
	 * stock list is cleared, and the page-dependent step depends on the activity class name found
	 * in context.toString().
	 */
	public void handleItemClick(int position,View view)
	{
		query.setRowIndex(position);
		String contractCode = query.getStringValue("contract_code");
		Tool.getCodeMessage(contractCode);//根据合约代码查找参数
		Tool.toQuoteCode(contractCode);//获取行情可识别的合约代码
		// futureTradeView.getCurrentStock() is called twice, so the null check on the local copy
		// only matters if the result changes between the calls.
		if (futureTradeView.getCurrentStock() == null)//如果selectStock为空则直接选中
		{
			selectRow(position, view);
			return;
		}
		
		WinnerApplication.getInstance().setStockList(new ArrayList<Stock>());
		Stock stock = futureTradeView.getCurrentStock();
		if (stock != null)
		{
			// On the main screen it opens the stock detail page; on the contract detail screen it
			// toggles the row; any other screen gets no further action.
			if (context.toString().contains("HsMainActivity"))//如果是在首页,则跳转
			{
				if (Tool.needsTwoSwitch(stock.getStockTypeCode()))
				{
					AbstractStockActivity.isTwoSiwth = true;
				}
				futureTradeView.clearTradeState();
				ForwardUtils.openStockDetail(context, stock);
			}
			else if (context.toString().contains("MyStockDetail53Activity"))//如果在合约明细界面
			{
				selectRow(position, view);
			}
		}
	}

	/**
	 * view must be a DataSetTableView whose data set is a TradeQuery. Code, direction and amount
	 * are read from query, not from that data set, using the first three filled-column indexes of
	 * its first row.
	 */
	protected void selectRow(final int rowIndex, View view)
	{
		DataSetTableView ds = (DataSetTableView) view;
		int[] titleIndexes = ((TradeQuery)(ds.getDataSet())).getFilledColumnsRow1();
		selectedRow = rowIndex;
		if (titleIndexes == null || titleIndexes.length == 0)
			return;
		// The three indexes must lie inside query's columns before they are read; otherwise only
		// an error is logged and the toggle still runs.
		if (titleIndexes[0] < query.getColumnCount() && titleIndexes[1] < query.getColumnCount() && titleIndexes[2] < query.getColumnCount())
		{
			code = query.getFieldValue(titleIndexes[0]);
			tradeDirection = query.getFieldValue(titleIndexes[1]);
			String amount = query.getFieldValue(titleIndexes[2]);
			futureTradeView.applyTradeInfo(code, tradeDirection, amount);
		}
		else
		{
			HsLog.error(FutureChicangView.class.getSimpleName(),"TradeQuery cloumn index is invalidate!!!!");
		}
		// The current state comes from child 1, the row's expanded button area, when it exists. If
		// child 1 is VISIBLE the row counts as selected, and the inversion below collapses it.
		// With one child or fewer, the previous isRowSelected value is inverted.
		if(ds.getChildCount()>1&&ds.getChildAt(1)!=null)
		isRowSelected = ds.getChildAt(1).getVisibility() == View.VISIBLE ? true : false;
		isRowSelected = !isRowSelected;
		updateItem(rowIndex, isRowSelected);
		selectedRowIndex = rowIndex;
		// FutureTradeMiddleView.selectedCode is static, so the selected code is seen wherever that
		// class is used; deselecting sets it to "".
		if (isRowSelected)
		{
			FutureTradeMiddleView.selectedCode = code.toUpperCase();
		}
		else
			FutureTradeMiddleView.selectedCode = "";
		// After 200 ms, scrolls so that a row whose bottom lies below the list is fully visible.
		// For example, bottom 900 and list height 800 scroll by 100 px over 100 ms. A row that is
		// off screen has no child and is skipped.
		listView.postDelayed(new Runnable()
		{

			@Override
			public void run()
			{
				int position = rowIndex - listView.getFirstVisiblePosition();
				if (listView.getChildAt(position) == null)
					return;
				int height = listView.getChildAt(position).getBottom() - listView.getHeight();
				if (height > 0)
				{
					listView.smoothScrollBy(height, 100);
				}
			}
		}, 200);
	}

	/**
	 * Closes the loading dialog, collapses the selected row, and shows the error in the trade
	 * dialog only when the event carries error text.
	 */
	@Override
	protected void showErrorInfo(INetworkEvent event) {
		if (null != loadingDialog && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
		updateItem(selectedRowIndex, false);
		if(!Tool.isEmpty(event.getErrorInfo()))
		{
			FutureTradeDialog.getInstance().setContent(WinnerApplication.getAppContext(), 8, event.getErrorInfo());
			FutureTradeDialog.getInstance().show();
		}
	}

	/**
	 * Every answer first closes the progress dialog and collapses the selected row. A non-zero
	 * return code ends with a toast, and a null body is ignored. The function id then chooses the
	 * parser.
	 */
	@Override
	protected void handleNetworkMessage(Message msg) {
		INetworkEvent networkEvent = (INetworkEvent) msg.obj;
		dismissProgressDialog();
		int position = selectedRowIndex;
		updateItem(position, false);
		isRowSelected = false;
		if(networkEvent.getReturnCode() != 0){
			if (null != loadingDialog && loadingDialog.isShowing()){
				loadingDialog.dismiss();
			}
			dismissProgressDialog();
			Tool.showToast(networkEvent.getErrorInfo());
			return;
		}
		int functionId = networkEvent.getFunctionId();
		byte[] messageBody = networkEvent.getMessageBody();
		if (messageBody == null) {
			return;
		}
		QuotePacket packet;
		switch (functionId) {
		// Bail-query answer. An error is shown only when errorNo is not "0" and error text exists.
		// On success, exchType and contractCode are kept for submitOrder, and the stock for the
		// current query row is looked up; that answer arrives as 217.
		case 1510:
			FutsContractBailQuery futurebailQuery = new FutsContractBailQuery(messageBody);
			if(!"0".equals(futurebailQuery.getErrorNo()) && futurebailQuery.getErrorInfo() != null && futurebailQuery.getErrorInfo().length() > 0 ){
				if (null != loadingDialog && loadingDialog.isShowing()){
					loadingDialog.dismiss();
				}
				dismissProgressDialog();
				Tool.showMessage(WinnerApplication.getAppContext(), futurebailQuery.getErrorInfo());
				return;
			}
			if(futurebailQuery.getContractCode() != null && futurebailQuery.getRowCount() >= 1){
				exchType = futurebailQuery.getFutuExchType();
				contractCode = futurebailQuery.getContractCode();
				queryRequestId = RequestAPI.queryStockInfo(handler7, 1,query.getStringValue("contract_code"));
			}
			break;

		// Order confirmation. A non-empty errorNo other than "0" drops the stored message and
		// shows the error.
		case 1004:
			FutsEntrustConfirmPacket entrustPacket = new FutsEntrustConfirmPacket(messageBody);
			if(!"0".equals(entrustPacket.getErrorNo()) && !"".equals(entrustPacket.getErrorNo())){
				requestMessages.remove(networkEvent.getEventId());
				dismissProgressDialog();
				if (null != loadingDialog && loadingDialog.isShowing()){
					loadingDialog.dismiss();
				}
				String dialogTitle = this.context.getResources().getString(R.string.trade_dialog_title);
				dialogTitle += "\n"+entrustPacket.getErrorInfo();
				FutureTradeDialog.getInstance().setContent(this.context, 8, dialogTitle);
				FutureTradeDialog.getInstance().show();
				return ;
			}
			if (entrustPacket.getEntrustNo() != null) {
				if (null != loadingDialog && loadingDialog.isShowing()){
					loadingDialog.dismiss();
				}
				dismissProgressDialog();
				// Second leg of a split close. For example, enable 5 and today 2: the first leg
				// closed 2 with direction "4", and this sends the remaining 3 with direction "2"
				// under a new request id, storing pendingMessage for it.
				if (isSplitOrder) {
					isSplitOrder  = false;
					pendingPacket.setEntrustAmount(String.valueOf(totalAmount - todayOpenAmount));
					pendingPacket.setFuturesDirection("2");
					normalRequestId = RequestAPI.sendEntrust(pendingPacket, handler7);
					
					requestMessages.put(normalRequestId, pendingMessage);
				}
				futureTradeView.scheduleRefresh();
				String serialNo = entrustPacket.getEntrustNo();
				
				// Each sent order's message is stored under its request id. Confirmations without a
				// stored message skip the fan-shou handling.
				FutureFanShouMessage message = requestMessages.get(networkEvent.getEventId());
				if (message != null) {
				message.setSystem_time(System.currentTimeMillis());
				message.setEntrust_no(serialNo);
				
				futureTradeView.saveFanShouMessage(message);

				handleFanShouResult(futureTradeView, message);
				if(WinnerApplication.getInstance().getParamConfig().getBoolean("trade_fanshow_notify")){
					CJHBUtils.addFanShouMessage(message);
				}
				}
				// The stored message is removed whatever the fan-shou outcome, so a repeated
				// confirmation for the same request finds nothing.
				requestMessages.remove(networkEvent.getEventId());
				if(serialNo != null && serialNo.trim().length() > 0){
					FutureTradeDialog.getInstance().setContent(this.context, 8, "委托编号："+serialNo+" 反手平仓委托成功");
				}
				FutureTradeDialog.getInstance().show();
				MobclickAgent.onEvent(this.context, "trade_ID");
			}
		
			break;
		// Quote-field answer. Each valid new price is stored under the upper-case code, formatted
		// to the contract's price digits; then the holdings, profit and columns are rebuilt from
		// query.
		case 1039:
			//返回商品的实时行情
			QuoteFieldsPacket quoteFieldsPacket = new QuoteFieldsPacket(messageBody);
			if(quoteFieldsPacket.getAnswerData()!=null){
			for(int i=0; i<quoteFieldsPacket.getDataSize(); i++){
				quoteFieldsPacket.setIndex(i);
				CodeInfo codeInfo = quoteFieldsPacket.getCodeInfo();
				if(codeInfo == null || codeInfo.getCode() == null){
					continue;
				}
				int decimals = QuoteSimpleInitPacket.getPriceDigits(codeInfo);
				if(!Tool.isInvalidPrice(1.0*quoteFieldsPacket.getNewPrice())){
					priceMap.put(codeInfo.getCode().toUpperCase(), Tool.formatDecimal(decimals, quoteFieldsPacket.getNewPriceStr()));
				}
			}
			}
			codeMessages.clear();
			codeMessages = buildChicangList(query);
			recalculateProfit();
			// Because lastProfit is set to closeProfit just before the update, the first value
			// passed to updateProfitView is 0 here.
			lastProfit = closeProfit;
			updateProfitView(closeProfit - lastProfit, totalProfit);
			buildColumnValues(query);
			showHoldItems(query, true,this);
			futureAdapter.setAmountMap(profitMap);
			setChicangQuery(query);
			// The values of refreshState and refreshStep are read and written only through
			// futureTradeView; state 2 moves on to 3 and asks for futures data on handler8.
			if(futureTradeView.refreshState != -1){
			AutoPushUtil.removeListener(this);//移除自动推送监听
			}
			if(futureTradeView.refreshState == 2){
			futureTradeView.refreshState = 3;
			futureTradeView.refreshStep = 1;
			RequestAPI.queryFuturesData(handler8);
			}
			break;
		// Realtime combo answer. When a packet locates the stock built in the 217 branch, its up
		// and down limits are kept, entrustType becomes 2 and submitOrder runs. A packet for
		// another code shows a failure dialog.
		case 36862:
			QuoteComboPacket comboPacket = new QuoteComboPacket(messageBody);
			if(comboPacket.getAnswerData()== null){
				return;
			}
			for(int i = 0, packetNum = comboPacket.getComboCount(); i < packetNum; i++){
				packet = QuoteReponsePacketFactory.createPacket(comboPacket.getComboData(i));
				if(packet instanceof QuoteRealTimePacket&&packet!=null&&packet.getAnswerData()!=null){
					QuoteRealTimePacket timePacket = (QuoteRealTimePacket)packet;
					if(timePacket.getAnswerData()!=null){
						if(timePacket.locateCode(stock.getCodeInfo())){
							upperPrice = timePacket.getUpLimitText() ;
							lowerPrice = timePacket.getDownLimitText();
							entrustType = 2;
							submitOrder();
						}else {
							if(null != loadingDialog && loadingDialog.isShowing()){
								loadingDialog.dismiss();
							}
							FutureTradeDialog.getInstance().setContent(context, 8, "获取信息失败，请重新尝试");
							FutureTradeDialog.getInstance().show();
						}
					}
				}
			}
			break;
		// Stock-info answer. Only the answer to queryRequestId continues the submitOrder chain;
		// any other 217 answer just clears stockList.
		case 217:
			if(networkEvent.getEventId() == queryRequestId){
				MacsStockExQuery macsExQuery = null;
				macsExQuery = new MacsStockExQuery(messageBody);
				boolean flag = false;
			  while(macsExQuery.moveNext()){
			  String mCode = macsExQuery.getStockCode();
			  String code  = Tool.toQuoteCode(query.getStringValue("contract_code"));
			  // The code here is a local that shadows the field code. A match is an exact,
			  // lower-case or upper-case form of the row code equal to the quote code of the
			  // current holding; the first match builds stock and requests its realtime data,
			  // which arrives as 36862.
			  if(mCode.equals(code)||mCode.toLowerCase().equals(code)||mCode.toUpperCase().equals(code)){
				  flag = true;
			stockInfo = new StockInfo(macsExQuery.getStockCode(), (short) macsExQuery.getStockType());
			stockInfo.setStockName(macsExQuery.getStockName());
			stock  = new Stock();
			stock.setCodeInfo(new CodeInfo(stockInfo.getCode(), stockInfo.getCodeType()));
			stock.setStockName(stockInfo.getStockName());
			QuoteComboPacket qPacket = new QuoteComboPacket();
			QuoteRealTimePacket quoteRealTimePacket = new QuoteRealTimePacket();
			quoteRealTimePacket.addRequestCode(stock.getCodeInfo());
			qPacket.addPacket(quoteRealTimePacket);
			MacsNetManager.sendPacketWithListener(qPacket,null, null, handler7);
			
			break;
			  }
			}
			if(!flag){
				FutureTradeDialog.getInstance().setContent(this.context, 8, "获取信息失败，请重新尝试");
				FutureTradeDialog.getInstance().show();
			}
		}else{
			
				stockList.clear();
				MacsStockExQuery macsExQuery = null;
				macsExQuery = new MacsStockExQuery(messageBody);	
				for(int i = 0 ; i < macsExQuery.getRowCount();i++){
					macsExQuery.setRowIndex(i);
					new CodeInfo(macsExQuery.getStockCode(), (short) macsExQuery.getStockType());
				}
			}
			break;
		// Holdings answer. refreshChicang replaces query and redraws; an empty result is drawn a
		// second time here.
		case 1503:
			query = new TradeQuery(messageBody);
			refreshChicang(query);
			if(query.getRowCount()<=0)
			{
			buildColumnValues(query);
			showHoldItems(query, true,this);
			}
			break;
		}
		

	}
	
	
	/**
	 * Sends the opposite opening order only when all of these hold: a message with the same
	 * entrust number is stored in futureTradeView, its time is at most 10000 ms after
	 * fanShouStartTime, and its amount equals this confirmation's. For example, a start at 1000
	 * and a stored time of 12000 give 11000, so nothing is sent.
	 */
	private void handleFanShouResult(FutureTradeView futureTradeView,
			FutureFanShouMessage message) {
		HashMap<String, FutureFanShouMessage> map = futureTradeView.getFanShouMessages();
		if(map == null || map.size() == 0){
			return;
		}
		
		FutureFanShouMessage cMessage = map.get(message.getEntrust_no());
		if(cMessage == null ){
			return;
		}else{
			long deltaTime = cMessage.getTime() - fanShouStartTime;
			if(deltaTime>10000){
				return;
			}
		}
		if(cMessage.getAmount() != message.getAmount()){
			return;
		}
		// After sending, the message is removed from both the session's map and the view's map, so
		// it cannot trigger a second opposite order.
		sendOppositeOrder(message);
		WinnerApplication.getInstance().getTradeManager().getCurrentSession().getFanShouMessages().remove(cMessage.getEntrust_no());
		futureTradeView.getFanShouMessages().remove(cMessage.getEntrust_no());
	}
	
/**
 * Builds an opening order on the other side of the closed holding. message.getEntrust_bs() "1"
 * becomes "2", and any other value becomes "1". The price is the message's kaicang price.
 * entrust_prop and time_condition are copied only when set.
 */
public void sendOppositeOrder(FutureFanShouMessage message) {
		
		if(message == null){
			return;
		}
		String seatEnabled = WinnerApplication.getInstance().getTradeManager().getCurrentSession().getValue("seat_flag");
		String oppositeBs = "1".equals(message.getEntrust_bs()) ? "2" : "1";
		FutsEntrustConfirmPacket packet = new FutsEntrustConfirmPacket();
		packet.putString("opposite_flag", "1");
		packet.setContractCode(message.getContract_code());
		packet.setEntrustBs(oppositeBs);
		packet.setFuturesDirection("1");
		packet.setHedgeType("0");
		packet.setEntrustAmount(""+message.getAmount());
		packet.setFutuEntrustPrice(message.getKaicang_price());
		if (!Tool.isNullOrEmpty(message.getEntrust_prop()))
			packet.putString("entrust_prop", message.getEntrust_prop());
		if (!Tool.isNullOrEmpty(message.getTime_condition()))
			packet.putString("time_condition", message.getTime_condition());
		packet.setFutuExchType(message.getCurFExchType());
		
		// Unlike the other order paths, seat_flag is read again here, and the seat number comes
		// from the message rather than the session's seat list.
		if("1".equals(seatEnabled)){
			packet.setSeatNo(message.getSeat_no());
		}
		// The first futures account listed for the message's exchange type is used; with no list
		// the order is dropped and a dialog is shown.
		List<String> list = (List<String>) WinnerApplication.getInstance().getTradeManager().getCurrentSession().getFuturesAccounts().get(message.getCurFExchType());
	  	if(list == null){
	  		FutureTradeDialog.getInstance().setContent(this.context, 8, "获取账户信息失败!");
			FutureTradeDialog.getInstance().show();
	  		return;
	  	}
	  	
		packet.setFuturesAccount(list.get(0));
		// The answer goes to fanShouHandler rather than handler7, so it never passes through the
		// 1004 split and fan-shou handling and cannot start another opposite order.
		RequestAPI.sendEntrust(packet, fanShouHandler );
		
	
}
/**
 * Reports the result of an opposite opening order. It ignores anything that is not an
 * INetworkEvent, and only a 1004 answer leads to a success dialog and a refresh.
 */
HsHandler fanShouHandler = new HsHandler(){
	

	@Override
	public void hsHandleMessage(Message msg) {
		if(msg.obj == null){
			return;
		}
		if(!(msg.obj instanceof INetworkEvent)){
			return;
		}
		INetworkEvent networkEvent = (INetworkEvent) msg.obj;
		// A failure shows a toast and ends handling. A 1004 answer is parsed and reported below.
		if(!networkEvent.getErrorNo().equals("0") || networkEvent.getReturnCode()!= 0){
			Tool.showToast("反手开仓失败:" + networkEvent.getErrorInfo());
			return;
		}
	
		int functionId = networkEvent.getFunctionId();
		if(functionId == 1004){
			FutsEntrustConfirmPacket entrustPacket = new FutsEntrustConfirmPacket(networkEvent.getMessageBody());
			String serialNo = entrustPacket.getEntrustNo();
			String tip = serialNo != null && serialNo.trim().length() > 0
					? "委托成功\n委托编号："+serialNo : "委托成功";
			FutureTradeDialog.getInstance().setContent(context, 8, tip);
			FutureTradeDialog.getInstance().show();
			MobclickAgent.onEvent(context, "trade_ID");
			futureTradeView.scheduleRefresh();
		}
	}

	// Left empty.
	@Override
	public void errorResult() {
		
	}
};
/**
 * Closes the selected holding at the lower limit price taken from the realtime answer, using the
 * contract and exchange type from the bail query. It is the last step of the 1510, 217 and 36862
 * chain. Its request id is not stored in requestMessages.
 */
private void submitOrder() {
	FutsEntrustConfirmPacket packet = new FutsEntrustConfirmPacket();
	
	packet.setContractCode(this.contractCode);
	String direction;
	// A holding read as 买入 or "1" closes with "2"; any other value closes with "1".
	if ("买入".equals(query.getStringValue("entrust_bs")) || "1".equals(query.getStringValue("entrust_bs")))
		direction = "2";
	else
		direction = "1";
	packet.setEntrustBs(direction);
	// entrustType is 2 whenever this runs through the 36862 branch.
	packet.setFuturesDirection(entrustType+"");
	packet.setHedgeType("0");
	packet.setEntrustAmount(query.getStringValue("enable_amount"));
	// Every holding uses lowerPrice, set from the 36862 realtime answer, so a 买入 holding is sold
	// at lowerPrice whether its entrust_bs reads "买入" or "1".
	packet.setFutuEntrustPrice(lowerPrice);
	String price;
	price = lowerPrice;
	// The price check runs after the price is already set on the packet; an empty, null or "0"
	// lower limit aborts before anything is sent.
	if("".equals(price) || price== null || "0".equals(price) ) {
	if (null != loadingDialog && loadingDialog.isShowing()){
		loadingDialog.dismiss();
	}
	FutureTradeDialog.getInstance().setContent(this.context, 8, "价格不能为空"+"\n"+"请重新填写数据");
	FutureTradeDialog.getInstance().show();
		return;
	}
	packet.setFutuExchType(exchType);
	// A seat number is set only when seat_flag is "1" and the exchange has exactly one seat model;
	// with several seat models none is set.
	if("1".equals(seatEnabled)){
		List<Session.SeatModel> seatModels = WinnerApplication.getInstance().getTradeManager().getCurrentSession().getSeatModels(exchType);
    	if(seatModels != null && seatModels.size() == 1){
    		Session.SeatModel seatModel = seatModels.get(0);
    		packet.setSeatNo(seatModel.getSeatNo());
    	}
	}
	List<String> list = (List<String>) WinnerApplication.getInstance().getTradeManager().getCurrentSession().getFuturesAccounts().get(exchType);
  	if(list == null){
  		dismissProgressDialog();
		if (null != loadingDialog && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
  		FutureTradeDialog.getInstance().setContent(this.context, 8, "获取账户信息失败!");
		FutureTradeDialog.getInstance().show();
  		return;
  	}
  	// accountCode keeps the first account of the exchange for later use.
  	accountCode = list.get(0);
	packet.setFuturesAccount(accountCode);
	
	RequestAPI.sendEntrust(packet, handler7);
}


/**
 * Closes the selected holding and prepares the reverse open. The price comes from the realtime set
 * by setRealtime and from the runtime config value "fanshou_price". F3 and F5 holdings are split
 * by today's open amount; other exchanges send one order with the whole enable_amount.
 */
final void submitFanShou() {
	// The start time is stamped before any check, so an attempt that is aborted still moves it.
	fanShouStartTime = System.currentTimeMillis();
	if(Tool.isNullOrEmpty(sellPrice)){
		Tool.showToast("价格没有返回，请稍后重试");
		return;
	}
	query.setRowIndex(selectedRow);

	// The contract must be known to Tool.getCodeMessage in upper case; that lookup supplies
	// exchType and contractCode for this order and for buildFanShouMessage.
	String qhCode = ((query.getStringValue("contract_code")).toUpperCase());
	CodeMessage codeMessage = Tool.getCodeMessage(qhCode);
	if (codeMessage == null)
	{
		Tool.showToast("请输入有效合约");
		return;
	}
	exchType = codeMessage.getExchType();
	contractCode = codeMessage.getContractCode();
	String enableAmount = query.getStringValue("enable_amount");
	String todayOpenAmount = query.getStringValue("today_open_amount");

	FutsEntrustConfirmPacket packet = new FutsEntrustConfirmPacket();
	packet.putString("opposite_flag", "1");
	packet.setContractCode(this.contractCode);
	String direction;
	// Only the text "买入" maps to "2" here; every other value, "1" included, maps to "1".
	direction = "买入".equals(query.getStringValue("entrust_bs")) ? "2" : "1";
	
	
	packet.setEntrustBs(direction);
	packet.setFuturesDirection(entrustType+"");
	packet.setHedgeType("0");
	packet.setEntrustAmount(enableAmount);
	String orderPrice = "";
	String fanShouMode = WinnerApplication.getInstance().getRuntimeConfig().getString("fanshou_price");
	updateSpread(contractCode);
	// Close price by mode, taking the closing side into account. For a 卖出 holding (closed by
	// buying): 对手价 uses the best sell price, 排队价 the best buy price, 市价 the up limit and 超价 the
	// best sell plus priceSpread. Other holdings mirror this. For example, 超价 on a long with best
	// buy 3500 and step 1 gives 3499.
	if("对手价".equals(fanShouMode)){
		orderPrice = "卖出".equals(query.getStringValue("entrust_bs")) ? realtime.getSellItems().get(0).price + "" : realtime.getBuyItems().get(0).price + "";
	}else if("排队价".equals(fanShouMode)){
		orderPrice = "卖出".equals(query.getStringValue("entrust_bs")) ? realtime.getBuyItems().get(0).price + "" : realtime.getSellItems().get(0).price + "";
	}else if("市价".equals(fanShouMode)){
		orderPrice = "卖出".equals(query.getStringValue("entrust_bs")) ? realtime.getUpLimitPrice() + "" : realtime.getDownLimitPrice() + "";
	}else if("超价".equals(fanShouMode)){
		orderPrice = "卖出".equals(query.getStringValue("entrust_bs")) ? (realtime.getSellItems().get(0).price + priceSpread) + "" : (realtime.getBuyItems().get(0).price - priceSpread) + "";
	}else{
		orderPrice = realtime.getNewPrice() + "" ;
	}
	
	// Market orders outside F3 and F5 are sent with price "0", entrust_prop F1 (FG for F4) and
	// time_condition "3". exchType is compared here before Tool.convertExchType runs.
	if("市价".equals(fanShouMode) && ! ("F3".equals(exchType) || "F5".equals(exchType))){
		packet.setFutuEntrustPrice("0");//市价委托价格设成0
		packet.putString("entrust_prop","F1");
		if("F4".equals(exchType)){
			packet.putString("entrust_prop","FG");
		}

		packet.putString("time_condition","3");
		orderPrice = "0";
	}
	
	// F3 and F5 have no market flag here; a 买入 holding is closed at the down limit and a 卖出
	// holding at the up limit.
	if("市价".equals(fanShouMode) && (("F3".equals(exchType) || "F5".equals(exchType)))){
		if("买入".equals(query.getStringValue("entrust_bs"))){
			packet.setFutuEntrustPrice(realtime.getDownLimitPrice()+"");
			orderPrice = realtime.getDownLimitPrice()+"";
		}else if("卖出".equals(query.getStringValue("entrust_bs"))){
			packet.setFutuEntrustPrice(realtime.getUpLimitPrice()+"");
			orderPrice = realtime.getUpLimitPrice()+"";
		}
	}
		
		// The formatted price replaces any price set earlier on the packet.
		orderPrice = Tool.formatPrice(Tool.getPriceFormat(contractCode), orderPrice);
		
		packet.setFutuEntrustPrice(orderPrice);
		// The price given through setPrices for the holding's side must be non-empty; the sell
		// price was already checked at the start.
		if (Tool.isNullOrEmpty("买入".equals(query.getStringValue("entrust_bs")) ? buyPrice : sellPrice))
		{
			if (null != loadingDialog && loadingDialog.isShowing()){
				loadingDialog.dismiss();
			}
			FutureTradeDialog.getInstance().setContent(this.context, 8, "价格为空 暂时无法进行反手操作");
			FutureTradeDialog.getInstance().show();
			return ;
		}

	// The converted exchange type is stored in the field, so the seat lookup, the account lookup
	// and buildFanShouMessage all see the converted value.
	exchType = Tool.convertExchType(exchType);
	
	packet.setFutuExchType(exchType);
	if("1".equals(seatEnabled))
	{
		List<Session.SeatModel> seatModels = WinnerApplication.getInstance().getTradeManager().getCurrentSession().getSeatModels(exchType);
		if (seatModels != null && seatModels.size() == 1)
		{
			Session.SeatModel seatModel = seatModels.get(0);
			packet.setSeatNo(seatModel.getSeatNo());
		}
	}
	List<String> list = (List<String>) WinnerApplication.getInstance().getTradeManager().getCurrentSession().getFuturesAccounts().get(exchType);
	if (list == null)
	{
		dismissProgressDialog();
		if (null != loadingDialog && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
		FutureTradeDialog.getInstance().setContent(WinnerApplication.getAppContext(), 8, "获取账户信息失败!");
		FutureTradeDialog.getInstance().show();
		return;
	}
	accountCode = list.get(0);
	packet.setFuturesAccount(accountCode);
	// The message records the close price as both ping and kaicang price; sendOppositeOrder later
	// opens at it.
	final FutureFanShouMessage message = buildFanShouMessage(query,orderPrice);

	// F3 and F5 split by today's open amount. Equal amounts send one order with direction "4".
	// When enable exceeds a positive today amount, today's part goes first and the rest is queued
	// as pendingPacket. A zero today amount sends everything with direction "2". When enable is
	// below today's amount, nothing is sent.
	if( "F3".equals(exchType) || "F5".equals(exchType)  ){
		totalAmount = Integer.parseInt(enableAmount);
		this.todayOpenAmount = Integer.parseInt(todayOpenAmount);
		if(totalAmount == this.todayOpenAmount ){
			
			packet.setEntrustAmount(todayOpenAmount);
			packet.setFuturesDirection("4");
			isSplitOrder = false;
			closeRequestId = RequestAPI.sendEntrust(packet, handler7);
			message.setAmount(this.todayOpenAmount);
			requestMessages.put(closeRequestId, message);
			}else if(totalAmount > this.todayOpenAmount){
				if(this.todayOpenAmount > 0){
					
					packet.setEntrustAmount(todayOpenAmount);
					packet.setFuturesDirection("4");
					
					message.setAmount(this.todayOpenAmount);
					
					isSplitOrder = true;
					pendingPacket = packet;
					pendingMessage = message.copy();
					pendingMessage.setAmount(totalAmount - this.todayOpenAmount);
					closeRequestId = RequestAPI.sendEntrust(packet, handler7);
					requestMessages.put(closeRequestId, message);
					
					
				}else{
					
					// No position was opened today, so the whole amount is sent with direction
					// "2".
					packet.setEntrustAmount(String.valueOf(totalAmount - this.todayOpenAmount));
					packet.setFuturesDirection("2");
					isSplitOrder = false;
					normalRequestId = RequestAPI.sendEntrust(packet, handler7);
					message.setAmount(totalAmount - this.todayOpenAmount);
					requestMessages.put(normalRequestId, message);
				}
			}
	}else{
		// Other exchanges send the whole enable_amount with entrustType as direction, and store
		// the message under the request id.
		isSplitOrder = false;
		normalRequestId = RequestAPI.sendEntrust(packet, handler7);
		requestMessages.put(normalRequestId, message);
	}

}
/**
 * Builds the record that sendOppositeOrder needs. It keeps the holding's own side ("1" for 买入 or
 * "1", else "2"), which sendOppositeOrder flips. For example, a 买入 holding of 5 gives bs "1" and
 * amount 5, so the reverse order sells 5.
 */
private FutureFanShouMessage buildFanShouMessage(TradeQuery query,String price) {
	String fanShouMode = WinnerApplication.getInstance().getRuntimeConfig().getString("fanshou_price");
	FutureFanShouMessage message = new FutureFanShouMessage();
	
	String contractCode = this.contractCode;
	String exchType = this.exchType;
	// Despite its name, this holds the holding's own side as read from the row.
	String oppositeDirection = query.getStringValue("entrust_bs");
	int amount = Integer.parseInt(query.getStringValue("enable_amount"));
	String entrustBs = "买入".equals(oppositeDirection) || "1".equals(oppositeDirection)? 
			"1": "2";
			
			// The seat number comes from the holding row's seat_no when seat_flag is "1".
			if("1".equals(seatEnabled)){
				message.setSeat_no(query.getStringValue("seat_no"));
			}
			// Carries the same market-order flags that submitFanShou put on the close packet, so
			// the opposite order is sent the same way.
			if("市价".equals(fanShouMode) && !("F3".equals(exchType) || "F5".equals(exchType))){
				message.setEntrust_prop("F1");
				if("F4".equals(exchType)){
					message.setEntrust_prop("FG");
				}
				message.setTime_condition("3");
			}
	message.setContract_code(contractCode);
	message.setEntrust_bs(entrustBs);
	// The amount from enable_amount; submitFanShou overwrites it with the leg amount in the F3/F5
	// split cases.
	message.setAmount(amount);
	message.setPing_price(price);
	message.setKaicang_price(price);
	message.setCurFExchType(exchType);
     return message;
}

private void showProgressDialog()
{
	progressDialog = CustomDialog.createLoadingDialog(WinnerApplication.getAppContext(), "");
	progressDialog.show();
}

/**
 * Does nothing when no progress dialog was ever created.
 */
private void dismissProgressDialog()
{
	if (progressDialog != null)
		progressDialog.dismiss();
}
/**
 * Every new holdings query is passed on through callBackChiCang when a callback is set.
 */
public void setChicangQuery(TradeQuery chicangQuery) {
	this.chicangQuery = chicangQuery;
	if (this.callback !=null)
		this.callback.callBackChiCang();
}
/**
 * Sends operate-button clicks through the list-tap logic, with no parent and id 0.
 */
@Override
	public void onItemClick(View view, int position) {
		onItemClick2(null, view, position, 0L);
	}

	public TradeQuery getChicangQuery() {
		return chicangQuery;
	}
public ArrayList<Integer> priceIndexes;
private ArrayList<String> columnTitleList;


/**
 * Deletes rows in place and returns the same query. A row goes when the fourth filled column of
 * its second-row layout reads "0", or when futu_product_type is non-empty and neither "1" nor "2".
 * An empty query is returned unchanged.
 */
private TradeQuery filterRows(TradeQuery query) {
	int rowCount = query.getRowCount();
	// Keys count up from 0 in row order. For example, removing rows 1 and 3 gives {0:1, 1:3}, so
	// the loop below deletes row 3 and then row 1.
	HashMap<Integer, Integer> removedRows = new HashMap<Integer, Integer>();
	if (rowCount < 1) {
		return query;
	}
	String columnValue = "";
	int removedCount = 0;
	for (int row = 0; row < rowCount; row++) {
		query.setRowIndex(row);
		int[] indexes = query.getFilledColumnsRow2();
		// columnValue is declared outside the loop, so a row with three or fewer filled columns is
		// judged by the last value read.
		if (indexes.length > 3) {
			columnValue = Tool.toSafeString(query.getFieldValue(indexes[3])).trim();
		}
		if ("0".equals(columnValue)) {
			removedRows.put(removedCount, row);
			removedCount++;
		} else {
			String productType = query.getStringValue("futu_product_type");
			if (!Tool.isEmpty(productType) && !Tool.isNullOrEmpty(productType) && !"1".equals(productType) && !"2".equals(productType)
					&& !removedRows.containsValue(row)) {
				removedRows.put(removedCount, row);
				removedCount++;
			}
		}
	}
	// 从后往前删除，避免行号变化
	for (int k = removedRows.size() - 1; k >= 0; k--) {
		query.deleteRow(removedRows.get(k).intValue());
	}
	return query;
}

/**
 * Rebuilds columnTitleList from the second-row titles at row index 1, using "empty" for blanks and
 * padding the list to six entries. It then fills priceIndexes: for each of the first six titles,
 * -1 for every position before its first match, then the matching column index.
 */
private void buildColumnValues(TradeQuery query) {
	priceIndexes.clear();
	columnTitleList.clear();
	query.setRowIndex(1);
	int[] indexes = query.getFilledColumnsRow2();
	// indexes is kept for the lookup below, so a title's position in columnTitleList maps to the
	// column index at the same position.
	for (int i : indexes) {
		if (Tool.isNullOrEmpty(query.getSecondRowValue(i)))
			columnTitleList.add(EMPTY_VALUE);
		else
			columnTitleList.add(query.getSecondRowValue(i));
	}

	columnTitles = new String[6];
	for (int i = 0; i < columnTitleList.size(); i++) {
		if (i < 6)
			columnTitles[i] = columnTitleList.get(i);
	}
	while (columnTitleList.size() < 6) {
		columnTitleList.add(EMPTY_VALUE);
	}

	// For example, titles [A, B] give priceIndexes [idxA] for A, then -1 and idxB for B, i.e.
	// [idxA, -1, idxB]. Entries of columnTitles left null when there are fewer than six titles are
	// skipped.
	for (String title : columnTitles) {
		if (Tool.isNullOrEmpty(title))
			continue;

		for (int i = 0; i < columnTitleList.size(); i++) {
			if (title.equals(columnTitleList.get(i))) {
				try {
					// A match on a padded "empty" entry has no index behind it; the exception is
					// swallowed and the scan goes on to the next position.
					priceIndexes.add(indexes[i]);
					break;
				} catch (Exception e) {
				}
			} else
				priceIndexes.add(NO_SELECTION);
		}
	}
}

	  /**
	   * Takes a new holdings query: rewinds it, filters its rows, publishes it and redraws the
	   * list. An empty result clears the caches and zeroes the profits. bsMap is rebuilt, and for
	   * the remaining rows the realtime prices are requested.
	   */
	  public void refreshChicang(TradeQuery q) {

		  if(q==null) return;
		  query = q;
		  query.rewind();
		  filterRows(query);
		  setChicangQuery(query);
		  buildColumnValues(query);
		  showHoldItems(query, true, this);
		  // With no holdings left, the price caches and profits are reset, so stale values cannot
		  // feed the profit view; the auto-push listener is re-registered when refreshState is not
		  // -1.
		  if(query.getRowCount()==0){
		  codeMessages.clear();
		  priceMap.clear();
		  stockInfoNewList.clear();
		  stockList.clear();
		  closeProfit = 0.0f;
		  lastProfit = 0.0f;
		  updateProfitView(closeProfit-lastProfit, totalProfit);
		  buildColumnValues(query);
		  showHoldItems(query, true, this);
		  futureAdapter.setAmountMap(profitMap);
		  setChicangQuery(query);
		  if(futureTradeView.refreshState != -1){
		  AutoPushUtil.removeListener(this);
		  AutoPushUtil.addListener(this);
		  }
		  }
			TradeQuery q1 = query;
		  bsMap.clear();
		  // bsMap is built from the session's holding query, not from q, so rows removed by
		  // filterRows still contribute their side.
		  TradeQuery qq = null;
		  if(WinnerApplication.getInstance().getTradeManager().getCurrentSession() != null)
		   qq = WinnerApplication.getInstance().getTradeManager().getCurrentSession().getHoldingQuery();
		  // bsMap maps each upper-case quote code to the set of entrust_bs values found in the
		  // session's holdings (the 1503 answer), the sides held that 平仓 closes.
		  HashSet<String> _bslist = new HashSet<String>();
		  if(qq != null){
			  for(int i=0; qq.getRowCount() > i; i++) {
					qq.setRowIndex(i);
					String code = Tool.toQuoteCode(qq.getStringValue("contract_code").toUpperCase());
					String entrust_bs =qq.getStringValue("entrust_bs");
					// An existing non-empty set for the code is reused; otherwise a new one is
					// made.
					HashSet<String> _bsList = bsMap.get(code.toUpperCase());
					if(_bsList != null && _bsList.size() != 0){}
					else{
						_bsList = new HashSet<String>();
					}
					_bsList.add(entrust_bs);
					bsMap.put(code.toUpperCase(), _bsList);
				}
		  }
			// The callback's callBackRestBs fires after the new map has been handed over.
			futureTradeView.applyBsList(bsMap);
			if (callback != null)
				callback.callBackRestBs();
		
		  if(q1.getRowCount() > 0){
			  stockList.clear();
			  priceMap.clear();
			  stockInfoNewList.clear();
			  Stock s;
			  StringBuilder sb = new StringBuilder();
			  String futuType = "";
				// Each row becomes a Stock with its upper-case quote code and stock type. A row
				// whose code or type comes out empty is left out.
				for(int i=0;q1.getRowCount() > i ;i++){
				q1.setRowIndex(i);
				String contractCode = q1.getStringValue("contract_code");//代码
				CodeMessage code = Tool.getCodeMessage(contractCode);
					if(code!= null){
					contractCode = code.getContractCode();
					futuType = Tool.convertExchType(code.getExchType());
				}
					String code2 = Tool.toQuoteCode(contractCode);
					// The product type is read from query, which is the same object as q1 here, so
					// it is the current row i.
					String stockType2 = Tool.getStockType(code2, futuType,query.getStringValue("futu_product_type"));
					if(!Tool.isNullOrEmpty(code2) && !Tool.isNullOrEmpty(stockType2)) {
						s = new Stock();
						s.setCodeAndType(code2.toUpperCase(), stockType2);
						stockList.add(s);
					}
			}
				// Realtime answers arrive one by one on quoteHandler.
				if(stockList.size() > 0)
				H5DataCenter.getInstance().loadListRealtime(stockList, quoteHandler,"");
		  }
	  }

		  /**
		   * Stores each Realtime's price in priceMap: the new price when non-zero, then the settle
		   * price when positive, which overwrites it. For example, new 3500 and settle 3490 store
		   * 3490. It then recalculates profit and updates the adapter on handler7. Exceptions are
		   * swallowed.
		   */
		  private Handler quoteHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					if (msg.obj == null) {
						return;
					}
					try {
						if (msg.obj instanceof Realtime) {
							Realtime realtime = (Realtime) msg.obj;
							String code = realtime.getCode().toUpperCase();
							if(realtime.getNewPrice() != 0.0){
								priceMap.put(code, realtime.getNewPrice()+"");
							}
							if(realtime.getSettlePrice() > 0){
								priceMap.put(code, realtime.getSettlePrice()+"");
							}
							recalculateProfit();
							updateProfitView(closeProfit-lastProfit, totalProfit);
							handler7.post(new Runnable() {
								
								@Override
								public void run() {
									futureAdapter.setAmountMap(profitMap);
									futureAdapter.notifyDataSetChanged();
								}
							});
						}
					} catch (Exception e) {
					}
				}
			};
	/**
	 * Auto-push update for a single code. Only codes already in priceMap are updated.
	 */
	@Override
	public void receiveAuto(Realtime msg) {
		if(msg==null) return;
		if(priceMap!=null){
			if(priceMap.containsKey(msg.getCode().toUpperCase())){
				// The comparison is with the new price, so a code whose stored value is a settle
				// price is always updated again.
				if(priceMap.get(msg.getCode().toUpperCase()).equals(""+msg.getNewPrice()))
				{
					return;
				}
				// An unchanged price returns before the secondaryPriceMap step, so the pre-settle
				// price is not refreshed on that push.
				priceMap.remove(msg.getCode().toUpperCase());
				priceMap.put(msg.getCode().toUpperCase(), ""+msg.getNewPrice());
				if(msg.getSettlePrice() >0){
					priceMap.put(msg.getCode().toUpperCase(), ""+msg.getSettlePrice());
				}
				recalculateProfit();
				updateProfitView(closeProfit-lastProfit, totalProfit);
				handler7.post(new Runnable() {
					
					@Override
					public void run() {
						futureAdapter.setAmountMap(profitMap);
						futureAdapter.notifyDataSetChanged();
					}
				});
			}
			if(secondaryPriceMap.containsKey(msg.getCode().toUpperCase())){
				if(secondaryPriceMap.get(msg.getCode().toUpperCase()).equals(""+msg.getPreSettlePrice()))
				{
					return;
				}
				secondaryPriceMap.remove(msg.getCode().toUpperCase());
				secondaryPriceMap.put(msg.getCode().toUpperCase(), ""+msg.getPreSettlePrice());
			}

		}
	}
	/**
	 * Rounded sum of closeValue; lastProfit is subtracted from it for the first argument of
	 * updateProfitView.
	 */
	float closeProfit = 0;
	/**
	 * Rounded sum of the row values in profitMap.
	 */
	float totalProfit =  0;
	float lastProfit = 0;
	/**
	 * Text of netProfit with two decimals, half-up.
	 */
	String profitText = "0";
	/**
	 * Walks codeMessages under a lock on this view. For each row with a price, lots = real_amount
	 * − tas_current_amount. The row profit uses av_position_price, the close value uses
	 * futu_average_price, and the net profit uses the pre-settle price. Example for a long: av
	 * 3500, price 3520, real 3, tas 1, per hand 10 gives 20 × 2 × 10 = 400.
	 */
	public void recalculateProfit() {
		synchronized(this){
		if(codeMessages == null || codeMessages.size() == 0 ){
			return;
		}
		
		// The wrapper is built over the same list that codeMessages refers to.
		List<FutureCodeMessage> list = Collections.synchronizedList(codeMessages);
		if(list == null || list.size() == 0){
			return;
		}
		float holdProfit = 0;
		float closeValue = 0;
		float netProfit = 0;
		for(int i = 0;i < list.size() && i < list.size();i++){
			FutureCodeMessage codeMessage = list.get(i);
			String code = Tool.toQuoteCode(codeMessage.getContract_code().toUpperCase());
			String direction = codeMessage.getEntrust_bs();
		if (code == null ) continue;
		if(list == null || list.size() == 0) continue;
			 // Every row gets a 0 entry first, so profitMap has a value for it even when the row
			 // has no price yet.
			 if(!profitMap.containsKey(code.toUpperCase()+direction)){
				 profitMap.put(code.toUpperCase()+direction, 0.0d);
			 }
			   
			 if(priceMap.isEmpty() || !priceMap.containsKey(code.toUpperCase())){//行情里面没有该合约的数据,跳过
				continue; 
			 }
			 
			 String ownPrice = codeMessage.getAv_position_price();
			 String openPrice = codeMessage.getFutu_average_price();
			 String count = codeMessage.getReal_amount();
				float allotPrice = 0;
				float allotPriceTwo = 0;
				float allotCount = 0;
				// A missing amount_per_hand stays 0, which makes every product for the row zero.
				int amount_per_hand = 0;
				if(!Tool.isNullOrEmpty(ownPrice)){
				    allotPrice = Tool.parseFloat(ownPrice, 0.0f);
				}
				if(!Tool.isNullOrEmpty(openPrice)){
				    allotPriceTwo = Tool.parseFloat(openPrice, 0.0f);
				}
				if(!Tool.isNullOrEmpty(count)){
					allotCount = Tool.parseFloat(count, 0.0f);
				}
				if(!Tool.isNullOrEmpty(codeMessage.getAmount_per_hand())){
				    amount_per_hand = Tool.parseInt(codeMessage.getAmount_per_hand(), 0);
				}
				   
				   if(!profitMap.containsKey(code.toUpperCase()+direction)){
					   profitMap.put(code.toUpperCase()+direction, 0.0d);
				   }
				   String p = priceMap.get(code.toUpperCase());
				   // With no pre-settle price, spp is 0 and the row adds nothing to netProfit.
				   String secPrice = "0";
				   if(secondaryPriceMap!=null && secondaryPriceMap.get(code.toUpperCase()) != null)
					   secPrice = secondaryPriceMap.get(code.toUpperCase());

				   if(!Tool.isNullOrEmpty(p)){
					   float pp = Float.parseFloat(p);
					   float spp = Float.parseFloat(secPrice);
					   int tas_amount = list.get(i).getTas_current_amount();
				       // 卖出 or "2" is a short, whose profit is entry minus price; any other side
				       // is a long, whose profit is price minus entry.
				       if(list.size() != 0 && i < list.size() && ("卖出".equals(list.get(i).getEntrust_bs()) || "2".equals(list.get(i).getEntrust_bs()))){
				    	   // The row value is rounded to whole units with "%.0f"; when the average
				    	   // price is 0 the row keeps its previous value.
				    	   if(allotPrice != 0 && pp != 0){
				    		   profitMap.remove(code.toUpperCase());
				    		   profitMap.put(code.toUpperCase()+direction, Double.valueOf(String.format("%.0f", ((allotPrice - pp)*(allotCount-tas_amount)*amount_per_hand))));
					       }
				    	   if(allotPriceTwo != 0 && pp != 0){
				    		   closeValue = closeValue+ (allotPriceTwo - pp)*(allotCount-tas_amount)*amount_per_hand;
				    	   }
				    	   if(allotPriceTwo != 0 && pp != 0 && spp != 0){
				    		   netProfit = netProfit + (spp - pp)*(allotCount-tas_amount)*amount_per_hand;
				    	   }
							   }else{
							 if(allotPrice != 0 && pp != 0){
								float order = pp - allotPrice;// 持仓均价与行情相减
			    			    		   profitMap.remove(code.toUpperCase());
			    			    		   profitMap.put(code.toUpperCase()+direction, Double.valueOf(String.format("%.0f", ((order)*(allotCount-tas_amount)*amount_per_hand))));
			            				}
			    					if(allotPriceTwo != 0 && pp != 0){
				    					closeValue = closeValue+ (pp - allotPriceTwo)*(allotCount-tas_amount)*amount_per_hand;
				    				}
			    					if(allotPriceTwo != 0 && pp != 0 && spp != 0){
			    					netProfit = netProfit+ (pp - spp)*(allotCount-tas_amount)*amount_per_hand;
			    					}
			    				}
			    			// holdProfit adds the row's value as stored in profitMap, rounded or
			    			// left over from before.
			    			holdProfit = (float) (holdProfit + profitMap.get(code.toUpperCase()+direction));
			    			
							}
					}
	
					// Totals are written only when prices exist; otherwise a full recalculation
					// and adapter update are scheduled 10000 ms later.
					if(priceMap.size() > 0){
						totalProfit = Math.round(Float.parseFloat(String.format(Locale.US, "%.2f", holdProfit)));
						closeProfit = Math.round(Float.parseFloat(String.format(Locale.US, "%.2f", closeValue)));
					}else{
						handler7.postDelayed(new Runnable() {

							@Override
							public void run() {
								recalculateProfit();
								updateProfitView(closeProfit-lastProfit, totalProfit);
								handler7.post(new Runnable() {
									
									@Override
									public void run() {
										futureAdapter.setAmountMap(profitMap);
										futureAdapter.notifyDataSetChanged();
									}
								});
								
							}
						}, 10000);
					}
					profitText = new BigDecimal(netProfit).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString();
	}
	
	
	}

	/**
	 * Hands the profit figures and profitText to futureTradeView.
	 */
	public void updateProfitView(double float_profit_count,double total_profit_count){
		futureTradeView.refreshProfit(float_profit_count,total_profit_count);
		futureTradeView.setFloatProfitText(profitText);
	}
	
	/**
	 * Rebuilt from stockList on every call, so it lists exactly the contracts of the last holdings
	 * refresh.
	 */
	@Override
	public CopyOnWriteArrayList<StockInfoNew> getCodeInfos(){
		codeInfoList.clear();
		for(int i = 0; i < stockList.size(); i++){
				codeInfoList.add(stockList.get(i).getmCodeInfoNew());
		}
		
		return codeInfoList;
	}
	
	
	/**
	 * Re-registers for auto-push by removing and then adding this listener, but only once the
	 * adapter exists and prices have been loaded.
	 */
	public void resumeAutoPush(){
		if(futureAdapter!=null&&priceMap.size() > 0){
		AutoPushUtil.removeListener(this);
		AutoPushUtil.addListener(this);
		}
	  }
	
	 /**
	  * Same condition as resumeAutoPush; it only removes.
	  */
	 public void pauseAutoPush(){
		 if(futureAdapter!=null&&priceMap.size() > 0){
			 AutoPushUtil.removeListener(this);
			 
		 }
	  }
	
	/**
	 * Makes one FutureCodeMessage per query row. A missing amount_per_hand falls back to the
	 * contract's value, or to "0" for an unknown contract. A tas_current_amount that does not
	 * parse becomes 0.
	 */
	private List<FutureCodeMessage> buildChicangList(TradeQuery query){
		List<FutureCodeMessage> list = new ArrayList<FutureCodeMessage>();
		for(int i = 0;i < query.getRowCount();i++){
			query.setRowIndex(i);
			FutureCodeMessage message = new FutureCodeMessage();
			String contractCode = query.getStringValue("contract_code");
			CodeMessage codeMessage = Tool.getCodeMessage(contractCode);
			String avPositionPrice = query.getStringValue("av_position_price");
			String priceStep = "";
			String futuAveragePrice = query.getStringValue("futu_average_price");
			String enableAmount = query.getStringValue("enable_amount");
			String realAmount = query.getStringValue("real_amount");
			String amountPerHand = query.getStringValue("amount_per_hand");
            if (Tool.isNullOrEmpty(amountPerHand)) {
                if (codeMessage == null)
				{
					
					amountPerHand = "0";
				}
				else
				{
					priceStep = Tool.formatNumber(codeMessage.getPriceStep() + "");
					amountPerHand = codeMessage.getAmountPerHand() + "";
				}
				
                
			}

			String tasCurrentAmount = query.getStringValue("tas_current_amount");
			try {
				message.setTas_current_amount(Integer.parseInt(tasCurrentAmount));
			} catch (Exception e) {
				message.setTas_current_amount(0);
			}
			Tool.checkNumber(priceStep);
			String entrustBs = query.getStringValue("entrust_bs");
			message.setContract_code(contractCode);
			message.setAv_position_price(avPositionPrice);
			message.setFutu_average_price(futuAveragePrice);
			message.setEnable_amount(enableAmount);
			message.setAmount_per_hand(amountPerHand);
			message.setEntrust_bs(entrustBs);
			message.setReal_amount(realAmount);
			list.add(message);			
		}
		return list;
	}

	/**
	 * Redraws the adapter only while a row is marked selected, passing false for selectedRow.
	 */
	public void refreshIfSelected()
	{
		if (futureAdapter != null && isRowSelected){
			futureAdapter.setSelection(selectedRow, false);
			futureAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Same as refreshIfSelected, without the selection check.
	 */
	public void refreshList()
	{
		if (futureAdapter != null){
				futureAdapter.setSelection(selectedRow, false);
			futureAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Best buy and sell prices; submitFanShou refuses to run while the one it checks is empty.
	 */
	public void setPrices(String buyPrice,String sellPrice){
		this.buyPrice = buyPrice;
		this.sellPrice = sellPrice;
	}
	
  	  /**
  	   * An unknown contract leaves priceSpread at its previous value.
  	   */
  	  public void updateSpread(String contractCode)
  	  {
  		  CodeMessage codeMessage = Tool.getCodeMessage(contractCode);
  		  if( codeMessage == null){
  			  return;
  		  }
  		  priceSpread = codeMessage.getPriceStep();
  	  }

  	
  		/**
  		 * Realtime data that submitFanShou reads prices from; it must be set before submitFanShou
  		 * runs.
  		 */
  		public void setRealtime(Realtime realtime)
  		{
  			this.realtime = realtime;
  		}

		public TradeQuery getCurrentQuery() {
			return query;
		}
		
		/**
		 * Recalculates profit for the current query and redraws the adapter, without rebuilding
		 * the columns or the rows.
		 */
		final void refreshView()
		{
			codeMessages.clear();
			codeMessages = buildChicangList(query);
			recalculateProfit();
			updateProfitView(closeProfit - lastProfit, totalProfit);
			futureAdapter.setAmountMap(profitMap);
			futureAdapter.notifyDataSetChanged();
		}
		
		/**
		 * Like refreshView, but it also zeroes the profit delta, rebuilds the columns and rows,
		 * publishes the query and re-registers for auto-push.
		 */
		final void reloadData2()
		{
			codeMessages.clear();
			codeMessages = buildChicangList(query);
			recalculateProfit();
			lastProfit = closeProfit;
			updateProfitView(closeProfit - lastProfit, totalProfit);
			buildColumnValues(query);
			showHoldItems(query, true, this);
			futureAdapter.setAmountMap(profitMap);
			setChicangQuery(query);
			AutoPushUtil.removeListener(this);//先移除
			AutoPushUtil.addListener(this);//再添加
			
		}
		
		/**
		 * callBackChiCang fires after each setChicangQuery; callBackRestBs fires after bsMap is
		 * rebuilt.
		 */
		public interface CallBackChiCang {
			public void callBackChiCang();
			public void callBackRestBs();
		}

	@Override
	protected void bindTitles(TradeQuery query) {

	}

		/**
		 * Returns the literal 操作.
		 */
		@Override
		public String getFilterKey() {
			return "操作";
		}

	/**
	 * Returns true for every touch event.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		return true;
	}
}
