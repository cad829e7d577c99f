/*
 * Drives an abstract stock order-entry tab page, which holds an entry view, a five-level price
 * panel, a query result list and a confirm button. When the entry view reports a loaded stock, the
 * page sends a combined quote request. Quote replies, entrust replies, query replies and live
 * pushes all come back through the shared handler and update the entry fields, the price panel and
 * the list. Subclasses supply the field filling, amount calculation and submission. Submission
 * usually goes through showConfirmDialog, which disables the button until a reply, an error or a
 * cancel re-enables it.
 */
package com.wellebex.winner.trade.bus.stock;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteComboPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleStockInfoPacket;
import com.wellebex.armo.sdk.common.busi.quote.factory.QuoteReponsePacketFactory;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.stock.EntrustConfirmPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceInfoView;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.BusinessFactory;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.trade.hsinterface.HsEntrusViewAction;
import com.wellebex.winner.trade.query.TradeQueryBusiness;
import com.wellebex.winner.trade.views.HsTradeNormalEntrustView;
import com.wellebex.winner.trade.views.listview.OnItemMenuClickListener;
import com.wellebex.winner.trade.views.listview.TitleListMenuItem;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.winner.trade.views.listview.TitleListViewAdapter;
import com.wellebex.winner.trade.views.listview.TitleListViewItem;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabViewPagerController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 交易委托界面的主要界面抽象类
 */
@SuppressLint("ViewConstructor")
public abstract class AbstractTradeStockEntrustPage extends TabPage implements AutoPushListener {
	public static final String ENTRUST_MODE_1 = "1";
	public static final String ENTRUST_MODE_2 = "2";
	/**
	 * Entry widget; its status listener feeds code, price, account and property changes back into
	 * this page.
	 */
	protected HsEntrusViewAction   entrustView;
	protected FivePriceInfoView    fivePriceView;
	protected TitleListView        titleListView;
	/**
	 * The button's enabled state also serves as the "no request in flight" flag that
	 * getEntrustEnable and errorResult read.
	 */
	Button                         okButton;
	protected TitleListViewAdapter listAdapter;

	/** 查询结果，用来取得选中行的数据 **/
	protected TradeQuery           tradeQuery;
	/**
	 * Price passed in through the bundle, held until setStockInfo applies it to the first stock
	 * that loads, then set to null so it is applied only once.
	 */
	protected String pendingPrice;
	/**
	 * Current security; null means none is chosen, and quote replies and pushes are then ignored.
	 */
	protected Stock                stock;
	protected QuoteSimpleStockInfoPacket quoteInfo;                                                                   // 当前委托的股票信息
	protected TradeQueryBusiness   tradeQueryBusiness;                                                                  // 查询功能的业务处理器
	/**
	 * Read by onPriceChanged; subclasses may change it.
	 */
	protected boolean              priceEditable = true;
	/** 买卖方向，显示在委托确认信息中 **/
	protected String               entrustTypeLabel = "委托买入";
	/**
	 * Replies carrying this function id re-enable the button and go to handleEntrustResult;
	 * subclasses can assign a different id.
	 */
	protected int                  entrustFunctionId = 302;
	/**
	 * Replies carrying this function id refill the result list through handleQueryResult.
	 */
	protected int                  queryFunctionId = 403;
	
	public AbstractTradeStockEntrustPage(Context context, TabViewPagerController controller) {
		super(context, controller);
	}
	/**
	 * Subclasses may override this to use another layout, but it must still contain every view id
	 * that initPage looks up.
	 */
	protected void inflateLayout() {
		inflate(getContext(), R.layout.trade_stock_buystock_page, this);
	}
	/** The activity the page lives in; its keyboard serves the page's entry fields. */
	protected android.app.Activity activity;
	protected com.wellebex.winner.application.items.MySoftKeyBoard keyboard;

