/*
 * Order entry form for account, code, name, price and amount that turns a typed code into a
 * resolved stock and reports changes to an IStatusChanged listener. The code watcher sends
 * searches through RequestAPI with handler. onNetworkEvent passes replies with function id 217 to
 * handleStockQuery, which either resolves one match, filling in name, exchange type and accounts,
 * or fills the auto-complete drop-down. The listener classes TradeNormalEntrustView$1 to $12 share
 * the fields stock, exchangeType, codeSearchPending, suppressNotify and skipCodeChange with this
 * class and read and write them directly. Subclasses adjust it through getCodeWatcherLength,
 * handleNetworkEvent, getXGFXPrice and onStockResolved.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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
import com.wellebex.winner.application.hsactivity.base.adapter.CodeSearchAdapter;
import com.wellebex.winner.application.hsactivity.base.function.TextViewWatcher;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.base.hsinterface.EntrusViewAction;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.data.key.Keys;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.tools.TradeAccountUtils;
import com.wellebex.winner.tools.TradeAmountUtils;
import com.wellebex.winner.tools.TradeValidator;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The numbered listener classes reach the package-private fields below directly. Making those
 * fields private or renaming them breaks the listeners.
 */
public class TradeNormalEntrustView extends FrameLayout implements EntrusViewAction
{

	/**
	 * 监听
	 */
	public interface IStatusChanged
	{
		/**
		 * TradeNormalEntrustView$1 always passes an empty string, so implementers read
		 * getStockAccount for the real value.
		 */
		void OnStockAccountChanged(String account);

		void OnCodeChanged();

		/**
		 * Called from onPriceChanged only while a stock is resolved, with suppressNotify set
		 * during the call.
		 */
		void OnPriceChanged(String value);

		void OnEntrustPropChanged(String value);

		/**
		 * Called from notifyCodeInfoLoaded after the account spinner has been switched to the
		 * stock's exchange.
		 */
		void OnCodeInfoLoaded(Stock stock);
	}

	public interface ICodeChanged
	{

	}

	public TradeNormalEntrustView(Context context)
	{
		super(context);
		initView(context);
	}

