/*
 * Hosts the local H5 login page in a WebView and bridges it to native storage and navigation.
 * onWellebexCreate sets up the WebView and registers MyWebChromeClient under the JavaScript name
 * login. It then loads murl and installs a WebViewClient that switches between the login,
 * reset-password and register asset pages while updating the title bar. Page scripts call jumpSY
 * to save credentials and move on, getNumber to prefill the phone, and jumpLogin to return to
 * login. The back key either returns to login or exits the app on a double press.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.tools.DBUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;

/**
 * H5登录界面
 */
public class HtmlLoginActivity extends AbstractActivity 
{

/**
 * Holds the most recently created activity; it is assigned in onWellebexCreate and not cleared in
 * this class.
 */
public static HtmlLoginActivity instance;
public WebView mwebview;
/**
 * False while this activity is in the foreground and true once it has paused, as set by onResume
 * and onPause.
 */
public static boolean login;
private long firstTime = 0;

/**
 * Start page of the WebView; onKeyDown compares the current URL with it to choose between exiting
 * and returning to login.
 */
public String murl = "file:///android_asset/www/hyqh/login/login.html";

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
}

/**
 * Set true only when the WebView client routes a navigation to the login page; nothing in this
 * class resets it.
 */
public static boolean isLogin;

/**
 * 是否已跳转到重置密码或注册页面
 */
public boolean otheractivity=false;

@SuppressLint("NewApi") 
@Override
public void onWellebexCreate(Bundle savedInstanceState) {
	setContentView(R.layout.activity_palm_hall);
	instance = this;

	// Both values are read only to be logged; they use the keys that jumpSY writes and getNumber
	// reads.
	String []str={WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_auto_login"),
			WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_telephone")};
	HsLog.debug("返回值", str[0]+"电话号码"+str[1]);
	
	/**
	 * 开启JavaScript支持
	 */
	mwebview = (WebView) findViewById(R.id.palm_hall);
	mwebview.getSettings().setJavaScriptEnabled(true);

	/**
	 * 打开H5 的本地存储功能
	 */
	mwebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	WebSettings webSettings = mwebview.getSettings();
	webSettings.setDomStorageEnabled(true);
	// 设置WebView属性，能够执行Javascript脚本
	webSettings.setJavaScriptEnabled(true);
	// Wide viewport plus overview mode let the page's viewport meta tag set the width, and the
	// page starts fully zoomed out.
	webSettings.setUseWideViewPort(true); 
	if (Build.VERSION.SDK_INT >= 7)
	{
		webSettings.setLoadWithOverviewMode(true);
	}
	// 设置出现缩放工具
	if (Build.VERSION.SDK_INT >= 3) {
		webSettings.setBuiltInZoomControls(true);
	}
	// Built-in zoom stays on for pinch gestures, while the on-screen zoom buttons are hidden where
	// the API level allows it.
	if (Build.VERSION.SDK_INT > 11) {
		// 隐藏缩放按钮
		webSettings.setDisplayZoomControls(false);
	}
	/**
	 * 打开自定义的H5
	 */
	mwebview.setWebChromeClient(new WebChromeClient());
	// Exposes MyWebChromeClient's annotated methods to page scripts as window.login.
	mwebview.addJavascriptInterface(new MyWebChromeClient(), "login");
	mwebview.loadUrl(murl);
	// Every URL request returns true, so the WebView never navigates by itself; only the three
	// matched cases load a page.
	mwebview.setWebViewClient(new WebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url != null) {
			// Order matters: every asset page sits under the login folder, so a URL such as
			// .../hyqh/login/register.html also contains login and would hit the last branch if
			// that were checked first.
			if(url.indexOf("resetPassword")!=-1){
				// Marks that a secondary page is showing; the back-key handler decides by URL, not
				// by this flag.
				otheractivity=true;
				mwebview.loadUrl("file:///android_asset/www/hyqh/login/resetPassword.html");
				titleTv.setText("重置密码");
				getHomeBtn().setVisibility(View.VISIBLE);
			}
			else if(url.indexOf("register")!=-1){
				otheractivity=true;
				mwebview.loadUrl("file:///android_asset/www/hyqh/login/register.html");
				titleTv.setText("注 册");
				getHomeBtn().setVisibility(View.VISIBLE);
			}
			else if(url.indexOf("login")!=-1){
				mwebview.loadUrl("file:///android_asset/www/hyqh/login/login.html");
				titleTv.setText("登 录");
				getHomeBtn().setVisibility(View.GONE);
				isLogin=true;
			}
			}
			return true;
		}
	});
}

