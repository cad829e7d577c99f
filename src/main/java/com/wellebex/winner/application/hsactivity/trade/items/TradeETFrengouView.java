/*
 * ETF form with one code group. A code lookup reloads the account spinner for its exchange. For a
 * plain stock record, the lookup also queries the available balance into enablePriceView. The
 * entered figure is submitted as the amount with a fixed price of "1", and the account is read
 * from the spinner through the base getStockAccount.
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
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.tools.TradeValidator;

public class TradeETFrengouView extends TradeETFAbstractView
{
	private LinkageViewGroup linkedGroup;
	EditText priceAmountEdit;
	TextView enablePriceView;

	MacsStockExQuery stockQuery;
	/**
	 * The latest lookup sets either this or stockQuery; doClear resets both to null.
	 */
	EtfCodeInfoQuery etfQuery;

	public TradeETFrengouView(Context context){
		super(context);
	}

	public TradeETFrengouView(Context context, AttributeSet attrs){
		super(context, attrs);
	}

	@Override
	protected void initViews(){
		super.initViews();
		inflate(getContext(), R.layout.etf_shengou_view, this);
		enablePriceView = (TextView) findViewById(R.id.enable_price);
		priceAmountEdit = (EditText) findViewById(R.id.price_amount);

		linkedGroup = (LinkageViewGroup) findViewById(R.id.LinkedGroup);
		linkedGroup.setCodeLabel("认购代码");
		linkedGroup.setNameLabel("股票名称");
		((TextView) findViewById(R.id.rengou_price)).setText("认购金额");
		// Assigning balanceView is what lets queryMoney write the balance into this view.
		balanceView = enablePriceView;

		linkedGroup.setStatusChangedListener(new LinkageViewGroup.StatusChangedListener()
		{
			@Override
			public void doClear(){
				enablePriceView.setText("");
				priceAmountEdit.setText("");

				etfQuery = null;
				stockQuery = null;
			}

			@Override
			public void OnCodeChanged(MacsStockExQuery codeInfo){
				stockQuery = codeInfo;
				loadAccounts(codeInfo.getExchangeType());
				// Only this branch queries the balance; an ETF record only reloads the accounts.
				queryMoney();

				Stock stock = new Stock();
				stock.setCodeInfo(new CodeInfo(codeInfo.getStockCode(), (int) codeInfo.getStockType()));
				stock.setStockName(codeInfo.getStockName());
				if (statusListener != null) {
					statusListener.OnCodeInfoLoaded(stock);
				}
			}

			@Override
			public void OnCodeChanged(EtfCodeInfoQuery codeInfo){
				etfQuery = codeInfo;
				loadAccounts(codeInfo.getExchangeType());

				Stock stock = new Stock();
				// The ETF record supplies only the code, so this CodeInfo carries no stock type.
				CodeInfo info = new CodeInfo();
				info.setCode(codeInfo.getStockCode());
				stock.setCodeInfo(info);
				stock.setStockName(codeInfo.getStockName());
				if (statusListener != null) {
					statusListener.OnCodeInfoLoaded(stock);
				}
			}

		});
	}

	@Override
	public void setCode(String code){
		linkedGroup.setCode(code);
	}

	@Override
	public String getExchangeType(){
		// Prefers the plain stock record and returns null until a lookup succeeds.
		if (stockQuery != null) {
			return stockQuery.getExchangeType();
		}else if (etfQuery != null) {
			return etfQuery.getExchangeType();
		}		
		return null;
	}

	@Override
	public void setKeyBoard(MySoftKeyBoard keyBoard){
		keyBoard.registerEditText(priceAmountEdit);
		keyBoard.registerEditText(linkedGroup.getEditText());
	}

	@Override
	public void doClearData(boolean clearCode){
		// The base selectedAccount is left as is; this form reads the account from the spinner,
		// not from resolveAccount.
		linkedGroup.clear(clearCode);
		priceAmountEdit.setText("");
	}

	@Override
	public boolean validate(){
		// Short-circuits, so a missing account stops the check before the amount is validated.
		if (checkStockAccount() && checkAmount() && linkedGroup.validate()) {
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
		}else if(etfQuery!=null){
			return etfQuery.getStockName();
		}
		return null;
	}

	@Override
	public String getCode(){
		return linkedGroup.getCode();
	}

	@Override
	public String getAmount(){
		String am = priceAmountEdit.getText().toString();
		// Empty input becomes "0" for submission and for the confirm message.
		if (Tool.isEmpty(am)) {
			am = "0";
		}
		return am;
	}

	@Override
	public String getSubmitConfirmMessage(){
		String s = "股票代码：" + linkedGroup.getCode();
		s += "\n股票名称:" + linkedGroup.getName();
		s += "\n股东账号:" + this.getStockAccount();
		s +="\n认购金额:"+ this.getAmount();
		return s;
	}

	@Override
	public String getPrice(){
		// Fixed price; the value the user entered is carried by getAmount.
		return "1";
	}

	@Override
	public void setEnableAmount(String enableAmount){

	}

	@Override
	public void setExchangeType(String exchangeType){

	}

}
