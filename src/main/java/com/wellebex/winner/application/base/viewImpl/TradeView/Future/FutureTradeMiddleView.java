package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsContractBailQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustPriceQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.model.CodeMessage;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The futures order form of the futures trade page: contract, price and lots, with buy-open,
 * sell-open and close buttons. The contract is looked up first (1510, exchange and name); an
 * order goes out as 1004 on the contract's futures account, and the page's queries refresh once
 * it is accepted. Closing takes the side opposite the contract's holding.
 */
public class FutureTradeMiddleView extends LinearLayout implements AutoPushListener {
	/** Contract of the holdings row last selected (upper case), kept by the holdings list; the form takes the row through setTradeInfo. */
	public static String selectedCode = "";
	/** Contract the order lists are filtered by. */
	public static String contractFilter = "";

	protected FutureTradeView futureTradeView;
	protected EditText codeEdit;
	protected EditText priceEdit;
	protected EditText amountEdit;
	protected TextView nameView;
	protected TextView infoView;
	protected TextView lastPriceView;
	protected MySoftKeyBoard mySoftKeyBoard;
	protected Stock mStock;
	protected String exchType;
	protected String closeBs;
	private HashMap<String, HashSet<String>> chicangBsList = new HashMap<String, HashSet<String>>();
	private final CopyOnWriteArrayList<StockInfoNew> codeInfos = new CopyOnWriteArrayList<StockInfoNew>();
	private String savedCode;

	public FutureTradeMiddleView(Context context) {
		super(context);
		init(context);
	}

	public FutureTradeMiddleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	protected void init(Context context) {
		setOrientation(VERTICAL);
		codeEdit = edit(context, "合约代码", InputType.TYPE_CLASS_TEXT);
		nameView = new TextView(context);
		addView(nameView);
		lastPriceView = new TextView(context);
		addView(lastPriceView);
		priceEdit = edit(context, "价格", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		amountEdit = edit(context, "手数", InputType.TYPE_CLASS_NUMBER);
		infoView = new TextView(context);
		addView(infoView);
		LinearLayout buttons = new LinearLayout(context);
		buttons.addView(button(context, "买入开仓", Color.rgb(0xe8, 0x4b, 0x4b), "1", "1"), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(button(context, "卖出开仓", Color.rgb(0x2a, 0xad, 0x4c), "2", "1"), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(button(context, "平仓", Color.rgb(0x48, 0x88, 0xe6), null, "2"), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		addView(buttons);
		if (context instanceof Activity) {
			// the contract is typed on the app's keyboard: its ABC shows the varieties by exchange, 123 the month's digits
			mySoftKeyBoard = new MySoftKeyBoard((Activity) context, MySoftKeyBoard.TYPE_NORMAL);
			mySoftKeyBoard.bindEditText(codeEdit);
		}
		codeEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					dropOtherStock(codeEdit.getText().toString().trim());
					queryContract(codeEdit.getText().toString().trim());
					resetEntrustBs();
				}
			}
		});
	}

	private EditText edit(Context context, String hint, int inputType) {
		EditText edit = new EditText(context);
		edit.setHint(hint);
		edit.setInputType(inputType);
		addView(edit);
		return edit;
	}