/**
 * 设置title的按钮
 */
@Override
protected void createTitleView() {
	super.createTitleView();
	// The home button is shown only while the reset or register page is open.
	getSearchBtn().setVisibility(View.GONE);
	getHomeBtn().setVisibility(View.GONE);
}

@Override
protected void onResume() {
	super.onResume();
	login = false;
}

@Override
protected void onPause() {
	super.onPause();
	login = true;
}

@Override
public void handleLeftHomeButton() {
	// Returns from the reset or register page to login; the back key and jumpLogin use it too.
	mwebview.loadUrl("file:///android_asset/www/hyqh/login/login.html");
	titleTv.setText("登 录");
	getHomeBtn().setVisibility(View.GONE);
}

/**
 * 监听返回键
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	if (keyCode == KeyEvent.KEYCODE_BACK
			&& event.getRepeatCount() == 0) {
		if(mwebview.getUrl().equals(murl)){
			long secondTime = System.currentTimeMillis();
			// Double-press exit: a first press at 10000 ms with firstTime 0 gives a gap over 2000,
			// so it shows the toast and stores 10000. A second press at 11500 gives 1500 and exits
			// the application.
			if (secondTime - firstTime > 2000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();                                   
				firstTime = secondTime;// 更新firstTime
				return true;
			} else // 两次按键小于2秒时，退出应用
			{
				WinnerApplication.getInstance().exitApplication();
			}
		}else{
			handleLeftHomeButton();
		}
	}

	// Returns true for every key, so this activity consumes all key-down events.
	return true;
}

public class MyWebChromeClient extends WebChromeClient {

	@JavascriptInterface
	public String getText() {
		return "123456";
	}

	@JavascriptInterface
	public void jumpSY(String userAutoPass, String tele, String pass) {

		HsLog.debug("是否选中", userAutoPass);
		// Stores the remember-me flag and the phone number as strings in the runtime config, so
		// getNumber can return the phone later.
		WinnerApplication.getInstance().getRuntimeConfig().setConfig("user_auto_login", userAutoPass);
		HsLog.debug("是否自动登录？", WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_auto_login"));
		
		HsLog.debug("账号", tele );
		WinnerApplication.getInstance().getRuntimeConfig().setConfig("user_telephone", tele);
		HsLog.debug("手机号是多少？", WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_telephone"));
		
		DBUtils mDBUtils = DBUtils.getInstance(WinnerApplication.getAppContext());
		// The runtime config entry is blanked and the password is kept through DBUtils instead:
		// the row is inserted the first time and updated afterwards.
		WinnerApplication.getInstance().getRuntimeConfig().setConfig("user_password", "");
		if (mDBUtils.queryValue("user_password")==null) {
			mDBUtils.insertValue("user_password", pass, "");
		}else{
			mDBUtils.updateValue("user_password", pass, "");
		}
		// Forwards to function 1-4 through ForwardUtils once the values are stored.
		ForwardUtils.forwardTo(HtmlLoginActivity.this, "1-4");

	}
	@JavascriptInterface
	public String getNumber(){
		if(WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_auto_login") != null){
		// Prefill happens only when the stored flag is exactly the string true, as written by
		// jumpSY; otherwise the page receives null.
		if ("true".equals(WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_auto_login"))) {
			return WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_telephone");
		}
		}
		return null;
	}
	@JavascriptInterface
	public void jumpLogin(){
		// Bridge calls arrive on a WebView background thread, so the view changes are posted to
		// the UI thread.
		runOnUiThread(new Runnable() {
			public void run() {
		handleLeftHomeButton();
		mwebview.loadUrl("file:///android_asset/www/hyqh/login/login.html");
		titleTv.setText("登 录");
		getHomeBtn().setVisibility(View.GONE);
			}
		});
	}
	

}

@Override
public void refresh() {
	// Reloads by finishing this instance and starting a new one, which runs onWellebexCreate again
	// from murl.
	finish();
	startActivity(new Intent(HtmlLoginActivity.this,HtmlLoginActivity.class));
}

@Override
public String getCustomeTitle() {
	return "登 录";
}



}
