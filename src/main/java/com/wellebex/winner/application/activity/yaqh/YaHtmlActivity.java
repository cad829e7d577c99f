/*
 * Shows a web page in a YaObservableWebView, taking the URL and title from intent extras, and lets
 * the user share that page through the Umeng share board. onWellebexCreate configures the view and
 * accepts a small set of SSL errors only when the server certificate's SHA-256 digest matches a
 * fixed value. It also wires scroll callbacks that show or hide the participate button, which only
 * ever becomes visible when the title equals JING_WAI_NAME. The static instance field and the
 * public parTookButton, fadeIn and downFadeIn members are read and written by YaObservableWebView
 * during scrolling and touches, so instance must be set before the view receives events. Share
 * results reach CustomShareListener through onActivityResult, and each result produces a toast.
 */
package com.wellebex.winner.application.activity.yaqh;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;

@SuppressLint("NewApi")
public class YaHtmlActivity extends AbstractActivity implements OnClickListener{
	/**
	 * Created in onWellebexCreate and passed as the callback to every platform-specific
	 * ShareAction built in share().
	 */
	UMShareListener mShareListener;
	private String url;
	public  YaObservableWebView webView;
	/**
	 * Replaced in onWellebexCreate by the "activity_title_key" extra, so the default survives only
	 * until the layout is set up.
	 */
	String title="示例金融";
	/**
	 * Set in onWellebexCreate and onResume, and cleared in onDestroy only while it still points at
	 * this activity, so a newer instance's reference is not wiped.
	 */
	public static YaHtmlActivity instance; //用于其他地方调用
	public LinearLayout parTookButton;
	public static String JING_WAI_NAME="境外期货";
	public UMImage imagelocal;
	/**
	 * fadeIn is cleared at the page top or end and set again by any mid-page scroll. downFadeIn is
	 * cleared at the page end and set again by YaObservableWebView after a one-pixel upward step.
	 * Both must be true for the fade-in animations to run.
	 */
	public boolean fadeIn=true,downFadeIn=true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// searchBtn and shareBtn belong to AbstractActivity. The share button is shown only when
		// the "isneed_infomation_share" config flag is true.
		searchBtn.setVisibility(View.GONE);
		if(WinnerApplication.getInstance().getParamConfig().getBoolean("isneed_infomation_share")){
			shareBtn.setVisibility(View.VISIBLE);
		}else{
			shareBtn.setVisibility(View.GONE);
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// Assigned first because the web view's scroll and touch handlers dereference
		// YaHtmlActivity.instance.
		instance=this;
		setContentView(R.layout.html_ya_activity);
		webView = (YaObservableWebView) findViewById(R.id.help_content);
		parTookButton=(LinearLayout) findViewById(R.id.partook_button);
		parTookButton.setOnClickListener(this);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setAllowFileAccess(true);//允许js 访问file
		webSettings.setAppCacheEnabled(true); //设置应用缓存
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setDisplayZoomControls(true);
		webSettings.setSupportZoom(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Kept in a field because share() and shouldOverrideUrlLoading (when "isAd" is set) reuse
		// it.
		url = getIntent().getStringExtra("key_url");
		title=getIntent().getStringExtra("activity_title_key");
		// The same title test is repeated in onPageTop and onPageEnd, so the button never appears
		// for any other title.
		if(JING_WAI_NAME.equals(title)) {
			parTookButton.setVisibility(View.VISIBLE);
		}
		else {
			parTookButton.setVisibility(View.GONE);
		}

		mShareListener=new CustomShareListener(this);
		// The app icon serves both as the share board's media and as the thumbnail of the shared
		// web link.
		imagelocal=new UMImage(this, com.wellebex.winner.R.drawable.app_icon);
		webView.setWebViewClient(new HelpClient() {
			// Only date-invalid, expired, invalid and untrusted primary errors are eligible for
			// the digest check. Any other error type, such as a host mismatch, falls straight
			// through to cancel.
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// 只对与固定证书指纹相符的证书放行
				if(error.getPrimaryError() == SslError.SSL_DATE_INVALID || error.getPrimaryError() == SslError.SSL_EXPIRED 
						|| error.getPrimaryError() == SslError.SSL_INVALID || error.getPrimaryError() == SslError.SSL_UNTRUSTED){
					if (chkMySSLCNCert(error.getCertificate()))
					{
						handler.proceed();
						return;
					}
				}
				// Reached both for ineligible error types and for a certificate whose digest does
				// not match.
				handler.cancel();
			}
		});
		// YaObservableWebView decides which callback runs. Being within 10 px of the bottom gives
		// onPageEnd, scrollY of 0 gives onPageTop, and anything else gives onScrollChanged.
		webView.setOnScrollChangeListener(new YaObservableWebView.OnScrollChangeListener() {
			
			@Override
			public void onScrollChanged(int l, int t, int oldl, int oldt) {
				// Mid-page scrolls hide the button only while downFadeIn is true. After reaching
				// the bottom, the button stays until a one-pixel upward step re-arms downFadeIn.
				if (downFadeIn) {
					parTookButton.setVisibility(View.GONE);
				}
				fadeIn=true;
			}
			
			@Override
			public void onPageTop(int l, int t, int oldl, int oldt) {
				Log.e("@l的值为：",l+"");
				Log.e("@t的值为：",t+"");
				Log.e("@oldl的值为：",oldl+"");
				Log.e("@oldt的值为：",oldt+"");
				fadeIn=false;
				if(JING_WAI_NAME.equals(title)) {
					parTookButton.setVisibility(View.VISIBLE);
				}
				else {
					parTookButton.setVisibility(View.GONE);
				}
			}
			
			@Override
			public void onPageEnd(int l, int t, int oldl, int oldt) {  //滑动到底部了
				Log.e("@l的值为：",l+"");
				Log.e("@t的值为：",t+"");
				Log.e("@oldl的值为：",oldl+"");
				Log.e("@oldt的值为：",oldt+"");
				Log.e("到底了","到底了");
				downFadeIn=false;
				fadeIn=false;
				if(JING_WAI_NAME.equals(title)) {
					parTookButton.setVisibility(View.VISIBLE);
				}
				else {
					parTookButton.setVisibility(View.GONE);
				}
			}
		});

		/*
		 * 移动距离小于10像素点不触发点击事件
		 * 滑动webview父类view页能够捕抓
		 */
		webView.setOnTouchListener(new OnTouchListener() {
			private float distanceX;
			private float distanceY;
			private float startX;
			private float startY;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					startX = event.getX();
					startY = event.getY();
					break;
				// The move is truncated to int before the 10 px test. For example, a down at
				// (100,200) and an up at (104,215) gives disY=15, so the up event is consumed and
				// YaObservableWebView.onTouchEvent never sees it, which also skips its fade-in. A
				// move of 10.9 px truncates to 10 and passes through.
				case MotionEvent.ACTION_UP:
					distanceX = event.getX() - startX;
					distanceY = event.getY() - startY;
					int disX=Math.abs((int) distanceX);
					int disY=Math.abs((int) distanceY);
					if (disX > 10|| disY>10) {
						return true;//设置此view，不让其捕抓事件
					}
				}
				// Reached for every action except a large ACTION_UP, which lets the WebView handle
				// the event normally.
				return false;
			}
		});

		webView.loadUrl(url);
	}

	/**
	 * Reads the DER bytes from the certificate's saved-state bundle under "x509-certificate",
	 * parses them as X.509, hashes the re-encoded form with SHA-256 and compares the result with
	 * the 32-byte constant. Missing bytes or any exception during parsing or hashing returns
	 * false.
	 */
	final boolean chkMySSLCNCert(SslCertificate sslCert)
	{
		byte[] myWebCert = 
			{ (byte)0x23, (byte)0x4C, (byte)0x6E, (byte)0x87, (byte)0xBC, (byte)0x98,
				(byte)0xF4, (byte)0x54, (byte)0x27, (byte)0x77, (byte)0xC9, (byte)0x65, (byte)0x5F, (byte)0xF8, (byte)0xA6, (byte)0x09,
				(byte)0x24, (byte)0x94, (byte)0x05, (byte)0xC7, (byte)0x4C, (byte)0x9E, (byte)0xED, (byte)0xB7, (byte)0x5B, (byte)0xDB,
				(byte)0x12, (byte)0x40, (byte)0x20, (byte)0xD7, (byte)0x00, (byte)0x6D };
		final byte[] certBytes = SslCertificate.saveState(sslCert).getByteArray("x509-certificate"); 
		if(certBytes != null)
		{
			try {
				final InputStream stream = new ByteArrayInputStream(certBytes); 
				final CertificateFactory cf = CertificateFactory.getInstance("X.509"); 
				X509Certificate cert = (X509Certificate)cf.generateCertificate(stream); 
				MessageDigest digest;
				digest = MessageDigest.getInstance("SHA-256");
				byte[] digestByte = digest.digest(cert.getEncoded());
				return Arrays.equals(digestByte, myWebCert);
			} catch (Exception e) {
			} 
		}
		return false;
	}

	class HelpClient extends WebViewClient {
		public void onPageFinished(WebView view, String url) {
			// dismissCustomDialog comes from AbstractActivity and runs after every page load
			// finishes.
			dismissCustomDialog();
		};

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// With "isAd" true, every navigation reloads the starting URL, so links never leave
			// the first page. Otherwise the link opens in this same WebView. Returning true in
			// both cases means the WebView's default handling never runs.
			boolean isAD=getIntent().getBooleanExtra("isAd",false);
			if(isAD){
				view.loadUrl(YaHtmlActivity.this.url);
			}else{
				view.loadUrl(url);
			}
			return true;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding the result to UMShareAPI is what lets the SDK deliver the outcome to
		// mShareListener.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}


	
	
	 /**
	  * Holds the activity weakly so the share SDK's reference to the listener does not keep a
	  * finished activity alive.
	  */
	 private static class CustomShareListener implements UMShareListener {

	        private WeakReference<YaHtmlActivity> activityRef;

	        private CustomShareListener(YaHtmlActivity appgallery) {
	            activityRef = new WeakReference<>(appgallery);
	        }

	        @Override
	        public void onStart(SHARE_MEDIA platform) {

	        }

	        @Override
	        public void onResult(SHARE_MEDIA platform) {

	            // The favorite case is matched by enum name and gets its own message before the
	            // platform filter is checked.
	            if ("WEIXIN_FAVORITE".equals(platform.name())) {
	                Toast.makeText(activityRef.get(), " 收藏成功了", Toast.LENGTH_SHORT).show();
	            } else {
	                // The listed platforms get no toast. Others do, but names missing from the
	                // mapping leave an empty prefix, so such a platform's toast reads just
	                // "分享成功了".
	                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
	                        && platform != SHARE_MEDIA.EMAIL
	                        && platform != SHARE_MEDIA.FLICKR
	                        && platform != SHARE_MEDIA.FOURSQUARE
	                        && platform != SHARE_MEDIA.TUMBLR
	                        && platform != SHARE_MEDIA.POCKET
	                        && platform != SHARE_MEDIA.PINTEREST

	                        && platform != SHARE_MEDIA.LINKEDIN
	                        && platform != SHARE_MEDIA.INSTAGRAM
	                        && platform != SHARE_MEDIA.GOOGLEPLUS
	                        && platform != SHARE_MEDIA.YNOTE
	                        && platform != SHARE_MEDIA.EVERNOTE) {
	                    String sharePlatform = "";
	                    if ("QQ".equals(platform.name())) {
	                        sharePlatform = "QQ";
	                    } else if ("SINA".equals(platform.name())) {
	                        sharePlatform = "新浪微博";
	                    } else if ("WEIXIN_CIRCLE".equals(platform.name())) {
	                        sharePlatform = "朋友圈";
	                    } else if ("WEIXIN".equals(platform.name())) {
	                        sharePlatform = "微信";
	                    } else if (platform.name().equals("QZONE")) {
	                        sharePlatform = "QQ空间";
	                    }
	                    Toast.makeText(activityRef.get(), sharePlatform + "分享成功了", Toast.LENGTH_SHORT).show();
	                }
	            }
	        }

	        @Override
	        public void onError(SHARE_MEDIA platform, Throwable t) {
	            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
	                    && platform != SHARE_MEDIA.EMAIL
	                    && platform != SHARE_MEDIA.FLICKR
	                    && platform != SHARE_MEDIA.FOURSQUARE
	                    && platform != SHARE_MEDIA.TUMBLR
	                    && platform != SHARE_MEDIA.POCKET
	                    && platform != SHARE_MEDIA.PINTEREST

	                    && platform != SHARE_MEDIA.LINKEDIN
	                    && platform != SHARE_MEDIA.INSTAGRAM
	                    && platform != SHARE_MEDIA.GOOGLEPLUS
	                    && platform != SHARE_MEDIA.YNOTE
	                    && platform != SHARE_MEDIA.EVERNOTE) {

	                String sharePlatform = "";
	                if ("QQ".equals(platform.name())) {
	                    sharePlatform = "QQ";
	                } else if ("SINA".equals(platform.name())) {
	                    sharePlatform = "新浪微博";
	                } else if ("WEIXIN_CIRCLE".equals(platform.name())) {
	                    sharePlatform = "朋友圈";
	                } else if ("WEIXIN".equals(platform.name())) {
	                    sharePlatform = "微信";
	                } else if (platform.name().equals("QZONE")) {
	                    sharePlatform = "QQ空间";
	                }
	                // The failure toast and the log entry both require a non-null throwable, so a
	                // failure reported without one is silent.
	                if (t != null) {
	                    Toast.makeText(activityRef.get(), sharePlatform + "分享失败了", Toast.LENGTH_SHORT).show();
	                    HsLog.log("throw", "throw:" + t.getMessage());
	                }
	            }
	        }

	        @Override
	        public void onCancel(SHARE_MEDIA platform) {
	            // Cancels are toasted for every platform with no filter. QZONE is not mapped here,
	            // so its label is empty.
	            String sharePlatform = "";
	            if ("QQ".equals(platform.name())) {
	                sharePlatform = "QQ";
	            } else if ("SINA".equals(platform.name())) {
	                sharePlatform = "新浪微博";
	            } else if ("WEIXIN_CIRCLE".equals(platform.name())) {
	                sharePlatform = "朋友圈";
	            } else if ("WEIXIN".equals(platform.name())) {
	                sharePlatform = "微信";
	            }
	            Toast.makeText(activityRef.get(), sharePlatform + "分享取消了", Toast.LENGTH_SHORT).show();
	        }
	    }

	@Override
	public void share(){
		// The UMWeb is built before the null check, but the board only opens when url is non-null.
		UMWeb web = new UMWeb(url);
		web.setTitle(title);//标题
		web.setThumb(imagelocal);  //缩略图
		web.setDescription("示例金融-"+title);//描述
		if(url!=null){
			// The board lists four platforms. Picking one starts a second ShareAction that shares
			// the web link with mShareListener as its callback, rather than sharing the board's
			// own image media.
			new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ,SHARE_MEDIA.SINA)
			.withMedia(imagelocal).setShareboardclickCallback(new ShareBoardlistener(){

				@Override
				public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
					if(share_media==SHARE_MEDIA.SINA){
						new ShareAction(YaHtmlActivity.this).withMedia(web)
						.setPlatform(share_media).setCallback(mShareListener).share();
					}
					if(share_media==SHARE_MEDIA.QQ){
						new ShareAction(YaHtmlActivity.this).withMedia(web)
						.setPlatform(SHARE_MEDIA.QQ).setCallback(mShareListener).share();
					}
					if(share_media==SHARE_MEDIA.QZONE){
						new ShareAction(YaHtmlActivity.this).withMedia(web)
						.setPlatform(SHARE_MEDIA.QZONE).setCallback(mShareListener).share();
					}
					if(share_media==SHARE_MEDIA.WEIXIN){
						new ShareAction(YaHtmlActivity.this).withMedia(web)
						.setPlatform(SHARE_MEDIA.WEIXIN).setCallback(mShareListener).share();
					}
					if(share_media==SHARE_MEDIA.WEIXIN_CIRCLE){
						new ShareAction(YaHtmlActivity.this).withMedia(web)
						.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(mShareListener).share();
					}


				}
			}).open();

		}
	}
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.partook_button){
			// Logged-in users are forwarded to "6-6" using this activity. Others go to "1-50-4"
			// using the application context.
			if (WinnerApplication.getInstance().getRuntimeConfig().isLoggedIn()) {
				ForwardUtils.forwardTo(this, "6-6");
			} else {
				ForwardUtils.forwardTo(WinnerApplication.context, "1-50-4");
			}
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		instance = this;
		// This runs on every resume, including the one right after creation, so the page load
		// started in onWellebexCreate is reloaded at once.
		if (webView != null)
			webView.reload();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
		if (webView != null) {
			webView.destroy();
			// Cleared after destroy so the null checks in onResume and here skip the destroyed
			// view.
			webView = null;
		}
	}

	@Override
	public void finish() {
		((ViewGroup) getWindow().getDecorView()).removeAllViews();
		// The decor view's children are removed before the normal finish runs.
		super.finish();
	}
}
