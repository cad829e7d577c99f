/*
 * Order-entry form for a normal trade: it inflates a layout with an account spinner, a stock code
 * field with suggestions, and price and amount fields, and reports their edits to an
 * IStatusChanged listener. A typed code goes through the code watcher to queryStock, whose reply
 * comes back on the handler, through handleNetworkEvent, to handleStockQueryResult. That method
 * either shows a suggestion drop-down or builds a Stock and calls onCodeInfoReady to filter the
 * accounts and report the stock. The fields stock, exchangeType, codeSearchPending and
 * priceNotifying are shared across these steps, and priceNotifying is raised around programmatic
 * edits so they neither query nor notify. validate() runs the account, code, price and amount
 * checks in that order and stops at the first failure, after its toast.
 */
package com.wellebex.winner.trade.views;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Message;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.StockInfo;
import com.wellebex.armo.sdk.common.busi.macs.MacsStockExQuery;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.CodeSearchAdapter;
import com.wellebex.winner.application.hsactivity.base.function.TextViewWatcher;
import com.wellebex.winner.application.hsactivity.base.hsinterface.TextCodeListener;
import com.wellebex.winner.application.hsactivity.base.hsinterface.TextSizeListener;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.data.key.Keys;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.tools.TradeAccountUtils;
import com.wellebex.winner.tools.TradeAmountUtils;
import com.wellebex.winner.tools.TradeValidator;
import com.wellebex.winner.trade.hsinterface.HsEntrusViewAction;

import java.util.ArrayList;
import java.util.HashMap;