	public TradeNormalEntrustView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView(context);
	}

	public TradeNormalEntrustView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initView(context);
	}

	@Override
	public void setStatusChangedListener(IStatusChanged l)
	{
		this.statusListener = l;
	}

	/**
	 * Field initializers such as priceStepListener, the price watchers and handler run after
	 * super() and before this call, so findViews can use them.
	 */
	protected void initView(Context context)
	{
		inflate(context, R.layout.trade_normal_entrust_view, this);
		findViews();
	}

	protected void findViews()
	{
		accountLabel = (TextView) this.findViewById(R.id.account_label);
		accountSpinner = (Spinner) this.findViewById(R.id.account_sp);
		accountSpinner.setOnItemSelectedListener(new TradeNormalEntrustView$1(this));
		codeLabel = (TextView) this.findViewById(R.id.code_label);
		codeEdit = (AutoCompleteTextView) this.findViewById(R.id.code_et);
		codeEdit.setOnItemClickListener(new TradeNormalEntrustView$2(this));
		nameLabel = (TextView) this.findViewById(R.id.name_label);
		nameEdit = (TextView) this.findViewById(R.id.name_et);
		priceEdit = (EditText) this.findViewById(R.id.price_et);
		priceLabel = (TextView) this.findViewById(R.id.price_label);

		// The step buttons are optional in the layout. A missing button is skipped.
		View addPriceButton = findViewById(R.id.price_add);
		if (addPriceButton != null)
			addPriceButton.setOnClickListener(priceStepListener);

		View subPriceButton = findViewById(R.id.price_sub);
		if (subPriceButton != null)
			subPriceButton.setOnClickListener(priceStepListener);

		enableAmountLabel = (TextView) this.findViewById(R.id.enableamouunt_label);
		enableAmountView = (TextView) this.findViewById(R.id.enableamouunt_tv);
		amountLabel = (TextView) this.findViewById(R.id.amount_label);
		amountEdit = (EditText) this.findViewById(R.id.amount_et);
		enableAmountView.setText("0");
		// A threshold of 1 lets suggestions appear after the first typed character.
		codeEdit.setThreshold(1);
		codeEdit.setDropDownHeight(SplashActivity.getScreenHeight() / 4);
		TextViewWatcher viewWatcher = new TextViewWatcher(1, 20);
		viewWatcher.setTextSizeListener(new TradeNormalEntrustView$3(this));
		amountEdit.addTextChangedListener(viewWatcher);

		amountUtils = new TradeAmountUtils();
		// Each divide button is registered with its divisor (4, 3, 2, 1). The divisors work
		// against the enable-amount view and amount field set below.
		amountUtils.addDivideButton(this, R.id.trade_one_four_btn, 4);
		amountUtils.addDivideButton(this, R.id.trade_one_third_btn, 3);
		amountUtils.addDivideButton(this, R.id.trade_half_btn, 2);
		amountUtils.addDivideButton(this, R.id.trade_all_btn, 1);
		amountUtils.setEnableAmountView(enableAmountView);
		amountUtils.setAmountEdit(amountEdit);
		amountUtils.setDividedMod(1);

		findViewById(R.id.clear_code_img).setOnClickListener(new TradeNormalEntrustView$4(this));

		// The price and code watchers are attached after all views are bound. Accounts load last,
		// which may start an asynchronous request.
		setupPriceWatcher();
		setupCodeWatcher();
		loadAccounts();
	}

	@Override
	public boolean isPriceEditorShown()
	{
		return priceEdit.isShown();
	}

	@Override
	public boolean getPriceEditorEnabled()
	{
		return priceEdit.isEnabled();
	}

	/**
	 * 获取当前选择的股东帐号
	 */
	@Override
	public String getStockAccount()
	{
		// Returns the part after the first dash when the dash is not the first character and text
		// follows it. "A-123" gives "123", while "-123" and "A-" come back whole. Returns null
		// when nothing is selected.
		if (accountSpinner.getSelectedItem() != null)
		{
			String selectedAccountString = accountSpinner.getSelectedItem().toString();
			if (selectedAccountString.indexOf("-") > 0 && selectedAccountString.length() > selectedAccountString.indexOf("-") + 1)
			{
				return selectedAccountString.substring(selectedAccountString.indexOf("-") + 1);
			}
			return selectedAccountString;
		}
		else
		{
			return null;
		}
	}

	/**
	 * 获取股票代码
	 * 
	 * @return 股票代码
	 */
	@Override
	public String getCode()
	{
		return String.valueOf(codeEdit.getText());
	}

	@Override
	public String getStockName()
	{
		return String.valueOf(nameEdit.getText());
	}

	@Override
	public boolean validate()
	{
		// Checks stop at the first failure, so only one error toast shows.
		return validateAccount() && validateCode() && validatePrice() && validateAmount();
	}

	/**
	 * 校验股东帐号
	 */
	public boolean validateAccount()
	{
		if (getStockAccount() == null)
		{
			showToast("股东帐号不允许为空！");
			return false;
		}
		return true;
	}

	/**
	 * 校验股票代码
	 */
	public boolean validateCode()
	{
		if (TextUtils.isEmpty(getCode()))
		{
			showErrorRes(R.string.codeisnull);
			return false;
		}
		return true;
	}

	/**
	 * 校验股票价格
	 */
	public boolean validatePrice()
	{
		// TradeValidator returns 0 for valid input. Any other value is used as a string resource
		// id for the toast.
		int v = TradeValidator.validatePrice(priceEdit.getText().toString());
		if (v != 0)
		{
			showErrorRes(v);
			return false;
		}
		return true;
	}

	/**
	 * 校验股票数量
	 */
	public boolean validateAmount()
	{
		int v = TradeValidator.validateAmount(amountEdit.getText().toString());
		if (v != 0)
		{
			showErrorRes(v);
			return false;
		}
		return true;
	}

	/**
	 * 得到股东账号
	 */
	public void loadAccounts()
	{
		// With no cached accounts the spinner gets a null adapter and is disabled until
		// TradeNormalEntrustView$5 reloads after the request completes.
		ArrayAdapter<CharSequence> adapter = TradeAccountUtils.getAccountAdapter(this.getContext());
		if (adapter == null)
		{
			TradeAccountUtils.requestAccounts(new TradeNormalEntrustView$5(this));
			accountSpinner.setEnabled(false);
		}
		else
		{
			accountSpinner.setEnabled(true);
		}
		accountSpinner.setAdapter(adapter);
	}

	private void setupCodeWatcher()
	{
		// Overwrites the field default of 6, so TradeNormalEntrustView$6 compares against the
		// subclass value.
		codeLength = getCodeWatcherLength();
		TextViewWatcher txtWatcher = new TextViewWatcher(3, codeLength);
		txtWatcher.setTextSizeListener(new TradeNormalEntrustView$6(this));
		txtWatcher.setTextCodeListener(new TradeNormalEntrustView$7(this));
		codeEdit.addTextChangedListener(txtWatcher);
	}

	protected int getCodeWatcherLength()
	{
		return 6;
	}

	protected void queryStockInfo(CharSequence text)
	{
		// The reply arrives on handler and is processed asynchronously, so several searches can be
		// in flight while the user types.
		RequestAPI.requestCodeSearch(handler, 4, text.toString());
	}

	/**
	 * Only one price watcher is attached at a time. Both watchers pass price edits to
	 * onPriceChanged.
	 */
	private TextViewWatcher priceDecimalWatcher = new TextViewWatcher(4, 100);

	private TextViewWatcher priceIntegerWatcher = new TextViewWatcher(10, 100);

	/**
	 * Both watchers are removed first, so repeated calls never leave two watchers feeding
	 * onPriceChanged.
	 */
	protected void setupPriceWatcher()
	{
		priceEdit.removeTextChangedListener(priceDecimalWatcher);
		priceEdit.removeTextChangedListener(priceIntegerWatcher);
		priceDecimalWatcher.setTextSizeListener(new TradeNormalEntrustView$8(this));
		priceEdit.addTextChangedListener(priceDecimalWatcher);
	}

	/**
	 * Same removal as setupPriceWatcher. It then attaches the integer watcher instead of the
	 * decimal one.
	 */
	protected void switchPriceWatcher()
	{
		priceEdit.removeTextChangedListener(priceDecimalWatcher);
		priceEdit.removeTextChangedListener(priceIntegerWatcher);
		priceIntegerWatcher.setTextSizeListener(new TradeNormalEntrustView$8(this));
		priceEdit.addTextChangedListener(priceIntegerWatcher);
	}

	protected void onPriceChanged(CharSequence text)
	{
		// Price edits before a stock is resolved are not reported.
		if (suppressNotify || stock == null)
		{
			return;
		}
		// If the listener writes back to the price field, the change this causes returns early
		// here instead of calling the listener again.
		suppressNotify = true;
		if (statusListener != null)
			statusListener.OnPriceChanged(String.valueOf(text));
		suppressNotify = false;

	}

	@Override
	public void setKeyBoard(MySoftKeyBoard keyBoard)
	{
		keyBoard.bindEditText(codeEdit);
		keyBoard.bindEditText(priceEdit);
		keyBoard.bindEditText(amountEdit);
	}

	/**
	 * suppressNotify stays set while the fields are emptied, so TradeNormalEntrustView$6 starts no
	 * search and onPriceChanged reports nothing.
	 */
	public void clearData(boolean isClearCodeEdit)
	{
		amountUtils.reset();
		suppressNotify = true;
		stock = null;
		if (isClearCodeEdit)
		{
			clearText(codeEdit);
		}
		clearText(priceEdit);
		clearText(amountEdit);
		enableAmountView.setText("0");
		clearText(nameEdit);
		clearText(enableAmountView);
		suppressNotify = false;
	}

	@Override
	public void doClearData(boolean isClearCodeEdit)
	{
		amountUtils.reset();
		suppressNotify = true;
		stock = null;
		if (isClearCodeEdit)
		{
			clearText(codeEdit);
		}
		clearText(priceEdit);
		clearText(amountEdit);
		enableAmountView.setText("0");
		clearText(nameEdit);
		clearText(enableAmountView);
		loadAccounts();
		suppressNotify = false;
	}

	public void clearText(TextView textView)
	{
		// Only non-empty fields are rewritten, so empty fields fire no text-change callbacks.
		if (!TextUtils.isEmpty(textView.getText()))
		{
			textView.setText("");
		}
	}

	public String getFXPrice()
	{
		return getXGFXPrice();
	}

	@Override
	public String getExchangeType()
	{
		return exchangeType;
	}

	@Override
	public void setDividedMod(int type)
	{
		amountUtils.setDividedMod(type);
	}

	public void setAccountLabel(String label)
	{
		accountLabel.setText(label);
	}

	public void setCodeLabel(String label)
	{
		codeLabel.setText(label);
	}

	@Override
	public void setCode(String code)
	{
		codeEdit.setText(code);
	}

	@Override
	public void setPassStockAccount(String account)
	{
		passedStockAccount = account;
	}

	public void setNameLabel(String label)
	{
		nameLabel.setText(label);
	}

	public void setPriceLabel(String label)
	{
		priceLabel.setText(label);
	}

	@Override
	public void setPrice(String price)
	{
		String p = price;
		// With a resolved stock the price is parsed and reformatted with Tool.formatPrice. Text
		// that cannot be parsed leaves the field unchanged. Without a stock the text is set as
		// given.
		if (stock != null && stock.getCodeInfo() != null)
		{
			try
			{
				p = Tool.formatPrice(stock.getCodeInfo(), Double.parseDouble(price));
			}
			catch (Exception ex)
			{
				return;
			}
		}
		priceEdit.setText(p);
	}

	@Override
	public void setPriceAndFocusAmount(final String price)
	{
		// The update is posted to run on a later pass of the view's message queue rather than at
		// once.
		post(new TradeNormalEntrustView$9(this, price));
	}

	@Override
	public String getPrice()
	{
		// Returns null for an empty field. getAmount returns the text even when it is empty.
		return Tool.isEmpty(priceEdit.getText()) ? null : priceEdit.getText().toString();
	}

	@Override
	public void setEnableAmountLabel(String label)
	{
		enableAmountLabel.setText(label);
	}

	@Override
	public void setEnableAmount(String amount)
	{
		// Empty or non-numeric input shows "0" instead of the text.
		if (!Tool.isEmpty(amount) && Tool.isNumeric(amount))
		{
			String cs = Tool.formatNumber(0, amount);
			enableAmountView.setText(cs);
		}
		else
		{
			enableAmountView.setText("0");
		}
	}

	@Override
	public String getEnableAmount()
	{
		return String.valueOf(enableAmountView.getText());
	}

	public void setAmountLabel(String label)
	{
		amountLabel.setText(label);
	}

	public void setAmount(String amount)
	{
		amountEdit.setText(amount);
	}

	@Override
	public String getAmount()
	{
		return String.valueOf(amountEdit.getText());
	}

	// 切换股东帐号
	public void updateAccounts(String exchangeType)
	{
		// A stock account passed in through setPassStockAccount is selected once and then
		// forgotten. Later updates select the first account of the exchange.
		ArrayList<String> test = TradeAccountUtils.getAccounts(exchangeType);
		ArrayAdapter<CharSequence> adapter = TradeAccountUtils.getExchangeAccountAdapter(this.getContext(), exchangeType);
		accountSpinner.setAdapter(adapter);
		if (test.size() > 0)
		{
			if (!TextUtils.isEmpty(passedStockAccount))
			{
				selectAccount(passedStockAccount);
				passedStockAccount = null;
			}
			else
			selectAccount(test.get(0));
		}
	}

	protected double getSpread()
	{
		// For example, 2 decimals gives 0.01 and 0 decimals gives 1. Requires a non-null stock,
		// which TradeNormalEntrustView$10 checks before calling.
		int decimal = QuoteSimpleInitPacket.getDecimalCount(stock.getCodeInfo());
		double spread = Math.pow(0.1, decimal);
		return spread;
	}

	private OnClickListener priceStepListener = new TradeNormalEntrustView$10(this);

	protected void notifyCodeInfoLoaded()
	{
		// Accounts are switched before the listener runs, so getStockAccount already matches the
		// new stock's exchange inside OnCodeInfoLoaded.
		updateAccounts(exchangeType);
		if (statusListener != null)
		{
			statusListener.OnCodeInfoLoaded(stock);
		}
	}

	private void showAccountDialog(ArrayList<String> tempAccounts)
	{
		// Copies the list into accountNames and opens a single-choice dialog with the first entry
		// checked.
		int len = tempAccounts.size();
		accountNames = new String[len];
		for (int i = 0; i < len; i++)
		{
			accountNames[i] = tempAccounts.get(i);
		}
		accountDialog = new AlertDialog.Builder(getContext()).setTitle("请选择股东账号").setInverseBackgroundForced(true)
				.setSingleChoiceItems(accountNames, 0, accountSelectListener).show();
	}

	DialogInterface.OnClickListener accountSelectListener = new TradeNormalEntrustView$11(this);

	public void selectAccount(String account)
	{
		SpinnerAdapter adapter = accountSpinner.getAdapter();
		// Matches by substring and stops at the first hit. "123" also matches an entry such as
		// "A-91234" if that entry comes first.
		for (int i = 0; i < adapter.getCount(); i++)
		{

			if (String.valueOf(adapter.getItem(i)).contains(account))
			{
				accountSpinner.setSelection(i, true);
				break;
			}
		}
	}

	String[] accountNames;

	AlertDialog accountDialog;

	protected TextView accountLabel;

	protected Spinner accountSpinner;

	protected TextView codeLabel;

	protected AutoCompleteTextView codeEdit;

	protected TextView nameLabel;

	protected TextView nameEdit;

	protected TextView priceLabel;

	protected EditText priceEdit;

	protected TextView enableAmountLabel;

	protected TextView enableAmountView;

	protected TextView amountLabel;

	protected EditText amountEdit;

	protected TradeAmountUtils amountUtils;

	/**
	 * Set from each resolving query reply and set to "" by TradeNormalEntrustView$6 when a full
	 * code is typed. It is null until then.
	 */
	public String exchangeType;

	private String passedStockAccount;

	protected IStatusChanged statusListener;

	/**
	 * True while this view rewrites its own fields. The code and price callbacks ignore changes
	 * made during that time.
	 */
	boolean suppressNotify;

	/**
	 * Last search reply. TradeNormalEntrustView$2 reads the tapped row from it, so a newer reply
	 * replaces the rows the drop-down refers to.
	 */
	MacsStockExQuery stockQuery;

	/**
	 * Null until a search resolves and again after each clear.
	 */
	Stock stock;

	int codeLength = 6;

	boolean accountLoaded = false;

	/**
	 * Set only through setExchangeType. When one code returns several rows, it is compared as a
	 * string with each row's stock type.
	 */
	protected String expectedCode;

	/**
	 * Set by TradeNormalEntrustView$6 for a full-length code. handleStockQuery then resolves the
	 * reply instead of only listing it.
	 */
	boolean codeSearchPending = false;

	/**
	 * When true, resolution calls onStockResolved and never fills the name field or the accounts.
	 */
	public boolean directMode = false;

	protected HsHandler handler = new TradeNormalEntrustView$12(this);

	boolean skipCodeChange = false;

	/**
	 * Receives every event that is not a stock query. It does nothing here and is meant for
	 * subclasses.
	 */
	protected void handleNetworkEvent(INetworkEvent event)
	{

	}

	private void handleStockQuery(INetworkEvent event)
	{
		stockQuery = new MacsStockExQuery(event.getMessageBody());
		// A reply without a dataset is dropped before codeSearchPending is reset, so the next
		// reply is still treated as an exact lookup.
		if (stockQuery == null || stockQuery.getDataset() == null)
			return;
		final int c = stockQuery.getRowCount();
		// For a full-length code: one row resolves at once, several rows with expectedCode pick a
		// match, several rows without it fall back to the drop-down, and no rows show a not-found
		// toast.
		if (codeSearchPending) {
			if (c == 1) {
				stock = new Stock();
				stock.setCodeInfo(new CodeInfo(stockQuery
						.getStockCode(), (short) stockQuery
						.getStockType()));
				stock.setStockName(stockQuery.getStockName());
				exchangeType = stockQuery.getExchangeType();
				if (!directMode)
					nameEdit.setText(stockQuery.getStockName());
				if (stockQuery.getStockName().trim().length() > 0
						&& exchangeType.trim().length() > 0)
				{
					if (directMode)
						onStockResolved();
					else
						notifyCodeInfoLoaded();
				}
				else
				{
					if (directMode)
						onStockResolved();
					else
						showToast("无此证券代码");
				}
				
			}
			else if (c > 1 && expectedCode != null)
			{
				// 找到特定的市场
				stockQuery.rewind();
				while (stockQuery.moveNext())
				{
					// expectedCode "1" selects the first row whose stock type is 1. The loop stops
					// there, so the reads below use that row.
					if (("" + stockQuery.getStockType()).equals(expectedCode))
					{
						break;
					}
				}
				stock = new Stock();
				stock.setCodeInfo(new CodeInfo(stockQuery
						.getStockCode(), (short) stockQuery
						.getStockType()));
				stock.setStockName(stockQuery.getStockName());
				exchangeType = stockQuery.getExchangeType();
				if (!directMode)
					nameEdit.setText(stockQuery.getStockName());
				if (stockQuery.getStockName().trim().length() > 0
						&& exchangeType.trim().length() > 0)
				{
					if (directMode)
						onStockResolved();
					else
						notifyCodeInfoLoaded();
				}
				else
				{
					if (directMode)
						onStockResolved();
					else
						showToast("无此证券代码");
				}
			
			}
			else if (c > 1)
			{
				codeEdit.setDropDownHeight(SplashActivity.getScreenHeight() / 4);
				showCodeSearchResults(stockQuery);
			} else {
				if (stockQuery.getRowCount() > 0) {
					return;
				}
				showToast("输入的代码不存在！");
			}
			// Cleared once the exact lookup is handled, so later replies for partial input only
			// refresh suggestions.
			codeSearchPending = false;
			return;
		}
		// Replies for partial codes only fill the suggestion list.
		if (c > 0) {
			showCodeSearchResults(stockQuery);
		}
	}
	private void showCodeSearchResults(MacsStockExQuery stockQuery){ 
		// Codes map to StockInfo entries, and labels read as code, a dash and the formatted name.
		// A duplicate code replaces its map entry but keeps its own label.
		HashMap<String, StockInfo> codeInfos = new HashMap<String, StockInfo>(
				stockQuery.getRowCount());
		String[] buf = new String[stockQuery.getRowCount()];
		int i = 0;
		stockQuery.rewind();
		while (stockQuery.moveNext())
		{
			StockInfo info = new StockInfo(stockQuery.getStockCode(),
					(short) stockQuery.getStockType());
			info.setStockName(stockQuery.getStockName());
			codeInfos.put(info.getCode(), info);
			buf[i++] = stockQuery.getStockCode() + '-'
					+ Tool.formatStockName(stockQuery.getStockName().trim());
		}
		CodeSearchAdapter codeSearchAdp = new CodeSearchAdapter(getContext(),
				codeInfos, buf);
		// The new adapter is filtered with the current text before being attached, so only
		// matching rows appear.
		codeSearchAdp.getFilter().filter(codeEdit.getText());
		codeEdit.setAdapter(codeSearchAdp);
		try
		{
			// A failure to show the drop-down is swallowed. The adapter stays set for the next
			// attempt.
			codeEdit.showDropDown();
		}
		catch (Exception ex)
		{
			// ignored
		}
	}

	protected void onNetworkEvent(INetworkEvent event)
	{
		if (event == null)
			return;

		// Only function id 217 is a stock query reply. All other ids go to handleNetworkEvent.
		if (event.getFunctionId() == 217)
		{
			handleStockQuery(event);

		}
		else
			handleNetworkEvent(event);
	}

	public void showErrorRes(int errorRes)
	{
		showToast(getResources().getString(errorRes));
	}
	
	public void showToast(String msg)
	{
		Tool.showToast(msg);
	}

	public String getXGFXPrice()
	{
		// The default returns "". getFXPrice delegates here, so subclasses override this method to
		// supply a value.
		return "";
	}

	/** 委托确认的提示信息生成 */
	@Override
	public String getSubmitConfirmMessage()
	{
		// Fields appear in the order account, name, code, price, amount. A null account or price
		// prints as "null", and an empty name prints as "".
		StringBuilder sb = new StringBuilder();
		sb.append("股东代码：");
		sb.append(getStockAccount());
		sb.append("\n证券名称：");
		sb.append(Tool.isEmpty(getStockName()) ? "" : getStockName());
		sb.append("\n证券代码：");
		sb.append(getCode());
		sb.append("\n委托价格：");
		sb.append(getPrice());
		sb.append("\n委托数量：");
		sb.append(getAmount());
		return sb.toString();
	}

	@Override
	public String getEntrustProp()
	{
		return Keys.DEFAULT_ENTRUST_PROP.toString();
	}

	@Override
	public String getEntrustPropName()
	{
		return Keys.DEFAULT_ENTRUST_PROP_NAME.toString();
	}

	@Override
	public void hideAccountRow()
	{
		findViewById(R.id.accountRow).setVisibility(View.GONE);
	}

	@Override
	public void setExchangeType(String exchangeType)
	{
		// Stores only the market hint used by handleStockQuery. The value returned by
		// getExchangeType does not change.
		expectedCode = exchangeType;
	}

	/**
	 * Hook for direct mode. It runs after resolution even when the name or exchange type is blank,
	 * so overrides must handle that case.
	 */
	public void onStockResolved() {}
}
