package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.margin.MarginLoginPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsClientBillConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsAccountQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsClientBillQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.SecuLoginPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.base.HsSysInfoUtils;
import com.kingstar.info.infomanager;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.appropriateness.RiskRequset;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.sites.ServiceConnectionListener;
import com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix;
import com.wellebex.winner.application.hsactivity.trade.items.BottomDialog;
import com.wellebex.winner.application.hsactivity.trade.items.CustomDialog;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.model.TradeType;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.DBUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Trade login (page 1-21-1): trade type, account type, account, password and picture code. The
 * request goes out by trade type (stock 200, margin 200, futures 28017) and LoginActivity$14
 * handles the replies. A futures login then asks for the CFMMC key (1532), after a settlement
 * bill the user confirms (1521 / 1008) when the counter wants it, and the page goes on to the
 * page it was opened for.
 */
public class LoginActivity extends AbstractActivity {

	/** The account type under which a hybrid page logs in with the app user's account. */
	public static class AccountLabel {
		public final String label;

		AccountLabel(String label) {
			this.label = label;
		}
	}

	public static final AccountLabel USERACCOUNT = new AccountLabel("用户账号");

	/** Set when the first futures login forces a password change. */
	public static boolean isNeedPassWordType = false;
	private static boolean isBackHome = false;

	public static void setIsBackHome(boolean backHome) {
		isBackHome = backHome;
	}

	public static boolean getIsBackHome() {
		return isBackHome;
	}

	final String IS_ONE = "1";

	EditText accountET;
	EditText passwordET;
	EditText safetyPwdET;
	EditText verifyET;
	Spinner accountTypeSpinner;
	Spinner branchSpinner;
	Spinner safetyTypeSpinner;
	CheckBox rememberCB;
	CheckBox confirmRisk;
	View save_password;
	ImageAffix affix;
	ImageAffix captchaView;
	TableRow safetyTypeRow;
	TableRow verifyRow;
	TableRow safetyPwdRow;
	TextView tradetypetext1;
	TextView account_typetext1;
	TextView countertypetext1;

	Dialog progressDialog;
	Dialog dialog;
	Dialog alertDialogs;
	BottomDialog bottomDialog;
	BottomDialog bottomDialogac;
	BottomDialog bottomDialogcounter;

	TradeType curTradeType;
	int curTradeTypeSelected = -1;
	Intent intent;
	int mLastSenderId;
	boolean isUserAccount;
	boolean isBack;
	boolean isuserinfo;
	boolean isHybrid;
	boolean isHybridDt;
	boolean isHybridIr;
	boolean isHybridData;
	boolean isHybridPc;
	boolean isHybridMi;
	boolean isopenaccount;
	boolean isPingce;
	/** The risk evaluation was asked for this login. */
	boolean riskQueried;
	String isPingceflag;
	String PingceDaoqiflag;
	String titleString;
	String mcompany_id;
	String mcfmmc_key_no;
	String mcfmmc_key;
	String phoneNum;
	String idNo;
	String kindID;
	String c_institutiontype;
	String url;
	String confirmRiskstr;
	FutsLoginPacket futsLoginPacket;
	SecuLoginPacket loginPacket;
	MarginLoginPacket marginLoginPacket;
	INetworkEvent iNetworkEvent111;

	/** Safety (second factor) types offered by the counter: each map has "type" and "name". */
	List<Map<String, String>> mSafetyMapList = new ArrayList<Map<String, String>>();
	/** Saved accounts and the counter index each belongs to. */
	List<String> accList = new ArrayList<String>();
	List<Integer> accposition = new ArrayList<Integer>();
	/** Counter names, and counter name to counter (trade server) key. */
	List<String> listcounter_ch = new ArrayList<String>();
	Map<String, String> mapcounter = new HashMap<String, String>();
	Map<String, String> moniMap = new HashMap<String, String>();
	int counterposition = -1;
	/** Trade type names and account type names, as the bottom lists show them. */
	List<String> list = new ArrayList<String>();
	List<String> listac = new ArrayList<String>();

