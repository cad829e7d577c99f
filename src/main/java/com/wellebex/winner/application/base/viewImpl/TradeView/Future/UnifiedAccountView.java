/*
 * Shows the account screen for a futures account and drives its binding and asset lookup. On each
 * resume it reads the user, the client ids and a comma-separated operator list from the app's
 * config, then picks the bound or unbound layout. If a client id is stored, it sends an asset
 * query whose reply AccountNetworkHandler handles. Clicks go to other pages through ForwardUtils
 * or UiManager, open an account-opening URL, or restart the asset check. The head image is
 * downloaded on a background thread, rounded, and posted back through a Handler that holds the
 * view weakly.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.tools.DBUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class UnifiedAccountView extends BaseView implements View.OnClickListener {

	/**
	 * Intent extra key that the linear_layout5 click sets to "true" when it forwards a bound
	 * account.
	 */
	public static String BIND_FLAG_KEY = "isbind";
	private LinearLayout linearLayoutOne, linearLayoutTwo, linearLayoutThree;
	private Button accountChangeButton;
	TextView tradeText, licaiText, riskText;
	/** 交易客户号 */
	String clientId;
	/** 资金账号 */
	String fundAccount;
	/** 已保存的客户号 */
	private String storedClientId;
	public TextView accountValueText;
	/**
	 * Set when a layout2 or linearlayout_two click has started an asset query. While it is set,
	 * AccountNetworkHandler re-clicks layout2 on reply or failure, and each forwarding branch of
	 * that click clears it.
	 */
	boolean assetCheckPending = false;
	private boolean pendingFlag;
	/** 高权限操作员号、登陆密码和营业部代码 */
	private List<String> operatorInfo;
	/** 用户id、手机号、用户密码 */
	private String userId, userPhone, userPassword;
	protected ImageButton rightButton;
	private LinearLayout layout4, layout3, layout1;
	LinearLayout layout2;
	LinearLayout unbindingBriefView;
	LinearLayout emptyLayout, dialogContentLayout;
	public static final int STATE_BOUND = 0;
	public static final int STATE_UNBOUND = 1;
	/**
	 * Read only in loadAccountInfo's bound branch, where STATE_UNBOUND keeps middleView visible.
	 */
	int middleViewState = STATE_UNBOUND;
	/**
	 * Static, so every instance shares it and it outlives any one view. loadAccountInfo and
	 * AccountNetworkHandler set it; onResume and the click routes read it.
	 */
	public static int accountState;
	/**
	 * When true, the next onResume clears it, rereads client_id from the runtime config and sends
	 * the asset query again.
	 */
	public static boolean pendingRefresh = false;
	private TextView statusText;
	TextView textView5;
	ImageView shengmingImg;
	public TextView lastLoginText;
	public Bitmap headBitmap;
	private String secondClientId;

	/**
	 * 用户头像
	 */
	ImageView userImage;
	private TextView txView;

	/**
	 * Last head-image URL handed to the loader. onResume starts a download only when the
	 * configured URL differs, so a repeat resume with the same URL does not fetch it again.
	 */
	private String lastHeadImageUrl = "1";

	LinearLayout layoutAccount;
	private String lastValue;
	UnifiedAccountMiddleView middleView;
	LinearLayout unbindingView;
	ImageView imageView3, imageView4, imageView5;
	LinearLayout layout5;

	public UnifiedAccountView(Context context, String id, Bundle bundle) {
		super(context, id, bundle);
		init();
	}

	protected void requestData() {
	}

	@Override
	protected void initViews() {
		// The views are built in init(), which the constructor calls once the fields are set.
	}

	@Override
	protected void init() {
		// Builds every view reference and click listener once; the rest of the class assumes these
		// fields are non-null.
		rootView = (RelativeLayout) inflater.inflate(R.layout.unified_account_layout, null);
		layoutAccount = (LinearLayout) findView(R.id.account_row);
		middleView = (UnifiedAccountMiddleView) findView(R.id.account_middle_view);
		unbindingView = (LinearLayout) findView(R.id.unbinding_view);
		layout1 = (LinearLayout) findView(R.id.linear_layout1);
		layout2 = (LinearLayout) findView(R.id.linear_layout2);		
		emptyLayout = (LinearLayout) findView(R.id.unified_bottom_layout);
		dialogContentLayout = (LinearLayout) findView(R.id.dialog_contentlayout);
		linearLayoutOne = (LinearLayout) findView(R.id.linearlayout_one);
		linearLayoutTwo = (LinearLayout) findView(R.id.linearlayout_two);
		linearLayoutThree = (LinearLayout) findView(R.id.linearlayout_three);
		rightButton = (ImageButton) findView(R.id.set_right_button);
		// The tag records whether rightButton shows a downloaded head image ("true"). Starting it
		// at "false" makes updateAccountIcon draw the default image until a download arrives.
		rightButton.setTag("false");
		linearLayoutOne.setOnClickListener(this);
		linearLayoutTwo.setOnClickListener(this);
		linearLayoutThree.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		userImage = (ImageView) findView(R.id.user_image);
		layout3 = (LinearLayout) findView(R.id.linear_layout3);
		accountChangeButton = (Button) findView(R.id.account_row_accountChangeBtn);
		txView = (TextView) findView(R.id.tx1);
		accountValueText = (TextView) findView(R.id.account_row_accountValue);
		lastLoginText = (TextView) findView(R.id.account_row_lastLoginDate);
		imageView3 = (ImageView) findView(R.id.trade_icon);
		imageView4 = (ImageView) findView(R.id.licai_icon);
		tradeText = (TextView) findView(R.id.trade_text);
		licaiText = (TextView) findView(R.id.licai_text);
		riskText = (TextView) findView(R.id.pingce_text);
		layout4 = (LinearLayout) findView(R.id.linear_layout4);
		layout4.setOnClickListener(this);
		unbindingBriefView = (LinearLayout) findView(R.id.unbinding_brief_view);

		imageView5 = (ImageView) findView(R.id.pince_icon);
		statusText = (TextView) findView(R.id.tx5);
		layout5 = (LinearLayout) findView(R.id.linear_layout5);
		textView5 = (TextView) findView(R.id.shengming_text_two);
		shengmingImg = (ImageView) findView(R.id.shengming_img);
		userImage.setOnClickListener(this);
		layout5.setOnClickListener(this);

		layout1.setOnClickListener(this);
		layout2.setOnClickListener(this);
		layout3.setOnClickListener(this);
		layoutAccount.setOnClickListener(this);
	}

	private void loadAccountInfo() {
		userId = WinnerApplication.getInstance().getRuntimeConfig().getValue("user_id");
		storedClientId = WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id");
		String levelOperator = WinnerApplication.getInstance().getParamConfig()
				.getConfig("future_level_operator");
		operatorInfo = new ArrayList<String>();
		// The operator config is split on commas into operator number, password and branch code,
		// in that order. With fewer than three entries, queryAssetInfo and submitBinding return
		// without sending anything.
		if (levelOperator.length() > 0) {
			for (String string : levelOperator.split(",")) {
				operatorInfo.add(string);
			}
		}
		userPhone = WinnerApplication.getInstance().getRuntimeConfig().getValue("user_telephone");
		userPassword = DBUtils.getInstance(WinnerApplication.getAppContext())
				.getString("user_password");
		secondClientId = WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id2");
		middleView.setUnifiedAccontView(this);

		// The account counts as bound only when both client_id and client_id2 are non-empty; if
		// either is missing, the unbound layout is shown.
		if (storedClientId == null || storedClientId.length() == 0 || secondClientId == null || secondClientId.length() == 0) {
			// 未绑定
			accountState = STATE_UNBOUND;
			switchState(STATE_UNBOUND);
		} else {
			// 已绑定
			accountState = STATE_BOUND;
			unbindingView.setVisibility(View.GONE);
			unbindingBriefView.setVisibility(View.GONE);
			middleView.setVisibility(middleViewState == STATE_UNBOUND ? View.VISIBLE : View.GONE);
			layoutAccount.setVisibility(View.VISIBLE);
			
			imageView3.setImageDrawable(WinnerApplication.appContext.getResources().getDrawable(R.drawable.jiaoyi_qihuo));
			imageView4.setImageDrawable(WinnerApplication.appContext.getResources().getDrawable(R.drawable.jiaoyi_licai));
			imageView5.setImageDrawable(WinnerApplication.appContext.getResources().getDrawable(R.drawable.pull_right11));
			// When isdanger is present in the runtime config, the statement text replaces the icon
			// and linear_layout5 is disabled, so its click route cannot fire.
			if(WinnerApplication.getInstance().getRuntimeConfig().getValue("isdanger") == null){
				shengmingImg.setVisibility(View.VISIBLE);
			}else{
				textView5.setVisibility(View.VISIBLE);
				shengmingImg.setVisibility(View.INVISIBLE);
				layout5.setEnabled(false);
			}
			tradeText.setText("期货交易");
			licaiText.setText("基金详情");
			riskText.setText("风险测评");
			updateAccountIcon(View.VISIBLE, headBitmap);
			emptyLayout.setVisibility(View.VISIBLE);
			dialogContentLayout.setVisibility(View.GONE);
		}
		// Runs in both branches, but loadClientInfo sends a query only when a client_id was
		// stored.
		loadClientInfo();
	}
	
	/**
	 * 加载客户信息
	 */
	private void loadClientInfo() {
		// clientId is copied from the stored value only here; otherwise it keeps whatever
		// AccountNetworkHandler last parsed.
		if (storedClientId != null && storedClientId.length() != 0) {
			// 已绑定
			clientId = storedClientId;
			queryAssetInfo();
		}
	}

	/**
	 * 状态变化
	 * 
	 * @param index
	 *            index对应的值可参考变量 {@link #STATE_BOUND} 或{@link #STATE_UNBOUND}
	 */
	void switchState(final int index) {
		((Activity) WinnerApplication.appContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// The UI changes are posted to the UI thread because AccountNetworkHandler also
				// calls switchState; the cast requires appContext to be an Activity.
				boolean shouldDoNext = false;

				// 刷新界面
				switch (index) {
				// STATE_BOUND falls through on purpose: it first asks middleView for assets, then
				// shares the visibility step, where index != STATE_UNBOUND hides unbindingView.
				case STATE_BOUND:
					refreshMiddleView();
				case STATE_UNBOUND:
					unbindingView.setVisibility(index == STATE_UNBOUND ? View.VISIBLE : View.GONE);
					unbindingBriefView.setVisibility(View.VISIBLE);
					shouldDoNext = true;
					break;
				}
				// Any index other than the two states leaves shouldDoNext false, so nothing
				// changes and onFundLoaded is skipped.
				if (!shouldDoNext) {
					return;
				}

				onFundLoaded();
			}
		});
	}

	/**
	 * 刷新中间部分显示
	 */
	final void refreshMiddleView() {
		middleView.requestAssets();
	}

	/**
	 * 查询资产信息
	 */
	final void queryAssetInfo() {
		// Sends function 869902 with the current clientId and the operator credentials.
		// networkHandler receives the reply, stores the fund account and asset_prop, and switches
		// the view to the bound state.
		if (operatorInfo.size() < 3) {
			return;
		}
		TablePacket tablePacket = new TablePacket(
				27, 869902);
		tablePacket.putString("client_id", clientId);
		tablePacket.putString("op_station", WinnerApplication.getInstance()
				.getParamConfig().getConfig("future_level_mac"));
		tablePacket.putString("operator_no", operatorInfo.get(0));
		tablePacket.putString("op_password", operatorInfo.get(1));
		tablePacket.putString("op_branch_no", operatorInfo.get(2));
		MacsNetManager.sendPacket(tablePacket, networkHandler);
	}

	/**
	 * 提交绑定
	 */
	final void submitBinding() {
		// Sends function 869901, which adds the phone and password read in loadAccountInfo or the
		// asset click; a successful reply makes the handler call queryAssetInfo.
		if (operatorInfo.size() < 3) {
			return;
		}
		TablePacket tablePacket = new TablePacket(
				27, 869901);
		tablePacket.putString("client_id", clientId);
		tablePacket.putString("mobile_tel", userPhone);
		tablePacket.putString("auth_password", userPassword);
		tablePacket.putString("op_station", WinnerApplication.getInstance()
				.getParamConfig().getConfig("future_level_mac"));
		tablePacket.putString("operator_no", operatorInfo.get(0));
		tablePacket.putString("op_password", operatorInfo.get(1));
		tablePacket.putString("op_branch_no", operatorInfo.get(2));
		MacsNetManager.sendPacket(tablePacket, networkHandler);
	}

	/** 账户查询网络事件处理 */
	HsHandler networkHandler = new AccountNetworkHandler(this);

	@Override
	public void onResume() {
		super.onResume();
		// Cleared before each reload, so a fund account from an earlier session is neither shown
		// nor saved until a fresh asset reply sets it.
		fundAccount = null;
		loadAccountInfo();
		// The default icon is used when the URL is missing, empty or equal to the literal checked
		// here; otherwise a new URL starts HeadImageLoader on a fresh thread.
		if (WinnerApplication.getInstance().getRuntimeConfig().getValue("user_head_image") == null 
				|| "".equals(WinnerApplication.getInstance().getRuntimeConfig().getValue("user_head_image")) 
				|| "默认头像地址".equals(WinnerApplication.getInstance().getRuntimeConfig().getValue("user_head_image"))) {
			userImage.setImageResource(R.drawable.am_grzx_icon_03);
		} else {
			if (!WinnerApplication.getInstance().getRuntimeConfig().getValue("user_head_image").equals(
					lastHeadImageUrl)) {
				lastHeadImageUrl = WinnerApplication.getInstance().getRuntimeConfig().getValue("user_head_image");
				new Thread(headImageLoader).start();
			}
		}
		// loadAccountInfo has just set accountState, so a bound account gets its icon redrawn and
		// its middle view refreshed on every resume.
		if(accountState == STATE_BOUND) {
			updateAccountIcon(View.VISIBLE, null);
			onRefresh();
			switchState(STATE_BOUND);
		}
		if(pendingRefresh) {
			pendingRefresh = false;
			storedClientId = WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id");
			loadClientInfo();
		}
	}

	public void onRefresh() {
	}

	@Override
	public void onPause() {
		onSuspend();
		// Passing no bitmap lets updateAccountIcon keep the current head image, or fall back to
		// the default while none has been set.
		updateAccountIcon(View.VISIBLE, null);
	}

	public void onSuspend() {
	}

	/**
	 * 资产查询返回
	 */
	final void onFundLoaded() {
	}

	/**
	 * Created with the no-argument constructor, so it delivers messages on the Looper of the
	 * thread that constructed the view.
	 */
	Handler uiHandler = new UiHandler(this);

	/**
	 * Holds the view through a WeakReference so a queued image message does not keep a discarded
	 * view alive; if the view has been collected, the bitmap is dropped.
	 */
	static class UiHandler extends android.os.Handler {
		static final int UPDATE_USER_IMAGE = 0;
		WeakReference<UnifiedAccountView> view;

		UiHandler(UnifiedAccountView view) {
			this.view = new WeakReference<UnifiedAccountView>(view);
		}
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UPDATE_USER_IMAGE:
				UnifiedAccountView account = view.get();
				if (account != null) {
					account.updateAccountIcon(View.VISIBLE,
							(Bitmap) msg.obj);
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	}

	Runnable headImageLoader = new HeadImageLoader(this);

	/**
	 * Runs off the UI thread, started from onResume. It rereads the URL from the config at run
	 * time, downloads and rounds the image, and posts the bitmap to uiHandler only when decoding
	 * succeeded.
	 */
	static class HeadImageLoader implements Runnable {
		WeakReference<UnifiedAccountView> view;

		HeadImageLoader(UnifiedAccountView view) {
			this.view = new WeakReference<UnifiedAccountView>(view);
		}

		@Override
		public void run() {
			UnifiedAccountView account = view.get();
			if (account != null) {
				Bitmap bitmap =  downloadCircleBitmap(WinnerApplication.getInstance().getRuntimeConfig().getValue("user_head_image"));
				if (bitmap != null) {
					account.uiHandler.sendMessage(account.uiHandler
							.obtainMessage(UiHandler.UPDATE_USER_IMAGE, bitmap));
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_layout1:
			// 打开交易账户
			if (UnifiedAccountView.accountState == STATE_BOUND) {
				if (!WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
					ForwardUtils.forwardTo(WinnerApplication.appContext, "1-21-1");
					return;
				}
				UiManager.getInstance().openPage("trade", null);
			} else if (UnifiedAccountView.accountState == STATE_UNBOUND) {
				String url;
				// The account-opening URL depends on the app type; an empty config value falls
				// back to route "2-16" instead of a browser.
				if (WinnerApplication.getInstance().getRequirmentConfig().getAppType()
						.equals("trade")) {
					url = WinnerApplication.getInstance().getParamConfig()
							.getConfig("trade_open_account_url_third");
				} else {
					url = WinnerApplication.getInstance().getParamConfig()
							.getConfig("trade_open_account_url_normal");
				}
				if (Tool.isEmpty(url)) {
					ForwardUtils.forwardTo(context, "2-16");
				} else {
					openUrl(url);
				}
			}
			break;
		case R.id.linearlayout_one:
			// 打开开户页面
			String url;
			if (WinnerApplication.getInstance().getRequirmentConfig().getAppType()
					.equals("trade")) {
				url = WinnerApplication.getInstance().getParamConfig()
						.getConfig("trade_open_account_url_third");
			} else {
				url = WinnerApplication.getInstance().getParamConfig()
						.getConfig("trade_open_account_url_normal");
			}
			if (Tool.isEmpty(url)) {
				ForwardUtils.forwardTo(context, "2-16");
			} else {
				openUrl(url);
			}
			break;
		case R.id.linear_layout2:
			// 查询资产
			String assetEx = WinnerApplication.getInstance()
			.getRuntimeConfig().getValue("asset_prop");
			if (assetEx == null) {
				assetEx = "";
			}
			// Three routes, each searching for "8" in the concatenated asset_prop. Bound with "8"
			// goes to "2-7-5". A pending check without "8", or an unbound account, goes to
			// "2-7-4". Otherwise the flag is set and an asset query is sent. Example: bound with
			// asset_prop "19", the first click sets assetCheckPending and sends the query; the
			// handler's re-click then goes to "2-7-5" if the reply added "8", or to "2-7-4" if it
			// did not.
			if (UnifiedAccountView.accountState == STATE_BOUND
					&& assetEx.contains("8")) {// 账户已绑定并且已开通基金（需要输入交易密码）
				assetCheckPending = false;
				ForwardUtils.forwardTo(WinnerApplication.appContext,
						"2-7-5");
			} else if ((assetCheckPending && !assetEx.contains("8"))// 未开通基金只能通过这个流程查询
					|| UnifiedAccountView.accountState == STATE_UNBOUND) {// 或者账号未绑定
				assetCheckPending = false;
				ForwardUtils.forwardTo(WinnerApplication.appContext,
						"2-7-4");
			} else {
				assetCheckPending = true;
				userId = WinnerApplication.getInstance().getRuntimeConfig().getValue("user_id");
				userPhone = WinnerApplication.getInstance().getRuntimeConfig().getValue("user_telephone");
				userPassword = DBUtils.getInstance(WinnerApplication.getAppContext())
						.getString("user_password");
				loadClientInfo();
			}
			break;
		case R.id.linearlayout_two:
			// 查询资产
			assetEx = WinnerApplication.getInstance()
			.getRuntimeConfig().getValue("asset_prop");
			if (assetEx == null) {
				assetEx = "";
			}
			// Same routing as linear_layout2, so AccountNetworkHandler's re-click of layout2 also
			// completes a check started here.
			if (UnifiedAccountView.accountState == STATE_BOUND
					&& assetEx.contains("8")) {// 账户已绑定并且已开通基金（需要输入交易密码）
				assetCheckPending = false;
				ForwardUtils.forwardTo(WinnerApplication.appContext,
						"2-7-5");
			} else if ((assetCheckPending && !assetEx.contains("8"))// 未开通基金只能通过这个流程查询
					|| UnifiedAccountView.accountState == STATE_UNBOUND) {// 或者账号未绑定
				assetCheckPending = false;
				ForwardUtils.forwardTo(WinnerApplication.appContext,
						"2-7-4");
			} else {
				assetCheckPending = true;
				userId = WinnerApplication.getInstance().getRuntimeConfig().getValue("user_id");
				userPhone = WinnerApplication.getInstance().getRuntimeConfig().getValue("user_telephone");
				userPassword = DBUtils.getInstance(WinnerApplication.getAppContext())
						.getString("user_password");
				loadClientInfo();
			}
			break;
		case R.id.linear_layout3:
			break;
		case R.id.linearlayout_three:
			ForwardUtils.forwardTo(WinnerApplication.appContext,
					"1-49");
			break;
		case R.id.set_right_button:
		case R.id.user_image:
			ForwardUtils.forwardTo(WinnerApplication.appContext,
					"1-50-6");

			break;
		case R.id.linear_layout4:
			if (accountState == STATE_BOUND) {
				ForwardUtils.forwardTo(WinnerApplication.appContext,
						"1-50-3");
			} else if (accountState == STATE_UNBOUND) {
				ForwardUtils.forwardTo(WinnerApplication.appContext,
						"1-49");
			}
			break;
		case R.id.linear_layout5:
			// Only a bound account forwards to "1-50-1", passing BIND_FLAG_KEY set to "true"; an
			// unbound account does nothing.
			if (accountState == STATE_BOUND) {
				Intent intent = new Intent();
				intent.putExtra(BIND_FLAG_KEY, "true");
				ForwardUtils.forward(WinnerApplication.appContext,
						"1-50-1", intent);

			}
			break;
		case R.id.account_row:
			break;
		default:
			break;
		}
	}


	private void openUrl(String url) {
		// When the external account-opening app is installed, it is launched and the url argument
		// is not used at all.
		if(isSjkhInstalled()){
			launchApp("com.cfmmc.app.sjkh");
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public Boolean isSjkhInstalled() {
		List<String> pName = new ArrayList<String>();
		List<PackageInfo> packageInfo = context.getPackageManager()
				.getInstalledPackages(0);
		// Scans every installed package for that one package name and returns false when none
		// matches.
		for (int i = 0; i < packageInfo.size(); i++) {
			PackageInfo pn = packageInfo.get(i);
			if ("com.cfmmc.app.sjkh".equals(pn.applicationInfo.packageName)) {
				return true;
			}
		}
		return false;
	}

	private void launchApp(String packageName) {
		PackageInfo pi = null;
		try {
			// A missing package is caught and logged, which leaves pi null, so the method returns
			// without starting anything.
			pi = context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (pi == null) {
			return;
		}
		// Finds the package's launcher activity and starts it by its explicit component name.
		Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
		resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		resolveIntent.setPackage(pi.packageName);
		PackageManager pManager = context.getPackageManager();
		List<ResolveInfo> apps = pManager.queryIntentActivities(resolveIntent,
				0);
		ResolveInfo ri = apps.iterator().next();
		if (ri != null) {
			String packageN = ri.activityInfo.packageName;
			String className = ri.activityInfo.name;
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			ComponentName cn = new ComponentName(packageN, className);
			intent.setComponent(cn);
			context.startActivity(intent);

		}
	}

	/**
	 * Returns null on a malformed URL, or when the stream cannot be fetched or decoded, because
	 * the IOException is only logged. Otherwise toRoundBitmap crops the decoded image to a round
	 * shape.
	 */
	public static Bitmap downloadCircleBitmap(String url) {
		URL myFileUrl = null;
		try {
			myFileUrl = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}
		Bitmap bitmap = null;
		try {
			HttpURLConnection conn = (HttpURLConnection) myFileUrl
					.openConnection();
			conn.setConnectTimeout(0);
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (bitmap != null) {
			return toRoundBitmap(bitmap);
		} else {
			return null;
		}
	}

	/**
	 * 转换成圆形图片
	 * 
	 * @param bitmap
	 * @return Bitmap
	 */
	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		float roundPx;
		float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
		// Crops the longer side to a square matching the shorter side: landscape images are
		// centred, portrait images keep their top part. Example: 300x200 gives roundPx 200/2-5=95,
		// src (50,0,250,200) and a 200x200 output; 200x300 takes src (0,0,200,200).
		if (width <= height) {
			roundPx = width / 2 - 5;
			top = 0;
			bottom = width;
			left = 0;
			right = width;
			height = width;

			dst_left = 0;
			dst_top = 0;
			dst_right = width;
			dst_bottom = width;
		} else {
			roundPx = height / 2 - 5;
			left = (width - height) / 2;
			right = width - left;
			top = 0;
			bottom = height;
			width = height;

			dst_left = 0;
			dst_top = 0;
			dst_right = height;
			dst_bottom = height;
		}

		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final Paint paint = new Paint();
		final Rect src = new Rect((int) left, (int) top, (int) right,
				(int) bottom);
		final Rect dst = new Rect((int) dst_left, (int) dst_top,
				(int) dst_right, (int) dst_bottom);
		// The mask is inset 15 pixels on each side, so a 200-pixel output draws the round
		// rectangle over (15,15,185,185) and leaves the border transparent.
		final RectF rectF = new RectF(15, 15, dst_right - 15, dst_bottom - 15);

		paint.setAntiAlias(true);

		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		// SRC_IN keeps image pixels only where the grey mask was already drawn, which is what
		// gives the output its round shape.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, src, dst, paint);

		return output;
	}

	public void updateAccountIcon(int visible, Bitmap bitmap) {
			if (rightButton != null) {
				rightButton.setVisibility(visible);
				// The target size is 80% of the account row's height. Before layout that height is
				// 0, so the bitmap is shown unrounded and unscaled.
				int size = (int)(0.8 * layoutAccount.getHeight());
					if(bitmap != null ) {
						// 将头像变成圆形的
						Bitmap circleBitmap = bitmap;
						if(size != 0 ) {
							circleBitmap = toRoundBitmap(bitmap);
							circleBitmap = scaleBitmap(circleBitmap, size, size);
						}
						rightButton.setImageBitmap(circleBitmap);
						rightButton.setTag("true");
						rightButton.setBackgroundResource(0);
					}
					// Falls back to the default image only while the tag is non-null and not
					// "true", so once a downloaded head has been set, later calls with a null
					// bitmap keep it.
					if (rightButton.getTag() != null
					&& !"true".equals(rightButton.getTag())) {
				// 设置默认头像
					Bitmap bitmap_one = BitmapFactory
					.decodeResource(context.getResources(), R.drawable.am_grzx_icon_03);
					Bitmap circleBitmap = bitmap_one;
					if(size != 0 ) {
						circleBitmap = toRoundBitmap(bitmap_one);
						circleBitmap = scaleBitmap(circleBitmap, size, size);
					}
					rightButton.setImageBitmap(circleBitmap);
					rightButton.setBackgroundResource(0);
				}
			}
			// Whenever the current page is FutureTradeView, the button is forced visible,
			// overriding the visible argument.
			if(UiManager.getInstance().getCurrentView() instanceof FutureTradeView) {
				rightButton.setVisibility(View.VISIBLE);
			}
	}
	
	/**
	 * 缩放头像
	 * @param bitmap
	 * @param w
	 * @param h
	 * @return
	 */
	public Bitmap scaleBitmap(Bitmap bitmap,int w,int h){
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		// The two scale factors are computed separately, so a 200x100 bitmap scaled to 80x80 gets
		// 0.4 and 0.8 and is stretched rather than cropped.
		float scaleWidth = ((float)w / width);
	    float scaleHeight = ((float)h / height);
        matrix.postScale(scaleWidth, scaleHeight);  
        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);  
        return newbm;
	}
	
}
