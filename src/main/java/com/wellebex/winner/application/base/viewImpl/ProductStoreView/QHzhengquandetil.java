/*
 * Shows a security's web page in a WinnerWebView under a title bar with a watchlist add/remove
 * button. onWellebexCreate picks the page URL, either a configured default with client parameters
 * or one from the intent, and registers JavaScript bridges that differ by that choice. Every later
 * navigation is reloaded with a skin parameter. Each onResume refreshes the button icon, reloads
 * the page and shows a loading dialog, which the chrome client dismisses at 100 percent progress.
 * Bridge calls reach the UI through mHandler messages, which share title, stock_code, stockInfoNew
 * and codelist with the lifecycle methods and addMyStock.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.hybird.WinnerWebView;
import com.wellebex.winner.application.hsactivity.trade.items.CustomDialog;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.DataCenterMessage;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.MyStockTool;
import com.wellebex.winner.tools.Tool;

import java.util.List;

public class QHzhengquandetil extends AbstractActivity {

	private static final String TAG = "QhWpWebView";

	/**
	 * Stock from the "stock_key" extra; message 0xBBA overwrites its code info for each list entry
	 * it keeps.
	 */
	Stock mStock;

	WinnerWebView webview;

	String title, stock_code;

	Dialog dialog;

	private JSONObject jsonObject;

	private boolean mMyStockIsExist;// 是否加入自选
	private ValueCallback<Uri> mUploadMessage;
	private String murl;
	/**
	 * Device identifier, appended to the default URL as openid.
	 */
	private String imei = WinnerApplication.getInstance()
			.getRuntimeConfig().getImei();
	/**
	 * Code info the watchlist button acts on; it is null when no stock extra was given and is
	 * replaced when a matching entry arrives in message 0xBBA.
	 */
	StockInfoNew stockInfoNew;
	List<Stock> codelist;

	@Override
	public Boolean isHaveTitle() {

		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		addStockBtn.setVisibility(View.VISIBLE);
		titleTv.setText(intent.getStringExtra("title"));
		title = intent.getStringExtra("title");
		searchBtn.setVisibility(View.GONE);
		stock_code = intent.getStringExtra("stock_code");
		mStock = (Stock) intent.getSerializableExtra("stock_key");
		Stock stock = (Stock) intent.getSerializableExtra("stock_key");
		if (stock != null) {
			// Makes this stock the application's current stock in the runtime config.
			getWinnerApplication().getRuntimeConfig().setCurrentStock(stock);
			stockInfoNew = stock.getmCodeInfoNew();
		}
		// The code sub-title is shown only for a non-empty code; otherwise it keeps its layout
		// visibility.
		if (stock_code != null && !"".equals(stock_code)) {
			titleChild.setVisibility(View.VISIBLE);
			titleChild.setText(intent.getStringExtra("stock_code"));
		}

		mytitlelayout.setBackgroundColor(ColorUtils.getInputTextColor());
		titleChild.setTextColor(ColorUtils.getHighlightColor());
		titleTv.setTextColor(ColorUtils.getHighlightColor());
		titleWidget.setBackgroundColor(ColorUtils.getInputTextColor());
		// webview must already have been assigned by onWellebexCreate when this line runs.
		webview.setBackgroundColor(ColorUtils.getInputTextColor());

	}

	@SuppressLint("NewApi")
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.stock_detal_webview);
		findViewById(R.id.top_layout).setBackgroundColor(
				getResources().getColor(R.color.black));

		webview = (WinnerWebView) findViewById(R.id.webview);

		// Builds the default URL, for example a configured "p?a=1" becomes
		// "p?a=1&user_impType=android&openid=" followed by the imei.
		murl = WinnerApplication
				.getInstance().getParamConfig().getString("composite_information_url");
		murl = murl + "&user_impType=android" + "&openid=" + imei;
		Intent intent = getIntent();
		HsLog.debug("test---" + intent.getStringExtra("URL"));
		// A "URL" extra replaces the default entirely, including the parameters added above.
		if (intent.getStringExtra("URL") != null) {
			murl = intent.getStringExtra("URL");
		}
		// Pages from the default URL get the "imJsObj" bridge, whose onExit closes the screen.
		// Pages from an intent URL get "WebViewJavascriptBridge" instead.
		if (intent.getStringExtra("URL") == null) {
			webview.addJavascriptInterface(new NativeForJs(), "imJsObj");
		} else {
			webview.addJavascriptInterface(new jsFunction(),
					"WebViewJavascriptBridge");
		}
		webview.setWebChromeClient(new MyWebChromeClient());
		webview.setWebViewClient(new WebViewClient() {

			// Loads every navigation itself with a skin parameter, returning true so the WebView
			// does not load the original URL. For example, "a.html" with skinType 1 becomes
			// "a.html?skinColor=white", and "a.html?x=1" with any other skinType becomes
			// "a.html?x=1&skinColor=black". A URL that already contains "skinColor=" is loaded
			// unchanged.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				if (url.contains("skinColor=")) {
					// skin parameter already present
				} else if (ColorUtils.skinType == 1) {
					url = url + (url.contains("?") ? "&" : "?") + "skinColor=white";
				} else {
					url = url + (url.contains("?") ? "&" : "?") + "skinColor=black";
				}
				webview.loadPage(url);

				return true;
			}
		});

		// The "external" bridge is added whichever URL is used.
		webview.addJavascriptInterface(new NativeForJs_Return(), "external");

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The icon shows remove when stockInfoNew is already in myStockGroup and add otherwise.
		if (MyStockTool.containsStock(MyStockTool.myStockGroup, stockInfoNew)) {
			addStockBtn.setBackgroundDrawable(WinnerApplication.getAppContext()
					.getResources().getDrawable(R.drawable.reduce_image_btn));

		} else {
			addStockBtn.setBackgroundDrawable(WinnerApplication.getAppContext()
					.getResources().getDrawable(R.drawable.add_image_btn));

		}

		// Reloads the page on each resume. Message 0x457 creates and shows a new loading dialog,
		// which message 0x8AE dismisses once progress reaches 100.
		webview.loadPage(murl);
		mHandler.sendEmptyMessage(0x457);

	}
	@Override
	public void handleLeftHomeButton() {
		// Back in the title bar walks back through the page history and closes the screen only
		// when there is no history left.
		if (webview.canGoBack()) {
			webview.goBack();
		}else{
		finish();

		}
	}

	@Override
	public void handleRightHomeButton() {

	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key behaves the same way; other keys, and back with no history, go to
		// the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
			webview.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);

		}
	}

	/**
	 * 修改自选股回调
	 */
	@Override
	public void addMyStock() {
		// Toggles stockInfoNew in myStockGroup: a present stock is removed and an absent one
		// added. The icon and toast change only when the tool call returns true, but
		// mMyStockIsExist is updated in either case.
		if (stockInfoNew == null) {
			Tool.showToast("操作失败");
			return;
		}
		mMyStockIsExist = MyStockTool.isMyStock(stockInfoNew);
		if (mMyStockIsExist) {
			if (MyStockTool.removeStock(MyStockTool.myStockGroup, stockInfoNew)) {
				addStockBtn.setBackgroundDrawable(WinnerApplication
						.getAppContext().getResources()
						.getDrawable(R.drawable.add_image_btn));
				Tool.showToast(stockInfoNew.getStockName() + " 删除成功");

			}
			mMyStockIsExist = false;
		} else {

			if (MyStockTool.addStock(MyStockTool.myStockGroup, stockInfoNew)) {
				addStockBtn.setBackgroundDrawable(WinnerApplication
						.getAppContext().getResources()
						.getDrawable(R.drawable.reduce_image_btn));
				Tool.showToast(stockInfoNew.getStockName() + " 添加成功");

			}
			mMyStockIsExist = true;
		}

	}

	/**
	 * Reports page-load completion to mHandler and keeps the latest file-chooser callback. All
	 * three openFileChooser overloads take the same path, whatever accept type or capture they
	 * receive.
	 */
	final class MyWebChromeClient extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if (newProgress == 100) {
				mHandler.sendEmptyMessage(0x8AE);
			}
			super.onProgressChanged(view, newProgress);
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg) {
			setUploadCallback(uploadMsg);
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg,
				String acceptType) {
			setUploadCallback(uploadMsg);
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg,
				String acceptType, String capture) {
			setUploadCallback(uploadMsg);
		}

		private void setUploadCallback(ValueCallback<Uri> uploadMsg) {
			// Completing the older callback with null ends its pending request before the newer
			// one is stored.
			if (mUploadMessage != null)
				mUploadMessage.onReceiveValue(null);
			mUploadMessage = uploadMsg;
		}
	}

	class NativeForJs {

		@JavascriptInterface
		public void onExit() {
			finish();
		}

	}

	/**
	 * Bridge named "WebViewJavascriptBridge". Its methods run on a WebView thread rather than the
	 * UI thread, so they only post messages 0x21 and 0x2C to mHandler.
	 */
	public class jsFunction {

		@JavascriptInterface
		public void viewgone() {
			mHandler.sendEmptyMessage(0x21);
		}

		@JavascriptInterface
		public void viewvisible() {
			mHandler.sendEmptyMessage(0x2C);
		}

	}

	/**
	 * Created during activity construction, so it runs messages on that thread's looper and
	 * carries out the UI work posted from the bridges and the chrome client; message 0x21 does
	 * nothing.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			int what = msg.what;
			switch (what) {
			case 0x21:// gone

				break;
			case 0x2C:// visible
				finish();
				break;
			case 0xBBA:
				// Message 0xBBA carries a DataCenterMessage whose stock list replaces codelist; a
				// missing or empty list hides the watchlist button.
				if (msg.obj != null) {
					DataCenterMessage dataCenterMessage = (DataCenterMessage) msg.obj;
					codelist = dataCenterMessage.getStockList(codelist);
					if (codelist == null || codelist.size() == 0) {
						addStockBtn.setVisibility(View.GONE);
						return;
					}
					addStockBtn.setVisibility(View.VISIBLE);

					for (int i = 0; i < codelist.size(); i++) {
						String mCode = codelist.get(i).getStockTypeCode();
						// When the part of the type code before the first dot is numeric, it
						// passes through Tool.toNumberString, is parsed as a long and narrowed to
						// short for stockType. Entries that Tool.isUnsupportedCode rejects are
						// skipped, and a non-numeric prefix leaves stockType at 0.
						String[] name_type = mCode.split("\\.");
						String typeStr, type;
						short stockType = 0;
						if (name_type.length > 0) {
							if (Tool.isNumeric(name_type[0])) {
								typeStr = name_type[0];
								type = Tool.toNumberString(typeStr);
								stockType = (short) Long.parseLong(type);
								if (Tool.isUnsupportedCode(new CodeInfo(codelist.get(i).getCode(), stockType))) {
									continue;
								}
							}
						}

						// Each kept entry is written into mStock. When the stored info's type code
						// and code match the entry, it becomes stockInfoNew and the icon follows
						// watchlist membership. Handling stops at the first such entry, and that
						// return also skips super.handleMessage.
						StockInfoNew stockinfo = new StockInfoNew(codelist.get(i).getCode(), stockType);
						stockinfo.setStockName(codelist.get(i).getStockName());
						stockinfo.setStockTypeCode(mCode);
						mStock.setmCodeInfoNew(stockinfo);

						if (mStock.getmCodeInfoNew().getStockTypeCode()
								.equals(mCode)) {
							if (mStock
									.getmCodeInfoNew()
									.getCode()
									.equals(
											codelist.get(i)
													.getCode())) {
								stockInfoNew = stockinfo;
								if (MyStockTool.isMyStock(stockInfoNew)) {
									addStockBtn
											.setBackgroundDrawable(WinnerApplication
													.getAppContext()
													.getResources()
													.getDrawable(
															R.drawable.reduce_image_btn));
								} else {
									addStockBtn
											.setBackgroundDrawable(WinnerApplication
													.getAppContext()
													.getResources()
													.getDrawable(
															R.drawable.add_image_btn));
								}
								return;
							}

						}

					}
				}
				break;
			case 0x8AE:
				dialog.dismiss();
				break;
			case 0x457:
				dialog = CustomDialog.createLoadingDialog(WinnerApplication
						.getAppContext(), "");
				dialog.show();

				break;
			// Shows the title and code set by jstonative. The code sub-title is made visible only
			// for a non-empty code, but its text is set in every case.
			case 0x42:
				titleTv.setText(title);
				if (stock_code != null && !"".equals(stock_code)) {
					titleChild.setVisibility(View.VISIBLE);
				}
				titleChild.setText(stock_code);
				break;

			default:
				break;
			}
			super.handleMessage(msg);
		};
	};

	/**
	 * Bridge named "external". jstonative parses a string such as {"title":"T","stock_code":"C"}
	 * into title and stock_code, then posts 0x42 so the title bar is updated on the handler's
	 * thread. Missing keys give null, and text that fastjson cannot parse is only printed.
	 */
	class NativeForJs_Return {

		@JavascriptInterface
		public void jstonative(String value) {
			try {
				jsonObject = JSONObject.parseObject(value);
				title = jsonObject.getString("title");
				stock_code = jsonObject.getString("stock_code");
				mHandler.sendEmptyMessage(0x42);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}
}
