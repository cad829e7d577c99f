/*
 * Hosts a WebView page named by the "key_url" extra and bridges its JavaScript calls to native
 * screens. When the URL carries a product, it looks that stock up and lets the user add it to or
 * remove it from their stock list. onWellebexCreate configures the WebView, registers the script
 * bridges, picks the URL and parses a product name and code out of it. The code goes to
 * H5DataCenter.queryStocks, and the reply arrives in mHandler, which sets stockInfoNew and the
 * add/remove button that addMyStock later uses. mStartHost and mPageHost are recorded as pages
 * load so that getPhone answers only while the page host matches the start host.
 */
package com.wellebex.winner.application.hsactivity.browser;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.quote.CodeInfo;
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
import com.wellebex.winner.search.DataCenterMessage;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.tools.DownLoadFileTools;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.MyStockTool;
import com.wellebex.winner.tools.Tool;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

/**
 * 网页显示
 */
@SuppressLint("NewApi") public class FangZhenHtmlActivity extends AbstractActivity
{
    public WebView webView;
    /**
     * Title from the "activity_title_key" extra. When null, the page gets a transparent background
     * and no custom title. Some values also change back-navigation and title-bar visibility.
     */
    String titleStr = null;
    private String mUrlCode;
    private String mUrlName;
    /**
     * URL-decoded "prod_name" value from the URL, or the "key_url_title" extra when that is empty.
     * When non-null, it makes the title bar show mUrlCode as a child title.
     */
    private String enUftName;
    private boolean mMyStockIsExist;
    private String compareUrl = null;
    /**
     * Both hosts are volatile because the WebView client callbacks write them, while getPhone
     * reads them from the JavaScript bridge thread.
     */
    private volatile String mStartHost;
    private volatile String mPageHost;
    private String compareMoreUrl = null;
    String url;
    
    /**
     * Passed into getStockList with each stock reply and replaced by its result.
     */
    List<Stock> codelist;
    public static final int REQUEST_CODE = 0;
    /**
     * Message 0 shows the loading dialog and message 1 dismisses it. Message 3002 carries the
     * DataCenterMessage for the stock query started at the end of onWellebexCreate.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 0:
                    dialog = CustomDialog.createDialog(WinnerApplication.getAppContext(), "");
                    dialog.show();
                    break;
                
                case 1:
                    dialog.dismiss();
                    break;

                case 3002:
                    if ( msg.obj != null )
                    {
                        DataCenterMessage dc  =  (DataCenterMessage) msg.obj;
                        codelist = dc.getStockList(codelist);
                       
                        // An empty reply hides the add-stock button and returns before
                        // super.handleMessage.
                        if (codelist == null || codelist.size() ==0) {
                            addStockBtn.setVisibility(View.GONE);
                            return;
                        } else {
                            addStockBtn.setVisibility(View.VISIBLE);
                            for (int i=0;i< codelist.size(); i++){
                                StockInfoNew sin =null;
                                // The type code is split on dots and only the first piece is used,
                                // so "A.B" gives st[0] "A".
                                String[] st = codelist.get(i).getStockTypeCode().split("\\.");
                                short type = 0 ;
                                // Only a recognised type prefix is turned into a numeric type, and
                                // stocks the tool reports as unsupported are skipped. With an
                                // unrecognised prefix, type stays 0 and the entry is kept.
                                if (st.length >0 && Tool.isStockTypeCode(st[0])) {
                                    type = (short) Long.parseLong(Tool.stockTypeToNumber(st[0]));
                                    if (!Tool.isUnsupportedStock(new CodeInfo(codelist.get(i).getCode(), type))) {
                                        
                                    } else {
                                        continue;
                                    }
                                }
                                sin = new StockInfoNew(codelist.get(i).getCode(), type);
                                
                                sin.setStockName(codelist.get(i).getStockName());
                                sin.setStockTypeCode(st[0]);
                                // Each kept entry overwrites stockInfoNew and the application's
                                // current stock. After the loop, the last supported entry is the
                                // one the button icon and addMyStock act on.
                                stockInfoNew = sin;
                                Stock stock = new Stock();
                                stock.setmCodeInfoNew(sin);
                                stock.setStockName(sin.getStockName());
                                stock.setCodeInfo(new CodeInfo(sin.getCode(), 0));
                                WinnerApplication.getInstance().getRuntimeConfig().setCurrentStock(stock);
                                if(MyStockTool.isInMyStock(stockInfoNew)){
                                    addStockBtn.setBackgroundDrawable(WinnerApplication.getAppContext().getResources().getDrawable(R.drawable.reduce_image_btn));
                                }else{
                                    addStockBtn.setBackgroundDrawable(WinnerApplication.getAppContext().getResources().getDrawable(R.drawable.add_image_btn));
                                }
                            }
                            
                        }
                    }
                    break;

                default:
                    break;
            }
            
            super.handleMessage(msg);
        }
    };
    
    
    /**
     * Registered twice, under "external" and "back", so pages can close the activity through
     * either name.
     */
    private class JsInterface
    {
        @JavascriptInterface
        public void jstonative( String data )
        {
            try
            {
                // Text that is not JSON throws JSONException, which is caught and printed. Only an
                // action of "back" closes the page.
                JSONObject obj = JSONObject.parseObject(data);
                // 动作
                String action = obj.getString("action");
                if ("back".equals(action))
                {
                    finish();
                }
                
            }
            catch ( JSONException e )
            {
                e.printStackTrace();
            }
        }
        
