package com.wellebex.winner.application.hsactivity.trade.base.hsinterface;

import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.tools.Tool;

/**
 * The entrust form of a stock or ETF buy/sell page, as the page and its handlers drive it.
 */
public interface EntrusViewAction {
	/** showResult event: the text is the amount that can be sold. */
	int SHOW_STOCK_SELL_CNT_EVENT = 1;
	/** showResult event: the text is the result of the entrusts made. */
	int ENTRUST_SUCCESS_EVENT = 2;

	String getCode();

	String getStockName();

	String getAmount();

	String getEntrustProp();

	String getEntrustPropName();

	void hideAccountRow();

	void setEnableAmount(String amount);

	void setEnableAmountLabel(String label);

	boolean isPriceEditorShown();

	boolean getPriceEditorEnabled();

	void setPassStockAccount(String stockAccount);

	void doClearData(boolean clearTancode);

	String getStockAccount();

	void setCode(String code);

	String getExchangeType();

	String getPrice();

	String getEnableAmount();

	void setPrice(String price);

	void setPriceAndFocusAmount(String price);

	String getSubmitConfirmMessage();

	void setExchangeType(String exchange_type);

	void setDividedMod(int dividedMod);

	boolean validate();

	void setKeyBoard(MySoftKeyBoard board);

	void setStatusChangedListener(TradeNormalEntrustView.IStatusChanged statusChangedListener);

	default void showResult(String result, int event) {
		if (event == SHOW_STOCK_SELL_CNT_EVENT) {
			setEnableAmount(result);
		} else {
			Tool.showToast(result);
		}
	}

	default void showError(String error) {
		Tool.showToast(error);
	}
}