	/**
	 * Each call builds a new trade-type keyboard bound to the given activity.
	 */
	public void setActivity(android.app.Activity activity) {
		this.activity = activity;
		this.keyboard = new com.wellebex.winner.application.items.MySoftKeyBoard(activity,
				com.wellebex.winner.application.items.MySoftKeyBoard.TYPE_TRADE);
	}

	/**
	 * Order matters here: the keyboard must exist before setKeyBoard, and the layout must be
	 * inflated before any findViewById, because loadBundleArgs already uses entrustView.
	 */
	@Override
	protected  void initPage() {
		// Without an earlier setActivity call, the page's context is cast to an Activity, so a
		// non-Activity context throws here.
		if (keyboard == null) {
			setActivity((android.app.Activity) getContext());
		}
		tradeQueryBusiness = BusinessFactory.createQueryBusiness("");
		inflateLayout();
		entrustView = (HsEntrusViewAction) findViewById(R.id.tradenormalentrustview);
		entrustView.setStatusChangedListener(statusListener);
		ScrollView view = (ScrollView) findViewById(R.id.sv);
		keyboard.setScrollView(view);
		entrustView.setKeyBoard(keyboard);
		fivePriceView = (FivePriceInfoView) findViewById(R.id.fiveprice_view);
		// A tapped quote level is copied into the entry price only when a stock is loaded and the
		// text parses as a number; any other text is silently dropped.
		fivePriceView.setPriceSelectedListener(new FivePriceInfoView.OnPriceSelected() {
			@Override
			public void onSelected(String price, int index) {
				if (stock != null) {
					try {
						Double.parseDouble(price);
						entrustView.setPrice(price);
					} catch (Exception e) {
					}
				}
			}
		});
		okButton = (Button) findViewById(R.id.trade_ok_btn);
		okButton.setOnClickListener(okClickListener);
	
		fivePriceView.setDarkBg(false);
		// Also runs on each onPageShow; because consumed keys are removed, later calls only act on
		// newly supplied arguments.
		loadBundleArgs();
		titleListView = (TitleListView) findViewById(R.id.trade_titlelist);
		listAdapter = new TitleListViewAdapter(getContext());
		titleListView.setAdapter(listAdapter);
		titleListView.setOnItemMenuClickListener(menuClickListener);
	}
	@Override
	protected void onPageShow() {
		super.onPageShow();
		requestAccountInfo();
		loadBundleArgs();
	}
	/** 处理从外部传入的变量 **/
	private void loadBundleArgs() {
		Bundle bundle = getBundle();
		float price = (float) bundle.getDouble("stock_price_key");
		if (price > 0.00001) {
			pendingPrice = "" + price;
		} else {
			pendingPrice = null;
		}
		bundle.remove("stock_price_key");
		//股票
		if (bundle.containsKey("stock_key")) {
			stock = (Stock) bundle.get("stock_key");
			bundle.remove("stock_key");
			if(stock !=null){
				entrustView.setExchangeType(""+stock.getCodeType());
				entrustView.setCode(stock.getCode());
			}
		} else if (bundle.containsKey("stock_code")) {
			String stockCode = bundle.getString("stock_code");
			bundle.remove("stock_code");
			//就相当于选择了code
			entrustView.setCode(stockCode);
		}
		// Registration for live pushes, paired with the removal in onPageHide.
		AutoPushUtil.addListener(this);

	}
	@Override
	protected void onPageHide() {
		super.onPageHide();
		AutoPushUtil.removeListener(this);

	}
	/**
	 * Routes network replies: a null event goes to errorResult, and a non-zero return code goes to
	 * showError. Entrust replies re-enable the button before they are handled, and all others pass
	 * to dispatchEvent.
	 */
	protected HsHandler handler = new HsHandler() {
		@Override
		public void hsHandleMessage(Message msg) {
			INetworkEvent event = (INetworkEvent) msg.obj;
			if (event == null) {
				errorResult();
				return;
			}
			if (event.getReturnCode() != 0) {
				showError(event);
				return;
			}
			if (event.getFunctionId() == entrustFunctionId) {
				setEntrustEnable(true);
				handleEntrustResult(event);
			} else {
				dispatchEvent(event);
			}
		}

		@Override
		public void errorResult() {
			if (getEntrustEnable()) {
				return;
			}//已经可用了
			handler.post(new Runnable() {// 恢复按钮状态
						@Override
						public void run() {
							setEntrustEnable(true);
							setConfirmButton(0,"确认");
						}
					});
		}
		@Override
		protected void showError(INetworkEvent event) {
			TablePacket packet = new TablePacket(event.getMessageBody());
			packet.getErrorInfo();
			event.getErrorNo();
			if (event.getFunctionId() == 7766) {
				Tool.showToast(event.getErrorInfo());
			} else if (819206 != event.getFunctionId()) {
				showToast(event.getErrorInfo());
			}
			errorResult();
		}

	};
	