        @JavascriptInterface
        public void nativePage( String message )
        {
            HsLog.debug(message);
            try
            {
                JSONObject obj = JSONObject.parseObject(message);
                String pageID = obj.getString("pageID");
                if ("quit".equals(pageID))
                {
                    finish();
                }
                
            }
            catch ( JSONException e )
            {
                e.printStackTrace();
            }
        }
        
        @JavascriptInterface
        public void backhome()
        {
            finish();
        }
    }
    
    /**
     * Exposed as "WebViewJavascriptBridge". It opens detail pages through ForwardUtils route
     * "1-18-1-1", passing the page-supplied id as "URL", and chooses a document viewer for links.
     */
    private class JsInterface2
    {
        
        
        @JavascriptInterface
        public void viewvisible( String id )
        {
            Intent intent = new Intent(WinnerApplication.getAppContext(), YAZhonghzxDetial.class);
            intent.putExtra("title", titleStr);
            intent.putExtra("URL", id);
            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-18-1-1",intent);
        }
        
        @JavascriptInterface
        public void viewgone( String id , String title)
        {
            Intent intent = new Intent(WinnerApplication.getAppContext(), YAZhonghzxDetial.class);
            // An empty title from the page falls back to the fixed news heading.
            if (Tool.isEmpty(title)) {
                intent.putExtra("title", "期货资讯");
            } else {
                intent.putExtra("title", title);
            }
            
            intent.putExtra("URL", id);
            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-18-1-1",intent);
        }
        
        @JavascriptInterface
        public void ShowPdf( String url )
        {
            // The match is case-insensitive and anywhere in the string, so ".../Report.PDF?x=1"
            // opens NewPDFViewActivity; every other link goes to FileDisplayActivity.
            if(url.toLowerCase().contains("pdf")){
                Intent intent = new Intent(FangZhenHtmlActivity.this, NewPDFViewActivity.class);
                intent.putExtra("name", titleStr);
                intent.putExtra("link", url);
                startActivity(intent);
            }
            else{
                Intent intent = new Intent(FangZhenHtmlActivity.this, FileDisplayActivity.class);
                intent.putExtra("name", titleStr);
                intent.putExtra("link", url);
                startActivity(intent);
            }
        }

        
        
    }

    StockInfoNew stockInfoNew;


