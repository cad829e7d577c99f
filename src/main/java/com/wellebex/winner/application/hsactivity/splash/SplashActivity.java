package com.wellebex.winner.application.hsactivity.splash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.macs.MacsFileDownPacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsParamUpdatePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.sites.ServiceConnectionHelper;
import com.wellebex.winner.application.hsactivity.sites.ServiceConnectionListener;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.tools.ZipUtil;

/**
 * 启动页：连接服务器，下载参数（功能号300）和基础行情（5006），检查版本，然后跳转。
 */
public class SplashActivity extends Activity {

	/** Version sent with the parameter request and compared with c_update_*_ver. */
	static final String CLIENT_VERSION = "6.4.1.2";
	/** The start gives up waiting and offers to reconnect after this long. */
	private static final long START_TIMEOUT = 30000;

	public static boolean isForeground;
	/** The guide page is shown first (page "1"). */
	public static boolean needGuide;
	/** The app user is logged in, so the start goes to the home page instead of the login. */
	public static boolean yOrn;
	private static int loginNum;
	private static int screenWidth;
	private static int screenHeight;

	WinnerApplication wApplication;
	final Handler mHandler = new SplashActivity$7(this);
	/** A reconnect dialog is showing. */
	boolean isShowing;
	private boolean redirected;
	/** ServiceConnectionHelper holds its listener weakly: kept here while the start connects. */
	private ServiceConnectionListener connectListener;
	private TextView progressText;

	final Runnable outTimeRunnable = new Runnable() {
		@Override
		public void run() {
			showDoConnect();
		}
	};

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	public static void setLoginNum(int num) {
		loginNum = num;
	}

	public static int getLoginNum() {
		return loginNum;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_layout);
		progressText = (TextView) findViewById(R.id.splash_progress);
		wApplication = (WinnerApplication) getApplication();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		yOrn = wApplication.getRuntimeConfig().isLogin();
		startConnection();
	}

	@Override
	protected void onResume() {
		super.onResume();
		isForeground = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		isForeground = false;
	}

	@Override
	protected void onDestroy() {
		mHandler.removeCallbacks(outTimeRunnable);
		super.onDestroy();
	}

	/** Connects the plain channel, then asks for the parameters and the quote init data. */
	void startConnection() {
		redirected = false;
		setProgressMessage("正在连接服务器...");
		mHandler.removeCallbacks(outTimeRunnable);
		mHandler.postDelayed(outTimeRunnable, START_TIMEOUT);
		ServiceConnectionHelper.connectService(connectListener = new ServiceConnectionListener() {
			@Override
			public void onSuccess(boolean needRestart) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						requestInitData();
					}
				});
			}

			@Override
			public void onFailure(CharSequence failInfo) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						showDoConnect();
					}
				});
			}
		});
	}

	private void requestInitData() {
		setProgressMessage("正在加载参数...");
		MacsParamUpdatePacket paramPacket = new MacsParamUpdatePacket();
		paramPacket.setClientAppVersion(CLIENT_VERSION);
		paramPacket.setClientType("android");
		paramPacket.setClientSysVersion(android.os.Build.VERSION.RELEASE);
		RequestAPI.sendRequest(paramPacket, mHandler);
		RequestAPI.sendRequest(new QuoteSimpleInitPacket(), mHandler);
	}

	/**
	 * Goes on once the quotes and the home data are ready, and the home page's pack when the parameters name one
	 * (function 303 marks it); only the first call counts.
	 */
	void redirect() {
		if (redirected || !wApplication.isQuoteReady() || !wApplication.isHomeReady()
				|| !TextUtils.isEmpty(wApplication.getParamConfig().getString2("url_cpsc_home_file")) && !wApplication.isFileDownReady()) {
			return;
		}
		redirected = true;
		mHandler.removeCallbacks(outTimeRunnable);
		mHandler.post(new SplashActivity$8(this));
	}

	/** Uses the quote init data kept from an earlier start. */
	void loadInitQuote() {
		String initData = wApplication.getParamConfig().getString("quote_init_data");
		if (!TextUtils.isEmpty(initData)) {
			try {
				new QuoteSimpleInitPacket(Tool.toBytes(initData));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		wApplication.markQuoteReady();
	}

	/** Unpacks the personal home page files of a 303 answer into the app's files. */
	void composeZip(MacsFileDownPacket packet) {
		byte[] content = packet.getFileContentBytes();
		if (content == null) {
			return;
		}
		String dir = getFilesDir().getAbsolutePath();
		ZipUtil.getInstance().writeBytesToFile(content, dir + "/cpsc_home.zip", dir);
		ZipUtil.getInstance().unzip(dir + "/cpsc_home.zip", dir + "/cpsc_home");
	}

	/** Offers to reconnect or quit (SplashActivity$9). */
	void showDoConnect() {
		if (isShowing || isFinishing()) {
			return;
		}
		isShowing = true;
		mHandler.removeCallbacks(outTimeRunnable);
		SplashActivity$9 listener = new SplashActivity$9(this);
		new AlertDialog.Builder(this).setTitle("提示").setMessage("连接服务器失败，是否重新连接？")
				.setCancelable(false).setPositiveButton("重新连接", listener)
				.setNegativeButton("退出", listener).show();
	}

	/** Without a network the user is told so; otherwise the server is at fault and may be retried. */
	void checkNetwork(boolean quiet) {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			setProgressMessage("网络不可用，请检查网络设置");
		}
		if (!quiet) {
			showDoConnect();
		}
	}

	void setProgressMessage(String message) {
		if (progressText != null) {
			progressText.setText(message);
		}
	}

	/** Opens the page a launch link names (…?page_id=1-7), else the home page. */
	void schemeJump() {
		Uri data = getIntent().getData();
		String pageId = data == null ? null : data.getQueryParameter("page_id");
		ForwardUtils.forwardTo(this, TextUtils.isEmpty(pageId) ? "1-4" : pageId);
	}
}
