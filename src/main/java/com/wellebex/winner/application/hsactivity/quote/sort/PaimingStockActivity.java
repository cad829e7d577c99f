/*
 * Shows a stock ranking list for one market taken from the launching intent, by default 上证A股 with
 * type 0x1101. FillTableData publishes mStocks to the application. A new intent reapplies the
 * current market.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.content.Intent;
import android.widget.ImageButton;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.application.hsactivity.base.hsinterface.FunctionbarListener;
import com.wellebex.winner.model.Stock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 股票排名
 * 
 * 
 */
public class PaimingStockActivity extends AbstractSinglePageHListActivity {

	FunctionbarListener functionbarListener;

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		setCustomeTitle(getHSTitle());
		// Reapplies marketType and marketName as last set by initData; it does not read the new
		// intent's extras.
		changeShichangType(marketType, marketName);
	}

	private boolean isFirstLoad = true;
	protected List<Stock> mStocks = new ArrayList<Stock>();

	/**
	 * Only the first call makes the back and search buttons non-focusable. Every call then hands
	 * mStocks to the application-wide stock list.
	 */
	protected void FillTableData(int startFrom) {
		if (isFirstLoad) {
			setButtonsNoFocus();
			isFirstLoad = false;
		}
		if (mStocks == null)
			return;
		WinnerApplication.getInstance().setStockList(mStocks);
	}

	private void setButtonsNoFocus() {
		ImageButton imageButton = (ImageButton) findViewById(R.id.left_back_button);
		imageButton.setFocusable(false);
		imageButton = (ImageButton) findViewById(R.id.search_button);
		imageButton.setFocusable(false);
	}

	private String marketName;
	private String OTHER = "其他";
	private HashMap<String, String> codeMap = new HashMap<String, String>();

	ArrayList<String> other = new ArrayList<String>();

	@Override
	protected void initData() {
		title = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额",
				"最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
		sequenceIds = new int[] { -1, 10049, 10050, 10057, 10059, -1, 10067,
				10053, 10054, 10070, 10060, 10122, -1, -1 };
		fileds = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 3,
				93, 72 };
		showFields = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12,
				15, 16, };
		sequenceId = 10057;
		sortIndex = 3;
		Intent intent = super.getIntent();
		// market_type is read as an int with 0x1101 as the default, and a missing market_name
		// becomes 上证A股 before the market is applied.
		marketType = intent.getIntExtra("market_type", Short
				.decode("0x1101").shortValue());

		marketName = intent.getStringExtra("market_name");
		if (marketName == null) {
			marketName = "上证A股";
		}
		changeShichangType(marketType, marketName);

	}

	private int visualItemNum = 3;

	ArrayList<String> titles = new ArrayList<String>();

}
