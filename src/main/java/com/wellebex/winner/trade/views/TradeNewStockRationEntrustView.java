/*
 * Shows an entrust form for subscribing to a new stock issue, where the editable price row is
 * replaced by a read-only issue price. onStockResolved sends a stock-info query (107). Its reply
 * sets exchangeType, name and issue price and starts a quota query (28525) for the first stock
 * account on that exchange. queryEnableAmount asks for the enabled amount at a price.
 * networkHandler reads every reply, reading function id 301 as a stock or margin enabled-amount
 * packet depending on the account mode.
 */
package com.wellebex.winner.trade.views;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.margin.MarginEnabledAmountQuery;
import com.wellebex.armo.sdk.common.busi.trade.stock.EntrustPricePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.tools.TradeAccountUtils;
import com.wellebex.winner.tools.TradeValidator;

import java.util.ArrayList;

public class TradeNewStockRationEntrustView extends TradeNormalEntrustView {

	TextView marketQuotaView;
	/**
	 * Filled with the formatted last_price from the 107 reply; getXGFXPrice and validatePrice read
	 * this view instead of the hidden price row.
	 */
	TextView fxPriceView;// 发行价

	public TradeNewStockRationEntrustView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TradeNewStockRationEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TradeNewStockRationEntrustView(Context context) {
		super(context);
	}

	/**
	 * Swaps in the new-stock layout; findViews must run after inflate because it looks up views
	 * inside that layout.
	 */
	@Override
	protected void initView(Context context) {
		directMode = true;
		inflate(context, R.layout.trade_newstock_buy_activity, this);
		findViews();
	}

	/**
	 * Runs the parent's lookups first, then hides the ordinary price row and shows the issue-price
	 * row, so the price comes only from the stock-info reply.
	 */
	@Override
	protected void findViews() {
		super.findViews();
		findViewById(R.id.priceRow).setVisibility(GONE);
		findViewById(R.id.fx_price_tablerow).setVisibility(VISIBLE);
		marketQuotaView = (TextView) findViewById(R.id.market_quota_et);
		fxPriceView = (TextView) findViewById(R.id.fxpriceTV);
	}

	@Override
	protected void notifyCodeInfoLoaded() {
		super.notifyCodeInfoLoaded();
		requestEnableAmount(getFirstAccount(exchangeType), exchangeType, networkHandler);
	}

	/**
	 * Returns null when the account list is null or empty; requestEnableAmount then sends no
	 * account, and queryEnableAmount sends nothing.
	 */
	public String getFirstAccount(String exchangeType) {
		ArrayList<String> accounts = TradeAccountUtils.getStockAccounts(exchangeType);
		if (accounts != null && accounts.size() != 0) {
			return accounts.get(0);
		}
		return null;
	}