	private Button button(Context context, String text, int color, final String entrustBs, final String direction) {
		Button button = new Button(context);
		button.setText(text);
		button.setTextColor(Color.WHITE);
		button.setBackgroundColor(color);
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				submit(entrustBs == null ? closeBs : entrustBs, direction);
			}
		});
		return button;
	}

	private final HsHandler handler = new HsHandler() {
		@Override
		public void hsHandleMessage(Message msg) {
			INetworkEvent event = (INetworkEvent) msg.obj;
			if (event.getFunctionId() == FutsContractBailQuery.FUNCTION_ID) {
				FutsContractBailQuery query = new FutsContractBailQuery(event.getMessageBody());
				if (query.getRowCount() > 0) {
					exchType = query.getFutuExchType();
					nameView.setText(query.getContractName());
					queryEnableAmount(query.getContractCode());
				} else {
					nameView.setText("合约不存在");
					infoView.setText("");
					exchType = null;
				}
			} else if (event.getFunctionId() == 1003) {
				// the lots the funds open at the price (the counter's last price without one)
				infoView.setText("可开:" + new FutsEntrustPriceQuery(event.getMessageBody()).getStringValue("enable_amount"));
			} else if (event.getFunctionId() == 1004) {
				FutsEntrustConfirmPacket reply = new FutsEntrustConfirmPacket(event.getMessageBody());
				String errorNo = reply.getErrorNo();
				if (!TextUtils.isEmpty(errorNo) && !"0".equals(errorNo)) {
					showMessage("委托失败:" + reply.getErrorInfo());
					return;
				}
				showMessage("委托已提交，委托编号：" + reply.getEntrustNo());
				amountEdit.setText("");
				if (futureTradeView != null) {
					futureTradeView.scheduleRefresh();
				}
			}
		}

		@Override
		public void errorResult() {
		}
	};

	private void showMessage(String message) {
		FutureTradeDialog.getInstance().setContent(getContext(), 8, message);
		FutureTradeDialog.getInstance().show();
	}

	/** Looks up the contract's exchange and name (1510). */
	protected void queryContract(String code) {
		if (TextUtils.isEmpty(code)) {
			return;
		}
		// the counter's spelling of the contract, from its code table (as the quick order form sends it)
		CodeMessage message = Tool.getCodeMessage(code);
		RequestAPI.queryFuturesContract(message != null ? message.getContractCode() : code, handler, false);
	}

	/** Sends the order: entrustBs 1 buy / 2 sell, direction 1 open / 2 close. */
	protected void submit(String entrustBs, String direction) {
		String code = codeEdit.getText().toString().trim();
		String price = priceEdit.getText().toString().trim();
		String amount = amountEdit.getText().toString().trim();
		if (TextUtils.isEmpty(code) || TextUtils.isEmpty(price) || TextUtils.isEmpty(amount)) {
			showMessage("合约、价格和手数不能为空");
			return;
		}
		if (TextUtils.isEmpty(entrustBs)) {
			showMessage("该合约没有可平的持仓");
			return;
		}
		Session session = WinnerApplication.getInstance().getTradeManager().getCurrentSession();
		List<String> accounts = session == null || exchType == null ? null
				: (List<String>) session.getFuturesAccounts().get(exchType);
		if (accounts == null || accounts.isEmpty()) {
			showMessage("获取账户信息失败!");
			return;
		}
		final FutsEntrustConfirmPacket packet = new FutsEntrustConfirmPacket();
		CodeMessage message = Tool.getCodeMessage(code);
		packet.setContractCode(message != null ? message.getContractCode() : code);
		packet.setEntrustBs(entrustBs);
		packet.setFuturesDirection(direction);
		packet.setHedgeType("0");
		packet.setEntrustAmount(amount);
		packet.setFutuEntrustPrice(price);
		packet.setFutuExchType(exchType);
		packet.setFuturesAccount(accounts.get(0));
		// with 下单确认 set (runtime "trade_confirm", as the cancel reads it) the order is shown first
		if (Boolean.valueOf(WinnerApplication.getInstance().getRuntimeConfig().getStringConfig("trade_confirm"))) {
			FutureTradeDialog.getInstance().setup(getContext(), 18, "确认下单？\n合约：" + code + "\n方向："
					+ ("1".equals(entrustBs) ? "买入" : "卖出") + ("2".equals(direction) ? "平仓" : "开仓")
					+ "\n价格：" + price + "\n手数：" + amount);
			FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					FutureTradeDialog.getInstance().dismiss();
					RequestAPI.sendEntrust(packet, handler);
				}
			});
			FutureTradeDialog.getInstance().show();
			return;
		}
		RequestAPI.sendEntrust(packet, handler);
	}

	/** The lots the account can open of the contract (1003), shown under the form. */
	protected void queryEnableAmount(String code) {
		Session session = WinnerApplication.getInstance().getTradeManager().getCurrentSession();
		List<String> accounts = session == null ? null : (List<String>) session.getFuturesAccounts().get(exchType);
		if (accounts == null || accounts.isEmpty()) {
			return;
		}
		FutsEntrustPriceQuery query = new FutsEntrustPriceQuery();
		query.setFutuExchType(exchType);
		query.setFuturesAccount(accounts.get(0));
		query.setContractCode(code);
		query.setEntrustBs("1");
		query.setFuturesDirection("1");
		query.setHedgeType("0");
		query.setFutuEntrustPrice(priceEdit.getText().toString().trim());
		RequestAPI.sendQuery(handler, query);
	}

	public void setFutureTradeView(FutureTradeView futureTradeView) {
		this.futureTradeView = futureTradeView;
	}

	public MySoftKeyBoard getMySoftKeyBoard() {
		return mySoftKeyBoard;
	}

	/** Shows the contract picked elsewhere (quote page, holdings row). */
	public void setStockNameInput(Stock stock) {
		setstock(stock);
		if (stock != null) {
			codeEdit.setText(stock.getCode());
			nameView.setText(stock.getStockName());
			queryContract(stock.getCode());
		}
	}

	public void setstock(Stock stock) {
		mStock = stock;
		codeInfos.clear();
		if (stock != null && stock.getCodeInfo() != null) {
			codeInfos.add(new StockInfoNew(stock.getCode(), stock.getCodeInfo().getCodeType()));
		}
	}

	public Stock getmStock() {
		return mStock;
	}

	public void setData(Bundle bundle) {
		if (bundle != null && bundle.getString("code") != null) {
			codeEdit.setText(bundle.getString("code"));
		}
	}

	public void applySkin() {
		setBackgroundColor(Color.WHITE);
	}

	public void resetInput() {
		priceEdit.setText("");
		amountEdit.setText("");
	}

	public void clearStockInfo() {
		codeEdit.setText("");
		nameView.setText("");
		lastPriceView.setText("");
		infoView.setText("");
		exchType = null;
	}

	public void resetAccount() {
		exchType = null;
		queryContract(codeEdit.getText().toString().trim());
	}

	public void onShow() {
		setVisibility(VISIBLE);
	}

	public void onHide() {
		savedCode = codeEdit.getText().toString();
	}

	public void restoreState() {
		if (savedCode != null && codeEdit.getText().length() == 0) {
			codeEdit.setText(savedCode);
		}
	}

	public void requestQuote() {
		queryContract(codeEdit.getText().toString().trim());
	}

	public void refreshLayout() {
		requestLayout();
	}

	/** The holdings row selected: its contract goes in the form, closing against its side, with the lots it may close. */
	public void setTradeInfo(String code, String direction, String amount) {
		if (code == null) {
			return;
		}
		if (!code.equalsIgnoreCase(codeEdit.getText().toString().trim())) {
			codeEdit.setText(code);
			dropOtherStock(code);
			queryContract(code);
		}
		closeBs = closeBsOf(direction);
		infoView.setText("持仓:" + direction + "  可用:" + amount);
	}

	/** Forgets the picked contract and its last price when the form now holds another contract. */
	private void dropOtherStock(String code) {
		if (mStock != null && !code.equalsIgnoreCase(mStock.getCode())) {
			setstock(null);
			lastPriceView.setText("");
		}
	}

	/** Sides held per contract, by name as the counter answers the holdings query (买入 long, 卖出 short), for the close button. */
	public void setChicangBsList(HashMap<String, HashSet<String>> list) {
		chicangBsList = list == null ? new HashMap<String, HashSet<String>>() : list;
		resetEntrustBs();
	}

	/** A holdings answer came (the selected row's contract is already in the form): the close side of the form's contract. */
	public void onChicangSelected() {
		resetEntrustBs();
	}

	public void resetEntrustBs() {
		HashSet<String> sides = chicangBsList.get(codeEdit.getText().toString().trim().toUpperCase());
		closeBs = null;
		if (sides != null && sides.size() == 1) {
			closeBs = closeBsOf(sides.iterator().next());
		}
	}

	/** The side that closes a position held on the given side (买入 long closes by selling, 2; a short by buying, 1). */
	private static String closeBsOf(String heldSide) {
		return "买入".equals(heldSide) ? "2" : "1";
	}

	public void onBottomTabChanged() {
		if (mySoftKeyBoard != null && mySoftKeyBoard.isShowing()) {
			mySoftKeyBoard.dismiss();
		}
	}

	@Override
	public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
		return codeInfos;
	}

	@Override
	public void receiveAuto(final Realtime realtime) {
		if (realtime == null || mStock == null || !TextUtils.equals(realtime.getCode(), mStock.getCode())) {
			return;
		}
		post(new Runnable() {
			@Override
			public void run() {
				lastPriceView.setText("最新价:" + realtime.getNewPrice());
			}
		});
	}
}
