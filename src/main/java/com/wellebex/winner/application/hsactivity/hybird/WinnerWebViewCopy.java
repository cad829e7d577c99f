/*
 * Like WinnerWebView, pairs a WebView with a network-error overlay: loadPage with ERROR_MARKER
 * shows the overlay, and tapping the overlay reloads the last real URL. It installs no client of
 * its own, so the overlay appears only when a caller passes the marker to loadPage. Host patterns
 * with a cache of matches answer isUrlAllowed.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.wellebex.winner.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

public class WinnerWebViewCopy extends LinearLayout {
    public static final String ERROR_PAGE_URL = "file:///android_asset/web_error/404x.html";
    public static final String ERROR_MARKER = "winner_web_error";
    /**
     * Last non-marker URL given to loadPage; the overlay tap, refresh and retry load it again.
     */
    String url;

    private Context context;
    private WebView webView;
    private FrameLayout networkErrorLayout;
    private ArrayList<Pattern> patterns = new ArrayList<Pattern>();

    private HashMap<String, Boolean> cache = new HashMap<String, Boolean>();


    public WinnerWebViewCopy(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public WinnerWebViewCopy(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        this.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        this.setOrientation(LinearLayout.VERTICAL);
        View rootView = LayoutInflater.from(context).inflate(R.layout.winner_webview_layout, null);
        addView(rootView);

        webView = (WebView) rootView.findViewById(R.id.winner_webview);
        networkErrorLayout = (FrameLayout) rootView.findViewById(R.id.FL_network_error);

        // The whole overlay is the tap target here, not a separate button.
        networkErrorLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WinnerWebViewCopy.this.loadPage(url);
            }
        });

        // No WebViewClient or WebChromeClient is set, so the WebView keeps its defaults.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(false);

    }

    public void setDownloadListener(DownloadListener listener) {
        webView.setDownloadListener(listener);
    }

    public void setIsOpenNewPage(boolean value) {
        // Both values write the same view tag that other code can read back.
        if (true == value) webView.setTag("isOpenNewPage");
        else webView.setTag(null);
    }

    public void loadPage(String url) {
        // url must not be null, since equals is called on it. The marker shows the bundled error
        // page behind the overlay and returns before this.url changes.
        if (url.equals(ERROR_MARKER)) {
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
        this.url = url;
        webView.loadUrl(this.url);
    }

    public void refresh() {
        // Posted so the reload runs on the UI thread after the current work.
        post(new Runnable() {
            @Override
            public void run() {
                WinnerWebViewCopy.this.loadPage(url);
            }
        });
    }


    private void addDefaultPattern() {
        patterns.add(Pattern.compile("^https?://" + hostRule("203.0.113.10:9325")));
    }

    /**
     * "*" allows all; with accessToSubdomain "example.com" matches that host and its subdomains,
     * otherwise only that host. Compile failures are logged and the rule dropped.
     */
    public void addUrlPattern(String pattern, boolean accessToSubdomain) {
        try {
            if (pattern.compareTo("*") == 0) {
                patterns.add(Pattern.compile(".*"));
                return;
            }

            /**
             *   *.baidu.com 需要接入子域名
             *   baidu.com 是单独一个domain
             */

            if (accessToSubdomain) {
                // A leading scheme is dropped so a pattern covers both http and https; the
                // optional group admits any subdomain labels before the host.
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

    private static String hostRule(String rest) {
        String quoted = Pattern.quote(rest);
        return rest.endsWith("/") ? quoted : quoted + "(?=(:\\d+)?([/?#]|$))";
    }

    public boolean isUrlAllowed(String url) {
        // Only matches are cached, and since patterns are never removed a cached true stays valid.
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
        // getUrl() must be non-null, so a page must have loaded. On the error page the stored url
        // is loaded again; otherwise the current page reloads.
        if (webView.getUrl().equals(ERROR_PAGE_URL))
            loadPage(url);
        else webView.reload();
    }

    public WebView getWebView(){
        return this.webView;
    }

    public void addJavascriptInterface(Object javascriptInterface, String name) {
    }
}
