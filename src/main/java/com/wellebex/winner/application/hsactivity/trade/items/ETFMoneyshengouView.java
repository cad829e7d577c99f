/*
 * ETF subscription by money amount: the price caption is relabelled as the subscription amount,
 * the entry is checked as a balance rather than a share count, and a confirmation text is built
 * from code, name, account and amount.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.tools.TradeValidator;

public class ETFMoneyshengouView extends TradeETFshengouView{

	public ETFMoneyshengouView(Context context) {
		super(context);
	}

	public ETFMoneyshengouView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		((TextView)findViewById(R.id.rengou_price)).setText("申购金额");
	}
	
	@Override
	protected boolean validateAmount() {
		// TradeValidator returns 0 for an acceptable balance; any other code is shown through
		// showErrorCode and blocks submission.
		int validate = TradeValidator.validateBalance(amountEdit.getText()
				.toString());
		if (validate != 0) {
			showErrorCode(validate);
			return false;
		}
		return true;
	}

	@Override
	public String getSubmitConfirmMessage() {
		// The confirmation puts code, name, stock account and subscription amount on separate
		// lines.
		String code = "股票代码：" + linkageGroup.getCode();
		code += "\n股票名称:" + linkageGroup.getName();
		code += "\n股东账号:" + getStockAccount();
		code += "\n申购金额:" + getAmount();
		return code;
	}

}
