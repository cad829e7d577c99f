/*
 * Activity listing fund companies page by page from the server. loadData turns a page number and
 * the scroll direction in isUp into a start row in mBegin and requests 21 rows, with mHandler as
 * the reply target; FundMarketActivity$1 may insert a bank company row and FundMarketActivity$2
 * shows the result. With auto-grow on, reaching the last or first list item loads the next or
 * previous page and toasts its number. Tapping a row opens that company's fund list under function
 * code 1-17-1.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.macs.MacsFundCompnayQuery;
import com.wellebex.armo.t2sdk.common.share.dataset.DatasetAttribute;
import com.wellebex.armo.t2sdk.common.share.event.field.FieldCreator;
import com.wellebex.armo.t2sdk.common.share.event.field.FieldValue;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractListActivity;
import com.wellebex.winner.application.hsactivity.base.adapter.DataSetTableAdapter;
import com.wellebex.winner.data.requirmentconfig.RequirmentConfig;
import com.wellebex.winner.data.runtimeconfig.SHBankFundInfo;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * 基金行情
 */
public class FundMarketActivity extends AbstractListActivity implements
		AdapterView.OnItemClickListener {
	private int mCurPage = 1;
	int mLastSenderId = 0;

	boolean isfirstShow = true;
	DataSetTableAdapter<FundSituationView> adapter;

	public static final int SHOWCOUNT = 20;
	/**
	 * Row position where prepareFundCompany inserts the bank company row, read from the bank
	 * extra; -1 means no row is inserted.
	 */
	private int bank = -1;
	/**
	 * Direction of the last page change; loadData uses it to choose the start-row formula.
	 */
	private boolean isUp = false;
	private FieldCreator fc = FieldCreator.getInstance(new DatasetAttribute());
	private short mBegin = 0;
	public int DEFAULTCOUNT = 20;

	private Handler mHandler = new FundMarketActivity$1(this);
	boolean isFirstLoad = true;

	final void fillView(final MacsFundCompnayQuery packet) {
		this.runOnUiThread(new FundMarketActivity$2(this, packet));
	}

	@Override
	public CharSequence getCustomeTitle() {
		RequirmentConfig requirmentConfig = WinnerApplication.getInstance()
				.getRequirmentConfig();
		RequirmentConfig.DeskTopItem item = (RequirmentConfig.DeskTopItem) requirmentConfig.getDeskTopItems().get(
				"1-17");
		if (item != null)
			return item.getTitle();
		return "基金行情";
	}

	final void setButtonsNoFocus() {
		try {
			ImageButton bt = (ImageButton) findViewById(R.id.left_back_button);
			bt.setFocusable(false);
			bt = (ImageButton) findViewById(R.id.search_button);
			bt.setFocusable(false);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onLastListItemDisplayed(short mBegin, int totalNum) {
		// Requests with the current page before incrementing it; the downward formula multiplies
		// by page, so page 1 starts at row 20.
		this.mBegin = mBegin;
		isUp = false;
		loadData(mCurPage);
		// The toast shows the page after the increment, e.g. mCurPage 1 becomes 2 and the toast
		// reads page 2.
		Tool.showToast("第" + ++mCurPage + "页");
	}

	@Override
	protected void onFirstListItemDisplayed(short firstItemPosition,
			int totalNum) {
		this.mBegin = (short) (firstItemPosition - 1);
		// Returning to page 1 sets isFirstLoad, so the handler inserts the bank row again for that
		// page.
		if(mCurPage==2)
			isFirstLoad=true;
		isUp = true;
		// E.g. with mCurPage 3, page 2 is requested, mBegin becomes 20 and the toast shows page 2.
		loadData(mCurPage - 1);
		Tool.showToast("第" + --mCurPage + "页");
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.fund_market_company);
		getListView().setFocusable(true);
		getListView().requestFocus();
		getListView().setItemsCanFocus(true);

		if (isSupportAutogrow()) {
			mList.setOnKeyListener(this.getOnKeyListener());
			mList.setOnTouchListener(this.getOnTouchListener());
			mList.setOnScrollListener(this.getOnScrollListener());
			this.mList.setOnItemClickListener(this);
		}

		bank = Tool.parseInt(getIntent().getStringExtra("bank"), -1);// 银行基金公司插入的行号
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The downward branch adds one page to the number it gets, so it is given the page before.
		loadData(isSupportAutogrow() && !isUp ? mCurPage - 1 : mCurPage);
	}

	private void loadData(int page) {
		showProgressDialog();

		// Without auto-grow, page n starts at row (n - 1) * 20, e.g. page 3 at row 40.
		if (!isSupportAutogrow()) {
			mBegin = (short) ((page - 1) * DEFAULTCOUNT);
		} else {
			if(isUp){
				//上翻
			   mBegin = (short) ((page-1) * DEFAULTCOUNT);	
			}else{
				//下翻
				if(isFirstLoad){
					// The first downward load always starts at row 0, whatever page is passed.
					mBegin = 0;
				}else{
					// E.g. page 2 gives row 40; the cast to short wraps start rows above 32767.
					mBegin = (short) ((page) * DEFAULTCOUNT);
				}
			}
		}

		MacsFundCompnayQuery packet = new MacsFundCompnayQuery();
		// Position and count are sent as strings; 21 is one more than SHOWCOUNT so the handler can
		// tell whether another page follows.
		packet.setPositionStr(mBegin + "");
		packet.setRequestNum(21 + "");
		mLastSenderId = MacsNetManager.sendPacket(packet, mHandler);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int pos,
			long id) {
		// The company code is read from the fundcompanycode text view of the tapped row layout,
		// not from the dataset.
		LinearLayout sl = (LinearLayout) view;
		TextView etfcodeRow = (TextView) sl.findViewById(R.id.fundcompanycode);
		String etfcode = etfcodeRow.getText().toString();
		if (etfcode == null || "".equals(etfcode)) {
			showToast("没有基金公司代码");
			return;
		}
		// The bank company's code is replaced by a fixed code in the extra;
		// FundCompanyDetailActivity passes that extra to SHBankFundInfo.isSameCompany to decide
		// whether to use the locally stored list.
		if (etfcode.equals(SHBankFundInfo.getInstance().getCompanyCode())) {
			Intent intent = new Intent();
			intent.putExtra("fund_company_tcode_key",
					"AAAAAAA");
			ForwardUtils.forward(this, "1-17-1", intent);
		} else {
			Intent intent = new Intent();
			intent.putExtra("fund_company_tcode_key",
					etfcode);
			ForwardUtils.forward(this, "1-17-1", intent);
		}
	}

	// 在 bank 指定的行插入一行空数据，并填入银行基金公司的信息
	final void prepareFundCompany(MacsFundCompnayQuery packet) {
		// Does nothing for a null packet or when no bank position was given.
		if (packet == null || bank == -1)
			return;
		Vector<FieldValue> newRow = new Vector<FieldValue>();
		int count = packet.getDataset().getColumnCount();
		// One null value per column gives the inserted row the dataset's width.
		for (int i = 1; i <= count; i++) {
			newRow.add(fc.createValue((Object) null));
		}
		// Inserts the empty row at index bank and moves the packet to it, so updateString below
		// writes into that row.
		packet.getDataset().addRow(newRow, bank);
		packet.setRowIndex(bank);
		Map<String, String> infoMap = SHBankFundInfo.getInstance()
				.getCompanyInfo();
		// Without stored company info the inserted row stays blank.
		if (infoMap == null || infoMap.size() == 0)
			return;
		Set<Map.Entry<String, String>> infos = infoMap.entrySet();
		String key;
		String value;
		for (Map.Entry<String, String> entry : infos) {
			key = entry.getKey();
			value = entry.getValue();
			packet.getDataset().updateString(key, value);
		}

	}
}
