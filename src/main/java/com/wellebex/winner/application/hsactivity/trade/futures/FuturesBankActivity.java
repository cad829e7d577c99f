/*
 * Runs the bank–futures transfer screen: a pager with three pages, which are transfer in, transfer
 * out and bank balance query. InitializeTransferInformation builds the pages and hands each one
 * mHandler, so the requests the pages send are answered there. mHandler dispatches each reply by
 * function id: 452 for the bank list, 1011 for a transfer, 1013 for a balance and 1012 for the
 * transfer flow. It shares bankBodies, serialNo and currentType with the pages. When the
 * "is_special_bank_transfer" parameter is set and the session's account type is "3", window focus
 * changes gate the pages behind a popup login, and its reply becomes the session's sub-session.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsAccountBalanceQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsBankAccountQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsBankFutuTransBillPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsBankFutuTransFlowQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.BankBody;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.model.TradeType;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;
import com.kingstar.info.infomanager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

/**
 * 银期转账界面：银行转期货、期货转银行、银行查余额
 */
public class FuturesBankActivity extends AbstractActivity implements
		View.OnClickListener {
	/**
	 * Shows the views held in tabViews through ViewPagerAdapter; a new adapter is set each time
	 * the pages are rebuilt.
	 */
	ViewPager viewPager;
	/**
	 * Tab strip above the pager; changeListener forwards the scroll offset to it so the tab
	 * indicator follows a swipe.
	 */
	FuturesBankTabView tabViewtitle;
	/**
	 * Pages 0, 1 and 2 of the pager, in that order; these indexes are the values currentType
	 * takes.
	 */
	TransferView bankToStock;
	TransferView stockToBank;
	BankBalanceView balanceView;
	OptionTransferView futureToOptionView;
	OptionTransferView optionToFutureView;
	/**
	 * Bank list shared by all three pages, taken from the current session or rebuilt from a 452
	 * reply.
	 */
	BankBody[] bankBodies;
	/**
	 * Set from a 1013 reply that carried no balance, then matched against entrust_no in the rows
	 * of the 1012 flow reply.
	 */
	String serialNo;

	private LinearLayout linearLayout;
	/**
	 * Created by initPopuptWindow, shown by isSpecialBank or by the Runnable task, and dismissed
	 * by a successful login reply or the cancel button.
	 */
	PopupWindow popupWindow;
	private Button reture;
	private Button submits;

	EditText edittextName;
	EditText edittextPassword;


	private ArrayList<String> titles;

	private ArrayList<View> tabViews;

	/**
	 * Index of the page in view, kept by the page listener and by title clicks; after a successful
	 * 1011 reply it picks which page's inputs get cleared.
	 */
	int currentType = 0;

	private FutsLoginPacket futsLoginPacket;

	/**
	 * IsLogin is set once the pages are built or the popup has been shown, so later focus changes
	 * do not repeat that work. IsFinsh marks a finished sub-session login. In special mode, a
	 * focus gain while IsLogin is true and IsFinsh is false finishes the activity, so leaving the
	 * popup without logging in closes the screen.
	 */
	boolean IsLogin = false;
	boolean IsFinsh = false;

	private Button checkButton;

	/**
	 * Compared with getActivtyType in setBankInfo to choose between the single-bank and multi-bank
	 * bank queries.
	 */
	public static final byte COMMON_YZ = 0;
	public static final byte MULTI_BANK_YZ = 1;

	/**
	 * Currency codes "0", "1" and "2"; MoneySWString maps the same codes to names.
	 */
	public static final String FUTURESBANKRMB = "0";
	public static final String FUTURESBANKDOLLOR = "1";
	public static final String FUTURESBANKHKDOLLOR = "2";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Binds the pager, the tab strip and the popup anchor layout before anything else, because
	 * InitializeTransferInformation and isSpecialBank use them. The pages are built here, and may
	 * be built again by the focus and login paths; each call replaces all three pages.
	 */
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.futures_bank_view);

		viewPager = (ViewPager) findViewById(R.id.future_bank_viewpager);
		tabViewtitle = (FuturesBankTabView) findViewById(R.id.future_bank_tab);
		linearLayout = (LinearLayout) findViewById(R.id.ids);

		// Without a current session there are no bank lists or account data to show, so the screen
		// closes before building any page.
		if (((WinnerApplication) WinnerApplication.getInstance())
				.getTradeInfoConfig().getCurrentSession() == null) {
			finish();
			return;
		}

		InitializeTransferInformation();
	}

	/**
	 * Uses the session's cached banks for this activity type. If there are none, it shows the
	 * progress dialog and queries the server, and the 452 reply fills the pages later. An empty
	 * array instead gets a dialog whose confirm button closes the screen. If the session is null
	 * here, bankBodies keeps whatever value it had before.
	 */
	private void setBankInfo() {
		if (((WinnerApplication) WinnerApplication.getInstance())
				.getTradeInfoConfig().getCurrentSession() != null)
			// 转入/查询要用转入的银行
			bankBodies = getWinnerApplication().getTradeInfoConfig().getCurrentSession()
					.getBankBodies(getActivtyType());
		if (bankBodies == null) {
			// 查银行
			showCustomDialog();
			// Because getActivtyType returns 0, the queryBankInfo branch is the one taken.
			if (getActivtyType() == COMMON_YZ) {
				RequestAPI.queryBankInfo(2, mHandler);
			} else if (getActivtyType() == MULTI_BANK_YZ) {
				RequestAPI.queryMultiBankInfo(mHandler);
			}
		} else {
			if (bankBodies.length == 0)
			// 没有银行
			{
				WaringDialogMessage = "\u60a8\u6ca1\u6709\u94f6\u671f\u8f6c\u8d26\u76f8\u5173\u94f6\u884c\uff01\u8bf7\u786e\u8ba4";
				// The empty-bank case sets up the dialog itself instead of calling
				// showFutureDialog, so it can attach a confirm listener that finishes the
				// activity.
				FutureTradeDialog.getInstance().setup(FuturesBankActivity.this, 18,
						WaringDialogMessage);
				// 监听
				FutureTradeDialog.getInstance().getConfirmButton()
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								FuturesBankActivity.this.finish();
							}
						});
				return;
			} else {
				// 更新银行
				bankToStock.setBankInfo(bankBodies);
				stockToBank.setBankInfo(bankBodies);
				balanceView.setBankInfo(bankBodies);
			}
		}
	}

	/**
	 * 查委托状态
	 */
	final void checkSerialNo(String serialNo) {
		RequestAPI.queryTransferFlow(serialNo, 2, mHandler);
	}

	/**
	 * 提示余额
	 * 
	 * @param balance
	 *            银行余额
	 */
	final void altertBalance(String balance) {
		showFutureDialog("\u94f6\u884c\u4f59\u989d\u4e3a\uff1a" + balance);
	}

	/**
	 * pager监听
	 */
	ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int index) {
			currentType = index;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			tabViewtitle.onPageScrolled(position, positionOffset);
		}

	};

	/**
	 * Skips everything if onCreateTitleView has already built the title. Otherwise it reuses the
	 * title bar's congzhi_button as the query button and routes its clicks to onClick. The title
	 * comes from the "title" intent extra when present, which is what onClick sets when it opens
	 * the query screen, and otherwise from getCustomeTitle.
	 */
	@Override
	protected void createTitleView() {
		if (onCreateTitleView()) {
			return;
		}
		int titleViewResId = getTitleView();
		View view = View.inflate(WinnerApplication.appContext, titleViewResId,
				null);
		mytitlelayout.addView(view);
		titleWidget = (RelativeLayout) view.findViewById(R.id.screen);
		titleTv = (TextView) view.findViewById(R.id.title_text);
		titleChild = (TextView) view.findViewById(R.id.title_child);
		homeBtn = (ImageButton) view.findViewById(R.id.left_back_button);
		checkButton = (Button) view.findViewById(R.id.congzhi_button);
		checkButton.setText("\u67e5\u5355");
		checkButton.setVisibility(View.VISIBLE);
		checkButton.setOnClickListener(this);
		if (homeBtn != null)
			homeBtn.setOnClickListener(getHomeBtnListener());

		searchBtn = (ImageButton) view.findViewById(R.id.search_button);
		if (searchBtn != null)
			searchBtn.setVisibility(View.GONE);

		if (titleTv != null) {
			String str = getIntent().getStringExtra("title");
			if (str != null) {
				titleTv.setText(str);
			} else {
				titleTv.setText(getCustomeTitle().toString().trim());
			}
		}
	}

	/**
	 * Both ids open a new FuturesBankActivity through ForwardUtils with route "1-21-6-5", passing
	 * a "title" extra that createTitleView reads back.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.account_button:
		case R.id.congzhi_button:
			// 跳转查单
			Intent i = new Intent(FuturesBankActivity.this,
					FuturesBankActivity.class);
			i.putExtra("title", "\u67e5\u5355");
			ForwardUtils.forward(FuturesBankActivity.this, "1-21-6-5", i);
			break;
		default:
			break;
		}

	}

	/**
	 * Fixed at 0, so the session lookup in setBankInfo always uses key 0 and the COMMON_YZ query
	 * is chosen.
	 */
	private int getActivtyType() {
		return 0;
	}

	/**
	 * The page objects are the views themselves, so isViewFromObject compares identity.
	 * instantiateItem attaches a page to the pager and destroyItem detaches it. The count is read
	 * from tabViews each time it is asked for.
	 */
	class ViewPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return tabViews.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(tabViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			((ViewPager) container).addView(tabViews.get(position));
			return tabViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	/**
	 * 处理通信结果
	 */
	private HsHandler mHandler = new HsHandler() {

		@Override
		public void errorResult() {
		}

		@Override
		public void hsHandleMessage(final Message msg) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (msg.obj != null && msg.obj instanceof INetworkEvent) {
						dismissCustomDialog();
						INetworkEvent event = (INetworkEvent) msg.obj;
						if (event.getReturnCode() != 0) // 失败
						{
							WaringDialogMessage = event.getErrorInfo();
							showFutureDialog(WaringDialogMessage);
						} else // 成功
						{
							int fid = event.getFunctionId();
							byte[] body = event.getMessageBody();
							// An empty row set or a null dataset ends with the no-bank dialog.
							// Otherwise each row becomes one BankBody, the array is stored in the
							// session, and the session's list for key 1 is pushed to all three
							// pages.
							if (fid == 452) // 查银行
							{
								if (body != null) {
									FutsBankAccountQuery bankQuery = new FutsBankAccountQuery(
											body);
									int count = bankQuery.getRowCount();

									if (count == 0
											|| bankQuery.getDataset() == null) {
										WaringDialogMessage = "\u60a8\u6ca1\u6709\u94f6\u671f\u8f6c\u8d26\u76f8\u5173\u94f6\u884c\uff01\u8bf7\u786e\u8ba4";
										showFutureDialog(WaringDialogMessage);
										return;
									}

									// The cursor is rewound to sit before the first row; each
									// moveNext in the loop then advances exactly one row before
									// the getters read it.
									bankQuery.rewind();
									bankBodies = new BankBody[count];
									for (int i = 0; i < count; i++) {
										bankQuery.moveNext();
										BankBody bankBody = new BankBody();
										bankBody.setBankName(bankQuery.getBankName());
										bankBody.setMoneyType(bankQuery
												.getMoneyType());
										bankBody.setBankNo(bankQuery.getBankNo());
										bankBody.setBankAccount(bankQuery
												.getBankAccount());
										bankBody.setFundAccount(bankQuery
												.getStringValue("fund_account"));

										// When the bank-password requirement field is blank, the
										// "showpassword" column is used instead.
										String showpassword = bankQuery
												.getBankPasswordRequire();
										if (null == showpassword
												|| showpassword.trim().length() <= 0) {
											showpassword = bankQuery
													.getStringValue("showpassword");
										}
										bankBody.setShowPassword(showpassword);
										bankBodies[i] = bankBody;
									}
									getWinnerApplication().getTradeInfoConfig()
											.getCurrentSession().setBankBodies(bankBodies);
									// 更新银行
									bankToStock
											.setBankInfo(getWinnerApplication()
													.getTradeInfoConfig().getCurrentSession().getBankBodies(1));
									stockToBank
											.setBankInfo(getWinnerApplication()
													.getTradeInfoConfig().getCurrentSession().getBankBodies(1));
									balanceView
											.setBankInfo(getWinnerApplication()
													.getTradeInfoConfig().getCurrentSession().getBankBodies(1));
								}
							} else if (fid == 1011) // 转帐
							{
								// 转帐委托
								FutsBankFutuTransBillPacket packet = new FutsBankFutuTransBillPacket(
										body);
								// An error number of "0" means the transfer was accepted. The page
								// at currentType is cleared (0 clears transfer-in inputs, 1 clears
								// transfer-out inputs, 2 clears balance passwords), and the trade
								// config is marked as needing a refresh.
								if (packet.getErrorNo40().equals("0")) {
									showFutureDialog("\u8f6c\u8d26\u59d4\u6258\u6210\u529f\uff0c\u8bf7\u67e5\u8be2\u6d41\u6c34\uff01");
									if (currentType == 0) {
										bankToStock.clearInputs();
									} else if (currentType == 1) {
										stockToBank.clearInputs();
									} else if (currentType == 2) {
										balanceView.clearPasswords();
									}
									((WinnerApplication) WinnerApplication
											.getInstance()).getTradeInfoConfig()
											.setNeedRefresh(true);
								} else {
									String message = "\u8f6c\u8d26\u59d4\u6258\u5931\u8d25\uff01\n"
											+ packet.getErrorInfo();
									showFutureDialog(message);
								}
							} else if (fid == 1013) // 查银行余额
							{
								// Passwords are cleared before the reply is checked, so they are
								// gone whether the query succeeded or failed.
								balanceView.clearPasswords();
								if (body != null) {
									FutsAccountBalanceQuery accountBalanceQuery = new FutsAccountBalanceQuery(
											body);
									if (accountBalanceQuery.getRowCount() > 0
											&& accountBalanceQuery.getDataset() != null) {
										if (accountBalanceQuery.getErrorNo()
												.equals("0")) {
											// 弹出对话框告知用户银行余额
											accountBalanceQuery.rewind();
											accountBalanceQuery.moveNext();

											String balance;
											// Account type "3" reads fetch_balance and other types
											// read occur_balance. For example, with type "3", a
											// blank fetch_balance and serial "A1",
											// checkSerialNo("A1") runs, and a 1012 row with
											// entrust_no "A1" and status "2" then shows that row's
											// occur_balance.
											if (WinnerApplication
													.getInstance()
													.getTradeInfoConfig()
													.getCurrentSession().getAccountType()
													.equals("3"))
											{
												balance = accountBalanceQuery
														.getStringValue("fetch_balance");
											} else {
												balance = accountBalanceQuery
														.getStringValue("occur_balance");
											}

											// 如果返回的balance为有效值则直接弹窗显示，否则通过1012查询
											if (null != balance
													&& balance.trim().length() > 0) {
												altertBalance(balance);
											} else {
												serialNo = accountBalanceQuery
														.getSerialNo();
												// 有委托编号则查询流水以获得余额，否则直接报查询余额失败
												if (serialNo.trim()
														.length() > 0) {
													checkSerialNo(serialNo);
												} else {
													String message = "\u83b7\u53d6\u94f6\u884c\u4f59\u989d\u5931\u8d25!\n"
															+ accountBalanceQuery
																	.getErrorInfo();
													showFutureDialog(message);
												}
											}

										} else {
											String message = "\u83b7\u53d6\u94f6\u884c\u4f59\u989d\u5931\u8d25!\n"
													+ accountBalanceQuery
															.getErrorInfo();
											showFutureDialog(message);
										}
									} else {
										String message = "\u83b7\u53d6\u94f6\u884c\u4f59\u989d\u5931\u8d25!\n"
												+ accountBalanceQuery
														.getErrorInfo();
										showFutureDialog(message);
									}
								}
							} else if (fid == 1012) // 查流水
							{
								FutsBankFutuTransFlowQuery futuTransFlowQuery = new FutsBankFutuTransFlowQuery(
										body);
								int count = futuTransFlowQuery.getRowCount();
								String entrustNo;
								String entrustStatus;
								String occurBalance;
								// The loop only moves past a row whose entrust_no equals serialNo
								// and whose status is "2", showing that row's occur_balance. The
								// first row that fails either test shows the "go to the flow page"
								// message with the serial number and ends the handling. For
								// example, rows A1 with status "2" and then B7, with serialNo A1,
								// show the balance and then the message.
								if (count > 0 && futuTransFlowQuery.getDataset() != null) {
									futuTransFlowQuery.rewind();
									for (int i = 0; i < count; i++) {
										futuTransFlowQuery.moveNext();
										entrustNo = futuTransFlowQuery
												.getStringValue("entrust_no");
										entrustStatus = futuTransFlowQuery
												.getStringValue("entrust_status");
										if (entrustNo.equals(serialNo)) {
											// 委托状态=2时弹窗显示余额并继续，否则直接提示委托成功请查询流水
											if ("2".equals(entrustStatus)) {
												occurBalance = futuTransFlowQuery
														.getStringValue("occur_balance");
												altertBalance(occurBalance);
											} else {
												String message = "\u59d4\u6258\u6210\u529f, \u8bf7\u5230\u8f6c\u8d26\u6d41\u6c34\u754c\u9762\u67e5\u8be2, \u59d4\u6258\u7f16\u53f7:"
														+ serialNo;
												showFutureDialog(message);
												return;
											}
										} else {
											String message = "\u59d4\u6258\u6210\u529f, \u8bf7\u5230\u8f6c\u8d26\u6d41\u6c34\u754c\u9762\u67e5\u8be2, \u59d4\u6258\u7f16\u53f7:"
													+ serialNo;
											showFutureDialog(message);
											return;
										}
									}
								}
							}
						}
					}
				}
			});
		}
	};

	/**
	 * 币种代码转换为币种名称
	 */
	public static ArrayList<String> MoneySWString(ArrayList<String> tt) {
		ArrayList<String> ss = new ArrayList<String>();
		String moneyName = "";
		for (int i = 0; i < tt.size(); i++) {
			String sss = tt.get(i);
			if (sss.equals("0")) { // 人民币
				moneyName = "\u4eba\u6c11\u5e01";
			} else if (sss.equals("1")) { // 美元
				moneyName = "\u7f8e\u5143";
			} else if (sss.equals("2")) { // 港币
				moneyName = "\u6e2f\u5e01";
			}
			ss.add(moneyName);
		}
		return ss;
	}

	// 期货交易自定义对话框
	public void showFutureDialog(String message) {
		FutureTradeDialog.getInstance().setup(FuturesBankActivity.this, 8, message);
		// 显示对话框
		FutureTradeDialog.getInstance().show();
	}

	@Override
	public void handleRightHomeButton() {
	}

	/**
	 * Hides any soft keyboard that is showing, then drops the activity's references to them;
	 * InitializeTransferInformation creates a fresh one when it next runs.
	 */
	@Override
	protected void onPause() {
		if (mSoftKeyBoard != null && mSoftKeyBoard.isShowing()) {
			mSoftKeyBoard.hide();
		}
		if (mSoftKeyBoardForEditText != null
				&& mSoftKeyBoardForEditText.isShowing()) {
			mSoftKeyBoardForEditText.hide();
		}
		if (mSoftKeyBoardForEditText != null
				&& mSoftKeyBoardForEditText.isShowing()) {
			mSoftKeyBoardForEditText.hide();
		}
		mSoftKeyBoard = null;
		mSoftKeyBoardForEditText = null;
		mSoftKeyBoardForEditText = null;
		super.onPause();
	}

	/**
	 * Repeats the session check from onWellebexCreate, so the screen does not stay open after the
	 * current session has gone.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (((WinnerApplication) WinnerApplication.getInstance())
				.getTradeInfoConfig().getCurrentSession() == null) {
			finish();
			return;
		}

	}


	/**
	 * The sub-account login gate runs only when the "is_special_bank_transfer" parameter is on;
	 * otherwise focus changes do nothing beyond the superclass.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (((WinnerApplication) WinnerApplication.getInstance())
				.getParamConfig().getBoolean("is_special_bank_transfer")) {
			isSpecialBank(hasFocus);
		}
	}

	/**
	 * 如果这个银期转账需要验证交易密码走这里
	 * 
	 * @param hasFocus
	 */
	private void isSpecialBank(boolean hasFocus) {
		Session session = null;
		session = ((WinnerApplication) WinnerApplication.getInstance())
				.getTradeInfoConfig().getCurrentSession();

		if (session != null && session.getAccountType().equals("3")) {
			// 当 已经输入交易密码 并且马上要获取焦点 并 没有Finish的时候直接finish掉 退回界面
			if (IsLogin && hasFocus && !IsFinsh) {
				finish();
			}

			Session subSession = session.getSubSession();

			// 判断子会话的资金账号是否与当前会话一致
			if (subSession != null) {
				String account_content = (String) subSession.getSessionInfo().get("account_content");
				String password = (String) subSession.getSessionInfo().get("password");

				if (!IsLogin) {
					if (session.getAccountContent().equals(account_content)) {
						InitializeTransferInformation();
						IsLogin = true;
						IsFinsh = true;
					}
				}
			}
			// 如果没有输入交易密码 初始化密码框并输入
			if (!IsLogin) {
				// IsLogin is set right after showing the popup because the popup takes focus; when
				// focus comes back, the popup must not be shown again.
				initPopuptWindow();
				popupWindow.showAtLocation(linearLayout, Gravity.TOP, 0, 0);
				IsLogin = true;

				reture.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
						FuturesBankActivity.this.finish();
					}
				});

				submits.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// IsFinsh stays false until loginHandler reports success, so a focus gain
						// in between still counts as leaving without a login.
						IsLogin = true;
						IsFinsh = false;
						String account_name = edittextName.getEditableText()
								.toString();
						String account_password = edittextPassword
								.getEditableText().toString();
						// The account is checked before the password, and only one toast is shown
						// per press.
						if (Tool.isBlank(account_name)) {
							Tool.toast("\u8d44\u91d1\u8d26\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
							return;
						}

						if (Tool.isBlank(account_password)) {
							Tool.toast("\u4ea4\u6613\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
							return;
						}

						tradeLogin(account_name, account_password);

					}
				});
			}
		} else {
			if (!IsLogin) {
				InitializeTransferInformation();
				IsLogin = true;
			}
		}

		if (!IsLogin) {
			InitializeTransferInformation();
			IsLogin = true;
		}
	}

	/**
	 * 初始化Popuwindow
	 */
	protected void initPopuptWindow() {
		// 弹框
		View popupWindow_view = LayoutInflater.from(FuturesBankActivity.this)
				.inflate(R.layout.reserve_monney_popwindow, null);
		// 实例化popupWindow
		initPopuptWindowView(popupWindow_view);
		popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
				true);

		popupWindow_view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (popupWindow != null && popupWindow.isShowing()) {
				} else {
				}
				return false;
			}
		});
	}

	/**
	 * 初始化Popupwindow的控件
	 * 
	 * @param popupWindow_view
	 */
	private void initPopuptWindowView(View popupWindow_view) {
		reture = (Button) popupWindow_view.findViewById(R.id.reture);
		submits = (Button) popupWindow_view.findViewById(R.id.submits);
		edittextName = (EditText) popupWindow_view.findViewById(R.id.edittext_name);
		edittextPassword = (EditText) popupWindow_view
				.findViewById(R.id.edittext_password);
	}

	/**
	 * 初始化银行和期货转账信息
	 */
	final void InitializeTransferInformation() {
		// Each call discards the previous pages and builds all three again, including a new shared
		// soft keyboard. Each page gets its index (0, 1 or 2) and mHandler, so its requests are
		// answered by the dispatch above.
		tabViews = new ArrayList<View>();
		titles = new ArrayList<String>();
		titles.add("\u94f6\u884c\u8f6c\u671f\u8d27");
		titles.add("\u671f\u8d27\u8f6c\u94f6\u884c");
		titles.add("\u94f6\u884c\u67e5\u4f59\u989d");
		tabViewtitle.setTitles(titles);
		tabViewtitle.buildTabs(0);
		tabViewtitle.setBackgroundColor(this.getResources().getColor(R.color.color_f6f6f8));
		// 输入框软键盘
		mSoftKeyBoardForEditText = new MySoftKeyBoard(FuturesBankActivity.this, 0);
		// 银行转期货
		bankToStock = new TransferView(WinnerApplication.appContext,
				0, mHandler, mSoftKeyBoardForEditText);
		// 期货转银行
		stockToBank = new TransferView(WinnerApplication.appContext,
				1, mHandler, mSoftKeyBoardForEditText);
		balanceView = new BankBalanceView(WinnerApplication.appContext,
				2, mHandler, mSoftKeyBoardForEditText);

		tabViews.add(bankToStock);
		tabViews.add(stockToBank);
		tabViews.add(balanceView);

		viewPager.setAdapter(new ViewPagerAdapter());
		viewPager.setOnPageChangeListener(changeListener);
		// the banks the session holds go to the pages just built; without any, the query's answer does
		setBankInfo();

		tabViewtitle
				.setTitleClickListener(new FuturesBankTabView.onTitleClickListener() {
					@Override
					public void onTitleClick(int index) {
						// A title click moves the pager and sets currentType directly, so the
						// transfer-reply branch clears the right page even before a page-change
						// callback arrives.
						viewPager.setCurrentItem(index);
						currentType = index;
						if (index == 3 && futureToOptionView != null) {
							futureToOptionView.refreshBalance();
						}
						if (index == 4 && optionToFutureView != null) {
							optionToFutureView.refreshBalance();
						}
					}
				});
	}

	/**
	 * A success needs both a zero return code and an error number of "0". On success it dismisses
	 * the popup, sets IsFinsh so the focus check does not finish the screen, stores the
	 * sub-session built from the reply and rebuilds the pages. On failure it clears both fields
	 * and asks the user to log in again.
	 */
	private Handler loginHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			INetworkEvent event = (INetworkEvent) msg.obj;
			dismissProgressDialog();
			if (event.getReturnCode() == 0 && event.getErrorNo().equals("0")) {

				popupWindow.dismiss();
				IsFinsh = true;
				((WinnerApplication) WinnerApplication.getInstance()).getTradeInfoConfig().getCurrentSession()
						.setSubSession(getTradeSession(event));
				InitializeTransferInformation();
			} else {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						edittextName.setText("");
						edittextPassword.setText("");
						showToast("\u767b\u5f55\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
					}
				});
			}
		}
	};

	/**
	 * Each comma-separated entry of "trade_servers_list" must have at least four colon-separated
	 * fields. Field 3 is the key, field 2 the address and field 0 the subsystem number; for
	 * example, "a:b:c:d" maps key d to address c and to subsystem a. One fixed key is then looked
	 * up to fill trade_server and subsystem_no, and the reply goes to loginHandler.
	 */
	final void tradeLogin(String account_content, String password) {
		String loginstrings = ((WinnerApplication) WinnerApplication.getInstance())
				.getParamConfig().getString("trade_servers_list");
		Map<String, String> cloudaddress_Maps = new HashMap<String, String>();
		Map<String, String> subsystem_No_Maps = new HashMap<String, String>();
		String servers[] = loginstrings.split(",");
		for (int i = 0; i < servers.length; i++) {
			String[] serverParts = servers[i].split(":");
			if (serverParts[1] != null) {

				cloudaddress_Maps.put(serverParts[3], serverParts[2]);
				subsystem_No_Maps.put(serverParts[3], serverParts[0]);
			}
		}
		futsLoginPacket = new FutsLoginPacket();
		futsLoginPacket.setInputContent("1");
		futsLoginPacket.setAccountContent(account_content);
		futsLoginPacket.setPassword(password);
		futsLoginPacket
				.setOpStation25(getWinnerApplication().getRuntimeConfig()
						.getOpStation());
		futsLoginPacket.putString("trade_server",
				Tool.toServerAddress(cloudaddress_Maps.get("\u91d1\u4ed5\u8fbe")));
		futsLoginPacket.putString("subsystem_no",
				subsystem_No_Maps.get("\u91d1\u4ed5\u8fbe"));
		String cloudaddress = cloudaddress_Maps.get("\u91d1\u4ed5\u8fbe");
		String penetratingMessage = ((WinnerApplication) WinnerApplication.getInstance())
				.getParamConfig().getString("penetrating_regulation_message");
		// Each "penetrating_regulation_message" entry is split on colons; an entry whose field 0
		// equals the chosen address adds its fields 1 and 2 as app_id and auth_code, together with
		// the app_sys_info value.
		if (!Tool.isTextEmpty(penetratingMessage)) {
			String[] regulations = penetratingMessage.split(",");
			for (int i = 0; i < regulations.length; i++) {
				String[] regulationParts = regulations[i].split(":");
				if (regulationParts[0].equals(cloudaddress)) {
					futsLoginPacket.putString("app_id", regulationParts[1]);// app_id
					futsLoginPacket.putString("auth_code", regulationParts[2]);// authcode
					futsLoginPacket
							.putString(
									"app_sys_info",
									infomanager.a(((WinnerApplication) WinnerApplication.getInstance())
													.getApplicationContext()));
				}
			}
		}
		RequestAPI.futuresLogin(futsLoginPacket, loginHandler);
	}

	/**
	 * Inside this activity, the simple name Runnable resolves to this class, so every anonymous
	 * new Runnable() here, in mHandler and in loginHandler subclasses it. They still work with
	 * runOnUiThread and post because TimerTask implements java.lang.Runnable. Its run shows the
	 * failure toast, then queues a task on loginHandler that clears the fields and shows the popup
	 * again.
	 */
	class Runnable extends TimerTask {
		@Override
		public void run() {
			showToast("\u767b\u5f55\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
			loginHandler.post(new Runnable() {
				@Override
				public void run() {
					edittextName.setText("");
					edittextPassword.setText("");
					popupWindow.showAtLocation(linearLayout,
							Gravity.TOP, 0, 0);
				}
			});
		}

	}

	/**
	 * Only function ids 200 and 28017 produce a session; any other id, or a blank fund_account,
	 * returns null, and the blank case also shows and logs the error info. The account and
	 * password are read from the popup fields when this runs, so they must not be cleared before
	 * the call. The stored account_content is what isSpecialBank later compares to decide whether
	 * the popup can be skipped.
	 */
	final Session getTradeSession(INetworkEvent event) {
		Session session = null;
		int functionId = event.getFunctionId();
		if (functionId == 200 || functionId == 28017) {
			Map<String, String> subSessionMap;
			TablePacket packet = new TablePacket(event.getMessageBody());
			String fundAccount = packet.getStringValue("fund_account");
			String branchNo = "";
			if (null == fundAccount || fundAccount.trim().length() <= 0) {
				showToast(packet.getErrorInfo());
				Log.i("\u8fd4\u56de\u503c", "getTradeSession: " + packet.getErrorInfo());
				return null;
			}
			subSessionMap = new HashMap<String, String>();
			// 返回数据
			subSessionMap.put("fund_account", fundAccount);
			branchNo = packet.getStringValue("branch_no");
			// branch_no is copied to both branch keys only when it is non-blank, so a blank value
			// leaves both keys absent rather than empty.
			if (null != branchNo && branchNo.trim().length() > 0) {
				subSessionMap.put("branch_no", branchNo);
				subSessionMap.put("op_branch_no",
						branchNo);
			}
			String client_id = packet.getStringValue("client_id");
			subSessionMap.put("client_id", client_id);
			String init_date = packet.getStringValue("init_date");
			subSessionMap.put("init_date", init_date);
			String client_name = packet.getStringValue("client_name");
			subSessionMap.put("client_name", client_name);
			String client_rights = packet.getStringValue("client_rights");
			subSessionMap.put("client_rights", client_rights);

			// 请求数据
			subSessionMap.put("input_content", "1");
			subSessionMap.put("content_type", "0");
			subSessionMap.put("account_content", edittextName.getText()
					.toString());
			subSessionMap.put("password", edittextPassword.getText()
					.toString());
			subSessionMap.put("trade_server", "trade_futures_default");
			subSessionMap.put("subsystem_no", "111");

			subSessionMap.put("SessionNo",
					packet.getStringValue("SessionNo"));
			subSessionMap
					.put("UserCode", packet.getStringValue("UserCode"));
			subSessionMap.put("UserParam1",
					packet.getStringValue("UserParam1"));
			subSessionMap.put("UserParam2",
					packet.getStringValue("UserParam2"));
			subSessionMap.put("UserParam3",
					packet.getStringValue("UserParam3"));

			session = new Session();
			session.setSessionInfo(subSessionMap);
			String asset_type = packet.getStringValue("asset_type");
			// The sub-session gets a copy of the first configured trade type, so changes made
			// through the sub-session do not reach the shared list entry.
			TradeType tradeType = ((TradeType) ((WinnerApplication) WinnerApplication
					.getInstance()).getTradeInfoConfig().getTradeTypes().get(0))
					.copy();
			session.setTradeType(tradeType);
			session.setInitFlag("1");
			session.setAccountTypeName("\u8d44\u91d1\u8d26\u53f7");
			session.setLoginTime(getCurrentTime());
			session.setLoginStatus("1");
			session.setValidFlag("1");
		} else {
			session = null;
		}
		return session;
	}

	/**
	 * Formats the current time as an eight-digit date, a space and the time with seconds, followed
	 * by a trailing space. A new formatter is made on each call, so no formatter instance is
	 * shared between threads.
	 */
	public String getCurrentTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss ");
		return sdf.format(new Date(System.currentTimeMillis()));
	}
}
