/*
 * Activity listing the funds of one fund company, whose code arrives in the intent extra
 * fund_company_tcode_key. On every resume loadData either builds the list from the fund list held
 * by SHBankFundInfo, when the company matches, or sends a query with mHandler as the reply target.
 * Both paths end in fillView, which hands the packet to a runnable on the UI thread. The handler,
 * runnable and click listener classes read and write this activity's package-private fields
 * directly.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

import com.wellebex.armo.sdk.common.busi.macs.MacsFundInCompanyQuery;
import com.wellebex.armo.t2sdk.common.share.dataset.DatasetAttribute;
import com.wellebex.armo.t2sdk.common.share.event.field.FieldCreator;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractListActivity;
import com.wellebex.winner.application.hsactivity.base.adapter.DataSetTableAdapter;
import com.wellebex.winner.data.requirmentconfig.RequirmentConfig;
import com.wellebex.winner.data.runtimeconfig.SHBankFundInfo;
import com.wellebex.winner.network.MacsNetManager;

import java.util.Map;

/**
 * 基金情况明细table 页面
 */
public class FundCompanyDetailActivity extends AbstractListActivity {
	int mCurPage = 1;
	/**
	 * Id returned by the last sendPacket; the handler ignores replies carrying a different nonzero
	 * event id.
	 */
	int mLastSenderId = 0;

	/**
	 * Page requested by loadData but not yet shown; copied into mCurPage when its data arrives.
	 */
	int mTempPage = 0;

	boolean isfirstShow = true;
	DataSetTableAdapter<FundCompanyDetailView> adapter;

	public static final int SHOWCOUNT = 20;
	/**
	 * Page size used both for firstIndex steps and for the full-page test in the display runnable.
	 */
	public int DEFAULTCOUNT = 20;

	private FieldCreator fc = FieldCreator.getInstance(new DatasetAttribute());

	boolean hasNext = true;
	private String companyCode; // 传过来的 基金公司 代码
	private Handler mHandler = new FundCompanyDetailActivity$1(this);
	boolean isFirstLoad = true;

	/**
	 * Called from the network handler or directly from loadData; either way the view update runs
	 * on the UI thread.
	 */
	final void fillView(final MacsFundInCompanyQuery packet) {
		this.runOnUiThread(new FundCompanyDetailActivity$2(this, packet));
	}

	/**
	 * If either title button is absent, the cast or call fails and the exception is only printed.
	 */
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

	/**
	 * Called when the list shows its last item: loads again while the last result was a full page,
	 * otherwise shows the end-of-pages toast.
	 */
	@Override
	protected void onLastListItemDisplayed(short mBegin, int totalNum) {
		if (hasNext)
			loadData(-1);
		else 
			showChangePageToast(true);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.fund_company_detail);
		// 如果没有基金详细信息
		RequirmentConfig config = WinnerApplication.getInstance()
				.getRequirmentConfig();
		// Config item 1-29 controls the funddetail2 section here, matching the same check in each
		// row view.
		if (!config
				.isItemEnabled("1-29")) {
			((findViewById(R.id.funddetail2))).setVisibility(View.GONE);
		}
		companyCode = this.getIntent()
				.getStringExtra("fund_company_tcode_key");

		getListView().setFocusable(true);
		getListView().requestFocus();
		getListView().setItemsCanFocus(true);
		mList.setBackgroundResource(R.drawable.bgd);
		if (isSupportAutogrow()) {
			mList.setOnKeyListener(this.getOnKeyListener());
			mList.setOnTouchListener(this.getOnTouchListener());
			mList.setOnScrollListener(this.getOnScrollListener());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadData(mCurPage);
	}

	final void loadData(int page) {
		mTempPage = page;
		showProgressDialog();
		isSupportAutogrow();
		// When the company matches the locally stored one, no request is sent and the list is
		// built at once.
		if (SHBankFundInfo.getInstance().isSameCompany(companyCode)) {
			// 使用本地保存的基金列表
			MacsFundInCompanyQuery packet = new MacsFundInCompanyQuery();
			for (Map<String, String> fundItem : SHBankFundInfo.getInstance()
					.getFundList()) {
				// Each stored map becomes one appended row, with each key added as a column and
				// its value written into that row.
				packet.getDataset().appendRow();
				for (Map.Entry<String, String> fundField : fundItem.entrySet()) {
					String key = fundField.getKey();
					String value = fundField.getValue();
					packet.getDataset().addColumn(key);
					packet.getDataset().updateString(key, value);
				}
			}
			fillView(packet);
		} else {
			// 向服务器查询
			MacsFundInCompanyQuery packet = new MacsFundInCompanyQuery();
			packet.setFundCompany(companyCode);
			// Keeps the request id so the handler can discard replies to earlier requests.
			mLastSenderId = MacsNetManager.sendPacket(packet, mHandler);
		}
	}

	@Override
	protected void createTitleView() {
		super.createTitleView();
		backImage = (ImageButton) findViewById(R.id.left_back_button);
		backImage.setVisibility(View.VISIBLE);
		backImage.setImageResource(R.drawable.home_title_btn_back);
		backImage.setOnClickListener(new FundCompanyDetailActivity$4(this));
	}

	private ImageButton backImage;

	View.OnClickListener mClickListener = new FundCompanyDetailActivity$3(this);

	@Override
	public CharSequence getCustomeTitle() {
		return "基金行情";
	}
}
