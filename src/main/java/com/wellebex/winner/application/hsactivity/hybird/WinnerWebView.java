/*
 * Wraps a WebView and a network-error overlay in one vertical layout, and installs the client that
 * switches between them. Loads go through loadPage, which remembers the last real URL. On a load
 * error, WinnerWebViewClient calls loadPage with ERROR_MARKER, which shows the overlay without
 * forgetting that URL, so the reload button, refresh and retry can request it again. A pattern
 * list with a cache of matches answers isUrlAllowed, and page script reports its height through
 * HtmlObject to a CallBack.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.wellebex.winner.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

public class WinnerWebView extends LinearLayout {
    public static final String ERROR_PAGE_URL = "file:///android_asset/web_error/404x.html";
    public static final String ERROR_MARKER = "winner_web_error";
    /**
     * Last URL passed to loadPage other than the marker; every reload path reads it.
     */
    String currentUrl;

    private Context context;
    private WebView webView;
    private FrameLayout networkErrorLayout;
    private ArrayList<Pattern> patterns = new ArrayList<Pattern>();
    private CallBack callBack;
    /**
     * Patterns are only ever added, never removed, so a cached true never goes stale.
     */
    private HashMap<String, Boolean> cache = new HashMap<String, Boolean>();
    private WinnerWebViewClient client;
    private WinnerChromeClient chromeClient;

    public WinnerWebView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public WinnerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public WinnerWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        this.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        this.setOrientation(LinearLayout.VERTICAL);
        // The inflated tree becomes this layout's child; webView and the overlay are looked up
        // inside it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.winner_webview_layout, null);
        addView(rootView);

        webView = (WebView) rootView.findViewById(R.id.winner_webview);
        networkErrorLayout = (FrameLayout) rootView.findViewById(R.id.FL_network_error);

        rootView.findViewById(R.id.BT_reload).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WinnerWebView.this.loadPage(currentUrl);
            }
        });
        // Calling setWebViewClient later replaces this client, and with it the switch to the error
        // overlay.
        client = new WinnerWebViewClient(context, this);
        chromeClient = new WinnerChromeClient();
        webView.setWebViewClient(client);
        webView.setWebChromeClient(chromeClient);
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
    }

    public WebSettings getSettings(){
        return webView.getSettings();
    }

    public void setWebViewClient(WebViewClient client){
        webView.setWebViewClient(client);
    }

    public void setWebChromeClient(WebChromeClient webChromeClient){
        webView.setWebChromeClient(webChromeClient);
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        webView.setDownloadListener(downloadListener);
    }

    public void setIsOpenNewPage(boolean isOpenNewPage) {
        // This and setWebViewTag write the same view tag, so the last call wins.
        if (true == isOpenNewPage) webView.setTag("isOpenNewPage");
        else webView.setTag(null);
    }

    public void setWebViewTag(Object value){
        webView.setTag(value);
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object obj, String string){
        webView.addJavascriptInterface(obj, string);
    }

    public void loadPage(String url) {
        // Null is ignored, leaving the page and currentUrl unchanged.
        if(url==null){
            return;
        }
        if (url.equals(ERROR_MARKER)) {
            // The marker loads the bundled error page behind the overlay and returns before
            // currentUrl is touched, so the failed address stays available for reload.
            webView.loadUrl(ERROR_PAGE_URL);
            networkErrorLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            return;
        } else {
            if (networkErrorLayout.getVisibility() == View.VISIBLE)
                networkErrorLayout.setVisibility(View.GONE);
            if (webView.getVisibility() == View.GONE)
                webView.setVisibility(View.VISIBLE);
        }
        currentUrl = url;
        webView.loadUrl(currentUrl);
    }

    public void refresh() {
        // Posted to the view's queue, so the reload runs on the UI thread after the current work.
        post(new Runnable() {
            @Override
            public void run() {
                WinnerWebView.this.loadPage(currentUrl);
            }
        });
    }


    private void addDefaultPattern() {
        patterns.add(Pattern.compile("^https?://" + hostRule("203.0.113.10:9325")));
    }

    public void addUrlPattern(String pattern, boolean accessToSubdomain) {
        try {
            // compareTo returning 0 is an exact match, so only a lone "*" allows every URL.
            if (pattern.compareTo("*") == 0) {
                patterns.add(Pattern.compile(".*"));
                return;
            }

            /**
             *   *.baidu.com 需要接入子域名
             *   baidu.com 是单独一个domain
             */

            if (accessToSubdomain) {
                if (pattern.startsWith("http"))
                    patterns.add(Pattern.compile("^https?://([^/?#@:\\\\]*\\.)?" + hostRule(pattern.replaceFirst("^https?://", ""))));
                else
                    patterns.add(Pattern.compile("^https?://([^/?#@:\\\\]*\\.)?" + hostRule(pattern)));
            } else {
                if (pattern.startsWith("http")) {
                    patterns.add(Pattern.compile("^https?://" + hostRule(pattern.replaceFirst("^https?://", ""))));
                } else {
                    patterns.add(Pattern.compile("^https?://" + hostRule(pattern)));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static String hostRule(String rest) {
        String quoted = Pattern.quote(rest);
        return rest.endsWith("/") ? quoted : quoted + "(?=(:\\d+)?([/?#]|$))";
    }

    public boolean isUrlAllowed(String url) {
        // Only matches are cached; a miss scans every pattern again, and find() depends on each
        // pattern's own ^ anchor.
        if (cache.get(url) != null)
            return true;
        for (Pattern pattern : patterns) {
            if (pattern.matcher(url).find()) {
                cache.put(url, true);
                return true;
            }
        }

        return false;
    }

    public void setTagValue(int id, Object value) {
        webView.setTag(id, value);
    }

    public void retry() {
        // On the error page, loadPage(currentUrl) also hides the overlay; any other page is simply
        // reloaded. Nothing happens before a page has loaded.
        if(webView != null && webView.getUrl() != null ){
            if (webView.getUrl().equals(ERROR_PAGE_URL))
                loadPage(currentUrl);
            else webView.reload();
        }
    }

    public WebView getWebView(){
        return this.webView;
    }
    public  void setCallBack(CallBack callBack){
        this.callBack=callBack;
    }
    public class HtmlObject {

        @Override
        @JavascriptInterface
        public String toString() {
            return "egos";
        }

        @JavascriptInterface
        public void reportHeight(String height) {
            try {
                // A non-numeric height is dropped silently; a valid one reaches the CallBack only
                // when one is set.
                int htmlHeight = Integer.parseInt(height);
                if(callBack!=null){
                    callBack.OnHeightChange(htmlHeight);
                }

            } catch (Exception e) {
            }
        }
    }
    public CallBack getCallBack(){
        return callBack;
    }


    public boolean canGoBack() {
        return webView.canGoBack();
    }
    public interface CallBack{
        void OnHeightChange(int height);
    }

    public void goBack() {
        webView.goBack();
    }

    public void destroyWebView(){
        // The WebView is emptied, destroyed and dropped; afterwards, methods other than retry and
        // this one must not be called.
        if(webView != null){
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.freeMemory();
            webView.onPause();
            webView.destroy();
            webView = null;
        }
    }

    public void loadHtmlData(String htmlData) {
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
        webView.getSettings().setJavaScriptEnabled(true);
    }

}