	/** 选中查询结果中的行后，需要的操作 **/
	protected void selectQueryRow(int index) {
		tradeQuery.setRowIndex(index);
		String stockCode = tradeQuery.getStringValue("stock_code");
		String stockAccount = tradeQuery.getStringValue("stock_account");
		entrustView.doClearData(true);
		entrustView.setCode(stockCode);
		entrustView.setPassStockAccount(stockAccount);
	}	
	/**
	 * 设置最新的证券代码
	 * 
	 * @param st
	 */
	protected void setStockInfo(Stock st) {
		if (st != null && Tool.isBond(st.getCodeInfo())) {
			Tool.showToast("暂不支持债券交易");
			entrustView.doClearData(true);
			return;
		}
		this.stock = st;
		if (!Tool.isEmpty(pendingPrice)) {
			entrustView.setPrice(pendingPrice);
			pendingPrice = null;
		}
		if (st != null) {
			requestQuotes();
		} else {
			clearStock(false);
		}
	}

	/** 价格变化时，刷新可委托数量 **/
	protected void onPriceChanged(String price) {
		if (entrustView.isPriceEditorShown() && entrustView.getPriceEditorEnabled()) {
			if (Tool.isEmpty(price)) {
				entrustView.setEnableAmount("");
			} else if (priceEditable || entrustView.isPriceEditorShown()) {
				float value;
				try {
					value = Float.parseFloat(price);
				} catch (Exception e) {
					return;
				}
				if (1e-05 > value) {
					return;
				}
				fillAmount(price);
			}
		} else {
			fillAmount("1");
		}
	}

	/**
	 * Appends the direction line only when a label is set, for example the confirm text plus
	 * "\n买卖方向：委托买入".
	 */
	protected String getSubmitConfirmMessage() {
		String message = entrustView.getSubmitConfirmMessage();
		return !Tool.isEmpty(entrustTypeLabel) ? message + "\n买卖方向：" + entrustTypeLabel
				: message;
	}

	/** 分发网络应答，返回值由子类的处理决定 **/
	protected boolean dispatchEvent(INetworkEvent event) {
		// 36862为行情组合包的应答
		if (event.getFunctionId() == 36862) {
			handleQuoteResult(event);
		} else {
			if (event.getFunctionId() != queryFunctionId) {
				return handleOtherEvent(event);
			}
			handleQueryResult(event);
		}
		return false;
	}

