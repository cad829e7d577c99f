/*
 * Shows a web page in an ObservableWebView and lets the user share it through the Umeng share SDK.
 * onWellebexCreate builds the view, reads the "URL", "title" and "isShowShare" extras, registers
 * two JavaScript bridges and loads the page. onCreate then decides whether the share button shows,
 * from those extras, the app config and the title. share() either runs the page's appGetNews
 * script or, for other hosts, builds a fixed link card in shareOutUrl; showSource, callable from
 * the page as local_obj, builds a card from page JSON. Both paths keep the share board in
 * mShareAction and open it on the UI thread, and share results reach CustomShareListener, which
 * shows a toast per platform.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.ObservableWebView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.home.components.CompanyDynamicActivity;
import com.wellebex.winner.application.hsactivity.info.activity.NewPDFViewActivity;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.PermissionUtils;
import com.wellebex.winner.tools.Tool;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;

/**
 * Activity whose share flow depends on shared mutable fields (title, text, murl, mShareAction)
 * that are written both from UI callbacks and from JavaScript bridge calls.
 */
public class YAZhonghzxDetial extends AbstractActivity implements
        View.OnClickListener {

    private ObservableWebView webview;

    /**
     * Start URL from the "URL" extra; used as the same-origin reference for in-page navigation and
     * as the base of every shared link.
     */
    private String murl;

    public boolean downFadeIn = true;
    public boolean fadeIn = true;
    /**
     * Description and title for the share card; showSource overwrites both from page JSON, and the
     * jsFunction bridge reads title when forwarding.
     */
    private String text = "";
    private String title = "";
    private int isnum = 0;
    public LinearLayout partookButton;
    public UMImage imagelocal;
    private String isShowShare;

    /**
     * Static handle to the latest created instance, set in onWellebexCreate and cleared in
     * onDestroy only by its owner.
     */
    public static YAZhonghzxDetial instance;
    private String urls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViewById(R.id.search_button).setVisibility(View.GONE);

        // 共享按钮
        shareBtn.setVisibility(View.VISIBLE);
        // isShowShare is assigned in onWellebexCreate; an explicit "false" hides the button, while
        // any other non-empty value or an empty/null one falls back to the
        // "isneed_infomation_share" config flag, which must equal "true" to show it.
        if (!Tool.isEmpty(isShowShare)) {
            if ("false".equals(isShowShare)) {
                shareBtn.setVisibility(View.GONE);
            } else {
                if ("true".equals(WinnerApplication.getInstance().getConfig()
                        .getValue("isneed_infomation_share")))
                    shareBtn.setVisibility(View.VISIBLE);
                else
                    shareBtn.setVisibility(View.GONE);
            }
        } else {
            if ("true".equals(WinnerApplication.getInstance().getConfig()
                    .getValue("isneed_infomation_share")))
                shareBtn.setVisibility(View.VISIBLE);
            else
                shareBtn.setVisibility(View.GONE);
        }

        // Overrides the decisions above; openView in jsFunction sets this extra so pages it opens
        // never show a share button.
        if (getIntent().getBooleanExtra("is_gone_share", false)) {
            shareBtn.setVisibility(View.GONE);
        }

        // For this exact title the title bar is hidden and the WebView is given full-size layout
        // params with a 20 dp top margin so content does not start at the very top edge.
        if ("基金商城".equals(getIntent().getStringExtra("title"))) {
            mytitlelayout.setVisibility(View.GONE);

            RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            layout.topMargin = Tool.dpToPx(20);
            webview.setLayoutParams(layout);
        }
        if ("期货学苑".equals(getIntent().getStringExtra("title"))) {
            shareBtn.setVisibility(View.GONE);
        }
        // Re-reads title after layout decisions; it may still be replaced later by showSource.
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // Published before the view exists; other code reading instance may see a null webview
        // until the lines below run.
        instance = this;
        setContentView(R.layout.condition_order_queryzx);
        webview = (ObservableWebView) findViewById(R.id.webview);
        partookButton = (LinearLayout) findViewById(R.id.partook_button);
        // JavaScript is required because both bridges and the appGetNews call depend on it.
        webview.getSettings().setJavaScriptEnabled(true);// 可用JS
        webview.getSettings().setDomStorageEnabled(true);

        // Wide viewport plus overview mode (set below) makes pages lay out to their viewport meta
        // width and start zoomed out to fit the screen.
        webview.getSettings().setUseWideViewPort(true);


        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setDisplayZoomControls(true);
        webview.getSettings().setSupportZoom(true);//是否可缩放
        webview.getSettings().setBuiltInZoomControls(true);  //设置显示缩放控制按钮
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.setWebChromeClient(new WebChromeClient());

        Intent intent = getIntent();
        // 跳转传值过来的url
        murl = intent.getStringExtra("URL");
        title = intent.getStringExtra("title");
        isShowShare = intent.getStringExtra("isShowShare");

        // Exposes jsFunction to page scripts as WebViewJavascriptBridge; only methods annotated
        // with JavascriptInterface are callable.
        webview.addJavascriptInterface(new jsFunction(), "WebViewJavascriptBridge");

        // The listener is created once and reused by every ShareAction built later in showSource
        // and shareOutUrl.
        mShareListener = new CustomShareListener(this);
        // App icon used both as the share image and as its own thumbnail.
        imagelocal = new UMImage(YAZhonghzxDetial.this, R.drawable.app_icon);
        imagelocal.setThumb(new UMImage(this, R.drawable.app_icon));

        partookButton.setOnClickListener(this);
        // Second bridge, local_obj, through which the page can hand its article JSON to
        // showSource.
        webview.addJavascriptInterface(new InJavaScriptLocalObj(),
                "local_obj");
        // setMixedContentMode only exists from API 21; compatibility mode lets an HTTPS page load
        // some HTTP resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Loads the start URL; the touch listener and WebViewClient registered after this still
        // apply to this load.
        webview.loadUrl(murl);
        webview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });
        // Tracks a horizontal swipe to close the page and, after each finger lift, records the
        // vertical scroll offset.
        webview.setOnTouchListener(new View.OnTouchListener() {
            int counter = 0;
            private int scrollY = 0;
            // Arbitrary message code used only to tag and find this listener's own handler
            // messages.
            int what = 0xff67a8ef;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Remembers where the finger went down so ACTION_MOVE can measure
                        // horizontal travel.
                        lastX = (int) event.getX();

                        break;
                    case MotionEvent.ACTION_UP:

                        // Posts the view with a 5 ms delay; the handler only acts when no newer
                        // message of the same code is queued, so a quick burst of lifts is
                        // recorded once.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(what, v), 5);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 横向滑动超过阈值时关闭页面
                        if (Math.abs(lastX - event.getX()) > 400) {
                            finish();
                        }
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed so the WebView still scrolls, zooms
                // and handles taps.
                return false;
            }

            final Handler mHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // Returns true only when it handled its own message; other codes are left
                    // unhandled.
                    if (what == msg.what && !mHandler.hasMessages(what)) {
                        recordScrollY(msg.obj);
                        return true;
                    }
                    return false;
                }
            });

            final void recordScrollY(Object o) {
                // The object carried by the message is the touched view, which is the WebView, so
                // the cast holds.
                scrollY = ((WebView) o).getScrollY();
                HsLog.debug("scrollY", scrollY + "");
            }
        });

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only URLs sharing the start URL's origin are loaded here; because the method
                // returns true for every URL, links to other origins are not loaded at all.
                if (CompanyDynamicActivity.isSameOrigin(url, murl)) {
                    view.loadUrl(url);
                }
                if (!Tool.isEmpty(url) ) {
                    ImageButton button = shareBtn;
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // No extra work on page completion beyond the default behaviour.
                super.onPageFinished(view, url);
            }
        });


        // Asks for the permission group identified by request code 7; the result is routed through
        // onRequestPermissionsResult to permissionGrant.
        PermissionUtils.requestPermission(this, 7, permissionGrant);
    }

    /**
     * 判断 sd卡是否存在
     */
    boolean isSdcardExisting() {
        // External storage counts as present only in the MEDIA_MOUNTED state; read-only or removed
        // states return false.
        String state = Environment.getExternalStorageState();
        return (state.equals(Environment.MEDIA_MOUNTED));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Delegates to PermissionUtils, which calls back into permissionGrant for granted
        // requests.
        PermissionUtils.handleRequestPermissionsResult(this, requestCode, permissions, grantResults, permissionGrant);
    }

    PermissionUtils.PermissionGrant permissionGrant = new PermissionUtils.PermissionGrant() {

        @Override
        public void onPermissionGranted(int requestCode) {
            // Codes 7 and 8 behave the same: once granted, warn with a long toast if external
            // storage is not mounted.
            switch (requestCode) {
                case 7:
                    if (!isSdcardExisting())
                        Toast.makeText(YAZhonghzxDetial.this, "请插入sd卡", Toast.LENGTH_LONG).show();
                    break;
                case 8:
                    if (!isSdcardExisting())
                        Toast.makeText(YAZhonghzxDetial.this, "请插入sd卡", Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Bridge registered as local_obj; its method runs on the WebView's bridge thread, not the UI
     * thread.
     */
    public class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String jsonStr) {
            try {
                org.json.JSONObject object = new org.json.JSONObject(jsonStr);
                // optString returns an empty string for a missing key, so a JSON without "title"
                // clears the title here and the app name is used below.
                title = object.optString("title");
                if (!Tool.isEmpty(object.optString("digest")))
                    text = object.optString("digest");
                else if (!Tool.isEmpty(object.optString("content")))
                    text = object.optString("content");
                else if (!Tool.isEmpty(object.optString("title")))
                    text = object.optString("title");
                else text = "期货";
                if (text.length() > 50) {
                    text = text.substring(0, 50);
                }
            } catch (Exception e) {
            }
            if ("".equals(title)) {
                title = getResources().getString(R.string.app_name);
            }
            if ("".equals(text)) {
                text = title;
            }
            // For app code "tzyjghls" the link carries share=false, for every other code
            // share=true.
            boolean isShare = "tzyjghls".equals(Tool.getAppCode()) ? false : true;
            final UMWeb web = new UMWeb(murl + (murl != null && murl.contains("?") ? "&" : "?") + "share=" + isShare);
            web.setTitle(title);//标题
            web.setThumb(imagelocal);//缩略图
            web.setDescription(text);//描述
            mShareAction = new ShareAction(YAZhonghzxDetial.this)
                    .setDisplayList(
                            Tool.getShareMediaList())
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform platform, SHARE_MEDIA share_media) {
                            // For app code "tzyjqhysb", picking SINA, QQ or QZONE only shows a
                            // toast and shares nothing.
                            if ("tzyjqhysb".equals(Tool.getAppCode()) && (share_media == SHARE_MEDIA.SINA
                                    || share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE)) {
                                Tool.showToast("暂未开通此功能");
                                return;
                            }
                            // Each platform with a client app must be installed first;
                            // WEIXIN_CIRCLE is checked against WEIXIN and QZONE against QQ, and a
                            // missing app stops the share with a toast.
                            switch (share_media) {
                                case SINA:
                                    if (!Tool.isWeiboInstalled(YAZhonghzxDetial.this)) {
                                        Tool.showToast("您未安装微博");
                                        return;
                                    }
                                    break;
                                case WEIXIN:
                                case WEIXIN_CIRCLE:
                                    if (!UMShareAPI.get(getApplicationContext()).isInstall(YAZhonghzxDetial.this, SHARE_MEDIA.WEIXIN)) {
                                        Tool.showToast("您未安装微信");
                                        return;
                                    }
                                    break;
                                case QQ:
                                case QZONE:
                                    if (!UMShareAPI.get(getApplicationContext()).isInstall(YAZhonghzxDetial.this, SHARE_MEDIA.QQ)) {
                                        Tool.showToast("您未安装QQ");
                                        return;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            // Shares the link card to the chosen platform, reporting start,
                            // result, error or cancel to mShareListener.
                            new ShareAction(YAZhonghzxDetial.this).withMedia(imagelocal)
                                    .setPlatform(share_media)
                                    .withMedia(web)
                                    .setCallback(mShareListener).share();
                        }
                    });

            // The board is a UI element, so it is opened on the UI thread because this method runs
            // on the bridge thread.
            runOnUiThread(new Runnable() {
                public void run() {
                    if (mShareAction != null)
                        mShareAction.open();
                }
            });
        }
    }

    @Override
    public void handleRightHomeButton() {

    }

    @Override
    public void onClick(View v) {
        // The share-style button asks the page to run its global appGetNews function, the same
        // call share() makes for the listed hosts.
        switch (v.getId()) {
            case R.id.partook_button:
                webview.loadUrl("javascript:appGetNews()");
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results from the platform apps to the share SDK so the listener callbacks can
        // fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        // Clears the static handle only if no newer instance has replaced it, so destroying an old
        // page does not null out the current one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Bridge registered as WebViewJavascriptBridge, letting page scripts open further pages or a
     * PDF viewer.
     */
    class jsFunction{
        @android.webkit.JavascriptInterface
        public void viewvisible(String Url) {
            Intent intent=new Intent(WinnerApplication.getAppContext(),YAZhonghzxDetial.class);
            if (Tool.isEmpty(title)) {
                title = "期货资讯";
            }
            intent.putExtra("title", title);
            intent.putExtra("URL",Url);

            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-18-1-1", intent);
        }

        @android.webkit.JavascriptInterface
        public void ShowPdf(final String url) {
            Intent intent = new Intent(YAZhonghzxDetial.this,
                    NewPDFViewActivity.class);
            intent.putExtra("name", title);
            intent.putExtra("link", url);
            startActivity(intent);
        }
        @android.webkit.JavascriptInterface
        public void ShowPdf(final String url,final String name) {
            Intent intent = new Intent(YAZhonghzxDetial.this,
                    NewPDFViewActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("link", url);
            startActivity(intent);
        }
        @android.webkit.JavascriptInterface
        public void openView(String responseJson) {
            try {
                JSONObject response = new JSONObject(responseJson);
                JSONObject data = response.getJSONObject("data");
                String title = data.optString("title");
                String url = data.optString("url");
                Intent intent=new Intent(WinnerApplication.getAppContext(),YAZhonghzxDetial.class);
                if (Tool.isEmpty(title)) {
                    title = "期货资讯";
                }
                intent.putExtra("title", title);
                intent.putExtra("URL",url);
                intent.putExtra("is_gone_share", true);

                ForwardUtils.forward(WinnerApplication.getAppContext(), "1-18-1-1", intent);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Horizontal position of the last ACTION_DOWN, stored as a truncated whole number.
     */
    float lastX = 0;

    /**
     * Static nested class holding the activity only through a WeakReference, so a pending share
     * callback does not keep it reachable.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<YAZhonghzxDetial> mActivity;

        private CustomShareListener(YAZhonghzxDetial activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            // Favourites get their own message; every other platform gets a success toast unless
            // it is in the excluded list below.
            if ("WEIXIN_FAVORITE".equals(platform.name())) {
                Toast.makeText(WinnerApplication.getAppContext(), " 收藏成功了", Toast.LENGTH_SHORT).show();
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.LINKEDIN
                        && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    // Only QQ, SINA, WEIXIN_CIRCLE, WEIXIN and QZONE get a display name; any other
                    // allowed platform produces a toast with an empty prefix.
                    String medianame = "";
                    if ("QQ".equals(platform.name())) {
                        medianame = "QQ";
                    } else if ("SINA".equals(platform.name())) {
                        medianame = "新浪微博";
                    } else if ("WEIXIN_CIRCLE".equals(platform.name())) {
                        medianame = "朋友圈";
                    } else if ("WEIXIN".equals(platform.name())) {
                        medianame = "微信";
                    } else if (platform.name().equals("QZONE")) {
                        medianame = "QQ空间";
                    }
                    Toast.makeText(WinnerApplication.getAppContext(), medianame + "分享成功了", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            String medianame = "";
            // Errors are reported only for platforms outside the excluded list and only when a
            // throwable is supplied; the message is also logged.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.LINKEDIN
                    && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                if (t != null) {
                    if ("QQ".equals(platform.name())) {
                        medianame = "QQ";
                    } else if ("SINA".equals(platform.name())) {
                        medianame = "新浪微博";
                    } else if ("WEIXIN_CIRCLE".equals(platform.name())) {
                        medianame = "朋友圈";
                    } else if ("WEIXIN".equals(platform.name())) {
                        medianame = "微信";
                    } else if (platform.name().equals("QZONE")) {
                        medianame = "QQ空间";
                    }
                    Toast.makeText(WinnerApplication.getAppContext(), medianame + "分享失败了", Toast.LENGTH_SHORT).show();
                    HsLog.error("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            String medianame = "";
            // Cancellation is reported for every platform; QZONE and other platforms not mapped
            // here produce a toast with an empty prefix.
            if ("QQ".equals(platform.name())) {
                medianame = "QQ";
            } else if ("SINA".equals(platform.name())) {
                medianame = "新浪微博";
            } else if ("WEIXIN_CIRCLE".equals(platform.name())) {
                medianame = "朋友圈";
            } else if ("WEIXIN".equals(platform.name())) {
                medianame = "微信";
            }
            Toast.makeText(WinnerApplication.getAppContext(), medianame + "分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The most recently built share board; both showSource and shareOutUrl replace it, and each
     * opens whichever board is current when its UI-thread task runs.
     */
    ShareAction mShareAction;
    UMShareListener mShareListener;

    @Override
    public void share() {
        // Decides by the URL the WebView shows now, which may differ from murl after same-origin
        // navigation; a null URL shares nothing.
        String urlStr = webview.getUrl();
        if (urlStr != null) {
            // Pages on these three hosts are asked to supply their own article data through
            // appGetNews; any other page is shared as a plain link.
            if (urlStr.contains("news.vendor.example") ||
                    urlStr.contains("newsuat.vendor.example") ||
                    urlStr.contains("app.broker.example")) {
                webview.loadUrl("javascript:appGetNews()");
            } else shareOutUrl();
        }
    }

    private void shareOutUrl() {
        // Builds a card from the start URL with fixed title and description, without the share
        // flag that showSource appends.
        final UMWeb web = new UMWeb(murl);
        web.setTitle("期货");//标题
        web.setThumb(imagelocal);  //缩略图
        web.setDescription("期货");//描述
        mShareAction = new ShareAction(YAZhonghzxDetial.this)
                .setDisplayList(Tool.getShareMediaList())
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform platform, SHARE_MEDIA share_media) {
                        // Only SINA, QQ, QZONE, WEIXIN and WEIXIN_CIRCLE lead to a share; choosing
                        // any other entry on the board does nothing. Only SINA is checked for an
                        // installed app here.
                        if (share_media == SHARE_MEDIA.SINA) {
                            if (share_media == SHARE_MEDIA.SINA) {
                                if (!Tool.isWeiboInstalled(YAZhonghzxDetial.this)) {
                                    Tool.showToast("您未安装微博");

                                    return;
                                }
                                new ShareAction(YAZhonghzxDetial.this).withMedia(web)
                                        .setPlatform(share_media).setCallback(mShareListener).share();

                            }
                        }
                        if (share_media == SHARE_MEDIA.QQ) {
                            new ShareAction(YAZhonghzxDetial.this).withMedia(web)
                                    .setPlatform(share_media).setCallback(mShareListener).share();
                        }
                        if (share_media == SHARE_MEDIA.QZONE) {
                            new ShareAction(YAZhonghzxDetial.this).withMedia(web)
                                    .setPlatform(share_media).setCallback(mShareListener).share();

                        }
                        if (share_media == SHARE_MEDIA.WEIXIN) {
                            new ShareAction(YAZhonghzxDetial.this).withMedia(web)
                                    .setPlatform(share_media).setCallback(mShareListener).share();

                        }
                        if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {

                            new ShareAction(YAZhonghzxDetial.this).withMedia(web)
                                    .setPlatform(share_media).withMedia(web).setCallback(mShareListener).share();

                        }

                    }
                });

        // Posted to the UI thread to match showSource, even when share() is already called on it.
        runOnUiThread(new Runnable() {
            public void run() {
                if (mShareAction != null)
                    mShareAction.open();
            }
        });
    }

}
