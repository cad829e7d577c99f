package com.wellebex.winner.application.hsactivity.browser;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.common.json.JSONException;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.YAZhonghzxDetial;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.home.components.EnterHY;
import com.wellebex.winner.application.hsactivity.info.activity.NewPDFViewActivity;
import com.wellebex.winner.application.hsactivity.trade.items.CustomDialog;
import com.wellebex.winner.application.hybrid.FileDisplayActivity;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.http.HttpCallBackImpl;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.search.DataCenterMessage;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.tools.AES128CBCNoPaddingCrptUtil;
import com.wellebex.winner.tools.DownLoadFileTools;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.MyStockTool;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.ServerAddr;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@SuppressLint("NewApi")
public class HtmlActivity extends AbstractActivity {
    private static final String TAG = "HtmlActivity";
    /**
     * INPUT_FILE_REQUEST_CODE tags the image chooser started by startFileChooser; onActivityResult
     * returns early for any other request code.
     */
    public static final int REQUEST_CODE = 0, INPUT_FILE_REQUEST_CODE = 1;
    public WebView webView;
    /**
     * Raw, still URL-encoded value of the last prod_name= segment of key_url; enUftName below
     * holds its decoded form, or key_url_title when decoding gives nothing.
     */
    private String mUrlName;
    /**
     * Text between the first '=' in key_url and the next '&'; when set it is shown as the child
     * title and, cut at its first '.', sent as the stock query.
     */
    private String mUrlCode;
    private String enUftName;
    /**
     * Recomputed from MyStockTool at the start of every addMyStock call, so its earlier value is
     * never read.
     */
    private boolean mMyStockIsExist;
    /**
     * Assigned only in onWellebexCreate from activity_title_key; onCreate below sees that value
     * only if super.onCreate has already run onWellebexCreate.
     */
    String titleStr = null;
    List<Stock> codelist;
    /**
     * Set by mHandler for the last non-excluded stock in a query result; addMyStock refuses to act
     * while it is still null.
     */
    StockInfoNew stockInfoNew;
    /**
     * Created on handler message 0 and dismissed on message 1, so a 1 must follow an earlier 0.
     */
    Dialog dialog;
    /**
     * Single-Uri upload callback from the openFileChooser overloads; at most one is kept, and a
     * newer request first answers the older one with null.
     */
    private ValueCallback<Uri> mUploadMessage;
    private String compareUrl = null;
    private volatile String mStartHost;
    private volatile String mPageHost;
    private String compareMoreUrl = null;
    /**
     * Multi-Uri callback from onShowFileChooser; onActivityResult serves it ahead of
     * mUploadMessage and clears it once it has been answered.
     */
    ValueCallback<Uri[]> mFilePathCallback;
    /**
     * "file:" plus the absolute path of the photo the camera should write; used when the chooser
     * returns no data, and cleared after each chooser result.
     */
    private String mCameraPhotoPath;
    /**
     * Flips to true on the first download of any kind, so only the first non-PDF download reloads
     * the page and offers the APK.
     */
    boolean isStart = false;
    /**
     * Overwritten with the key_url extra inside shouldOverrideUrlLoading; the local url variables
     * in the back-key handlers shadow it.
     */
    String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchBtn.setVisibility(View.GONE);
        // Only the 交易分析 title swaps the home icon for the back drawable.
        if ("交易分析".equals(titleStr)) {
            homeBtn.setImageResource(R.drawable.licai_product_back);
        }
        // need_quit defaults to false, so the quit button stays in its layout default unless a
        // caller asks for it.
        boolean isHasQuit = getIntent().getBooleanExtra("need_quit", false);
        if (isHasQuit) {
            quitBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SuppressLint({"NewApi", "JavascriptInterface"})
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.html_activity);
        webView = (WebView) findViewById(R.id.help_contents);
        WebSettings settings = webView.getSettings();
        settings.setBlockNetworkImage(false);
        // JavaScript must be on for the bridges registered below to be callable from pages.
        settings.setJavaScriptEnabled(true);// 允许js脚本
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);// 允许访问文件
        settings.setAppCacheEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);// 适应屏幕大小
        settings.setBuiltInZoomControls(true);// 支持缩放
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new MyWebChromeClient());
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and up, http resources inside an https page are blocked; older versions
            // keep the WebView default.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // 需要一个参数activity_title_key来标识标题，如果不需要标题则删除or 不传此参数
        String keyUrl = getIntent().getStringExtra("key_url");
        String keyUrlTitle = getIntent().getStringExtra("key_url_title"); // 主题切换传递相关产品按钮
        titleStr = getIntent().getStringExtra("activity_title_key");
        // With no title extra the page sits on a transparent background.
        if (titleStr == null) {
            webView.setBackgroundColor(this.getWinnerApplication().getResources().getColor(R.color.transparent));
        }
        // A 20dp top margin is added when key_url equals the configured winnner_list_url value or
        // when hyt_product is "product".
        if (WinnerApplication.getInstance().getConfig().getValue("winnner_list_url").equals(keyUrl)
                || "product".equals(getIntent().getStringExtra("hyt_product"))) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            layoutParams.topMargin = Tool.dipToPx(20f);
            webView.setLayoutParams(layoutParams);
        }

        // This MyWebChromeClient is a second instance, separate from the one set as chrome client
        // above; both work only on the outer fields, so JavaScript calls on "PhoneNum" see the
        // same host and callback state.
        webView.addJavascriptInterface(new MyWebChromeClient(), "PhoneNum");
        webView.addJavascriptInterface(new JsInterface(), "external");
        webView.addJavascriptInterface(new JsInterface4(), "back");
        webView.addJavascriptInterface(new JsInterface2(), "WebViewJavascriptBridge");
        webView.addJavascriptInterface(new JsInterface3(), "action");
        // Each object below is reachable from page script under the given name, for example
        // window.external.jstonative(...) or window.WinnerJavascriptBridge.getFundPassword().
        webView.addJavascriptInterface(new JsInterfaceBop(), "WinnerJavascriptBridge");// 供BOP使用的双向通信
        webView.setWebViewClient(new HelpClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The five listed error types fall through to default when the fingerprint does
                // not match, so they cancel; any other primary error cancels right away.
                switch (error.getPrimaryError()) {
                    case SslError.SSL_EXPIRED:
                    case SslError.SSL_IDMISMATCH:
                    case SslError.SSL_UNTRUSTED:
                    case SslError.SSL_DATE_INVALID:
                    case SslError.SSL_INVALID: {
                        if (chkMySSLCNCert(error.getCertificate())) {
                            handler.proceed(); // 接受证书
                            break;
                        }
                    }
                    default:
                        handler.cancel(); // 默认就是直接取消
                        break;
                }
            }
        });
        // Without key_url nothing is loaded, although settings, clients and bridges are already in
        // place.
        if (keyUrl == null) {
            return;
        }
        // Ad links other than 源点资讯 load as given, with no title parsing, download listener or
        // stock query; mStartHost is set before loading so the first onPageStarted host matches
        // it.
        if (this.getIntent().getBooleanExtra("isAd", false) && !"源点资讯".equals(titleStr)) {
            mStartHost = hostOf(keyUrl);
            webView.loadUrl(keyUrl);
        } else {
            if (keyUrl.startsWith("richtext://")) {
                OkHttpUtils.get(String.format("%s?content_id=%s", ServerAddr.queryContentScene, keyUrl.substring("richtext://".length()).replace("?", "&")), new HttpCallBackImpl() {
                    @Override
                    public void onError(int statusCode, String message) {
                        // HTTP callbacks are not assumed to be on the main thread, and WebView
                        // calls must run on the UI thread, so both outcomes are posted with
                        // runOnUiThread.
                        HtmlActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                webView.loadUrl("file:///android_asset/web_error/404x.html");
                            }
                        });
                    }

                    @Override
                    public void onSuccess(final String data) {
                        HtmlActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The HTML sits at contentScene.returnHTML.scene.content; any
                                    // missing level, bad JSON or null charset is caught by the
                                    // Throwable handler and shows the bundled 404 page.
                                    JSONObject value = com.alibaba.fastjson.JSON.parseObject(data).getJSONObject("contentScene").getJSONObject("returnHTML").getJSONObject("scene");
                                    webView.loadDataWithBaseURL(null, value.getString("content"), "text/html", value.getString("charset"), null);
                                } catch (Throwable e) {
                                    webView.loadUrl("file:///android_asset/web_error/404x.html");
                                }
                            }
                        });

                    }
                });
            } else {
                webView.setDownloadListener(new DownloadListener() {
                    @Override
                    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                        // Any URL containing "pdf" anywhere, ignoring case, opens the PDF viewer
                        // every time. Other URLs reload the page and offer the file as kaihu.apk,
                        // but only if no download has happened yet; a first PDF download also sets
                        // isStart and so blocks later APK offers.
                        if (url.toLowerCase().contains("pdf")) {
                            Intent i = new Intent(HtmlActivity.this, NewPDFViewActivity.class);
                            i.putExtra("name", titleStr);
                            i.putExtra("link", url);
                            startActivity(i);
                        } else {
                            if (!isStart) {
                                webView.reload();
                            }
                        }
                        if (!isStart && !url.toLowerCase().contains("pdf")) {
                            downLoad(url, "kaihu.apk", "在线开户");
                        }
                        isStart = true;
                    }
                });

                // A bare host name is given an http scheme so loadUrl gets a full URL.
                if ("www.vendor.example".equals(keyUrl)) {
                    keyUrl = "http://www.vendor.example";
                }
                // 通用功能，使用参数prod_name决定标题
                String[] urls = keyUrl.split("&");
                for (int i = 0; i < urls.length; i++) {
                    if (urls[i].contains("prod_name=")) {
                        int index = urls[i].indexOf("prod_name=");
                        mUrlName = urls[i].substring(index + "prod_name=".length());
                    }
                }
                try {
                    if (mUrlName != null) {
                        enUftName = URLDecoder.decode(mUrlName, "UTF-8");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (Tool.isEmpty(enUftName)) {
                    enUftName = keyUrlTitle;
                }
                // 第一钟情况，有标题
                if (titleStr != null) {
                    setCustomeTitle(titleStr);
                    setChildTitleBoolean(false);
                }
                // 第二种情况，有产品名
                if (enUftName != null) {
                    int ampIndex = keyUrl.indexOf("&", keyUrl.indexOf("=") + 1);
                    mUrlCode = keyUrl.substring(keyUrl.indexOf("=") + 1, ampIndex < 0 ? keyUrl.length() : ampIndex);
                    setChildTitle(mUrlCode);
                    setChildTitleBoolean(true);
                }

                compareMoreUrl = keyUrl;
                compareUrl = keyUrl;
                // The host is recorded before loadUrl so the first onPageStarted for this URL sets
                // an equal mPageHost and the bridge getters answer.
                mStartHost = hostOf(keyUrl);
                webView.loadUrl(keyUrl);
                if (mUrlCode != null) {//产品加自选
                    int dotIndex = mUrlCode.indexOf(".");
                    // Only the part before the first '.' is queried, "600000.SS" becomes "600000";
                    // mHandler handles the reply under message 3002.
                    H5DataCenter.getInstance().queryStocks(dotIndex < 0 ? mUrlCode : mUrlCode.substring(0, dotIndex), 0, mHandler, null);
                }
            }
        }
    }

    /**
     * Looks for the file at external files dir/package name/file name. An existing file that
     * passes Tool.isApkValid is installed straight away, an existing one that fails it gets a
     * re-download or install-anyway dialog, and a missing one gets a download confirmation.
     * Without an SD card only a toast is shown.
     */
    final void downLoad(final String url, final String fileName, String appName) {
        if (Tool.hasSdCard()) {
            final DownLoadFileTools tools = new DownLoadFileTools(this);
            final String directory = this.getPackageName();
            final File file = new File(this.getExternalFilesDir(null) + "/" + directory + "/" + completeFileName(url, fileName));
            if (file.exists()) {
                if (Tool.isApkValid(HtmlActivity.this, file.getPath())) {
                    // 安装应用程序
                    Tool.installApk(file, HtmlActivity.this);
                } else {
                    // No dialog is built once the activity is finishing, since a dialog needs a
                    // live window to attach to.
                    if (!isFinishing()) {
                        new AlertDialog.Builder(HtmlActivity.this).setTitle(appName).setMessage("检测到已存在客户端不能安装，是否重新下载客户端").setPositiveButton("重新下载", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // If the old file cannot be deleted the click ends silently and
                                // nothing is downloaded.
                                if (!file.delete()) {
                                    return;
                                }
                                tools.setTargetFile(file);
                                // The last argument is a tag string passed on to DownLoadFileTools
                                // together with the URL, directory and completed file name.
                                tools.execute(url, directory, completeFileName(url, fileName), "general_apk_file_tag");
                            }
                        }).setNegativeButton("仍然直接安装", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Tool.installApk(file, HtmlActivity.this);
                            }
                        }).show();
                    }
                }
            } else {
                if (!isFinishing()) {
                    new AlertDialog
                            .Builder(HtmlActivity.this)
                            .setTitle(appName)
                            .setMessage("是否下载" + appName + "客户端?")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    tools.setTargetFile(file);
                                    tools.execute(url, directory, completeFileName(url, fileName), "general_apk_file_tag");
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, null)
                            .show();

                }
            }
        } else {
            Toast.makeText(HtmlActivity.this, "未检测到SD卡", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds the URL's extension when the name has no dot after its first character: "kaihu.apk"
     * stays as is, while "app" with ".../x.apk" becomes "app.apk". A name that starts with its
     * only dot, such as ".apk", also gets the extension added.
     */
    final String completeFileName(String url, String fileName) {
        int dotIndex = fileName.lastIndexOf(".");
        if (dotIndex <= 0) {
            fileName = fileName + url.substring(url.lastIndexOf("."));
        }
        return fileName;
    }

    /**
     * Base client for the page; onCreate subclasses it anonymously only to add SSL handling.
     */
    class HelpClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Runs for every page start, redirects and in-page navigations included, so mPageHost
            // always follows the page being shown.
            mPageHost = hostOf(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Any loading dialog is closed whenever a page finishes, and a risk_result page shows
            // the re-evaluation button.
            dismissCustomDialog();
            if (!Tool.isEmpty(url)) {
                if (url.contains("risk_result")) {
                    fenxianchongping.setVisibility(View.VISIBLE);
                    fenxianchongping.setTextColor(Color.parseColor("#333333"));
                }
            }
        }

        /**
         * Returning true means the WebView does not load the URL itself; non-http(s) schemes
         * always end at the final return true and are dropped.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                // For this app type every http(s) link is handled here and true is returned. 迈·电台
                // and 适当性评估 reload in place unless opened as an ad; other titled pages open a news
                // detail screen unless they are ads or 资讯订阅; untitled pages open the detail screen
                // unless they are ads.
                if ("tzyjmkqh".equals(Tool.getAppType())) {
                    if (!Tool.isEmpty(titleStr)) {
                        if (titleStr.equals("迈·电台") || titleStr.equals("适当性评估")) {
                            // 适当性评估外部跳转不跳咨询
                            if (!getIntent().getBooleanExtra("isAd", false)) {
                                view.loadUrl(url);
                            }
                        } else {
                            if (!getIntent().getBooleanExtra("isAd", false) && !"资讯订阅".equals(titleStr)) {
                                Intent intent = new Intent(WinnerApplication.getContext(), YAZhonghzxDetial.class);
                                intent.putExtra("title", titleStr);
                                intent.putExtra("URL", url);
                                ForwardUtils.forwardWithIntent(WinnerApplication.getContext(), "1-18-1-1", intent);
                            }
                        }
                    } else {
                        if (!getIntent().getBooleanExtra("isAd", false)) {
                            Intent intent = new Intent(WinnerApplication.getContext(), YAZhonghzxDetial.class);
                            intent.putExtra("title", titleStr);
                            intent.putExtra("URL", url);
                            ForwardUtils.forwardWithIntent(WinnerApplication.getContext(), "1-18-1-1", intent);
                        }
                    }
                    return true;
                }
                /**
                 * “交易分析”、“官网”、“源点资讯”在webView内部跳转，其他打开新窗口
                 */
                if (getCustomeTitle().equals("交易分析") || getCustomeTitle().equals("官网") || getCustomeTitle().equals("源点资讯")) {
                    boolean isRedirected = super.shouldOverrideUrlLoading(view, url);
                    return isRedirected;
                } else {
                    // Banner pages follow links in place only while key_url is non-empty;
                    // otherwise control reaches the final return true and the link is dropped.
                    if (getIntent().getBooleanExtra("isAd", false)) {//首页banner点开
                        HtmlActivity.this.url = getIntent().getStringExtra("key_url");
                        if (!Tool.isEmpty(HtmlActivity.this.url)) {
                            boolean isRedirected = super.shouldOverrideUrlLoading(HtmlActivity.this.webView, url);
                            return isRedirected;
                        }

                    } else {
                        HtmlActivity.this.url = getIntent().getStringExtra("key_url");
                        // A key_url on either news host sends every followed link to the news
                        // detail screen; any other key_url returns false so the WebView loads the
                        // link itself.
                        if (HtmlActivity.this.url.contains("news.vendor.example") || HtmlActivity.this.url.contains("newsuat.vendor.example")) {//跳咨询
                            Intent intent = new Intent();
                            intent.putExtra("URL", url);
                            intent.putExtra("title", titleStr);
                            ForwardUtils.forwardWithIntent(HtmlActivity.this, "1-18-1-1", intent);
                            return true;
                        }
                        return false;
                    }

                }
            }
            return true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume: icon ids 2-57, 2-58 and 2-38 hide the title bar and push the
        // WebView down by the status bar height, while every other id makes the title bar visible
        // again.
        String icon_home_id = getIntent().getStringExtra("icon_home_id");
        if (icon_home_id != null && ("2-57".equals(icon_home_id) || "2-58".equals(icon_home_id) || "2-38".equals(icon_home_id))) {
            // 圈外测评：隐藏Titlelayout
            this.mytitlelayout.findViewById(R.id.screen).setVisibility(View.GONE);
            this.mytitlelayout.findViewById(R.id.title_view).setVisibility(View.VISIBLE);
            this.mytitlelayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            layoutParams.setMargins(0, Tool.getStatusBarHeight(), 0, 0);
            webView.setLayoutParams(layoutParams);
        } else {
            this.mytitlelayout.setVisibility(View.VISIBLE);
        }
        String keyUrl = getIntent().getStringExtra("key_url");
        if (!Tool.isEmpty(keyUrl)) {
            // Checks the launch URL, not the current page; onPageFinished does the same check for
            // pages reached later.
            if (keyUrl.contains("risk_result")) {
                fenxianchongping.setVisibility(View.VISIBLE);
                fenxianchongping.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    @Override
    public CharSequence getCustomeTitle() {
        if (enUftName != null) {
            return enUftName;
        }
        if (!TextUtils.isEmpty(titleStr)) {
            return titleStr;
        }
        return super.getCustomeTitle();
    }

    /**
     * Serves as both the chrome client (file choosers) and the "PhoneNum" JavaScript object
     * (Reback, getPhone, getNewsid).
     */
    public class MyWebChromeClient extends WebChromeClient {
        @JavascriptInterface
        public void Reback() {

            HtmlActivity.this.finish();
        }

        @JavascriptInterface
        public String getPhone() {
            String host = mPageHost;
            if (host == null || !host.equalsIgnoreCase(mStartHost)) {
                return null;
            }
            return WinnerApplication.getInstance().getRuntimeConfig().getString("user_telephone");
        }

        @JavascriptInterface
        public String getNewsid() {
            return EnterHY.getNewsId();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            HsLog.debug(TAG, "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            chooseFileForUpload(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            HsLog.debug(TAG, "openFileChoose( ValueCallback uploadMsg, String acceptType )");
            chooseFileForUpload(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            HsLog.debug(TAG, "openFileChoose(ValueCallback<Uri> uploadMsg)");
            chooseFileForUpload(uploadMsg);
        }

        private void chooseFileForUpload(ValueCallback<Uri> uploadMsg) {
            // Callback 如果还存在的话，通知他说 Cancel 掉
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = uploadMsg;
            startFileChooser();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
            Log.d(TAG, "onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams)");
            // Callback 如果还存在的话，通知他说 Cancel 掉
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = uploadMsg;

            startFileChooser();
            // Returning true takes ownership of uploadMsg, which must later get exactly one
            // onReceiveValue call, done in onActivityResult.
            return true;
        }

        private void startFileChooser() {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // The camera option is offered only when some app handles image capture and a photo
            // file could be created; a failed file creation drops the camera intent entirely.
            if (captureIntent.resolveActivity(HtmlActivity.this.getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                    captureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                } catch (IOException ex) {
                    Log.e(TAG, "Unable to create Image File", ex);
                }

                // Continue only if the File was successfully created
                if (photoFile != null) {
                    mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(photoFile));
                } else {
                    captureIntent = null;
                }

            }
            Intent openFileChooser = new Intent(Intent.ACTION_GET_CONTENT);
            openFileChooser.addCategory(Intent.CATEGORY_OPENABLE);
            openFileChooser.setType("image/*");
            Intent openCamera;
            if (Build.VERSION.SDK_INT >= 19) {
                openCamera = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                openCamera.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            } else {
                openCamera = new Intent(Intent.ACTION_GET_CONTENT);
                openCamera.addCategory(Intent.CATEGORY_OPENABLE);
                openCamera.setType("image/*");
            }

            // Entries in EXTRA_INITIAL_INTENTS appear beside the apps for the main intent, so the
            // camera shows up only when captureIntent survived.
            Intent[] allIntents = captureIntent != null ? new Intent[]{captureIntent} : new Intent[]{};

            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);

            chooserIntent.putExtra(Intent.EXTRA_INTENT, openCamera);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择图片");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents);
            HtmlActivity.this.startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
        }
    }


    /**
     * Builds a name like JPEG_yyyyMMdd_HHmmss; createTempFile adds a unique suffix and ".jpg" in
     * the app's pictures directory. Returns null when that directory is unavailable, and throws
     * IOException when the file cannot be created.
     */
    @SuppressLint("NewApi")
    @Nullable
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir == null) {
            return null;
        }
        storageDir.mkdirs();
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        return imageFile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != INPUT_FILE_REQUEST_CODE) {
            return;
        }
        Uri[] results = null;

        // Cancelled or failed results leave results null, so the pending callback receives null.
        if (resultCode == RESULT_OK) {
            // The camera writes to EXTRA_OUTPUT and often returns no data, so the stored photo
            // path is used in that case.
            if (intent == null || intent.getData() == null) {
                // 没有返回数据时使用拍照得到的图片
                results = new Uri[]{Uri.parse(mCameraPhotoPath)};
            } else {
                String dataString = intent.getDataString();
                Uri realDataString = intent.getData();
                // A ':' in the path, as in ".../document/image:42", sends the Uri through the
                // _data column lookup; if that yields no path the raw data string is used instead.
                if (realDataString.getPath().contains(":")) { // 包含:
                    // 说明是文档文件或者其他，那么需要使用
                    // getDataColumn
                    String path = getDataColumn(this, realDataString, null, null);
                    if (path != null) {
                        realDataString = Uri.fromFile(new File(path));
                        results = new Uri[]{realDataString};
                    } else {
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                } else {
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
        }
        if (mFilePathCallback != null) {
            final Uri[] finalResults = results;
            // Runs off the UI thread so that waiting for the file does not block it; onPostExecute
            // then answers the callback on the UI thread.
            new AsyncTask() {

                @Override
                protected Object doInBackground(Object[] params) {
                    if (finalResults != null && finalResults.length > 0) {
                        // times starts at 100 and the loop runs while times >= 0, so it makes up
                        // to 101 checks with 100 ms sleeps, about 10 seconds, before giving up and
                        // passing the Uri on anyway.
                        long times = 100;
                        long fileLength = 0;
                        // Only file: Uris are polled; content: Uris are passed on without waiting.
                        if ("file".equals(finalResults[0].getScheme())) {
                            File file = new File(finalResults[0].getPath());
                            // 等待文件写入完成，最多重试100次
                            while (fileLength <= 0 && times >= 0) {
                                FileInputStream fileInputStream = null;
                                try {
                                    fileInputStream = new FileInputStream(file);
                                    fileLength = fileInputStream.getChannel().size();
                                    Log.i(TAG, "file exists?:" + file.getPath() + ":" + fileInputStream.getChannel().size());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    if (fileInputStream != null) {
                                        try {
                                            fileInputStream.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                if (fileLength <= 0) {
                                    try {
                                        Thread.sleep(100);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                                times--;
                            }
                        }
                        Log.i(TAG, "mFilePathCallback:" + finalResults[0]);
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Object result) {
                    // Checked again because the field may have been cleared or replaced while the
                    // task was running.
                    if (mFilePathCallback != null) {
                        mFilePathCallback.onReceiveValue(finalResults);
                        mFilePathCallback = null;
                    }
                }
            }.execute();
        } else if (mUploadMessage != null) {
            if (results != null && results.length > 0) {
                mUploadMessage.onReceiveValue(results[0]);
            } else {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = null;
        }
        // Cleared right away; the task already holds its own copy of the Uri array.
        mCameraPhotoPath = null;
    }

    /**
     * Returns the _data column of the first row for the Uri, or null when the query gives no
     * cursor or no rows. getColumnIndexOrThrow throws when the provider lacks the column, and the
     * cursor is closed in every case.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    @Override
    public void handleLeftHomeButton() {
        // 人工客服, 智能问答 and 官网 pages always finish here. Other pages step back through history,
        // except a risk_result page, which closes the screen instead of returning to the
        // questionnaire.
        if (webView.canGoBack() && !"人工客服".equals(titleStr) && !"智能问答".equals(titleStr) && !"官网".equals(titleStr)) {
            //人工客服、智能问答、官网 自己返回   官网返回结果页面
            String url = webView.getUrl();
            if (!Tool.isEmpty(url)) {
                if (url.contains("risk_result")) {
                    finish();
                } else {
                    webView.goBack();
                }
            } else {
                webView.goBack();
            }
        } else {
            finish();
        }
    }

    @Override
    public void setH5TitleBackgroudColor() {
        if (getCustomeTitle().equals("交易分析")) {
            titleWidget.setBackgroundResource(R.drawable.myinfo_title_bg);
            this.mytitlelayout.setBackgroundResource(R.drawable.myinfo_title_bg);
            titleTv.setTextColor(Color.WHITE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors handleLeftHomeButton for the hardware back key; true marks the key as consumed,
        // and all other cases go to the base class.
        if (!"人工客服".equals(titleStr) && !"智能问答".equals(titleStr) && !"官网".equals(titleStr)) {
            //人工客服、智能问答、官网 自己返回   官网返回结果页面
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {

                String url = webView.getUrl();
                if (!Tool.isEmpty(url)) {
                    if (url.contains("risk_result")) {
                        finish();
                    } else {
                        webView.goBack();
                    }
                } else {
                    webView.goBack();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class JsInterface4 {
        @JavascriptInterface
        public void backhome() {
            HtmlActivity.this.finish();
        }
    }

    private class JsInterface {
        @JavascriptInterface
        public void jstonative(String data) {
            try {
                JSONObject json = com.alibaba.fastjson.JSON.parseObject(data);
                String action = json.getString("action");
                if ("back".equals(action)) {
                    HtmlActivity.this.finish();
                }
            } catch (com.alibaba.fastjson.JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void nativePage(String data) {
            HsLog.print(data);
            try {
                JSONObject json = com.alibaba.fastjson.JSON.parseObject(data);
                // Only the pageID value "quit" closes the screen.
                String pageId = json.getString("pageID");
                if ("quit".equals(pageId)) {
                    HtmlActivity.this.finish();
                }
            } catch (com.alibaba.fastjson.JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private class JsInterfaceBop {
        @JavascriptInterface
        public String getFundAccount() {
            String fundAccount = "";
            try {
                // Any exception, for example from a missing trade session, is logged and an empty
                // string is returned.
                fundAccount = AES128CBCNoPaddingCrptUtil.encrypt(WinnerApplication.getInstance().getTradeManager().getCurrentSession().getFundAccount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return fundAccount;
        }

        @JavascriptInterface
        public String getFundPassword() {
            String fundPwd = "";
            String host = mPageHost;
            // Gives an empty string unless the current page host equals the start host, ignoring
            // case; after that the session password is returned encrypted, or empty on any
            // exception.
            if (host == null || !host.equalsIgnoreCase(mStartHost)) {
                return fundPwd;
            }
            try {
                fundPwd = AES128CBCNoPaddingCrptUtil.encrypt(WinnerApplication.getInstance().getTradeManager().getCurrentSession().getPassword());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return fundPwd;
        }

        @JavascriptInterface
        public void backhome() {
            HtmlActivity.this.finish();
        }
    }

    private class JsInterface3 {
        @JavascriptInterface
        public void forward(String data) {
            JSONObject json = com.alibaba.fastjson.JSON.parseObject(data);
            // The two actions are checked separately; "navigationToBindPage" and
            // "navigationToOpenAccount" go to their forward ids, and any other action does
            // nothing.
            if ("navigationToBindPage".equals(json.getString("action"))) {
                ForwardUtils.forward(HtmlActivity.this, "1-50-1-1-1");
            }
            if ("navigationToOpenAccount".equals(json.getString("action"))) {
                ForwardUtils.forward(HtmlActivity.this, "2-16"); // 跳转到开户
            }
        }

    }

    private class JsInterface2 {
        @JavascriptInterface
        public void viewgone(String strUrl, String title) {
            Intent intent = new Intent(WinnerApplication.getContext(), YAZhonghzxDetial.class);
            // An empty title falls back to 期货资讯.
            if (Tool.isEmpty(title)) {
                intent.putExtra("title", "期货资讯");
            } else {
                intent.putExtra("title", title);
            }
            intent.putExtra("URL", strUrl);
            ForwardUtils.forwardWithIntent(WinnerApplication.getContext(), "1-18-1-1", intent);
        }


        @JavascriptInterface
        public void ShowPdf(String strUrl) {
            // One-argument form: a URL containing "pdf", ignoring case, opens the PDF viewer, and
            // any other URL opens the generic file display.
            if (strUrl.toLowerCase().contains("pdf")) {
                Intent i = new Intent(HtmlActivity.this, NewPDFViewActivity.class);
                i.putExtra("name", titleStr);
                i.putExtra("link", strUrl);
                startActivity(i);
            } else {
                Intent i = new Intent(HtmlActivity.this, FileDisplayActivity.class);
                i.putExtra("name", titleStr);
                i.putExtra("link", strUrl);
                startActivity(i);
            }
        }

        @JavascriptInterface
        public void ShowPdf(String strUrl, String newsName) {
            // Two-argument form: always opens the PDF viewer, titled with the given name instead
            // of the page title.
            Intent i = new Intent(HtmlActivity.this, NewPDFViewActivity.class);
            i.putExtra("name", newsName);
            i.putExtra("link", strUrl);
            startActivity(i);
        }


        /**
         * js交互页面 调用 期货咨询 html5页
         */
        @JavascriptInterface
        public void viewvisible(String strUrl) {
            Intent intent = new Intent(WinnerApplication.getContext(), YAZhonghzxDetial.class);
            intent.putExtra("title", titleStr);
            intent.putExtra("URL", strUrl);
            ForwardUtils.forwardWithIntent(WinnerApplication.getContext(), "1-18-1-1", intent);
        }

        /**
         * js交互页面 使用JSONObject类型参数 调用 期货咨询 html5页
         */
        @JavascriptInterface
        public void openView(JSONObject data) {
            try {
                JSONObject innerJson = data.getJSONObject("data");
                String title = innerJson.getString("title");
                String url = innerJson.getString("url");
                Intent intent = new Intent(WinnerApplication.getContext(), YAZhonghzxDetial.class);
                if (Tool.isEmpty(title)) {
                    intent.putExtra("title", "期货资讯");
                } else {
                    intent.putExtra("title", title);
                }
                intent.putExtra("URL", url);
                ForwardUtils.forwardWithIntent(WinnerApplication.getContext(), "1-18-1-1", intent);
            } catch (com.alibaba.fastjson.JSONException e) {
                e.printStackTrace();
            }
        }


        /**
         * 兼容版本
         */
        @JavascriptInterface
        public void openView(String message) {
            try {
                com.wellebex.common.json.JSONObject json = new com.wellebex.common.json.JSONObject(message);
                com.wellebex.common.json.JSONObject innerJson = json.getJSONObject("data");
                String title = innerJson.getString("title");
                String url = innerJson.getString("url");
                Intent intent = new Intent(WinnerApplication.getContext(), YAZhonghzxDetial.class);
                if (Tool.isEmpty(title)) {
                    intent.putExtra("title", "期货资讯");
                } else {
                    intent.putExtra("title", title);
                }
                intent.putExtra("URL", url);
                ForwardUtils.forwardWithIntent(WinnerApplication.getContext(), "1-18-1-1", intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private static String hostOf(String u) {
        return u == null ? null : Uri.parse(u).getHost();
    }

    // 校验证书的SHA-256指纹是否与内置的一致
    final boolean chkMySSLCNCert(SslCertificate sslCert) {
        byte[] _my_cer =
                {
                        0x23, 0x4C, 0x6E, (byte) 0x87, (byte) 0xBC, (byte) 0x98, (byte) 0xF4, 0x54, 0x27, 0x77,
                        (byte) 0xC9, 0x65, 0x5F, (byte) 0xF8, (byte) 0xA6, 0x09, 0x24, (byte) 0x94, 0x05, (byte) 0xC7,
                        0x4C, (byte) 0x9E, (byte) 0xED, (byte) 0xB7, 0x5B, (byte) 0xDB, 0x12, 0x40, 0x20, (byte) 0xD7,
                        0x00, 0x6D
                };

        Certificate ce;
        MessageDigest md;
        byte[] _rmd;

        Bundle bnd = SslCertificate.saveState(sslCert);
        byte[] bytes = bnd.getByteArray("x509-certificate");
        if (bytes == null) {
            return false;
        } else {
            try {
                ce = CertificateFactory
                        .getInstance("X.509")
                        .generateCertificate(
                                new ByteArrayInputStream(bytes));

                md = MessageDigest.getInstance("SHA-256");
                md.update(((X509Certificate) ce).getEncoded());

                _rmd = md.digest();
                if (!Arrays.equals(_rmd, _my_cer)) {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void addMyStock() {
        if (stockInfoNew == null) {
            Tool.showToast("操作失败");
            return;
        }
        mMyStockIsExist = MyStockTool.isMyStock(stockInfoNew);
        if (mMyStockIsExist) {
            if (MyStockTool.removeMyStock(stockInfoNew)) {
                addStockBtn.setBackgroundDrawable(WinnerApplication.getContext().getResources().getDrawable(R.drawable.add_image_btn));
                Tool.showToast(stockInfoNew.getStockName() + " 删除成功");
            }
            mMyStockIsExist = false;
        } else {
            if (MyStockTool.addMyStock(stockInfoNew)) {
                addStockBtn.setBackgroundDrawable(WinnerApplication.getContext().getResources().getDrawable(R.drawable.reduce_image_btn));
                Tool.showToast(stockInfoNew.getStockName() + " 添加成功");
            }
            mMyStockIsExist = true;
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Reply to the stock query started in onWellebexCreate; the previous codelist is
                // passed to getStockList, and an empty or null result hides the watch-list button.
                case 3002:
                    if (msg.obj != null) {
                        DataCenterMessage dataMessage = (DataCenterMessage) msg.obj;
                        codelist = dataMessage.getStockList(codelist);
                        if (codelist == null || codelist.size() == 0) {
                            addStockBtn.setVisibility(View.GONE);
                            return;
                        }
                        addStockBtn.setVisibility(View.VISIBLE);
                        for (int i = 0; i < codelist.size(); i++) {
                            short MARKET;
                            // The part before the first '.' of the type code is taken as the
                            // market number; "12.A" splits into ["12","A"]. A non-numeric part
                            // gives market 0, and only numeric markets go through the exclusion
                            // check.
                            String[] locMarketType = codelist.get(i).getStockTypeCode().split("\\.");
                            if (locMarketType.length > 0 && Tool.isNumeric(locMarketType[0])) {
                                Long market = Long.parseLong(Tool.toNumericString(locMarketType[0]));
                                MARKET = market.shortValue();
                                if (Tool.isExcludedCode(new CodeInfo(codelist.get(i).getCode(), MARKET))) {
                                    continue;
                                }
                            } else {
                                MARKET = 0;
                            }

                            // Each non-excluded entry overwrites stockInfoNew and the app's
                            // current stock, so the last one in the list decides what addMyStock
                            // acts on and which icon the button shows.
                            stockInfoNew = new StockInfoNew(codelist.get(i).getCode(), MARKET);
                            stockInfoNew.setStockName(codelist.get(i).getStockName());
                            stockInfoNew.setStockTypeCode(locMarketType[0]);
                            Stock stock = new Stock();
                            stock.setmCodeInfoNew(stockInfoNew);
                            stock.setStockName(stockInfoNew.getStockName());
                            // The CodeInfo stored here always uses market 0, unlike stockInfoNew,
                            // which keeps the parsed market.
                            stock.setCodeInfo(new CodeInfo(stockInfoNew.getCode(), (short) 0));
                            WinnerApplication.getInstance().getRuntimeConfig().setCurrentStock(stock);
                            if (MyStockTool.containsMyStock(stockInfoNew)) {
                                addStockBtn.setBackgroundDrawable(WinnerApplication.getContext().getResources().getDrawable(R.drawable.reduce_image_btn));
                            } else {
                                addStockBtn.setBackgroundDrawable(WinnerApplication.getContext().getResources().getDrawable(R.drawable.add_image_btn));
                            }
                        }
                    }
                    break;
                case 0:
                    dialog = CustomDialog.createProgressDialog(WinnerApplication.getContext(), "");
                    dialog.show();
                    break;
                case 1:
                    dialog.dismiss();
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