	/** 处理委托应答 **/
	protected void handleEntrustResult(INetworkEvent event) {
		EntrustConfirmPacket packet = new EntrustConfirmPacket(event.getMessageBody());
		String errorCode = packet.getErrorNo();
		String errorInfo = packet.getErrorInfo();
		if (!Tool.isEmpty(errorCode) && !"0".equals(errorCode)) {
			if (!Tool.isEmpty(errorInfo)) {
				Tool.showToast("委托失败. " + (errorInfo == null ? "" : errorInfo));
			} else {
				Tool.showToast("委托失败. ");
			}
		} else {
			clearStock(true);
			String message = !Tool.isEmpty(getEntrustNo(event))
					? "委托提交成功！ 委托号：" + getEntrustNo(event)
					: "委托提交成功！";
			Tool.showMessageDialog(getContext(), message, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					onReset();
				}
			});
		}
	}

	/** 处理查询结果，刷新列表 **/
	protected void handleQueryResult(INetworkEvent event) {
		List<TitleListViewItem> items = tradeQueryBusiness.getItems(event);
		listAdapter.setItems(items);
		listAdapter.setTitle(tradeQueryBusiness.getTitle());
		titleListView.updateTitles(listAdapter);
		listAdapter.notifyDataSetChanged();
		tradeQuery = new TradeQuery(event.getMessageBody());
	}

	/** 处理行情组合包的应答 **/
	private void handleQuoteResult(INetworkEvent event) {
		if (stock == null) {
			return;
		}
		AutoPushUtil.requestPush(this);
		QuoteComboPacket comboPacket = new QuoteComboPacket(event.getMessageBody());
		int count = comboPacket.getPacketCount();
		if (count > 0) {
			QuoteSimpleStockInfoPacket simplePacket = null;
			QuoteRealTimePacket realTimePacket = null;
			for (int index = 0; index < count; index++) {
				QuotePacket quotePacket = QuoteReponsePacketFactory.createPacket(comboPacket.getPacketData(index));
				if (!(quotePacket instanceof QuoteFieldsPacket)) {
					if (quotePacket instanceof QuoteRealTimePacket) {
						realTimePacket = (QuoteRealTimePacket) quotePacket;
						if (stock != null) {
							realTimePacket.setCode(stock.getCodeInfo());
						}
					} else if (quotePacket instanceof QuoteSimpleStockInfoPacket) {
						simplePacket = (QuoteSimpleStockInfoPacket) quotePacket;
					}
				}
			}
			if (simplePacket != null && simplePacket.locateCode(stock.getCodeInfo())) {
				stock.setPrevClosePrice(simplePacket.getPrevClosePrice());
				updateQuoteInfo(realTimePacket, simplePacket);
				entrustView.setPriceUpLow(simplePacket.getUpLimitText(), simplePacket.getDownLimitText());
			}
			CodeInfo codeInfo = stock.getCodeInfo();
			if (codeInfo != null && realTimePacket != null) {
				String newPrice = Tool.formatPrice(codeInfo, realTimePacket.getNewPrice());
				if (newPrice != null) {
					fillEntrustFields(newPrice, Tool.formatPrice(codeInfo, realTimePacket.getUpPrice()),
							Tool.formatPrice(codeInfo, realTimePacket.getDownPrice()),
							Tool.formatPrice(codeInfo, realTimePacket.getSpread()),
							Tool.formatPrice(codeInfo, stock.getPrevClosePrice()));
				}
				fivePriceView.setRealTimeData(stock, realTimePacket);
			}
		}
	}

	/**
	 * Parses the message body afresh on each call; handleEntrustResult calls it twice.
	 */
	protected String getEntrustNo(INetworkEvent event) {
		EntrustConfirmPacket ecp = new EntrustConfirmPacket(event.getMessageBody());
		String entrustNo = ecp.getEntrustNo();
		return entrustNo;
	}
	
	/**
	 * 清除当前证券及委托数据
	 */
	protected void clearStock(boolean clearPrice) {
		if (stock != null) {
			stock = null;
			fivePriceView.resetPrices();
		}
		entrustView.doClearData(clearPrice);
	}
	private void showToast(String msg) {
		if (msg == null) {
			return;
		}
		Tool.showMessage(getContext(), msg);
	}

	final boolean getEntrustEnable() {
		return okButton.isEnabled();
	}
	/** 设置委托按钮是否可以点击 **/
	protected void setEntrustEnable(boolean e) {
		final boolean enable = e;
		handler.post(new Runnable() {
			@Override
			public void run() {
				okButton.setEnabled(enable);
				if (enable) {
						setConfirmButton(0, "确认");
				} else {
					setConfirmButton(0, "请稍后");
				}
			}
		});
	}
	/**
	 * An i of 0 selects the red background and any other value the green one; the text is always
	 * white.
	 */
	protected final void setConfirmButton(int i, String text) {
		int resid=R.drawable.t_trade_red_btn;
		if(i==0){
			resid=R.drawable.t_trade_red_btn;
		}else{
			resid=R.drawable.t_trade_green_btn;
		}
		okButton.setBackgroundResource(resid);
		okButton.setText(text);
		okButton.setTextColor(getResources().getColor(R.color.white));
	}
	/** 设置最新的行情数据，用来刷新显示 **/
	protected void updateQuoteInfo(QuoteRealTimePacket rt, QuoteSimpleStockInfoPacket sp) {
		quoteInfo = sp;
		fivePriceView.postHintTexts(sp.getUpLimitText(), sp.getDownLimitText());
	}
	/** 当股东账户变化时 **/
	protected void onStockAccountChanged(String value) {
	}
	@Override
	public void receiveAuto(Realtime realTime) {
		HsLog.debug("主推", "--abstractradeStockEntrustPage----");
		if (realTime != null&& stock != null) {
			final Realtime PushData = realTime;
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (stock == null || !PushData.getCodeInfo().equals(stock.getCodeInfo())) {
						return;
					}
					String price = "";
					price = PushData.getRealtime();
					fivePriceView.updateLatestData(PushData);
					//如果没有价格就不设置了
					if (!Tool.isEmpty(price)) {
						float minimumPrice = (float) 9999999.99;
						if ((float) stock.getPrevClosePrice() <= 0) {
							minimumPrice = 0;
						}
						fillEntrustFields(price, String.valueOf(PushData.getUpLimit()), String.valueOf(PushData.getDownLimit()), ""+minimumPrice, ""+stock.getPrevClosePrice());
					}
				}
			});
		}
	}
	
	@Override
	public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
		CopyOnWriteArrayList<StockInfoNew> list = new CopyOnWriteArrayList<StockInfoNew>();
		if (stock != null&&stock.getmCodeInfoNew()!=null) {
			list.add(stock.getmCodeInfoNew());
		}
		return list;
	}
	/** 填充标示文字 ，取值范围 ，最小变动单位等**/
	protected abstract void fillEntrustFields(String newPrice, String upLimit, String downLimit, String spread, String prevCloseValue);
	/**
	 * Invoked by the confirm button.
	 */
	protected abstract void submitEntrust();
	/**
	 * Receives either a validated price or the fixed text "1" from onPriceChanged.
	 */
	protected abstract void fillAmount(String price);
	/**
	 * Receives replies that match neither the quote id nor queryFunctionId, including account-info
	 * replies.
	 */
	protected boolean handleOtherEvent(INetworkEvent event) {
		return false;
	}
	
	public  void onEntrustPropChanged(String prop) {
	}

	public  void onReset() {
	}
	/**
	 * Only plain row taps act; menu taps are ignored.
	 */
	private OnItemMenuClickListener menuClickListener = new OnItemMenuClickListener() {
		@Override
		public void onItemMenu(TitleListViewAdapter adapter, TitleListMenuItem menu, int index, int param) {
		}

		@Override
		public void onItem(int index) {
			selectQueryRow(index);
		}
	};
	private View.OnClickListener okClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if (v.getId() == R.id.trade_ok_btn) {
				submitEntrust();
			}
		}
	};

	/**
	 * Bridges entry-view events to this page's overridable methods.
	 */
	private HsTradeNormalEntrustView.IStatusChanged statusListener = new HsTradeNormalEntrustView.IStatusChanged() {
		@Override
		public void OnStockAccountChanged(String value) {
			onStockAccountChanged(value);
		}

		@Override
		public void OnPriceChanged(String value) {
			AbstractTradeStockEntrustPage.this.onPriceChanged(value);
		}

		@Override
		public void OnCodeInfoLoaded(Stock stock) {
			setStockInfo(stock);
		}

		@Override
		public void OnCodeChanged() {
			clearStock(false);
		}

		@Override
		public void OnEntrustPropChanged(String entrustProp) {
			AbstractTradeStockEntrustPage.this.onEntrustPropChanged(entrustProp);
		}
	};

	/**
	 * 显示确认对话框
	 * 
	 * @param p
	 */
	protected void showConfirmDialog(final TablePacket p) {
		setEntrustEnable(false);// 将按钮设为请稍候状态
		AlertDialog.Builder dialog = new AlertDialog.Builder(getContext())
				.setTitle(R.string.tradeconfirm_dialog_title)
				.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
					private boolean confirmed;

					public void onClick(DialogInterface dialog, int which) {
						if (confirmed) {
							return;
						}
						confirmed = true;
						dialog.dismiss();
						sendEntrust(p);
					}
				})
				.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						setEntrustEnable(true);
					}
				}).setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						setEntrustEnable(true);
					}
				}).setIcon(android.R.drawable.ic_menu_agenda);
		
		String message = getSubmitConfirmMessage();
		
		if (stock != null && Tool.hasPriceLimit(stock.getCodeType())) {
			String warningMsg = priceLimitWarning(entrustView.getPrice());
			message += "\n" + warningMsg;
		}

		LinearLayout lt = new LinearLayout(getContext());
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT,
				1.0f);
		lp.setMargins(5, 5, 5, 5);
		lt.setLayoutParams(lp);
		lt.setOrientation(LinearLayout.VERTICAL);

		TextView view = new TextView(getContext());
		view.setText(message);
		view.setPadding(20, 10, 10, 0);
		view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		view.setTextColor(0xfff8f8f8);
		lt.addView(view);
		dialog.setView(lt);

		dialog.show();
	}
	/**
	 * The reply returns through the handler, which re-enables the button.
	 */
	protected void sendEntrust(TablePacket p) {
		RequestAPI.sendTradePacket(p, handler);
	}
	/**
	 * <p>
	 * 委托金额的限制警告
	 * <p>
	 * 1. 委托金额超过涨停价，加入一段文字 
	 * 2. 委托金额低于跌停价，加入一段文字
	 */
	protected String priceLimitWarning(String priceStr) {
		String warning = "";
		if (quoteInfo != null && quoteInfo.getUpLimitPrice() != 0 && quoteInfo.getDownLimitPrice() != 0) {
			float price = Float.valueOf(priceStr);
			if (price > quoteInfo.getUpLimitPrice()) {
				warning = "委托价格高于涨停价，交易可能不会成功";
			} else if (price < quoteInfo.getDownLimitPrice()) {
				warning = "委托价格低于跌停价，交易可能不会成功";
			}
		}
		return warning;
	}
	
	/**
	 * The reply arrives through the handler, and the query for the current session's customer
	 * number is resent on every page show.
	 */
	protected void requestAccountInfo() {
		Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
		RequestAPI.queryAccountInfo(handler,null,session.getCustomerNo());
	}
	
	/** 请求行情5档信息 **/
	private void requestQuotes() {
		if (stock == null) {
			return;
		}
		QuoteFieldsPacket fp = new QuoteFieldsPacket();
		fp.setCode(stock.getCodeInfo());
		fp.setQueryType((byte) 0x48);
		QuoteRealTimePacket rt = new QuoteRealTimePacket();
		rt.setRequestCode(stock.getCodeInfo());

		QuoteSimpleStockInfoPacket sp = new QuoteSimpleStockInfoPacket();
		sp.setCode(stock.getCodeInfo());

		QuoteComboPacket cp = new QuoteComboPacket();
		cp.addPacket(fp);
		cp.addPacket(sp);
		cp.addPacket(rt);
		MacsNetManager.sendPacket(cp, handler);			
	}
}