	/**
	 * Dispatches replies by function id and ignores ids not listed. Each branch parses the body
	 * here and defers view changes through post, so they run on the view's UI thread.
	 */
	HsHandler networkHandler = new HsHandler() {
		@Override
		public void hsHandleMessage(Message msg) {
			INetworkEvent event = (INetworkEvent) msg.obj;
			if (event.getFunctionId() == 28525) {
				TablePacket packet = new TablePacket(event.getMessageBody());
				String enableAmount = packet.getStringValue("enable_amount");
				post(new Runnable() {
					@Override
					public void run() {
						setEnableAmount(enableAmount);
					}
				});
			} else if (event.getFunctionId() == 107) {
				// The reply's exchange replaces the field before notifyCodeInfoLoaded runs, so the
				// quota query made there goes to the new exchange.
				TablePacket packet = new TablePacket(event.getMessageBody());
				final String lastPrice = packet.getStringValue("last_price");
				final String stockName = packet.getStringValue("stock_name");
				final String exchangeType = packet.getStringValue("exchange_type");
				TradeNewStockRationEntrustView.this.exchangeType = exchangeType;
				notifyCodeInfoLoaded();

				requestEnableAmount(getFirstAccount(exchangeType), exchangeType, networkHandler);
				post(new Runnable() {
					@Override
					public void run() {
						nameEdit.setText(stockName);
						clearText(priceEdit);
						clearText(fxPriceView);
						setPrice(Tool.formatPrice(lastPrice));
						fxPriceView.setText(Tool.formatPrice(lastPrice));
					}
				});
			} else if (301 == event.getFunctionId() && TradeAccountUtils.isStockTrade()) {
				// A 301 reply is read as an entrust-price packet only in stock-trade mode; the
				// margin branch below handles it only in margin mode.
				final EntrustPricePacket entrustPriceQuery = new EntrustPricePacket(event.getMessageBody());
				post(new Runnable() {

					@Override
					public void run() {
						handleEntrustPrice(entrustPriceQuery);
					}
				});

			} else if (301 == event.getFunctionId() && TradeAccountUtils.isMarginTrade()) {
				final MarginEnabledAmountQuery query = new MarginEnabledAmountQuery(event.getMessageBody());
				post(new Runnable() {

					@Override
					public void run() {
						handleMarginQuery(query);
					}
				});

			}
		}

		// Shows the error text as a toast unless it is blank; a null text makes trim throw, which
		// is caught so errorResult still runs.
		@Override
		protected void showError(INetworkEvent event) {
			try {
				if (event.getErrorInfo().trim().length() != 0 ) {
					Tool.showToast(getContext(), event.getErrorInfo());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			errorResult();
		}

		@Override
		public void errorResult() {
		}
	};
	
	/**
	 * An empty or "0" error number counts as success and shows the enabled amount; otherwise any
	 * error text is toasted and the shown amount is left as it was.
	 */
	protected void handleEntrustPrice(EntrustPricePacket packet) {
		if (Tool.isEmpty(packet.getErrorNo()) || "0".equals(packet.getErrorNo())) {
			setEnableAmount(packet.getEnableAmount());
		} else {
			if (!Tool.isEmpty(packet.getErrorInfo())) {
				showToast(packet.getErrorInfo());
			}
		}
	}
	
	private void handleMarginQuery(MarginEnabledAmountQuery query) {
		if (Tool.isEmpty((CharSequence)query.getErrorNo()) || "0".equals(query.getErrorNo())) {
			setEnableAmount(query.getEnableAmount());
		} else {
			if (!Tool.isEmpty(query.getErrorInfo())) {
				showToast(query.getErrorInfo());
			}
		}
	}

	/**
	 * After the parent's clearing, also empties quota, issue price and name; name_et is looked up
	 * each time and skipped when the layout lacks it.
	 */
	@Override
	public void doClearData(boolean clearStockCode) {
		super.doClearData(clearStockCode);
		clearText(marketQuotaView);
		clearText(fxPriceView);
		if ((TextView) findViewById(R.id.name_et) != null) {
			clearText((TextView) findViewById(R.id.name_et));
		}
	}


	@Override
	public void onStockResolved() {
		requestStockInfo(getCode(), networkHandler);
	}

    /**
     * Nothing is sent when the price is empty or not numeric, when the current exchange has no
     * stock account, or when the account is in neither stock nor margin mode. Both request kinds
     * carry the same account, exchange, code and price, with fixed entrust property "0" and
     * direction "1".
     */
    protected void queryEnableAmount(final String price) {
    	if (Tool.isEmpty(price) || !Tool.isNumeric(price)) {
    		return;
    	}
    	String stockAccount = getFirstAccount(exchangeType);
    	if (stockAccount == null || stockAccount.length() <= 0) return;
    	if (TradeAccountUtils.isStockTrade()) {
    		EntrustPricePacket request = new EntrustPricePacket();
                request.setStockAccount(stockAccount);
                request.setExchangeType(getExchangeType());
                request.setStockCode(getCode());
                request.setEntrustPrice(price);
                request.setEntrustProp("0");
                request.setEntrustBs("1");
                RequestAPI.requestEntrustPrice(request, networkHandler);
    	} else if (TradeAccountUtils.isMarginTrade()) {
    		MarginEnabledAmountQuery request = new MarginEnabledAmountQuery();
    		request.setStockAccount(stockAccount);
    		request.setExchangeType(getExchangeType());
    		request.setStockCode(getCode());
    		request.setEntrustPrice(price);
    		request.setEntrustProp("0");
    		request.setEntrustBs("1");
    		RequestAPI.requestMarginEnabledAmount(request, networkHandler);
    	}
    }

    @Override
	public String getXGFXPrice() {
		return fxPriceView.getText().toString().trim();
	}

    /**
     * Checks the issue-price text, not the hidden price field; any non-zero result from
     * TradeValidator goes to showErrorRes and fails validation.
     */
    @Override
    public boolean validatePrice() {
    	int errId = TradeValidator.validatePrice(fxPriceView.getText().toString());
		if (errId != 0) {
			showErrorRes(errId);
			return false;
		}
		return true;
    }

	/**
	 * One labelled line each for account, name, subscription code, issue price and amount; an
	 * empty name leaves its label with nothing after it.
	 */
	@Override
	public String getSubmitConfirmMessage() {
		StringBuilder sb = new StringBuilder();
		sb.append("股东代码：").append(getStockAccount());
		sb.append("\n证券名称：");
		if (!Tool.isEmpty(getStockName())) {
			sb.append(getStockName());
		}
		sb.append("\n申购代码：").append(getCode());
		sb.append("\n发行价格：").append(getFXPrice());
		sb.append("\n申购数量：").append(getAmount());
		return sb.toString();
	}


	/** 新股申购额度（28525） of the stock account on the exchange. */
	private static void requestEnableAmount(String stockAccount, String exchangeType, android.os.Handler handler) {
		// With a null account only the exchange type is set, so the query goes out without an
		// account.
		com.wellebex.armo.sdk.common.busi.trade.stock.UserRationQuery query =
				new com.wellebex.armo.sdk.common.busi.trade.stock.UserRationQuery();
		if (stockAccount != null) {
			query.setStockAccount(stockAccount);
		}
		query.setExchangeType(exchangeType);
		RequestAPI.sendTradeQuery(query, handler, false);
	}

	/** 新股信息（107）: name, issue price and exchange of the code. */
	private static void requestStockInfo(String code, android.os.Handler handler) {
		com.wellebex.armo.sdk.common.busi.trade.rzdx.NewStockEntrustQueryPacket packet =
				new com.wellebex.armo.sdk.common.busi.trade.rzdx.NewStockEntrustQueryPacket();
		packet.setStockCode(code);
		RequestAPI.sendTradeQuery(packet, handler, false);
	}
}