	Handler mHandler = new LoginActivity$14(this);
	Handler mHandler2 = new LoginActivity$18(this);
	CompoundButton.OnCheckedChangeListener tipsShowCheckedChangeListener = new LoginActivity$20(this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_login_activity);
		intent = getIntent();
		titleString = intent.getStringExtra("title");
		isHybrid = intent.getBooleanExtra("isHybrid", false);
		accountET = (EditText) findViewById(R.id.account_edit);
		passwordET = (EditText) findViewById(R.id.password_edit);
		safetyPwdET = (EditText) findViewById(R.id.safety_pwd_edit);
		verifyET = (EditText) findViewById(R.id.verify_edit);
		accountTypeSpinner = (Spinner) findViewById(R.id.account_type_spinner);
		branchSpinner = (Spinner) findViewById(R.id.branch_spinner);
		safetyTypeSpinner = (Spinner) findViewById(R.id.safety_type_spinner);
		rememberCB = (CheckBox) findViewById(R.id.remember_account);
		confirmRisk = (CheckBox) findViewById(R.id.confirm_risk);
		save_password = findViewById(R.id.save_password);
		affix = (ImageAffix) findViewById(R.id.captcha_view);
		captchaView = affix;
		safetyTypeRow = (TableRow) findViewById(R.id.safety_type_row);
		verifyRow = (TableRow) findViewById(R.id.verify_row);
		safetyPwdRow = (TableRow) findViewById(R.id.safety_pwd_row);
		tradetypetext1 = (TextView) findViewById(R.id.tradetypetext1);
		account_typetext1 = (TextView) findViewById(R.id.account_typetext1);
		countertypetext1 = (TextView) findViewById(R.id.countertypetext1);
		progressDialog = CustomDialog.createLoadingDialog(this, "");

		View.OnClickListener clickListener = new LoginActivity$9(this);
		for (int id : new int[]{R.id.login_btn, R.id.cancel_btn, R.id.captcha_view, R.id.save_password,
				R.id.tradetypetext1, R.id.account_typetext1, R.id.countertypetext1, R.id.text_button}) {
			findViewById(id).setOnClickListener(clickListener);
		}
		bottomDialog = new BottomDialog(this, true);
		bottomDialogac = new BottomDialog(this, true);
		bottomDialogcounter = new BottomDialog(this, true);