    Dialog dialog ;
    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        searchBtn.setVisibility(View.GONE);
    }

    @Override
    @SuppressLint({ "NewApi", "JavascriptInterface" })
    public void onWellebexCreate( Bundle savedInstanceState )
    {
        setContentView(R.layout.html_activity);
        webView = (WebView) this.findViewById(R.id.help_contents);
        // A WebView keeps one client, so this HelpClient is replaced by the anonymous client set
        // below, and only that one receives callbacks.
        webView.setWebViewClient(new HelpClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        // Overview mode together with the wide viewport renders pages zoomed out to fit the screen
        // width.
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        
        // 支持多窗口
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        
        Intent intent = this.getIntent();
        String url = intent.getStringExtra("key_url");
        String url_name = intent.getStringExtra("key_url_title");
        titleStr = intent.getStringExtra("activity_title_key");
        if ( titleStr == null )
        {
            // Untitled pages get a transparent background so the layout behind them shows through.
            webView.setBackgroundColor(getWinnerApplication().getResources().getColor(R.color.transparent));
        }
        
        // MyWebChromeClient is used only as a script object named "PhoneNum", and only its
        // @JavascriptInterface methods are callable from the page.
        webView.addJavascriptInterface(new MyWebChromeClient(), "PhoneNum");
        webView.addJavascriptInterface(new JsInterface(), "external");
        webView.addJavascriptInterface(new JsInterface(), "back");
        webView.addJavascriptInterface(new JsInterface2(), "WebViewJavascriptBridge");
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading( WebView view, String url )
            {
                // On Lollipop and later, http links are rewritten to https. Every link is loaded
                // in this same WebView, because the method returns true after loading it.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (url!=null && url.startsWith("http://"))){
                    view.loadUrl(url.replace("http://", "https://"));
                }else{
                    view.loadUrl(url);
                }
                return true;
            }
            
            @Override
            public void onPageStarted( WebView view, String url, Bitmap favicon )
            {
                // Records the host of every page that starts loading; getPhone compares it with
                // mStartHost.
                mPageHost = hostOf(url);
            }
            
            @Override
            public void onPageFinished( WebView view, String url )
            {
            }
            
            @SuppressLint("NewApi")
            @Override
            public void onReceivedSslError( WebView view, SslErrorHandler handler, SslError error )
            {
                // A certificate error proceeds only when chkMySSLCNCert matches the server
                // certificate. Otherwise, and on versions before Ice Cream Sandwich, the load is
                // cancelled.
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH )
                {
                    SslCertificate cert = error.getCertificate();
                    if ( cert != null && chkMySSLCNCert(cert) )
                    {
                        handler.proceed();
                        return;
                    }
                }
                handler.cancel();
            }
        });
        
        if ( null == url )
        {
            url = "http://ys.hsmdb.com/hytqh-front-ys/model-fundStory/homePage.html";
        }
        
        // Ad pages load directly and skip the download listener, the prod_name parsing, the title
        // handling and the stock lookup.
        boolean isAd = getIntent().getBooleanExtra("isAd", false);
        if(isAd){
            mStartHost = hostOf(url);
            webView.loadUrl(url);
        }else{
            webView.setDownloadListener(new DownloadListener()
            {
                @Override
                public void onDownloadStart( String arg0, String arg1, String arg2, String arg3, long arg4 ){
                    // arg0 is the download URL. A URL containing "pdf" opens the PDF viewer; any
                    // other download just reloads the page.
                    if(arg0.toLowerCase().contains("pdf")){
                        Intent pdfIntent = new Intent(FangZhenHtmlActivity.this, NewPDFViewActivity.class);
                        pdfIntent.putExtra("name", titleStr);
                        pdfIntent.putExtra("link", arg0);
                        startActivity(pdfIntent);
                    }
                    else{
                        webView.reload();
                    }
                }
            });
            if ( "www.wellebex.com".equals(url) )
            {
                url = "http://www.wellebex.com";
            }
            // Every "&"-separated piece containing "prod_name=" is checked and the last one wins.
            // For example, "x?code=A1&prod_name=B%20C" gives mUrlName "B%20C", which decodes to "B
            // C".
            String[] split = url.split("&");
            
            for (int i=0;i<split.length;i++) {
                if (split[i].contains("prod_name=")) {
                    int indexOf = split[i].indexOf("prod_name=");
                    mUrlName = split[i].substring(indexOf+"prod_name=".length());
                }
            }
            
            try
            {
                if (mUrlName != null) {
                    // A malformed escape makes decode throw; this is caught, so enUftName stays
                    // null and the title extra is used instead.
                    enUftName = URLDecoder.decode(mUrlName, "UTF-8");
                }
               
            }
            catch ( Exception e )
            {
                e.printStackTrace();
            }
            if (Tool.isEmpty(enUftName)) {
                enUftName = url_name;
            }
            
            // 如果设置了title 那么就不显示股票控件
            if ( titleStr != null )
            {
                // When enUftName is also set, the block below switches the child title back on, so
                // the later call wins.
                this.setCustomeTitle(titleStr);
                this.setChildTitleBoolean(false);
            }
            if (enUftName != null){
                // mUrlCode is the text between the first "=" and the next "&" (or the end), so it
                // holds whichever parameter comes first. For example, "x?code=A1.SS&prod_name=B"
                // gives "A1.SS". With no "=", indexOf is -1 and the whole prefix up to the first
                // "&" is taken.
                int indexOf = url.indexOf("=");
                int lastIndexOf = url.indexOf("&", indexOf + 1);
                if (lastIndexOf < 0) {
                    lastIndexOf = url.length();
                }
                mUrlCode = url.substring(indexOf + 1, lastIndexOf );
                this. setChildTitle(mUrlCode);
                this.setChildTitleBoolean(true);
            }
           
            compareMoreUrl = url;
            compareUrl = url;
            // The start host is captured before loading, so it stays the reference host for
            // getPhone while the page navigates.
            mStartHost = hostOf(url);
            webView.loadUrl(url);
            if (mUrlCode != null) {
                // Only the part before the first dot is queried, so "A1.SS" becomes "A1". Results
                // come back to mHandler.
                int dotIndex = mUrlCode.indexOf(".");
                H5DataCenter.getInstance().queryStocks(dotIndex < 0 ? mUrlCode : mUrlCode.substring(0,dotIndex), 0, mHandler, null);
            }
        }
    }
    
    class HelpClient extends WebViewClient
    {
        @Override
        public void onPageFinished( WebView view, String url )
        {
            dismissCustomDialog();
        }
        
        @Override
        public boolean shouldOverrideUrlLoading( WebView view, String url )
        {
            // 遇到返回协议时关闭页面
            if ( !Tool.isEmpty(url) && url.contains("gtjanormal://goback"))
            {
                FangZhenHtmlActivity.this.finish();
            }
            return true;
        }
    }
    
    /**
     * 下载文件
     * 
     * @param uri
     * @param name 文件名
     * @param activity 下载提示名称
     */
    private void downLoad( final String uri, String name, String activity )
    {
        // The APK goes to <external storage>/<package name>/<complete file name>. A missing file
        // is downloaded after the user confirms. An existing file that Tool.isApkValid accepts is
        // installed at once; otherwise the user chooses between downloading again and installing
        // anyway.
        if ( Tool.hasSdCard() )
        {
            final DownLoadFileTools dTools = new DownLoadFileTools(FangZhenHtmlActivity.this);
            final String packageName = getPackageName();
            
            // 文件路径
            final File file = new File(Environment.getExternalStorageDirectory() + "/" + packageName + "/" + completeFileName(uri, name));
            if ( !file.exists() )
            {
                new AlertDialog.Builder(FangZhenHtmlActivity.this)
                        .setTitle(activity)
                        .setMessage("是否下载" + activity + "客户端?")
                        .setPositiveButton(
                                android.R.string.ok,
                                new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick( DialogInterface dialog, int whichButton )
                                    {
                                        dTools.setFile(file);
                                        dTools.execute(uri, packageName, completeFileName(uri, name), "general_apk_file_tag");
                                    }
                                }).setNegativeButton(android.R.string.cancel, null).show();
            }
            else
            // 如果文件已存在
            {
                if ( Tool.isApkValid(FangZhenHtmlActivity.this, file.getPath()) )
                {
                    // 安装包可用则直接安装
                    Tool.installApk(file, this);
                }
                else
                {
                    new AlertDialog.Builder(FangZhenHtmlActivity.this)
                            .setTitle(activity)
                            .setMessage("检测到已存在客户端不能安装，是否重新下载客户端")
                            .setPositiveButton("重新下载", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick( DialogInterface dialog, int which )
                                {
                                    // If the old file cannot be deleted, no download is started.
                                    if ( !(file.delete()) )
                                    {
                                        return;
                                    }
                                    dTools.setFile(file);
                                    dTools.execute(uri, packageName, completeFileName(uri, name), "general_apk_file_tag");
                                }
                            }).setNegativeButton("仍然直接安装", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick( DialogInterface dialog, int which )
                                {
                                    Tool.installApk(file, FangZhenHtmlActivity.this);
                                }
                            }).show();
                    
                }
                
            }
        }
        else
        {
            Toast.makeText(FangZhenHtmlActivity.this, "未检测到SD卡", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * 完整文件名
     */
    final String completeFileName( final String url, final String name )
    {
        // A name with a dot after its first character is kept as it is; otherwise the extension
        // after the URL's last dot is appended, so "client" with "dir/app.apk" gives "client.apk".
        // A name like ".apk" also gets the extension, since its dot is at index 0. The URL must
        // contain a dot, because substring(-1) throws.
        return name.lastIndexOf(".") > 0 ? name : name + (url.substring(url.lastIndexOf(".")));
    }
    
   
    @Override
    protected void onPause()
    {
        super.onPause();
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        
        String activityId = getActivityId();   
        // The title bar is hidden for activity id "2-58" or for the two listed titles, but only
        // when an activity id exists.
        if(activityId != null 
                && ( activityId.equals("2-58") || "业务办理".equals(titleStr) || "基金商城".equals(titleStr))){
            mytitlelayout.setVisibility(View.GONE);
        }else{
            mytitlelayout.setVisibility(View.VISIBLE);
        }
        
      
        String dataString = getIntent().getStringExtra("key_url");
        // The re-assessment control is shown when the URL originally passed in contains
        // "risk_result".
        if (!Tool.isEmpty(dataString) && dataString.contains("risk_result")) {
            fenxianchongping.setVisibility(View.VISIBLE);
        }
    }
    
    private static String hostOf( String u )
    {
        // Returns null for a null string, and Uri.getHost may also return null for strings without
        // a host.
        return u == null ? null : Uri.parse(u).getHost();
    }
    
    /**
     * Reads the DER certificate that SslCertificate.saveState stores under "x509-certificate",
     * parses it as X.509 and hashes its encoding with SHA-256. The certificate is accepted only
     * when all 32 bytes equal the embedded digest. Missing bytes or any parse error return false.
     */
    private boolean chkMySSLCNCert( SslCertificate sslCert )
    {
        final byte[] SSL_CERT_HASH = new byte[] {
                (byte) 0x23, (byte) 0x4c, (byte) 0x6e, (byte) 0x87, (byte) 0xbc, (byte) 0x98, (byte) 0xf4, (byte) 0x54,
                (byte) 0x27, (byte) 0x77, (byte) 0xc9, (byte) 0x65, (byte) 0x5f, (byte) 0xf8, (byte) 0xa6, (byte) 0x09,
                (byte) 0x24, (byte) 0x94, (byte) 0x05, (byte) 0xc7, (byte) 0x4c, (byte) 0x9e, (byte) 0xed, (byte) 0xb7,
                (byte) 0x5b, (byte) 0xdb, (byte) 0x12, (byte) 0x40, (byte) 0x20, (byte) 0xd7, (byte) 0x00, (byte) 0x6d };
        
        Bundle bundle = SslCertificate.saveState(sslCert);
        byte[] bytes = bundle.getByteArray("x509-certificate");
        if ( bytes != null )
        {
            try
            {
                CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
                Certificate cert = certFactory.generateCertificate(new ByteArrayInputStream(bytes));
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                messageDigest.update(((X509Certificate) cert).getEncoded());
                byte[] output = messageDigest.digest();
                return Arrays.equals(output, SSL_CERT_HASH);
            }
            catch ( Exception e )
            {
                return false;
            }
        }
        return false;
    }
    
    @Override
    public CharSequence getCustomeTitle()
    {
        // Title precedence is the decoded product name, then the title extra, then the base class
        // title.
        if (enUftName!= null) {
            return enUftName;
        }
       
        if ( titleStr != null )
        {
            return titleStr;
        }
        else
        {
            return super.getCustomeTitle();
        }
    }
    
    @Override
    public void handleLeftHomeButton()
    {
        // For pages other than the three listed titles, the button steps back through WebView
        // history. A page whose current URL contains "risk_result" closes the activity instead, as
        // does a page with no history.
        if ( webView.canGoBack() && !("人工客服".equals(titleStr)||"智能问答".equals(titleStr) || "官网".equals(titleStr)) )
        {
            String url = webView.getUrl();
            if (!Tool.isEmpty(url)&&url.contains("risk_result")) {
                finish();
            } else {
                webView.goBack();
            }
            
        }
        else
        {
            finish();
        }
    }
    
    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event )
    {
        // Follows the same rule as handleLeftHomeButton. Returning true consumes the back key;
        // every other key, and the listed titles, fall through to the default handling.
        if (!("人工客服".equals(titleStr)||"智能问答".equals(titleStr) || "官网".equals(titleStr)) ){
            if ( keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack() )
            {
                String url = webView.getUrl();
                if (!Tool.isEmpty(url)&&url.contains("risk_result")) {
                    finish();
                } else {
                    webView.goBack();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    
    
    public class MyWebChromeClient extends WebChromeClient {
    
         @JavascriptInterface
        public void Reback(){
            finish();
        }
         
        @JavascriptInterface
        public String getPhone() {
            String host = mPageHost;
            // equalsIgnoreCase(null) is false, so a start URL without a host makes getPhone return
            // null on every page.
            if (host == null || !host.equalsIgnoreCase(mStartHost)) {
                return null;
            }
            return WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_telephone");
        }
        @JavascriptInterface
        public String getNewsid() {
            return EnterHY.getNewsId();
        }

        

    }
    /**
     * Toggles stockInfoNew in the user's stock list. The icon changes only when the add or delete
     * succeeds, but mMyStockIsExist flips either way.
     */
    @Override
    public void addMyStock()
    {
        if ( stockInfoNew == null )
        {
            Tool.showToast("操作失败");
            return;
        }
        mMyStockIsExist = MyStockTool.isMyStockExist(stockInfoNew);
        if ( mMyStockIsExist )
        {
            if ( MyStockTool.deleteMyStock(stockInfoNew) )
            {
                addStockBtn.setBackgroundDrawable(WinnerApplication.getAppContext().getResources().getDrawable(R.drawable.add_image_btn));
                Tool.showToast(stockInfoNew.getStockName() + " 删除成功");
            }
            
            mMyStockIsExist = false;
        }
        else
        {
            if ( MyStockTool.addMyStock(stockInfoNew) )
            {
                addStockBtn.setBackgroundDrawable(WinnerApplication.getAppContext().getResources().getDrawable(R.drawable.reduce_image_btn));
                Tool.showToast(stockInfoNew.getStockName() + " 添加成功");
            }
            mMyStockIsExist = true;
        }
        
    }
    
}
