/*
 * Base layout for ETF trade forms. It inflates a shared layout holding a shareholder-account
 * spinner and fills that spinner from TradeAccountUtils, querying the accounts first when none are
 * loaded yet. Subclasses get helpers to select and read the account. resolveAccount picks an
 * account for an exchange type and caches it in selectedAccount; when there are several, it shows
 * a chooser dialog and runs a nested Looper.loop until a choice or a cancel posts a message that
 * throws to end the loop. Two inner components send balance and enable-amount requests and write
 * the reply into a TextView.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.base.hsinterface.EntrusViewAction;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.tools.TradeAccountUtils;

import java.util.ArrayList;

public abstract class TradeETFAbstractView extends LinearLayout implements EntrusViewAction
{
	protected Spinner accountSpinner;
	/**
	 * Left null in this class, so queryMoney does nothing unless a subclass assigns a view here.
	 */
	protected TextView balanceView;
	/**
	 * Set by the first completed account query, so setupAccountSpinner retries at most once after
	 * a query.
	 */
	boolean accountQueried = false;
	TradeNormalEntrustView.IStatusChanged statusListener;

	/**
	 * Account picked by resolveAccount; later calls return it unchanged until clearSelectedAccount
	 * resets it to null.
	 */
	String selectedAccount = null;

	/**
	 * Accounts shown in the chooser dialog; the clicked position indexes into this array.
	 */
	String[] accountChoices;

	/**
	 * Non-null only while the chooser is open; the click and cancel handlers null it first, so
	 * each dialog ends the wait only once.
	 */
	AlertDialog accountDialog;

	public TradeETFAbstractView(Context context){
		super(context);
		init(context);
	}

	public TradeETFAbstractView(Context context, AttributeSet attrs){
		super(context, attrs);
		init(context);
	}

	/**
	 * Shows a toast and fails when no account is found; subclasses that override getStockAccount
	 * may open the chooser dialog from here.
	 */
	public boolean checkStockAccount() {
		if (getStockAccount() == null) {
			showMessage("股东帐号不允许为空！");
			return false;
		}
		return true;
	}

	/**
	 * Each call builds a fresh component with its own handler, so overlapping calls each write
	 * their own reply into balanceView.
	 */
	public void queryMoney() {
		if (balanceView != null) {
			QueryMoneyComponent com = new QueryMoneyComponent();
			com.setTextView(balanceView);
			com.query();
		}
	}

	protected void showMessage(String text){
		Tool.showToast(text);
	}

	protected void showErrorCode(int errorCode){
		Tool.showErrorToast(errorCode);
	}

	/**
	 * Called from both constructors, so any initViews override runs during construction.
	 */
	protected void init(Context context){
		this.setOrientation(LinearLayout.VERTICAL);
		inflate(context, R.layout.trade_etf_view, this);
		initViews();
	}

	protected void initViews(){
		accountSpinner = (Spinner) findViewById(R.id.account_sp);

		accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3){
				// Any selection reports a change with an empty string rather than the account,
				// including the programmatic selections made by selectAccount.
				if (statusListener != null) {
					statusListener.OnStockAccountChanged("");
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0){
			}
		});
		setupAccountSpinner();
	}

	@Override
	public void hideAccountRow(){
	}

	private String passStockAccount;
	@Override
	public void setPassStockAccount(String account){
		this.passStockAccount = account;
	}

	/**
	 * Replaces the adapter with this exchange's accounts. It then selects a pending
	 * passStockAccount, which is consumed by that use, or else the first account. With no
	 * accounts, the new adapter is kept and nothing is selected explicitly.
	 */
	public void loadAccounts(String exchangeType){
		ArrayList<String> accounts = TradeAccountUtils.getStockAccounts(exchangeType);
		ArrayAdapter<CharSequence> adapter = TradeAccountUtils.getExchangeAccountAdapter(getContext(), exchangeType);
		accountSpinner.setAdapter(adapter);
		if(accounts.size()>0){
			if(passStockAccount!=null){
				selectAccount(passStockAccount);
				passStockAccount = null;
			}else{
				selectAccount(accounts.get(0));
			}
		}
	}

	protected void clearSelectedAccount(){
		selectedAccount = null;
	}

	public String resolveAccount(String exchangeType){
		ArrayList<String> accounts = TradeAccountUtils.getStockAccounts(exchangeType);

		// 已选择帐户
		if (selectedAccount != null) {
			return selectedAccount;
		}

		// 如果该市场存在唯一股东帐户
		if (accounts.size() == 1) {
			selectedAccount = accounts.get(0);
		}

		// 如果该市场存在多个股东帐户，需要让用户选择具体帐户
		else if (accounts.size() > 1) {
			// 显示帐户选择列表
			showAccountChooser(accounts, new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which){
					if (accountDialog != null) {
						accountDialog.dismiss();
						accountDialog = null;

						// which is the clicked row, so tapping the second row of [A, B] stores B.
						selectedAccount = accountChoices[which];
						onAccountSelected();
					}
				}
			});

			// 等待响应
			try {
				// Pumps this thread's message queue until the handler from onAccountSelected
				// throws. The catch swallows that throw, so the method can return the chosen
				// account, or null after a cancel.
				Looper.loop();
			} catch (RuntimeException e) {
			}
		}

		// With no accounts for the exchange and nothing cached, neither branch runs and null is
		// returned.
		return selectedAccount;
	}

	protected void onAccountSelected(){
		// The Handler binds to the calling thread's Looper, which is the one running the nested
		// loop, so that loop delivers the throwing message.
		new Handler() {
			@Override
			public void handleMessage(Message msg){
				// 抛出异常以退出 resolveAccount() 中等待选择的 Looper.loop()
				throw new RuntimeException();
			}
		}.sendEmptyMessage(0);
	}

	/**
	 * 显示股东账户选择对话框
	 */
	private void showAccountChooser(ArrayList<String> accounts, DialogInterface.OnClickListener listener) {
		accountChoices = new String[accounts.size()];
		for(int i=0;i<accountChoices.length;i++){
			accountChoices[i] = accounts.get(i);
		}
		// Row 0 is shown as checked, but nothing is stored until a row is actually clicked.
		accountDialog = new AlertDialog.Builder(this.getContext()).setTitle("请选择股东账号").setInverseBackgroundForced(true)
			.setSingleChoiceItems(accountChoices, 0, listener)
			.setOnCancelListener(new DialogInterface.OnCancelListener(){
				@Override
				public void onCancel(DialogInterface dialog){
					// A cancel leaves selectedAccount null, so resolveAccount returns null and
					// checkStockAccount reports the empty account.
					if (accountDialog != null) {
						accountDialog = null;
						onAccountSelected();
					}
				}
			}).show();
	}

	/**
	 * 选择股东账户
	 */
	public void selectAccount(String account){
		SpinnerAdapter adapter = accountSpinner.getAdapter();
		for (int i=0; i<adapter.getCount(); i++) {
			// Matches by substring, so the first label that contains the account wins; with no
			// match the current selection stays.
			if(String.valueOf(adapter.getItem(i)).contains(account)){
				accountSpinner.setSelection(i, true);
				break;
			}
		}
	}

	/**
	 * 设置"股东帐号"下拉框
	 */
	private void setupAccountSpinner(){
		final ArrayAdapter<CharSequence> adapter = TradeAccountUtils.getAccountAdapter(this.getContext());
		// A null adapter means no accounts are loaded yet, so query them and rebuild the spinner
		// on completion.
		if (adapter == null) {
			TradeAccountUtils.queryAccounts(new TradeAccountUtils.ICompletedNotification(){
				@Override
				public void onCompleted(){
					if(!accountQueried){
						accountQueried = true;
						setupAccountSpinner();
					}
				}
			});
		}else{
			accountSpinner.setAdapter(adapter);
		}			
	}

	@Override
	public String getStockAccount() {
		if (accountSpinner.getSelectedItem() != null) {
			String s = accountSpinner.getSelectedItem().toString();
			// A label like "X-123" yields "123"; a label with no dash, a leading dash or nothing
			// after the dash is returned whole.
			if (s.indexOf("-") > 0 && s.length() > (s.indexOf("-") + 1)) {
				return s.substring(s.indexOf("-") + 1);
			} else {
				return s;
			}
		}else{
			return null;
		}
	}

	@Override
	public void setStatusChangedListener(TradeNormalEntrustView.IStatusChanged listener){
		statusListener = listener;
	}

	class QueryEnableAmountComponent {
		TextView textView;

		public void setTextView(TextView view){
			textView = view;
		}

		public void query(){
			// Reads the view's getCode, getStockAccount and getExchangeType at call time; where
			// getStockAccount is overridden, this may open the chooser.
			RequestAPI.queryEnableAmount(handler, getCode(), getStockAccount(), TradeAccountUtils.getTradeAccount(), getExchangeType());
		}

		HsHandler handler = new HsHandler(){

			@Override
			public void hsHandleMessage(Message msg){

				INetworkEvent event = (INetworkEvent) msg.obj;
				// Replies with other function ids are ignored, and only row 0 of a matching reply
				// is read.
				if(event.getFunctionId()==403){
					final TradeQuery trQuery = new TradeQuery(event.getMessageBody());
					trQuery.setRowIndex(0);
					this.post(new Runnable()
					{
						@Override
						public void run(){
							String val = "0";
							// Falls back to "0" when reading enable_amount throws.
							try {
								val= trQuery.getStringValue("enable_amount");
							} catch (Exception e) {
							}
							if(textView!=null){
								textView.setText(val);
							}
						}
					});
				}
			}

			@Override
			public void errorResult(){
			}
		};
	}

	class QueryMoneyComponent {
		TextView textView;

		public void setTextView(TextView view){
			textView = view;
		}

		public void query(){
			RequestAPI.queryBalance(0, handler);
		}

		HsHandler handler = new HsHandler(){

			@Override
			public void hsHandleMessage(Message msg){

				INetworkEvent event = (INetworkEvent) msg.obj;
				// Only a reply with function id 405 updates the view, using row 0's enable_balance
				// without a fallback.
				if(event.getFunctionId()==405){
					final TradeQuery trQuery = new TradeQuery(event.getMessageBody());
					trQuery.setRowIndex(0);
					this.post(new Runnable()
					{
						@Override
						public void run(){
							if(textView!=null){
								textView.setText(trQuery.getStringValue("enable_balance"));
							}
						}
					});
				}
			}

			@Override
			public void errorResult(){
			}
		};
	}

	@Override
	public boolean getPriceEditorEnabled(){
		return false;
	}

	@Override
	public boolean isPriceEditorShown(){
		return false;
	}

	@Override
	public void setDividedMod(int mod){
	}

	@Override
	public void setEnableAmountLabel(String label){

	}

	@Override
	public void setPriceAndFocusAmount(String price){

	}

	@Override
	public void setPrice(String price){
	}

	@Override
	public String getEnableAmount(){
		return "";
	}

	@Override
	public String getEntrustProp(){
		return null;
	}

	@Override
	public String getEntrustPropName(){
		return null; 
	}

	@Override
	public String getSubmitConfirmMessage(){
		return null;
	}
}