		List<TradeType> tradeTypes = WinnerApplication.getInstance().getTradeManager().getTradeTypes();
		for (TradeType type : tradeTypes) {
			list.add(type.getName());
		}
		bottomDialog.setItems(list);
		Spinner tradeTypeSpinner = (Spinner) findViewById(R.id.trade_type_spinner);
		tradeTypeSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list));
		tradeTypeSpinner.setOnItemSelectedListener(new LoginActivity$11(this));
		accountTypeSpinner.setOnItemSelectedListener(new LoginActivity$2(this));
		safetyTypeSpinner.setOnItemSelectedListener(new LoginActivity$8(this));
		accountET.addTextChangedListener(new LoginActivity$5(this));

		int selected = 0;
		String type = DBUtils.getInstance(this).getValue("tradetype");
		// the type saved by the last login ("-1" when none was chosen)
		if (!TextUtils.isEmpty(type) && Tool.parseInt(type, 0) >= 0 && Tool.parseInt(type, 0) < tradeTypes.size()) {
			selected = Tool.parseInt(type, 0);
		}
		if (!tradeTypes.isEmpty()) {
			curTradeTypeSelected = selected;
			curTradeType = tradeTypes.get(selected);
			tradeTypeSpinner.setSelection(selected);
			setQhysb(list.get(selected));
			loadCounters();
			setAccountAdapter();
		}
		setLinks();
		// the trade channel: a failure offers another site ($1), on this page's thread
		final ServiceConnectionListener connection = new LoginActivity$1(this);
		MacsNetManager.connectSsl(new ServiceConnectionListener() {
			@Override
			public void onSuccess(boolean restart) {
				connection.onSuccess(restart);
			}

			@Override
			public void onFailure(final CharSequence info) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						connection.onFailure(info);
					}
				});
			}
		});
		// the terminal information a CTP counter records, kept for its logins ($4)
		new Thread(new LoginActivity$4(this)).start();
		askLocationOnce();
		if ("true".equals(intent.getStringExtra("isOpenYAAccount"))) {
			showOpenAccountChoice();
		}
	}

	/**
	 * The counters of trade_servers_list ("subsystem:flag:counter:name:desk type", as the account binding
	 * reads it): their names in the counter list, each name's counter and desk type; the first is chosen.
	 */
	void loadCounters() {
		String servers = WinnerApplication.getInstance().getParamConfig().getConfig("trade_servers_list");
		if (TextUtils.isEmpty(servers)) {
			return;
		}
		for (String entry : servers.split(",")) {
			String[] f = entry.split(":");
			if (f.length > 4) {
				listcounter_ch.add(f[3]);
				mapcounter.put(f[3], f[2]);
				moniMap.put(f[3], f[4]);
			}
		}
		bottomDialogcounter.setItems(listcounter_ch);
		if (!listcounter_ch.isEmpty()) {
			counterposition = 0;
			countertypetext1.setText(listcounter_ch.get(0));
		}
	}

	/** The desk type of the chosen counter ("1" JSD, "2"/"4" UFX, "3" CTP), "" without one. */
	String getDeskType() {
		return counterposition >= 0 && counterposition < listcounter_ch.size()
				? nonNull(moniMap.get(listcounter_ch.get(counterposition))) : "";
	}

	/** The links of the page: binding a fund account ($6) and the risk test beside the risk box ($21, $10). */
	void setLinks() {
		TextView bind = (TextView) findViewById(R.id.bind_account_text);
		String bindText = "还没有绑定资金账号？去绑定";
		SpannableString bindLink = new SpannableString(bindText);
		bindLink.setSpan(new LoginActivity$6(this), bindText.indexOf('去'), bindText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		bind.setText(bindLink);
		bind.setMovementMethod(LinkMovementMethod.getInstance());
		String riskText = "我已阅读并同意《风险测评》";
		SpannableString riskLink = new SpannableString(riskText);
		riskLink.setSpan(new LoginActivity$21(this), riskText.indexOf('《'), riskText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		confirmRisk.setText(riskLink);
		confirmRisk.setMovementMethod(LinkMovementMethod.getInstance());
		confirmRisk.setOnClickListener(new LoginActivity$10(this));
	}

	/** Asks once whether the login may read the location for the terminal information ($26 yes, $27 no). */
	void askLocationOnce() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		if (preferences.getBoolean("login_location_is_requested", false)) {
			return;
		}
		SharedPreferences.Editor editor = preferences.edit();
		new AlertDialog.Builder(this).setTitle("提示").setMessage("登录时采集终端信息需要您的位置，是否允许？")
				.setPositiveButton("允许", new LoginActivity$26(this, editor))
				.setNegativeButton("不允许", new LoginActivity$27(this, editor)).show();
	}

	/** A login opened to open an account first offers a new account or one more business ($25, $24). */
	void showOpenAccountChoice() {
		Bundle bundle = new Bundle();
		Intent next = new Intent();
		View view = getLayoutInflater().inflate(R.layout.trade_login_open_account_dialog, null);
		view.findViewById(R.id.open_new_account).setOnClickListener(new LoginActivity$25(this, bundle, next));
		view.findViewById(R.id.open_more_business).setOnClickListener(new LoginActivity$24(this, bundle, next));
		view.findViewById(R.id.close_open_account).setOnClickListener(new LoginActivity$7(this));
		dialog = new AlertDialog.Builder(this).setView(view).create();
		alertDialogs = dialog;
		dialog.show();
	}

	@Override
	public CharSequence getCustomeTitle() {
		return titleString == null ? "交易登录" : titleString;
	}

	/** Shows the trade type chosen in the bottom list. */
	void setQhysb(String typeName) {
		tradetypetext1.setText(typeName);
		int index = list.indexOf(typeName);
		List<TradeType> tradeTypes = WinnerApplication.getInstance().getTradeManager().getTradeTypes();
		if (index >= 0 && index < tradeTypes.size()) {
			curTradeTypeSelected = index;
			curTradeType = tradeTypes.get(index);
		}
	}

	/** Fills the account types of the current trade type, and the last account saved for it. */
	void setAccountAdapter() {
		if (curTradeType == null) {
			return;
		}
		listac.clear();
		if (curTradeType.getLoginInputs() != null) {
			for (TradeType.LoginInput input : curTradeType.getLoginInputs()) {
				listac.add(input.account);
			}
		}
		bottomDialogac.setItems(listac);
		if (accountTypeSpinner.getAdapter() == null || accountTypeSpinner.getAdapter().getCount() != listac.size()) {
			accountTypeSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new ArrayList<String>(listac)));
		}
		if (!listac.isEmpty()) {
			account_typetext1.setText(listac.get(Math.max(0, accountTypeSpinner.getSelectedItemPosition())));
		}
		DBUtils dbUtils = DBUtils.getInstance(this);
		String account = dbUtils.getValue("account" + curTradeTypeSelected);
		if (rememberCB != null) {
			rememberCB.setChecked(Boolean.parseBoolean(dbUtils.getValue("remember" + curTradeTypeSelected)));
		}
		if (rememberCB != null && rememberCB.isChecked() && account != null) {
			accountET.setText(account);
		}
	}

	/** Centres the rows when the trade type changes: only the rows of that type stay shown. */
	void setViewCenter() {
		boolean futures = curTradeType != null && curTradeType.getTypeId() == TradeType.TYPE_FUTURES;
		findViewById(R.id.stock_branchs).setVisibility(futures || isCenterTrade() ? View.GONE : View.VISIBLE);
	}

	/** A centralised counter has no branch to choose. */
	boolean isCenterTrade() {
		return WinnerApplication.getInstance().getParamConfig().getBooleanConfig("is_center_trade");
	}

	void tradeLogin() {
		String account = accountET.getText().toString();
		String password = passwordET.getText().toString();
		if (account.length() == 0 || password.length() == 0) {
			FutureTradeDialog.getInstance().setup(this, 8, getResources().getString(R.string.longin_invalid_dialog_text));
			FutureTradeDialog.getInstance().show();
			return;
		}
		if (verifyRow.getVisibility() == View.VISIBLE && !verifyET.getText().toString().equals(affix.getVertyStr())) {
			FutureTradeDialog.getInstance().setup(this, 8, "验证码错误");
			FutureTradeDialog.getInstance().show();
			affix.invalidate();
			return;
		}
		if (!TextUtils.isEmpty(confirmRiskstr) && !confirmRisk.isChecked()) {
			FutureTradeDialog.getInstance().setup(this, 8, getResources().getString(R.string.trade_risk_term_check));
			FutureTradeDialog.getInstance().show();
			return;
		}
		isBack = false;
		int idx = Math.max(0, accountTypeSpinner.getSelectedItemPosition());
		TradeType.LoginInput input = curTradeType.getLoginInputs() != null && idx < curTradeType.getLoginInputs().size()
				? curTradeType.getLoginInputs().get(idx) : null;
		String opStation = WinnerApplication.getInstance().getRuntimeConfig().getOpStation();
		String server = counterposition >= 0 && counterposition < listcounter_ch.size()
				? mapcounter.get(listcounter_ch.get(counterposition)) : null;
		TablePacket packet;
		if (curTradeType.getTypeId() == TradeType.TYPE_FUTURES) {
			futsLoginPacket = new FutsLoginPacket();
			futsLoginPacket.setAccountContent(account);
			futsLoginPacket.setPassword(password);
			futsLoginPacket.setOpStation25(opStation);
			if (input != null) {
				futsLoginPacket.setInputContent(input.password);
			}
			if (safetyPwdRow.getVisibility() == View.VISIBLE && safetyPwdET.getText().length() > 0) {
				futsLoginPacket.setSafetyInfo(safetyPwdET.getText().toString());
			}
			putTerminalInfo(futsLoginPacket, server);
			packet = futsLoginPacket;
		} else if (curTradeType.getTypeId() == TradeType.TYPE_MARGIN) {
			marginLoginPacket = new MarginLoginPacket();
			marginLoginPacket.putString("account_content", account);
			marginLoginPacket.putString("password", password);
			marginLoginPacket.putString("op_station", opStation);
			if (input != null) {
				marginLoginPacket.putString("input_content", input.password);
				marginLoginPacket.putString("content_type", input.extra);
			}
			packet = marginLoginPacket;
		} else {
			loginPacket = new SecuLoginPacket();
			loginPacket.setAccountContent(account);
			loginPacket.setPassword(password);
			loginPacket.setOpStation(opStation);
			if (input != null) {
				loginPacket.setInputContent(input.password);
				loginPacket.setContentType(input.extra);
			}
			packet = loginPacket;
		}
		if (!TextUtils.isEmpty(server)) {
			packet.putString("trade_server", server);
		}
		showProgressDialog();
		mLastSenderId = RequestAPI.futuresLogin(packet, mHandler);
		// no answer within the trade channel's time-out closes the progress ($3)
		mHandler.postDelayed(new LoginActivity$3(this), WinnerApplication.getInstance().getParamConfig().getInt("network_ssl_timeout"));
	}

	/**
	 * Look-through supervision: a counter named in penetrating_regulation_message ("counter:app id:auth
	 * code", comma-separated) gets the app's id, its code and the terminal information its desk type
	 * records (JSD 1: the Kingstar collector, CTP 3: what $4 stored, else the app's own collector).
	 */
	void putTerminalInfo(TablePacket packet, String server) {
		String apps = WinnerApplication.getInstance().getParamConfig().getConfig("penetrating_regulation_message");
		if (TextUtils.isEmpty(apps) || TextUtils.isEmpty(server)) {
			return;
		}
		for (String entry : apps.split(",")) {
			String[] f = entry.split(":");
			if (f.length < 3 || !f[0].equals(server)) {
				continue;
			}
			packet.putString("app_id", f[1]);
			packet.putString("auth_code", f[2]);
			if ("1".equals(getDeskType())) {
				packet.putString("app_sys_info", infomanager.a(getApplicationContext()));
			} else if ("3".equals(getDeskType())) {
				packet.putString("app_sys_info", WinnerApplication.getInstance().getRuntimeConfig().getValue("ctp_app_sys_info"));
			} else {
				HsSysInfoUtils.getInstance().collect(getApplicationContext());
				packet.putString("app_sys_info", HsSysInfoUtils.getInstance().getSysInfo());
				packet.putString("app_sys_info_integrity", HsSysInfoUtils.getInstance().getSysInfoIntegrity());
				packet.putString("app_abnormal_type", HsSysInfoUtils.getInstance().getAbnormalType());
			}
		}
	}

	/** The session of a login reply (200 or 28017) without error, else null. */
	Session getTradeSession(INetworkEvent event) {
		int functionId = event.getFunctionId();
		if (functionId != SecuLoginPacket.LOGIN_FUNCTION_ID && functionId != FutsLoginPacket.FUNCTION_ID) {
			return null;
		}
		TablePacket reply = new TablePacket(event.getMessageBody());
		if (functionId == SecuLoginPacket.LOGIN_FUNCTION_ID) {
			if (curTradeType.getTypeId() == TradeType.TYPE_MARGIN) {
				marginLoginPacket = new MarginLoginPacket(event.getMessageBody());
			} else {
				loginPacket = new SecuLoginPacket(event.getMessageBody());
			}
		}
		String errorNo = reply.getStringValue("error_no");
		if (!TextUtils.isEmpty(errorNo) && !"0".equals(errorNo)) {
			return null;
		}
		Session session = new Session();
		session.setTradeType(curTradeType);
		String fundAccount = reply.getStringValue("fund_account");
		session.setFundAccount(TextUtils.isEmpty(fundAccount) ? accountET.getText().toString() : fundAccount);
		// the account the counter's deal notices name
		session.setFuturesAccount(session.getFundAccount());
		session.setAccountId(accountET.getText().toString());
		session.setUserName(nonNull(reply.getStringValue("client_name")));
		session.setClientId(nonNull(reply.getStringValue("client_id")));
		session.setBranchNo(nonNull(reply.getStringValue("branch_no")));
		session.setPassword(passwordET.getText().toString());
		session.setLastLoginTime(reply.getStringValue("last_login_time"));
		// the counter's desk type, which the deal notices (MacsNetManager.setCjhbListener) and the futures pages check
		session.setAccountType(getDeskType());
		session.setCounterType(getDeskType());
		String server = reply.getStringValue("trade_server");
		if (TextUtils.isEmpty(server) && counterposition >= 0 && counterposition < listcounter_ch.size()) {
			server = mapcounter.get(listcounter_ch.get(counterposition));
		}
		session.setTradeServer(server);
		session.getLoginInfo().put("trade_server", server);
		return session;
	}

	private static String nonNull(String value) {
		return value == null ? "" : value;
	}

	/**
	 * After the futures login: the trading accounts by exchange (1500), which the futures pages
	 * read from the session, then the CFMMC monitoring key (1532), whose reply ends the login.
	 */
	void requestFuturePage(INetworkEvent event) {
		final Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
		RequestAPI.sendTradeRequest(new FutsAccountQuery(), new Handler(getMainLooper()) {
			@Override
			public void handleMessage(android.os.Message msg) {
				INetworkEvent reply = (INetworkEvent) msg.obj;
				if (session == null || reply.getReturnCode() != 0) {
					return;
				}
				FutsAccountQuery accounts = new FutsAccountQuery(reply.getMessageBody());
				for (int i = 0; i < accounts.getRowCount(); i++) {
					accounts.setRowIndex(i);
					String exchange = accounts.getStringValue("futu_exch_type");
					if (!session.getFuturesAccounts().containsKey(exchange)) {
						session.getFuturesAccounts().put(exchange, new ArrayList<String>());
					}
					session.getFuturesAccounts().get(exchange).add(accounts.getStringValue("futures_account"));
				}
			}
		});
		RequestAPI.sendTradeRequest(new TablePacket(111, 1532), mHandler);
	}

	/** The counter wants the settlement bill confirmed first: ask for it (1521). */
	void loginotcsend() {
		// the bill's answer is awaited again (isBack dropped the replies after the login's)
		isBack = false;
		showProgressDialog();
		mLastSenderId = RequestAPI.sendTradeRequest(new FutsClientBillQuery(), mHandler);
	}

	/** The user confirmed the bill (1008); the reply goes on to requestFuturePage. */
	void loginfcbcsend() {
		FutsClientBillConfirmPacket confirm = new FutsClientBillConfirmPacket();
		Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
		if (session != null) {
			confirm.setFundAccount(session.getFundAccount());
			confirm.setPassword(session.getPassword());
			confirm.setClientId(session.getClientId());
		}
		isBack = false;
		showProgressDialog();
		mLastSenderId = RequestAPI.sendTradeRequest(confirm, mHandler);
	}

	/** The login is complete: go on to the page the login was opened for, else to trading. */
	void forward(INetworkEvent event) {
		dismissProgressDialog();
		if (!isPingce && !riskQueried && String.valueOf(RiskRequset.risk_base_server).startsWith("http")) {
			queryRisk(event);
			return;
		}
		WinnerApplication.getInstance().getTradeInfoConfig().setTradeLogin(true);
		if (isPingce && !TextUtils.isEmpty(url)) {
			// the client's risk assessment page ($18 built its address)
			Intent risk = new Intent();
			risk.putExtra("key_url", url);
			risk.putExtra("activity_title_key", "风险测评");
			ForwardUtils.forward(this, "1-90", risk);
		}
		String next = intent.getStringExtra("next_activity_id");
		if (TextUtils.isEmpty(next) || "trade".equals(next) || "1-21-1".equals(next)) {
			UiManager.getInstance().openPage("trade", null);
			finish();
		} else {
			Intent nextIntent = new Intent();
			if (intent.getExtras() != null) {
				nextIntent.putExtras(intent.getExtras());
			}
			nextIntent.removeExtra("next_activity_id");
			ForwardUtils.forward(this, next, nextIntent);
		}
	}

	/**
	 * Before the login goes on, the client's risk evaluation (its answer comes to mHandler2, which goes on
	 * with the saved event, $16) and the client's kind of institution ($17), from the risk service.
	 */
	void queryRisk(INetworkEvent event) {
		riskQueried = true;
		iNetworkEvent111 = event;
		Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
		String clientId = session == null ? "" : session.getClientId();
		Map<String, String> test = new HashMap<String, String>();
		test.put("client_id", clientId);
		test.put("organ_flag", "0");
		test.put("paper_type", "1");
		OkHttpUtils.postForm(RiskRequset.test_search_server, test, new LoginActivity$16(this));
		Map<String, String> client = new HashMap<String, String>();
		client.put("client_id", clientId);
		OkHttpUtils.postForm(RiskRequset.risk_search_server, client, new LoginActivity$17(this));
	}

	void saveAccount(boolean remember) {
		new Thread(new LoginActivity$12(this, remember, DBUtils.getInstance(WinnerApplication.getAppContext()))).start();
	}

	void saveSuccessAccountToHisList(DBUtils dbUtils, boolean remember, Session session) {
		if (session == null) {
			return;
		}
		new Thread(new LoginActivity$13(this, session, remember, dbUtils)).start();
	}

	/** Keeps (or forgets) the password of this counter and account, as $5 reads it back. */
	void savePassword(boolean save, Session session) {
		String key = mapcounter.get(countertypetext1.getText().toString()) + accountET.getText().toString();
		DBUtils.getInstance(WinnerApplication.getAppContext()).savePassword(key, save ? passwordET.getText().toString() : "");
	}

	/** The counter lists the safety types the account may use: "type:name" separated by ",". */
	void initSafetyType(String authProductType) {
		List<String> names = new ArrayList<String>();
		for (String item : authProductType.split(",")) {
			String[] pair = item.split(":");
			Map<String, String> map = new HashMap<String, String>();
			map.put("type", pair[0]);
			map.put("name", pair.length > 1 ? pair[1] : pair[0]);
			mSafetyMapList.add(map);
			names.add(map.get("name"));
		}
		safetyTypeSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, names));
		safetyTypeRow.setVisibility(View.VISIBLE);
		showSafety(0);
	}

	void showSafety(int index) {
		safetyPwdRow.setVisibility(index < mSafetyMapList.size() ? View.VISIBLE : View.GONE);
		if (index < mSafetyMapList.size()) {
			safetyPwdET.setHint(mSafetyMapList.get(index).get("name"));
		}
	}

	/** 28009: the counter asks the user to verify an identity number before logging in. */
	void processTradeSpecialUserVerify(INetworkEvent event) {
		TablePacket reply = new TablePacket(event.getMessageBody());
		kindID = reply.getStringValue("id_kind");
		phoneNum = reply.getStringValue("mobile_tel");
		EditText input = new EditText(this);
		new AlertDialog.Builder(this).setTitle("请输入证件号码").setView(input)
				.setPositiveButton("确定", new LoginActivity$19(this, input))
				.setNegativeButton("取消", null).show();
	}

	/** 28363: the mobile number of the account, for the SMS code. */
	void processTradeUsetMobileQuery(INetworkEvent event) {
		progressDialog.dismiss();
		phoneNum = new TablePacket(event.getMessageBody()).getStringValue("mobile_tel");
		if (!TextUtils.isEmpty(phoneNum)) {
			Tool.showToast("验证码将发送至" + phoneNum);
		}
	}

	/** 20056: a hybrid page logged in with the app user's account. */
	void processWebInfoUserLogin(INetworkEvent event) {
		iNetworkEvent111 = event;
		forward(event);
	}

	void createWinnerDialog(View view) {
		FutureTradeDialog.getInstance().setup(this, 18, confirmRiskstr);
		FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new LoginActivity$22(this));
		FutureTradeDialog.getInstance().getCancelButton().setOnClickListener(new LoginActivity$23(this));
		FutureTradeDialog.getInstance().show();
	}

	void showBindDialog() {
		FutureTradeDialog.getInstance().setup(this, 8, "请先绑定资金账号");
		FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new LoginActivity$15(this));
		FutureTradeDialog.getInstance().show();
	}

	void dismissLoginProcessdialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		dismissProgressDialog();
	}
}
