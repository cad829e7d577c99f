/*
 * Shows one message-center entry in a WebView, as HTML fetched by content id, as an HTML digest,
 * or as a remote page. onWellebexCreate reads the intent extras, or after a tapped notification
 * the notification's JSON extra. It then picks a display path from link, digest and msg_id and may
 * start GetPushMsg. Network and JavaScript callbacks run off the main thread and reach the UI
 * through mHandler, whose codes 0 to 2 show fetched content or switch pages. Sharing uses link,
 * and CustomShareListener reports outcomes as toasts.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.TopManager;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.broadcastReceiver.MyReceiver;
import com.wellebex.winner.model.RequestModel.QuestionModel;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.ServerAddr;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MessageCenterContentTextViewActivity extends AbstractActivity {

	private TextView mContentCextview;
	/**
	 * content is written by the GetPushMsg response callback and read when mHandler handles code
	 * 0; title comes from the intent or notification extras.
	 */
	WebView webview;
	String title;
	String content;

	CustomShareListener mShareListener;
	private String msg_id;
	private String digest;
	private String link;
	/**
	 * Id sent to the server by GetPushMsg, taken either from msg_id or from the last path segment
	 * of a rich-text link.
	 */
	private String content_id;
	

	/**
	 * Created without a Looper argument while the activity is constructed, so it handles messages
	 * on the main thread. Code 0 shows fetched content; codes 1 and 2 hide the title bar, forward
	 * to page id "1-4", then open "1-21" or "trade".
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				  // Loaded as inline HTML with a null base URL, so relative links inside content
				  // have no host to resolve against.
				  webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null); 
				setCustomeTitle(title);
				break;
			case 1:
				closeTitile();
				ForwardUtils.forwardTo(MessageCenterContentTextViewActivity.this, "1-4");
				UiManager.getInstance().openPage("1-21", null);
				break;
			case 2:
				closeTitile();
				ForwardUtils.forwardTo(MessageCenterContentTextViewActivity.this, "1-4");
				UiManager.getInstance().openPage("trade", null);
				break;

	

			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
	private String type;
	private String page;
	private String mUrl;
	private String mTarget;
	/**
	 * Pending file-chooser callback, replaced through MyWebChromeClient.setUploadMessage.
	 */
	private ValueCallback<Uri> mUploadMessage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		searchBtn.setVisibility(View.GONE);
		// link is checked only after super.onCreate returns, so the share button appears only if
		// link was set by then and contains "http", the same test share() applies.
		if (!TextUtils.isEmpty(link)) {
			if (link.contains("http")) {
				shareBtn.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.message_center_content_textview_activity);
		this.mContentCextview = (TextView) findViewById(R.id.content_textview);
		webview = (WebView) findViewById(R.id.webview);

		// JavaScript and DOM storage are enabled for remote pages; pinch zoom works because
		// built-in zoom is on while its on-screen buttons are hidden.
		WebSettings wSet = webview.getSettings();
		wSet.setDomStorageEnabled(true);
		wSet.setDisplayZoomControls(false);//不显示webview缩放按钮
		wSet.setJavaScriptEnabled(true);
		wSet.setBuiltInZoomControls(true);
        webview.setWebViewClient(new WebViewClient(){//不使用系统默认的浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When the config value yalc_return_visit_address is non-empty and a navigated URL
                // starts with it, that URL is not loaded; the return-visit handling runs and this
                // activity finishes. Other URLs take the default path, which loads them inside
                // this WebView.
                if(!TextUtils.isEmpty(WinnerApplication.getInstance().getConfig().getValue("yalc_return_visit_address"))){
                    if(url != null && url.startsWith(WinnerApplication.getInstance().getConfig().getValue("yalc_return_visit_address"))){
                        QuestionModel.handleReturnVisit(MessageCenterContentTextViewActivity.this);
                        MessageCenterContentTextViewActivity.this.finish();
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webview.setWebChromeClient(new MyWebChromeClient());

		// Intent extras are the default source; the notification path below may overwrite msg_id,
		// title and link.
		Intent intent = getIntent();
		msg_id = intent.getStringExtra("msg_id");
		link = intent.getStringExtra("link");
		digest = intent.getStringExtra("digest");
		title = intent.getStringExtra("title");
		// The JSON in extra cn.jpush.android.EXTRA supplies push_msg_id, title and link; a parse
		// failure is logged and the intent values stay. The flag is cleared afterwards so later
		// openings read plain intent extras again.
		if(MyReceiver.getPendingNotificationFlag()){//如果为true说明这种情况为后台点击通知栏进入activity所以需要取静态
			 String msgId = getIntent().getExtras().getString("cn.jpush.android.EXTRA");
		        try {
					JSONObject jsonObject = JSONObject.parseObject(msgId);
					if(jsonObject!=null){						
						msg_id = jsonObject.getString("push_msg_id");
						title = jsonObject.getString("title");
						link= jsonObject.getString("link");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			if (!Tool.isEmpty(content_id)) {
				GetPushMsg();
			}
			MyReceiver.setPendingNotificationFlag(false);
		}
		
		// Branch order decides the display: an id with no link fetches by id, no link and no
		// digest shows nothing, and a digest alone is rendered as HTML. Otherwise the link picks a
		// rich-text id or a remote page. For example, an empty link with msg_id "42" sets
		// content_id to "42" and fetches it.
		if (Tool.isEmpty(link) && !Tool.isEmpty(msg_id)) {
			// content_id 直接访问网络请求
			content_id = msg_id;
			mContentCextview.setVisibility(View.GONE);
			webview.setVisibility(View.VISIBLE);
		    GetPushMsg();
		} else if (Tool.isEmpty(link) && Tool.isEmpty(digest)) {
			// 链接和摘要都为空时不显示内容
		} else if (link == null && digest != null) {
			// 没有链接时显示摘要
			mContentCextview.setText(Html.fromHtml(digest));
			setCustomeTitle(title);
			mContentCextview.setVisibility(View.GONE);
			webview.setVisibility(View.VISIBLE);
			// The digest is rendered as HTML in the WebView; the TextView also receives it but
			// stays hidden.
			webview.loadDataWithBaseURL(null, digest, "text/html", "utf-8", null);
		} else if (link.contains("richtext")) {
			// 分割link获取content_id唯一消息id
			content_id = link.substring(link.lastIndexOf("/") + 1, link.length());
			mContentCextview.setVisibility(View.GONE);
			webview.setVisibility(View.VISIBLE);
			// Content is fetched only when msg_id is present; the title is set now and again when
			// message 0 arrives.
			if(msg_id != null){			
				GetPushMsg();
				mContentCextview.setText(digest);
				setCustomeTitle(title);
			}
		} else if (link.contains("http")) {
			mContentCextview.setVisibility(View.GONE);
			webview.setVisibility(View.VISIBLE);
			if (link != null) {
				// The interface is registered before loadUrl so the page's scripts can call
				// action.a(...) as soon as they run.
				webview.addJavascriptInterface(new jsFunction(), "action");
				webview.loadUrl(link);
			}
		}
	}
/**
 * 按content_id请求消息内容
 */
	private void GetPushMsg() {
		// Sends content_id as a query parameter. On a 2xx response, the JSON field content is
		// stored and message 0 shows it on the main thread. A failed request, another status or a
		// missing content field leaves the page unchanged.
		String getPushMsgUrl = ServerAddr.server +"/info/content/get";
		Map<String, String> map = new HashMap<String, String>(30);
		map.put("content_id", content_id);
		OkHttpUtils.getWithParams(getPushMsgUrl, map, new Callback() {

			@Override
			public void onFailure(Call call, IOException arg1)  {
			}

			@Override
			public void onResponse(Call call, Response response)throws IOException {
				if(response.isSuccessful()){
					String json = response.body().string();
					HsLog.logText(json);
					try {
						JSONObject jsonDates = JSONObject.parseObject(json);
						content = jsonDates.getString("content").toString();
						mHandler.sendEmptyMessage(0);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				// Closed whether or not the response succeeded, so the connection is released.
				response.close();
				
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void handleLeftHomeButton() {
		finish();
	}

	/**
	 * Hides title and subtitle and shows the tab bar before messages 1 and 2 jump to other pages.
	 */
	final void closeTitile() {
		TopManager.getInstance().getTitleView().setVisibility(View.GONE);
		TopManager.getInstance().getSubtitleView().setVisibility(View.GONE);
		TopManager.getInstance().getTabView().setVisibility(View.VISIBLE);
	}

	// 分享控件
	@Override
	public void share() {
		// Only links containing "http" are shared; any other link does nothing.
		if (!TextUtils.isEmpty(link)) {
			if (link.contains("http")) {
				shareOutUrl(link);
			}
		}
	}
/**
 * umeng分享到qq，微博，朋友圈等
 */
	private void shareOutUrl(String shareUrl) {
		if (TextUtils.isEmpty(shareUrl)) {
			return;
		}
		// Created lazily once and reused for every share started from this activity.
		if (mShareListener == null) {
			mShareListener = new CustomShareListener(this);
		}
		UMImage image = new UMImage(this, R.drawable.app_icon);// 资源文件
		UMImage thumb = new UMImage(this, R.drawable.app_icon);
		image.setThumb(thumb);
		// The shared web card has a fixed title and description and the app icon as thumbnail;
		// only the URL varies.
		final UMWeb web = new UMWeb(shareUrl);
		web.setTitle("期货");// 标题
		web.setThumb(image); // 缩略图
		web.setDescription("期货");// 描述
		// The board lists Tool.getSharePlatforms(), and picking one starts a separate ShareAction
		// for that platform. SINA proceeds only if the Weibo app is installed, otherwise a toast
		// is shown; platforms not tested below do nothing.
		final ShareAction action = new ShareAction(MessageCenterContentTextViewActivity.this).setDisplayList(Tool.getSharePlatforms())
				.setShareboardclickCallback(new ShareBoardlistener() {
					@Override
					public void onclick(SnsPlatform snsPlatform,
							SHARE_MEDIA share_media) {
						if (share_media == SHARE_MEDIA.SINA) {
							if (!Tool.isWeiboInstalled(MessageCenterContentTextViewActivity.this)) {
								Tool.showToast("您未安装微博");
							}else{
								new ShareAction(MessageCenterContentTextViewActivity.this)
								.withMedia(web)
								.setPlatform(share_media)
								.setCallback(mShareListener).share();
							}
						}
						if (share_media == SHARE_MEDIA.QQ) {
								new ShareAction(MessageCenterContentTextViewActivity.this)
								.withMedia(web)
								.setPlatform(share_media)
								.setCallback(mShareListener).share();
						}
						if (share_media == SHARE_MEDIA.QZONE) {
							new ShareAction(MessageCenterContentTextViewActivity.this)
							.withMedia(web)
							.setPlatform(share_media)
							.setCallback(mShareListener).share();
						}
						if (share_media == SHARE_MEDIA.WEIXIN) {
							new ShareAction(MessageCenterContentTextViewActivity.this)
							.withMedia(web)
							.setPlatform(share_media)
							.setCallback(mShareListener).share();
						}
						if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
							new ShareAction(MessageCenterContentTextViewActivity.this)
							.withMedia(web)
							.setPlatform(share_media)
							.withMedia(web)
							.setCallback(mShareListener).share();
						}
					}
				});

		// The board is opened through runOnUiThread so it shows on the main thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (action != null) {
					action.open();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards activity results to the share SDK so it can receive the result of the platform
		// screen it opened.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Static, holding the activity only weakly, so a listener kept by the share SDK does not keep
	 * a finished activity alive; toasts use activityRef.get().
	 */
	static class CustomShareListener implements UMShareListener {

		private WeakReference<MessageCenterContentTextViewActivity> activityRef;

		private CustomShareListener(
				MessageCenterContentTextViewActivity activity) {
			activityRef = new WeakReference<MessageCenterContentTextViewActivity>(
					activity);
		}

		@Override
		public void onStart(SHARE_MEDIA platform) {
		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
			// WEIXIN_FAVORITE gets its own toast. Other platforms get a success toast unless they
			// are in the excluded list, labelled by the name mapping below, with an empty label
			// for unmapped platforms.
			if ("WEIXIN_FAVORITE".equals(platform.name())) {
				Toast.makeText(activityRef.get(), " 收藏成功了", Toast.LENGTH_SHORT)
						.show();
			} else {
				if (platform != SHARE_MEDIA.MORE
						&& platform != SHARE_MEDIA.SMS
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

					String str = "";
					if ("QQ".equals(platform.name())) {
						str = "QQ";
					} else if ("SINA".equals(platform.name())) {
						str = "新浪微博";
					} else if ("WEIXIN_CIRCLE".equals(platform.name())) {
						str = "朋友圈";
					} else if ("WEIXIN".equals(platform.name())) {
						str = "微信";
					}else if(platform.name().equals("QZONE")){
						str = "QQ空间";
					}
					Toast.makeText(activityRef.get(), str + "分享成功了",
							Toast.LENGTH_SHORT).show();
				}
			}
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			// The same excluded platforms get no error toast, and a null Throwable suppresses both
			// the toast and the log.
			if (platform != SHARE_MEDIA.MORE
					&& platform != SHARE_MEDIA.SMS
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

				if (t != null) {
					String str = "";
					if ("QQ".equals(platform.name())) {
						str = "QQ";
					} else if ("SINA".equals(platform.name())) {
						str = "新浪微博";
					} else if ("WEIXIN_CIRCLE".equals(platform.name())) {
						str = "朋友圈";
					} else if ("WEIXIN".equals(platform.name())) {
						str = "微信";
					}else if(platform.name().equals("QZONE")){
						str = "QQ空间";
					}
					Toast.makeText(activityRef.get(), str + "分享失败了",
							Toast.LENGTH_SHORT).show();
					HsLog.error("throw", "throw:" + t.getMessage());
				}
			}
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			// Every cancel shows a toast; QZONE has no mapping here, so its toast has an empty
			// label.
			String str = "";
			if ("QQ".equals(platform.name())) {
				str = "QQ";
			} else if ("SINA".equals(platform.name())) {
				str = "新浪微博";
			} else if ("WEIXIN_CIRCLE".equals(platform.name())) {
				str = "朋友圈";
			} else if ("WEIXIN".equals(platform.name())) {
				str = "微信";
			}
			Toast.makeText(activityRef.get(), str + "分享取消了",
					Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Handles file-chooser requests from upload inputs in the page. The three openFileChooser
	 * overloads are not overrides, and all of them store the callback the same way.
	 */
	class MyWebChromeClient extends WebChromeClient{

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
		}

		public void openFileChooser(ValueCallback<Uri> valueCallback) {
			setUploadMessage(valueCallback);
		}

		public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
			setUploadMessage(valueCallback);
		}

		public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
			setUploadMessage(valueCallback);
		}

		private void setUploadMessage(ValueCallback<Uri> valueCallback) {
			// An earlier unanswered request is answered with null before being replaced, so the
			// page is not left waiting on it.
			if (mUploadMessage != null) {
				mUploadMessage.onReceiveValue(null);
			}
			mUploadMessage = valueCallback;
		}
	}

	/**
	 * Exposed to page scripts as "action". WebView calls a on its own background thread, so UI
	 * changes go through mHandler.
	 */
	public class jsFunction {
		// 页面脚本按名称调用此方法
		@JavascriptInterface
		public void a(String jsonStr) {
			try {
				// type is parsed as an integer: 1 navigates by page number, 2 stores url in mUrl
				// and 3 stores target in mTarget. A missing field or a non-numeric value throws
				// and is caught, so the call does nothing.
				JSONObject json = JSONObject.parseObject(jsonStr);
				type = json.getString("type").toString();
				switch (Integer.parseInt(type)) {
				case 1:
					page = json.getString("page").toString();
					switch (Integer.parseInt(page)) {
					case 10:
						// Page 10 needs a logged-in user with a current trade session; otherwise
						// it forwards to page id "1-21-1" and returns without posting message 2.
						if (!WinnerApplication.getInstance().getUserInfo().isLogin()
								|| WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() == null) {
							ForwardUtils.forwardTo(WinnerApplication.getContext(), "1-21-1");
							return;
						}
						mHandler.sendEmptyMessage(2);
						break;
					case 11:
						ForwardUtils.forwardTo(MessageCenterContentTextViewActivity.this, "1-50-3");
						break;
					case 12:
						mHandler.sendEmptyMessage(1);
						break;
					default:
						break;
					}
					break;
				case 2:
					mUrl = json.getString("url").toString();
					break;
				case 3:
					mTarget = json.getString("target").toString();
					break;
				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
