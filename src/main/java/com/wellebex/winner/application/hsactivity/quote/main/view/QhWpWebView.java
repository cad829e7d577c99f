/*
 * Hosts a WebView showing one foreign market, loading the configured base URL with "&stock_type="
 * and a market type appended. The first market comes from the Bundle keys that stockClickListener
 * in QHsimulateView writes, including parallel name and type lists; it can then be changed from a
 * three-column popup grid or by page JavaScript through the jsFunction bridge. Bridge calls post
 * to jsHandler, and page start, progress and finish post to progressHandler, whose messages 0 and
 * 1 show and hide a loading dialog.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.BottomManager;
import com.wellebex.winner.application.activitycontrol.manage.TopManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * 行情资讯页
 * 
 */
public class QhWpWebView extends BaseView {

	WebView webView;

	/**
	 * The title bar's left (return) button once the market popup is closed: back in the web
	 * page's history, or back to the previous page when there is none.
	 */
	private final View.OnClickListener dialogOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (webView != null && webView.canGoBack()) {
				webView.goBack();
			} else {
				com.wellebex.winner.application.activitycontrol.manage.UiManager.getInstance().back();
			}
		}
	};
	/**
	 * Read once at construction; query parameters are appended with a bare "&", and no "?" is
	 * added here.
	 */
	String baseUrl=WinnerApplication.getInstance().getParamConfig().getConfig("foreign_market_url");
	String stockTypeParam="";
	String fullUrl;
	Dialog dialog;
	PopupWindow popupWindow;
	
	private final static String TAG = "QhWpWebView";	
	String marketName;
	String jsType;
	String jsName;
	public static final int FILE_CHOOSER_REQUEST_CODE = 1;
	private ValueCallback<Uri> fileChooserCallback;
	List<String> marketNames;
	List<String> wpTypes;
	
	@Override
	protected void initViews() {
	}
	
	public QhWpWebView(Context context, String iD, Bundle bundle) {
		super(context, iD, bundle);
		init();
	}

	@SuppressLint("NewApi")
	@Override
	protected void init() {
		rootView = (LinearLayout) inflater.inflate(R.layout.ya_webview_layout, null);
		webView = (WebView) rootView.findViewById(R.id.yawebview);
		marketNames = new ArrayList<String>();
		wpTypes = new ArrayList<String>();
		// The bundle's lists replace the empty ones just created; they are parallel, so the type
		// at index i belongs to the name at index i, and getStringArrayList gives null for a
		// missing key.
		marketNames = bundle.getStringArrayList("market_namelist");
		wpTypes = bundle.getStringArrayList("market_wptypelist");
    	WebSettings webSettings = webView.getSettings();
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
    	webSettings.setUseWideViewPort(true);  
		if (Build.VERSION.SDK_INT >= 7) {  
		    webSettings.setLoadWithOverviewMode(true);  
		}
		if (Build.VERSION.SDK_INT >= 3) {  
            webSettings.setBuiltInZoomControls(true);
        }
        if (Build.VERSION.SDK_INT > 11) {  
            webSettings.setDisplayZoomControls(false);
        }	
		webView.setWebChromeClient(new MyWebChromeClient());
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageStarted(WebView view, String url,
					Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// Message 0 shows the loading dialog and 1 hides it; MyWebChromeClient also sends
				// 1 at progress 100, so either callback can hide it.
				progressHandler.sendEmptyMessage(0);
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				progressHandler.sendEmptyMessage(1);
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return super.shouldOverrideUrlLoading(view, url);
			}
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
			}	
		});
		// Only a bundle with a market type sets the query parameter, title and hidden bottom bar;
		// without one nothing is loaded here or in onResume.
		if(bundle.getString("market_wptype") != null){
			stockTypeParam = "&stock_type=" + bundle.getString("market_wptype");
			TopManager.getInstance().setTitle(bundle.getString("market_name"),true);
			marketName = bundle.getString("market_name");
			BottomManager.getInstance().hideForSpecialView();
		}

		webView.addJavascriptInterface(new jsFunction(),"WebViewJavascriptBridge" );
	}

	
	/**
	 * 
	 * js调用此函数实现视图的隐藏和显示
	 *
	 */
	public class jsFunction{
		@JavascriptInterface	
		public void viewgone(){
			// Bridge methods run off the UI thread, so they only post a message and leave view
			// work to jsHandler.
			jsHandler.sendEmptyMessage(0);
		}
		@JavascriptInterface
		public void viewvisible(String name,String type){
			jsType = type;
			jsName = name;
			jsHandler.sendEmptyMessage(1);
		}
	}
	/**
	 * Both cases dismiss popupWindow only when showPopup has already created it.
	 */
	private Handler jsHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
				break;
			case 1:
				TopManager.getInstance().setRightText(false,"");
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
				marketName = jsName;
				TopManager.getInstance().setTitle(marketName,true);
				if(jsType == null){jsType = "";}
				// Example: type "X" gives baseUrl + "&stock_type=X", and a null type becomes ""
				// first. stockTypeParam is not changed, so a later onResume rebuilds the URL from
				// the bundle.
				fullUrl = baseUrl + "&stock_type="+jsType;
				webView.loadUrl(fullUrl);
				progressHandler.sendEmptyMessage(0);
			default:
				break;
			}
		}
	};
	
	private Handler progressHandler = new Handler(){


		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				CustomLoadDialog.showDialog(context);
				break;
			case 1:
				CustomLoadDialog.hideDialog();
				break;
			default:
				break;
			}
		}
	};
	
	
	@Override
	public void onResume() {
		super.onResume();
		if (bundle.getString("market_wptype") != null){
		    TopManager.getInstance().setTitle(bundle.getString("market_name"),true);
		    BottomManager.getInstance().hideForSpecialView();
			// Looks up the bundle's market name and takes the type at the same index; the last
			// match wins, and with no match stockTypeParam keeps its value from init. Example:
			// names [A, B], types [1, 2] and name B give "&stock_type=2".
			for (int i = 0; i < marketNames.size(); i++) {
				if (marketNames.get(i).equals(bundle.getString("market_name"))){
					stockTypeParam = "&stock_type=" + wpTypes.get(i);
				}
			}
			fullUrl = baseUrl + stockTypeParam;
			webView.loadUrl(fullUrl);
			progressHandler.sendEmptyMessage(0);
		}
	}
	
	/**
	 * Reuses fullUrl from the last load by onResume, the popup or the bridge, and restores the
	 * title to marketName.
	 */
	public void reload(){
		webView.loadUrl(fullUrl);
		progressHandler.sendEmptyMessage(0);
		TopManager.getInstance().setRightText(false,"");
		TopManager.getInstance().setTitle(marketName,true);
	}
	
	/**
	 * MD5加密
	 * @param str
	 * @return 加密后的字符串
	 */
	public String md5(String str) { 
        MessageDigest md5 = null; 
        try { 
            md5 = MessageDigest.getInstance("MD5"); 
        } catch (NoSuchAlgorithmException e) { 
            System.out.println(e); 
            return ""; 
        } 
        // Hashes the string's bytes in the platform default charset; a failing MD5 lookup returns
        // "" instead.
        md5.update(str.getBytes()); 
 
        byte[] md5Bytes = md5.digest(); 
 
        StringBuffer hexValue = new StringBuffer(""); 
        for (int i = 0; i < md5Bytes.length; i++) { 
            // Masking with 0xff maps the signed byte to 0..255, and values under 16 get a leading
            // zero, so 0x0a becomes "0a" and the 16-byte digest always gives 32 hex digits.
            int val = ((int) md5Bytes[i]) & 0xff; 
            if (val < 16) 
                hexValue.append("0"); 
            hexValue.append(Integer.toHexString(val)); 
        } 
        return hexValue.toString(); 
 
    }
	
	 public void showPopup(){
		// togglePopup creates the window on the first call and dismisses it on later ones; either
		// way it is then shown below the title view, shifted 80 pixels right.
		togglePopup();
		popupWindow.showAsDropDown(TopManager.getInstance().getTitleView(),80,0);
		popupWindow.setFocusable(true);
	}
	
	
	private BaseAdapter marketAdapter = new BaseAdapter() {
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Builds a new label for each position from marketNames, whose size getCount reports;
			// getItem returns the position itself.
			TextView item = new TextView(context);
			item.setGravity(Gravity.CENTER);
			item.setPadding(0, Tool.dip2px(10), 0, Tool.dip2px(10));
			item.setTextColor(context.getResources().getColor(R.color.white));
			item.setText(marketNames.get(position));
			return item;
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public Object getItem(int position) {
			return position;
		}
		
		@Override
		public int getCount() {
			return marketNames.size();
		}
	};

	protected void createPopup(){
		GridView gridView = new GridView(context);
		gridView.setNumColumns(3);
		gridView.setBackgroundResource(R.drawable.qihuolisttitile);
		gridView.setAdapter(marketAdapter);
		popupWindow = new PopupWindow(gridView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes both parallel lists, so the title and the stock_type value come
				// from the same market.
				marketName = marketNames.get(position);
				TopManager.getInstance().setTitle(marketName,true);
				fullUrl = baseUrl + "&stock_type=" +wpTypes.get(position);
				webView.loadUrl(fullUrl);
				progressHandler.sendEmptyMessage(0);
				popupWindow.dismiss();
			}
		});
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Every dismissal, whether from an item click, togglePopup or the bridge, puts the
				// return button back with dialogOnClickListener.
				TopManager.getInstance().setLeftButton(R.drawable.left_return, dialogOnClickListener);
			}
		});
	}
		
	public void togglePopup() {
		// popupWindow stays set after the first call, so createPopup runs once and the same window
		// and grid are reused.
		if (popupWindow != null) {
			popupWindow.dismiss();
		} else {
			createPopup();
		}
	}
	
	final class MyWebChromeClient extends WebChromeClient {  

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            HsLog.debug(TAG,"WebView onProgressChanged:" + newProgress);
            if (newProgress == 100) {
            	progressHandler.sendEmptyMessage(1);
            } 
            super.onProgressChanged(view, newProgress);
        }  

        /**
         * The three overloads take different parameter lists and all route to handleFileChooser;
         * the accept type and capture values are not used.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            HsLog.debug(TAG,"openFileChoose(ValueCallback<Uri> uploadMsg)");
            handleFileChooser(uploadMsg);
        }

        public void openFileChooser( ValueCallback<Uri> uploadMsg, String acceptType ) {
            HsLog.debug(TAG,"openFileChoose( ValueCallback uploadMsg, String acceptType )");
            handleFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            HsLog.debug(TAG,"openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            handleFileChooser(uploadMsg);
        }

        // cancels any pending callback before keeping the new one
        private void handleFileChooser(ValueCallback<Uri> uploadMsg) {
            if (fileChooserCallback != null) {
                fileChooserCallback.onReceiveValue(null);
            }
            fileChooserCallback = uploadMsg;
        }

    }
}