public class HsTradeNormalEntrustView extends FrameLayout implements
		HsEntrusViewAction {
	/**
	 * Receives change callbacks; every call site checks it for null, so leaving it unset is
	 * allowed.
	 */
	public IStatusChanged statusListener;
	/**
	 * Used once by setAccountList to pick the account, then cleared to null so later code changes
	 * fall back to the first account.
	 */
	private String passStockAccount;

	public interface IStatusChanged {
		void OnEntrustPropChanged(String entrustProp);

		void OnCodeChanged();

		void OnPriceChanged(String price);

		void OnStockAccountChanged(String account);

		void OnCodeInfoLoaded(Stock stock);
	}

	public interface ICodeChanged {
	}

	protected TextView accountLabel;
	protected Spinner accountSpinner;
	protected TextView codeLabel;
	public TradeAutoCompleteTextView codeEdit;
	protected TextView nameLabel;
	public EditText priceEdit;
	/**
	 * setupPriceWatcher attaches this watcher with a listener that calls notifyPriceChanged; this
	 * class sets no size listener on priceWatcher10, so switching to it via useAmountWatcher stops
	 * price notifications from this class.
	 */
	private TextViewWatcher priceWatcher4 = new TextViewWatcher(4, 100);
	private TextViewWatcher priceWatcher10 = new TextViewWatcher(10, 100);
	protected TextView enableAmountView;
	protected TextView amountLabel;
	protected EditText amountEdit;
	protected TextView priceUpLabel;
	protected TextView priceUp;
	protected TextView priceLowLabel;
	protected TextView priceLow;
	protected TradeAmountUtils amountUtils;
	protected Stock stock;
	/**
	 * Replaced by getCodeWatcherLength() in setupCodeWatcher, so a subclass override decides what
	 * counts as a complete code.
	 */
	int codeLength = 6;
	/**
	 * Lets the account-request callback reload the spinner only the first time it completes; later
	 * completions do nothing.
	 */
	boolean accountLoaded = false;
	/**
	 * True when the field holds a complete or already-resolved code, telling
	 * handleStockQueryResult to resolve the stock rather than only list suggestions; that method
	 * clears it once a pending reply is handled.
	 */
	boolean codeSearchPending = false;
	/**
	 * Comes from the query result, is reset to "" when a full-length code is typed, and feeds
	 * onCodeInfoReady's account filtering.
	 */
	protected String exchangeType;
	/**
	 * Compared with the result rows' stock type as text to choose one row when a query returns
	 * several.
	 */
	protected String targetExchangeType;
	// set when "-" is typed, so the following code change is ignored
	boolean dashInput = false;
	/**
	 * Restored into enableAmountView by doClearData, so a label set through setEnableAmountLabel
	 * survives clears.
	 */
	protected String enableAmountLabel = "可买股数";

	public HsTradeNormalEntrustView(Context context) {
		super(context);
		// This class's field initializers (the watchers, handler and click listeners) have already
		// run here, so initViews can use them.
		this.inflateLayout(context);
	}

	public HsTradeNormalEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.inflateLayout(context);
	}

	public HsTradeNormalEntrustView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.inflateLayout(context);
	}

	@Override
	public void setStatusChangedListener(IStatusChanged listener) {
		statusListener = listener;
	}

	protected void inflateLayout(Context context) {
		// The layout must be attached before initViews, because initViews looks up every child by
		// id.
		inflate(context, R.layout.hs_trade_normal_entrust_view, this);
		this.initViews();
	}

	protected void initViews() {
		accountLabel = (TextView) findViewById(R.id.account_label);
		accountSpinner = (Spinner) findViewById(R.id.account_sp);
		// Any selection reports an empty string, not the chosen account text.
		accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (statusListener != null) {
					statusListener.OnStockAccountChanged("");
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		codeLabel = (TextView) findViewById(R.id.code_label);
		codeEdit = (TradeAutoCompleteTextView) findViewById(R.id.code_et);
		// Picking a suggestion clears price, amount and stock but keeps the code, then reads the
		// clicked position as a row of stockQuery, the result last stored by
		// handleStockQueryResult.
		codeEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				doClearData(false);
				stockQuery.setRowIndex(position);
				stock = new Stock();
				stock.setCodeInfo(new CodeInfo(stockQuery.getStockCode(),
						(short) stockQuery.getStockType()));
				stock.setStockName(stockQuery.getStockName());
				exchangeType = stockQuery.getExchangeType();
				codeEdit.setRightText(stockQuery.getStockName());
				// A stock is only accepted when both name and exchange type are non-blank;
				// otherwise showStockError may toast, or show nothing for other types.
				if (stockQuery.getStockName().trim().length() > 0
						&& exchangeType.trim().length() > 0) {
					onCodeInfoReady();
				} else {
					showStockError((short) stockQuery.getStockType());
				}

			}
		});
		nameLabel = (TextView) findViewById(R.id.name_label);
		priceEdit = (EditText) findViewById(R.id.price_et);
		enableAmountView = (TextView) findViewById(R.id.enable_tv);
		// The step buttons may be absent from the layout, so each is only wired when found.
		final View priceAdd = findViewById(R.id.price_add);
		if (priceAdd != null) {
			priceAdd.setOnClickListener(priceStepListener);
		}
		final View priceSub = findViewById(R.id.price_sub);
		if (priceSub != null) {
			priceSub.setOnClickListener(priceStepListener);
		}
		amountLabel = (TextView) findViewById(R.id.amount_label);
		amountEdit = (EditText) findViewById(R.id.amount_et);
		codeEdit.setThreshold(1);// 设置默认最少输入字符数。
		// A quarter of the screen height; the code watcher sets it to 0 to hide the list and
		// restores this value while a code is still partial.
		codeEdit.setDropDownHeight(WinnerApplication.screenHeight / 4);
		TextViewWatcher watcher = new TextViewWatcher(1, 20);
		watcher.setTextSizeListener(new TextSizeListener() {
			@Override
			public void handler(CharSequence text) {
			}
		});
		amountEdit.addTextChangedListener(watcher);
		priceUpLabel = (TextView) findViewById(R.id.price_up_label);
		priceUp = (TextView) findViewById(R.id.price_up);
		priceLowLabel = (TextView) findViewById(R.id.price_low_label);
		priceLow = (TextView) findViewById(R.id.price_low);
		amountUtils = new TradeAmountUtils();
		// Each button id is bound with its divisor 4, 3, 2 or 1.
		amountUtils.bindDivideButton(this, R.id.trade_one_four_btn, 4);
		amountUtils.bindDivideButton(this, R.id.trade_one_third_btn, 3);
		amountUtils.bindDivideButton(this, R.id.trade_half_btn, 2);
		amountUtils.bindDivideButton(this, R.id.trade_all_btn, 1);
		amountUtils.setEnableAmountView(enableAmountView);
		amountUtils.setAmountEditText(amountEdit);
		amountUtils.setDividedMod(1);
		setupPriceWatcher();
		setupCodeWatcher();
		// Runs after every view lookup, since it sets the adapter on accountSpinner.
		this.loadAccounts();
		// Posting delays the focus request until after the constructor has returned and the view
		// is handled by the message queue.
		post(new Runnable() {
			@Override
			public void run() {
				requestFocus();
			}
		});
	}

	@Override
	public boolean isPriceEditorShown() {
		return priceEdit.isShown();
	}

	@Override
	public boolean getPriceEditorEnabled() {
		return priceEdit.isEnabled();
	}

	@Override
	public String getStockAccount() {
		// Returns null when nothing is selected, for example while the adapter is null. Text after
		// the first "-" is kept only when the dash is not at index 0 and something follows it:
		// "A-123" gives "123", while "-123" and "A-" stay as they are.
		if (accountSpinner.getSelectedItem() != null) {
			String account = accountSpinner.getSelectedItem().toString();
			if (account.indexOf("-") > 0
					&& account.length() > account.indexOf("-") + 1) {
				account = account.substring(account.indexOf("-") + 1);
			}
			return account;
		} else {
			return null;
		}

	}

	@Override
	public String getCode() {
		return String.valueOf(codeEdit.getText());
	}

	@Override
	public String getStockName() {
		return codeEdit.getRightText();
	}

	@Override
	public boolean validate() {
		// Short-circuit order matters: only the first failing check shows its toast.
		return this.checkAccount() && this.checkCode() && this.checkPrice()
				&& this.checkAmount();
	}

	public boolean checkAccount() {
		if (getStockAccount() == null) {
			this.showToast("股东帐号不允许为空！");
			return false;
		}

		return true;
	}

	public boolean checkCode() {
		if (TextUtils.isEmpty(this.getCode())) {
			this.showErrorById(R.string.codeisnull);
			return false;
		}

		return true;
	}

	public boolean checkPrice() {
		// A hidden price field is not validated at all.
		if (!priceEdit.isShown()) {
			return true;
		}
		// TradeValidator returns 0 for a valid value, otherwise a string resource id that is shown
		// as the error.
		int errorId = TradeValidator.validatePrice(priceEdit.getText()
				.toString());
		if (errorId != 0) {
			this.showErrorById(errorId);
			return false;
		}

		return true;
	}

	public boolean checkAmount() {
		int errorId = TradeValidator.validateAmount(amountEdit.getText()
				.toString());
		if (errorId != 0) {
			this.showErrorById(errorId);
			return false;
		}

		return true;
	}

	private void loadAccounts() {
		// A null adapter means no accounts are cached yet: the spinner is disabled and emptied,
		// and the request callback calls loadAccounts again once.
		ArrayAdapter<CharSequence> adapter = TradeAccountUtils
				.getAccountAdapter(this.getContext());
		if (adapter == null) {
			TradeAccountUtils
					.requestAccounts(new TradeAccountUtils.ICompletedNotification() {
						@Override
						public void onCompleted() {
							if (!accountLoaded) {
								accountLoaded = true;
								loadAccounts();
							}
						}
					});
			accountSpinner.setEnabled(false);
		} else {
			accountSpinner.setEnabled(true);
		}
		accountSpinner.setAdapter(adapter);
	}

	private void setupCodeWatcher() {
		// Every code change goes through the size listener below. A pending "-" swallows one
		// event. A programmatic edit, or text equal to the resolved stock's code, hides the list
		// without querying. Text longer than codeLength is ignored. Exactly codeLength marks the
		// search pending and clears the old stock data. Non-empty text is then queried, and empty
		// text clears the form. With the default length of 6, "60051" queries for suggestions,
		// while "600519" queries and resolves the stock.
		codeLength = this.getCodeWatcherLength();
		TextViewWatcher watcher = new TextViewWatcher(3, codeLength);
		watcher.setTextSizeListener(new TextSizeListener() {
			@Override
			public void handler(CharSequence text) {
				if (dashInput) {
					dashInput = false;
					return;
				}
				// priceNotifying is true during doClearData, so clearing the code there does not
				// start a new query.
				if (priceNotifying
						|| (stock != null && stock.getCode().equals(
								text.toString()))) {
					codeSearchPending = true;
					codeEdit.setAdapter(null);
					codeEdit.setDropDownHeight(0);
					return;
				}
				if (text.toString().trim().length() > codeLength) {
					return;
				} else {
					if (text.length() == codeLength) {
						codeSearchPending = true;
						codeEdit.setAdapter(null);
						codeEdit.setDropDownHeight(0);
						doClearData(false);
						exchangeType = "";
					} else {
						codeEdit.setDropDownHeight(WinnerApplication.screenHeight / 4);
					}
					if (text.length() > 0) {
						queryStock(text);
					} else {
						doClearData(false);
					}
					if (statusListener != null) {
						statusListener.OnCodeChanged();
					}
				}
			}
		});
		watcher.setTextCodeListener(new TextCodeListener() {

			@Override
			public void onTextOther(CharSequence text) {
				if ("-".equals(text.toString())) {
					dashInput = true;
				}
			}
		});
		codeEdit.addTextChangedListener(watcher);
	}

	protected void queryStock(CharSequence text) {
		// The reply comes back on this view's handler and is dispatched by handleNetworkEvent;
		// subclasses can override to query differently.
		RequestAPI.queryStockInfo(handler, 4, text.toString());
	}

	public void setupPriceWatcher() {
		// Both watchers are removed first, so repeated calls to this method or useAmountWatcher
		// never attach the same watcher twice.
		priceEdit.removeTextChangedListener(priceWatcher4);
		priceEdit.removeTextChangedListener(priceWatcher10);
		priceWatcher4.setTextSizeListener(new TextSizeListener() {

			@Override
			public void handler(CharSequence text) {
				notifyPriceChanged(text);
			}
		});
		priceEdit.addTextChangedListener(priceWatcher4);
	}

	public void useAmountWatcher() {
		priceEdit.removeTextChangedListener(priceWatcher4);
		priceEdit.removeTextChangedListener(priceWatcher10);
		priceEdit.addTextChangedListener(priceWatcher10);
	}

	/**
	 * Shared guard raised around programmatic text changes and around the listener callback;
	 * notifyPriceChanged and the code watcher both return early while it is set.
	 */
	boolean priceNotifying = false;

	protected void notifyPriceChanged(CharSequence price) {
		// Also swallows changes made while the listener itself is running, so a listener that
		// writes the price back does not recurse, and changes made before a stock is resolved.
		if (priceNotifying || stock == null) {
			return;
		}
		priceNotifying = true;
		if (statusListener != null) {
			statusListener.OnPriceChanged(String.valueOf(price));
		}
		priceNotifying = false;
	}

	@Override
	public void setKeyBoard(MySoftKeyBoard board) {
		board.bindEditText(this.codeEdit);
		board.bindEditText(this.priceEdit);
		board.bindEditText(this.amountEdit);
	}

	@Override
	public void doClearData(boolean clearCode) {
		// priceNotifying is held for the whole clear, so emptying the price does not notify and
		// emptying the code does not query.
		amountUtils.reset();
		priceNotifying = true;
		stock = null;
		if (clearCode) {
			clearText(this.codeEdit);
		}
		clearText(this.priceEdit);
		clearText(this.amountEdit);
		codeEdit.setRightText("");
		if (enableAmountView != null) {
			enableAmountView.setText(enableAmountLabel);
		}
		// Reloading puts the full cached account list back, replacing the exchange-filtered
		// adapter set by setAccountList.
		loadAccounts();
		this.setPriceUpLow(null, null);
		priceNotifying = false;
	}

	public void clearText(TextView tv) {
		// Skipping already-empty fields avoids firing their text watchers needlessly.
		if (!TextUtils.isEmpty(tv.getText())) {
			tv.setText("");
		}
	}

	@Override
	public String getEntrustProp() {
		return Keys.NORMAL_ENTRUST_PROP.toString();
	}

	@Override
	public String getEntrustPropName() {
		return Keys.NORMAL_ENTRUST_PROP_NAME.toString();
	}

	@Override
	public String getExchangeType() {
		return exchangeType;
	}

	/**
	 * Every message's obj is cast to INetworkEvent; errorResult ignores failures.
	 */
	protected HsHandler handler = new HsHandler() {
		@Override
		public void hsHandleMessage(Message msg) {
			handleNetworkEvent((INetworkEvent) msg.obj);
		}

		@Override
		public void errorResult() {
		}
	};

	/**
	 * The one-argument form ignores its value; only the two-argument form forwards dividedMod, and
	 * it ignores pipe.
	 */
	@Override
	public void setDividedMod(int dividedMod) {
	}

	@Override
	public void setDividedMod(int dividedMod, String pipe) {
		amountUtils.setDividedMod(dividedMod);
	}

	public void setAccountLabel(String text) {
		accountLabel.setText(text);
	}

	public void setCodeLabel(String text) {
		this.codeLabel.setText(text);
	}

	@Override
	public void setCode(String code) {
		this.codeEdit.setText(code);
	}

	@Override
	public void setPassStockAccount(String stockAccount) {
		passStockAccount = stockAccount;
	}

	public void setNameLabel(String text) {
		this.nameLabel.setText(text);
	}

	@Override
	public void setPrice(String price) {
		// With a resolved stock, the price is reformatted to that stock's precision, and text that
		// does not parse is dropped without changing the field. Without a stock, the text is used
		// as given.
		if (stock != null && stock.getCodeInfo() != null) {
			try {
				price = Tool.formatPrice(stock.getCodeInfo(), Double.parseDouble(price));
			} catch (Exception e) {
				return;
			}
		}
		final String text = price;
		// Set on a later message pass with priceNotifying raised, so the listener is not told
		// about its own price.
		post(new Runnable() {
			@Override
			public void run() {
				priceNotifying = true;
				priceEdit.setText(text);
				priceNotifying = false;
			}
		});
	}

	@Override
	public void setPriceAndFocusAmount(String price) {
		// Unlike setPrice, the text is not reformatted; focus moves to the amount only if it is
		// not already there.
		post(new Runnable() {
			@Override
			public void run() {
				priceNotifying = true;
				priceEdit.setText(price);
				priceNotifying = false;
				if (!amountEdit.isFocused()) {
					amountEdit.requestFocus();
				}
			}
		});
	}

	@Override
	public String getPrice() {
		if (Tool.isEmpty(priceEdit.getText())) {
			return null;
		}
		return priceEdit.getText().toString();
	}

	@Override
	public void setEnableAmountLabel(String label) {
		enableAmountLabel = label;
		enableAmountView.setText(label);
	}

	@Override
	public String getEnableAmount() {
		return "";
	}

	@Override
	public void setEnableAmount(String amount) {
		// Empty or non-numeric input shows "0"; other values pass through StringUtils.toLong with
		// 0 as the fallback.
		if (Tool.isEmpty(amount) || !Tool.isNumeric(amount)) {
			enableAmountView.setText("0");
			return;
		}
		amount = String.valueOf(StringUtils.toLong(amount, 0L));
		enableAmountView.setText(amount);
	}

	public void setAmountLabel(String text) {
		this.amountLabel.setText(text);
	}

	public void setAmount(String amount) {
		this.amountEdit.setText(amount);
	}

	@Override
	public String getAmount() {
		return String.valueOf(this.amountEdit.getText());
	}

	public void setAccountList(String stockType) {
		// Replaces the spinner's adapter with the accounts for this exchange type and selects
		// passStockAccount once if set, otherwise the first account. An empty list leaves the new
		// adapter with no explicit selection.
		ArrayList<String> AmountList;
		AmountList = TradeAccountUtils.getExchangeAccounts(stockType);

		ArrayAdapter<CharSequence> adapter = TradeAccountUtils.getExchangeAccountAdapter(
				getContext(), stockType);

		accountSpinner.setAdapter(adapter);

		if (AmountList.size() > 0) {
			if (!TextUtils.isEmpty(passStockAccount)) {
				selectAccount(passStockAccount);
				passStockAccount = null;
			} else {
				selectAccount(AmountList.get(0));
			}
			
		}		
	}

	public void focusCode() {
		codeEdit.requestFocus();
	}

	public void focusPrice() {
		priceEdit.requestFocus();
	}

	protected int getCodeWatcherLength() {
		return 6;
	}

	/**
	 * Does nothing until a stock is resolved. Text that fails to parse counts as 0, so stepping up
	 * from an empty field gives one spread. The result is clamped at 0 and formatted for the
	 * stock. With 2 price digits, "10.00" plus one step becomes "10.01". This setText is not
	 * guarded, so the listener is notified.
	 */
	private View.OnClickListener priceStepListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (stock == null) {
				return;
			}
			String text = priceEdit.getText().toString();
			// market-price entries are not stepped
			if (text.indexOf("市") != -1) {
				return;
			}
			double spread = getSpread();
			double price = 0;
			try {
				price = Tool.parseDouble(text);
			} catch (Exception e) {
			}
			if (v.getId() == R.id.price_add) {
				price += spread;
			} else if (v.getId() == R.id.price_sub) {
				price -= spread;
			}
			if (price < 0) {
				price = 0;
			}
			priceEdit.setText(QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(price));
		}

	};

	protected double getSpread() {
		// One unit of the last price digit: 2 digits give 0.01 and 3 digits give 0.001.
		return Math.pow(0.1, QuoteSimpleInitPacket.getPriceDigits(this.stock
				.getCodeInfo()));
	}

	AlertDialog accountDialog;

	/**
	 * Copies the list into accountItems, which accountChoiceListener indexes by the chosen
	 * position; the first item is preselected.
	 */
	private void showAccountDialog(ArrayList<String> AmountList) {
		int leng = AmountList.size();
		accountItems = new String[leng];
		for (int i = 0; i < leng; i++) {
			accountItems[i] = AmountList.get(i);
		}
		accountDialog = new AlertDialog.Builder(this.getContext())
				.setTitle("请选择股东账号").setSingleChoiceItems(accountItems, 0,
						accountChoiceListener).show();
	}

	String[] accountItems;

	public void selectAccount(String Account) {
		// Matches by substring, so the first item whose text contains Account wins; no match
		// leaves the selection unchanged.
		SpinnerAdapter adapter = accountSpinner.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (String.valueOf(adapter.getItem(i)).contains(Account)) {
				accountSpinner.setSelection(i, true);
				break;
			}
		}
	}

	DialogInterface.OnClickListener accountChoiceListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			selectAccount(accountItems[which]);
			dialog.dismiss();
		}
	};

	/**
	 * Latest stock query reply, replaced on each reply and read by the suggestion click handler.
	 */
	MacsStockExQuery stockQuery;

	/**
	 * Subclass hook, reached once a stock with a name and exchange type is resolved: accounts are
	 * narrowed to that exchange before the listener hears about the stock.
	 */
	protected void onCodeInfoReady() {
		setAccountList(getExchangeType());
		if (statusListener != null) {
			statusListener.OnCodeInfoLoaded(stock);
		}
	}

	private void handleStockQueryResult(INetworkEvent event) {
		stockQuery = new MacsStockExQuery(event.getMessageBody());
		// A reply without a stock code returns here and leaves codeSearchPending unchanged.
		if (stockQuery == null || stockQuery.getStockCode() == null) {
			return;
		}
		int leng = stockQuery.getRowCount();
		// Partial codes only refresh the suggestion list; an empty result leaves the old list in
		// place.
		if (!codeSearchPending) {
			if (leng <= 0) {
				return;
			}
			showSearchResults(stockQuery);
			return;
		}
		// A single match is taken as the entered stock. With several matches, a preset type (the
		// callers pass the stock's code type) picks the first row whose stock type matches.
		// Otherwise the list is shown for the user to choose.
		if (leng == 1) {
			stock = new Stock();
			stock.setCodeInfo(new CodeInfo(stockQuery.getStockCode(),
					(short) stockQuery.getStockType()));
			stock.setStockName(stockQuery.getStockName());
			exchangeType = stockQuery.getExchangeType();
			codeEdit.setRightText(stockQuery.getStockName());
			if (stockQuery.getStockName().trim().length() > 0
					&& exchangeType.trim().length() > 0) {
				onCodeInfoReady();
			} else {
				showStockError((short) stockQuery.getStockType());
			}
		} else if (null != targetExchangeType) {
			stockQuery.rewind();
			while (stockQuery.moveNext()) {
				if (String.valueOf(stockQuery.getStockType()).equals(
						targetExchangeType)) {
					break;
				}
			}
			stock = new Stock();
			stock.setCodeInfo(new CodeInfo(stockQuery.getStockCode(),
					(short) stockQuery.getStockType()));
			stock.setStockName(stockQuery.getStockName());
			exchangeType = stockQuery.getExchangeType();
			codeEdit.setRightText(stockQuery.getStockName());
			if (stockQuery.getStockName().trim().length() > 0
					&& exchangeType.trim().length() > 0) {
				onCodeInfoReady();
			} else {
				showStockError((short) stockQuery.getStockType());
			}
		} else if (leng > 1) {
			codeEdit.setDropDownHeight(WinnerApplication.screenHeight / 4);
			showSearchResults(stockQuery);
		} else {
			if (stockQuery.getRowCount() > 0) {
				return;
			}
			this.showToast("输入的代码不存在！");
		}
		// Reached only after a pending search is handled, so the next partial code goes back to
		// suggestion mode.
		codeSearchPending = false;
	}

	private ViewTreeObserver.OnPreDrawListener dropDownListener;

	private void showSearchResults(MacsStockExQuery stockQuery) {
		// Builds a map from code to StockInfo, where a repeated code keeps the last row, and
		// display strings of the form "code-name" in row order.
		HashMap<String, StockInfo> stockInfos = new HashMap<String, StockInfo>(
				stockQuery.getRowCount());
		String[] info = new String[stockQuery.getRowCount()];
		stockQuery.rewind();
		int i = 0;
		while (stockQuery.moveNext()) {
			StockInfo ss=new StockInfo(stockQuery.getStockCode(),
					(short) stockQuery.getStockType());
			ss.setStockName(stockQuery.getStockName());
			stockInfos.put(ss.getCode(), ss);
			info[i++] = stockQuery.getStockCode() + "-"
					+ Tool.formatStockName(stockQuery.getStockName().trim());
		}
		CodeSearchAdapter adapter = new CodeSearchAdapter(this.getContext(),
				stockInfos, info);
		// The adapter is filtered with the current text before being attached, so only entries
		// matching what is typed appear.
		adapter.getFilter().filter(codeEdit.getText());
		codeEdit.setAdapter(adapter);
		// Only one pre-draw listener is kept; the previous one is removed before the new one is
		// added.
		if (dropDownListener != null) {
			codeEdit.getViewTreeObserver().removeOnPreDrawListener(dropDownListener);
		}
		dropDownListener = new ViewTreeObserver.OnPreDrawListener() {
					boolean isShown = false;

					@Override
					public boolean onPreDraw() {
						// Opens the drop-down at most once, on the first draw where the field is
						// visible and the adapter has rows; returning true lets drawing continue.
						if (!isShown && codeEdit.isShown()
								&& codeEdit.getAdapter() != null
								&& codeEdit.getAdapter().getCount() > 0) {
							codeEdit.showDropDown();
							isShown = true;
						}
						return true;
					}
				};
		codeEdit.getViewTreeObserver().addOnPreDrawListener(dropDownListener);
	}

	protected void handleNetworkEvent(INetworkEvent event) {
		if (event == null) {
			return;
		}
		int fid = event.getFunctionId();
		// Replies with function id 217 are stock query results; every other reply goes to
		// handleOtherEvent, which subclasses override.
		if (fid == 217) {
			handleStockQueryResult(event);
		} else {
			handleOtherEvent(event);
		}
	}

	protected void handleOtherEvent(INetworkEvent event) {
	}

	public void showErrorById(int resId) {
		this.showToast(this.getResources().getString(resId));
	}

	public void showToast(String text) {
		Tool.showToast(text);
	}

	@Override
	public String getSubmitConfirmMessage() {
		StringBuilder sb = new StringBuilder();
		// The account line appears only when a current trade session exists. The name label is
		// always written, but the name only when it is non-empty. An empty price appends "null",
		// because getPrice returns null.
		if (WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
			sb.append("股东代码：");
			sb.append(this.getStockAccount());
		}
		sb.append("\n证券名称：");
		if (!Tool.isEmpty(this.getStockName())) {
			sb.append(this.getStockName());
		}
		sb.append("\n证券代码：");
		sb.append(this.getCode());
		sb.append("\n委托价格：");
		sb.append(this.getPrice());
		sb.append("\n委托数量：");
		sb.append(this.getAmount());
		return sb.toString();
	}

	@Override
	public void hideAccountRow() {
		findViewById(R.id.accountRow).setVisibility(View.GONE);
	}

	@Override
	public void setExchangeType(String etype) {
		targetExchangeType = etype;
	}

	private void showStockError(int stockType) {
		String error = null;
		// A type that is neither securities nor commodity shows no message.
		if (Tool.isSecuritiesType(stockType)) {
			error = "无此证券代码";
		} else if (Tool.isCommodityType(stockType)) {
			error = "无此商品代码";
		}
		if (null != error) {
			this.showToast(error);
		}
	}

	@Override
	public void setPriceUpLow(String priceUp, String priceLow) {
		// Views missing from the layout make this a no-op. Otherwise both labels are made visible
		// even when clearing, and a null or empty value shows as "".
		if (this.priceUp == null || this.priceLow == null) {
			return;
		}
		final String up = priceUp;
		final String low = priceLow;
		post(new Runnable() {

			@Override
			public void run() {
				if (priceLowLabel != null && priceUpLabel != null) {
					priceLowLabel.setVisibility(View.VISIBLE);
					priceUpLabel.setVisibility(View.VISIBLE);
				}
				if (Tool.isEmpty(up)) {
					HsTradeNormalEntrustView.this.priceUp.setText("");
				} else {
					HsTradeNormalEntrustView.this.priceUp.setText(up);
				}

				if (Tool.isEmpty(low)) {
					HsTradeNormalEntrustView.this.priceLow.setText("");
				} else {
					HsTradeNormalEntrustView.this.priceLow.setText(low);
				}

			}
		});
	}

	/**
	 * Listeners of this other interface type are ignored; only the IStatusChanged overload stores
	 * one.
	 */
	@Override
	public void setStatusChangedListener(TradeNormalEntrustView.IStatusChanged changed) {
	}

}
