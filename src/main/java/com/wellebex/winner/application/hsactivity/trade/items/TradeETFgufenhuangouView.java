/*
 * ETF form with two code groups: stockLinkedGroup looks up the stock being exchanged, and
 * subscribeLinkedGroup holds the ETF code that getCode submits. A stock lookup reloads the account
 * spinner for that stock's exchange. It then queries the stock's enable amount through
 * QueryEnableAmountComponentEx, which reads code, account and exchange from the stock side. The
 * submitted account comes instead from resolveAccount on the ETF's exchange type and stays cached
 * until the ETF code changes or data is cleared. The single priceAmountEdit field serves as both
 * amount and price.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.macs.MacsStockExQuery;
import com.wellebex.armo.sdk.common.busi.trade.etf.EtfCodeInfoQuery;
import com.wellebex.winner.R;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.TradeAccountUtils;
import com.wellebex.winner.tools.TradeValidator;

public class TradeETFgufenhuangouView extends TradeETFAbstractView
{
	private LinkageViewGroup stockLinkedGroup;
	private OfflineLinkageViewGroup subscribeLinkedGroup;
	EditText priceAmountEdit;
	TextView enableNumView;

	MacsStockExQuery stockQuery;
	EtfCodeInfoQuery etfQuery;
	/**
	 * Set when the stock group resolves to an ETF record; the latest lookup sets either this or
	 * stockQuery on the stock side.
	 */
	EtfCodeInfoQuery stockEtfQuery;

	public TradeETFgufenhuangouView(Context context){
		super(context);
	}

	/**
	 * Ignores the spinner. May block while the chooser dialog is shown when the ETF's exchange has
	 * several accounts, and returns null until an ETF code is set.
	 */
	@Override
	public String getStockAccount(){
		if(etfQuery!=null){
			return resolveAccount(etfQuery.getExchangeType());
		}
		return null;
	}

	/**
	 * Same dash parsing as the base getStockAccount; used only for the stock-side enable-amount
	 * query.
	 */
	public String getComponentStockAccount(){
		if (accountSpinner.getSelectedItem() != null) {
			String s = accountSpinner.getSelectedItem().toString();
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
	public void setCode(String code){
		stockLinkedGroup.setCode(code);
	}

	@Override
	public String getExchangeType(){
		if (etfQuery != null) {
			return etfQuery.getExchangeType();
		}
		return null;
	}

	public TradeETFgufenhuangouView(Context context, AttributeSet attrs){
		super(context, attrs);
	}

	@Override
	protected void initViews(){
		super.initViews();
		inflate(getContext(), R.layout.etf_gufenhuangou_view, this);
		enableNumView = (TextView) findViewById(R.id.enable_num);
		priceAmountEdit = (EditText) findViewById(R.id.price_amount);

		subscribeLinkedGroup = (OfflineLinkageViewGroup) findViewById(R.id.rengouLinkedGroup);
		subscribeLinkedGroup.setCodeLabel("认购代码");
		subscribeLinkedGroup.setNameLabel("认购名称");

		stockLinkedGroup = (LinkageViewGroup) findViewById(R.id.stockLinkedGroup);
		stockLinkedGroup.setCodeLabel("股票代码");
		stockLinkedGroup.setNameLabel("股票名称");

		stockLinkedGroup.setStatusChangedListener(new LinkageViewGroup.StatusChangedListener(){
			@Override
			public void doClear(){
				enableNumView.setText("");
				priceAmountEdit.setText("");

				stockEtfQuery = null;
				stockQuery = null;
			}

			@Override
			public void OnCodeChanged(MacsStockExQuery codeInfo){
				stockQuery = codeInfo;
				// Runs before the query below, so the spinner already selects an account for this
				// exchange when getComponentStockAccount reads it.
				loadAccounts(codeInfo.getExchangeType());

				Stock stock = new Stock();
				stock.setCodeInfo(new CodeInfo(codeInfo.getStockCode(), (int) codeInfo.getStockType()));
				stock.setStockName(codeInfo.getStockName());
				if (statusListener != null) {
					statusListener.OnCodeInfoLoaded(stock);
				}
				QueryEnableAmountComponentEx comp = new QueryEnableAmountComponentEx();
				comp.setTextView(enableNumView);
				comp.query();
			}

			@Override
			public void OnCodeChanged(EtfCodeInfoQuery codeInfo){
				stockEtfQuery = codeInfo;
				// Same ordering as the other branch: the accounts are loaded before the
				// enable-amount query reads the spinner.
				loadAccounts(codeInfo.getExchangeType());

				Stock stock = new Stock();
				CodeInfo info = new CodeInfo();
				info.setCode(codeInfo.getStockCode());
				stock.setCodeInfo(info);
				stock.setStockName(codeInfo.getStockName());
				if (statusListener != null) {
					statusListener.OnCodeInfoLoaded(stock);
				}
				QueryEnableAmountComponentEx comp = new QueryEnableAmountComponentEx();
				comp.setTextView(enableNumView);
				comp.query();
			}

		});

		subscribeLinkedGroup.setCodeChangedListener(new OfflineLinkageViewGroup.CodeChangedListener(){

			@Override
			public void doClear(){

			}

			@Override
			public void OnCodeChanged(EtfCodeInfoQuery codeInfo){
				etfQuery = codeInfo;
				// A new ETF code may belong to another exchange, so the cached account is dropped
				// and resolved again on next use.
				clearSelectedAccount();
			}
		});
	}

	@Override
	public void setKeyBoard(MySoftKeyBoard keyBoard){
		keyBoard.registerEditText(priceAmountEdit);
		keyBoard.registerEditText(stockLinkedGroup.getEditText());
		keyBoard.registerEditText(subscribeLinkedGroup.getEditText());
	}

	@Override
	public void doClearData(boolean clearCode){
		stockLinkedGroup.clear(clearCode);
		priceAmountEdit.setText("");
		// Clears the stock side and the cached account only; the ETF group is cleared separately
		// through clearOfflineGroup.
		clearSelectedAccount();
	}

	public void clearOfflineGroup(boolean clearCode){
		subscribeLinkedGroup.clear(clearCode);
	}

	@Override
	public boolean validate(){
		// Short-circuits in this order; checkStockAccount runs first and may open the account
		// chooser.
		if (checkStockAccount() && checkAmount() && stockLinkedGroup.validate() && subscribeLinkedGroup.validate()) {
			return true;
		}
		return false;
	}

	public boolean checkAmount(){
		String num = priceAmountEdit.getText().toString();
		int errorCode = TradeValidator.validateAmount(num);
		if (errorCode != 0) {
			showErrorCode(errorCode);
			return false;
		}
		return true;
	}

	@Override
	public String getStockName(){
		if(stockQuery!=null){
			return stockQuery.getStockName();
		}else if(stockEtfQuery!=null){
			return stockEtfQuery.getStockName();
		}
		return null;
	}

	@Override
	public String getCode(){
		return subscribeLinkedGroup.getCode();
	}
	
	public String getComponentCode(){
		return stockLinkedGroup.getCode();
	}

	@Override
	public String getAmount(){
		return priceAmountEdit.getText().toString();
	}

	@Override
	public String getPrice(){
		// Returns the quantity text, the same value as getAmount.
		return priceAmountEdit.getText().toString();
	}

	@Override
	public String getSubmitConfirmMessage(){
		String s = "股票代码：" + stockLinkedGroup.getCode();
		s += "\n股票名称:" + stockLinkedGroup.getName();
		// getStockAccount here goes through resolveAccount, so building the message can also show
		// the chooser.
		s += "\n股东账号:" + this.getStockAccount();
		s +="\n换购数量:"+ this.getPrice();
		return s;
	}

	public String getComponentExchangeType(){
		// Prefers the plain stock record over the ETF record on the stock side.
		if(stockQuery!=null){
			return stockQuery.getExchangeType();
		}
		return stockEtfQuery.getExchangeType();
	}

	@Override
	public void setEnableAmount(String enableAmount){
	}

	@Override
	public void setExchangeType(String exchangeType){

	}

	/**
	 * Same reply handling as the base component, but it queries with the stock side's code,
	 * spinner account and exchange instead of the submitted ETF's.
	 */
	class QueryEnableAmountComponentEx extends QueryEnableAmountComponent{

		@Override
		public void query(){
			RequestAPI.queryEnableAmount(handler, getComponentCode(), getComponentStockAccount(), TradeAccountUtils.getTradeAccount(), getComponentExchangeType());
		}
	}
}
