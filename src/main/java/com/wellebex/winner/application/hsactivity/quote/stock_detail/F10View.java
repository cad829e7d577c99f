/*
 * Shows a stock's F10 information page inside a LinearLayout that holds two WebViews and a login
 * panel, and swaps which one is visible based on login state and app code. setSHowF10, loadF10 and
 * loadUrl each build the page URL the same way: they start from the "f10_unify_url" parameter and
 * add query parts that depend on whether the Stock is a crude, option or other contract.
 * setSHowF10 reads the Stock from the Intent passed to it, while loadF10 and loadUrl read it from
 * the one stored by setIntent, so setIntent must come first for those two. Under app code
 * "yaqhhq", loadUrl instead loads a separate page into the second WebView and sets isLoad, which
 * makes later reloads return at once until setLoad(false) is called. Pages call back into the app
 * through a JavaScript bridge that opens detail screens, and scrolling the main WebView updates
 * the static isF10Ok flag.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.util.MarketTypeUtils;
import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.YAZhonghzxDetial;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.ConditionOrderQueryActivity;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.skin_module.SkinManager;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

public class F10View extends LinearLayout {

    /**
     * Tag used only by the log lines the chrome client writes.
     */
    private static final String TAG = "QhWpWebView";
    public static final String WEB_ERROR_URL = "file://android_asset/web_error/404x.html";
    /**
     * Each load replaces this with the Stock serialized under "stock" in the Intent's "stock"
     * bundle, so the constructor value only lasts until the first load.
     */
    private Stock mStock = null;// 股票对象
    private Intent mIntent;
    /**
     * Main F10 page; its custom scroll listener is what writes isF10Ok.
     */
    WebViewHight webview;
    /**
     * Set true only after the "yaqhhq" page has been loaded; while it is true, loadUrl returns
     * without doing anything.
     */
    private boolean isLoad = false;
    private WebView ya_webview;//特定版本(yaqhhq)使用的资讯网页
    /**
     * Holds the most recent pending file-chooser callback; it is replaced, never cleared, by
     * setUploadMessage.
     */
    private ValueCallback<Uri> mUploadMessage;
    private LinearLayout login_layout;
    private TextView login;

    /**
     * May be null, in which case tapping the login button does nothing.
     */
    F10Callback callback;
    public interface F10Callback {

        void forwardLogin();//跳转登录

    }

    public void setCallback(F10Callback callback) {
        this.callback = callback;
    }

    /**
     * Passing false lets the next reLoad build and load the page again.
     */
    public void setLoad(boolean load) {
        isLoad = load;
    }

    /**
     * Views are inflated and configured right away, so callers can invoke setIntent or loadF10
     * directly after construction.
     */
    public F10View(Context context, Stock mStock) {
        super(context);
        this.mStock = mStock;
        init(context);
    }

    private void init(Context context) {
        // Inflating with this view as root attaches the layout's children, which the findViewById
        // calls below depend on.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_information, this);
        webview = (WebViewHight) findViewById(R.id.f10_webview);
        ya_webview = (WebView) findViewById(R.id.ya_webview);
        login_layout = findViewById(R.id.no_login);
        login = findViewById(R.id.login);
        login.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback!=null) {
                    callback.forwardLogin();
                }
            }
        });
        // Skin type 1 gives the login panel an opaque white background; any other type keeps the
        // layout's own background.
        if (ColorUtils.refreshSkinType() == 1) {
            login_layout.setBackgroundColor(0xFFFFFFFF);
        }
        //初始化资讯WebView
        WebSettings webSettings1 = ya_webview.getSettings();
        webSettings1.setDomStorageEnabled(true);//开启DOM
        // JavaScript must be enabled for pages to reach the bridge object that the load methods
        // register later.
        webSettings1.setJavaScriptEnabled(true);
        webSettings1.setDisplayZoomControls(false);
        // Built-in zoom is enabled while the on-screen controls are hidden, so pinch zoom still
        // works without buttons.
        webSettings1.setBuiltInZoomControls(true);
        webSettings1.setUseWideViewPort(true);
        // Wide viewport plus overview mode scale the page to fit the view width.
        webSettings1.setLoadWithOverviewMode(true);
        webSettings1.setSavePassword(true);
        webSettings1.setSaveFormData(true);

        webSettings1.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ya_webview.setBackgroundColor(ColorUtils.getColorById(R.color.transparent));


        //初始化正常WebView
        WebSettings webSettings = webview.getSettings();
        // The main WebView gets exactly the same settings as the information WebView above.
        webSettings.setDomStorageEnabled(true);//开启DOM
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.setBackgroundColor(ColorUtils.getColorById(R.color.transparent));

        // The listener is registered before any page loads, so isF10Ok reflects scrolling from the
        // very first page.
        webViewScroolChangeListener();

        // Only the logged-out case is handled here; the logged-in layout is set by setIntent,
        // setSHowF10 or loadF10.
        if (!WinnerApplication.getInstance().getRuntimeConfig().isLoggedIn()) {
            webview.setVisibility(GONE);
            login_layout.setVisibility(VISIBLE);
        }
    }

    private void webViewScroolChangeListener() {
        webview.setOnCustomScroolChangeListener(new WebViewHight.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
                // The flag is reset on every scroll event and set true again only when one of the
                // two checks below holds.
                isF10Ok = false;
                // 滚动到底部或接近顶部时视为可交由外层处理
                if ((int) (webview.getContentHeight() * webview.getScale()) - (webview.getHeight() + webview.getScrollY()) <= 0) {
                    isF10Ok = true;
                }
                // Within 5 pixels of the top also counts, so a page that is barely scrolled still
                // hands scrolling to the outer view.
                if ((webview.getScrollY()) < 5) {
                    isF10Ok = true;
                }
            }
        });
    }

    /**
     * Refreshes visibility from the current login state on each call and stores the Intent for
     * reLoad and loadF10, but loads nothing itself; the information WebView's visibility is left
     * unchanged.
     */
    public void setIntent(Intent mIntent) {
        if (!WinnerApplication.getInstance().getRuntimeConfig().isLoggedIn()) {
            webview.setVisibility(GONE);
            login_layout.setVisibility(VISIBLE);
        } else {
            webview.setVisibility(VISIBLE);
            login_layout.setVisibility(GONE);
        }
        this.mIntent = mIntent;
    }

    /**
     * Logs load progress; the three chooseFile methods differ only in their arguments and log
     * text, and each hands its callback to setUploadMessage.
     */
    final class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            HsLog.printWithTag(TAG, "WebView onProgressChanged:" + newProgress);
            super.onProgressChanged(view, newProgress);
        }

        public void chooseFile(ValueCallback<Uri> uploadMsg) {
            HsLog.printWithTag(TAG, "openFileChoose(ValueCallback<Uri> uploadMsg)");

            setUploadMessage(uploadMsg);
        }

        public void chooseFileAccept(ValueCallback<Uri> uploadMsg, String acceptType) {
            HsLog.printWithTag(TAG, "openFileChoose( ValueCallback uploadMsg, String acceptType )");

            setUploadMessage(uploadMsg);
        }

        public void chooseFileCapture(ValueCallback<Uri> uploadMsg,
                                      String acceptType, String capture) {
            HsLog.printWithTag(TAG,
                    "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            setUploadMessage(uploadMsg);
        }

        private void setUploadMessage(ValueCallback<Uri> uploadMsg) {
            // 先结束上一次未完成的回调
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = uploadMsg;
        }

    }

    /**
     * Always shows the main F10 page whatever the login state or app code, and reads the Stock
     * from the given Intent, which must carry a bundle under "stock".
     */
    public void setSHowF10(Intent intent) {
        login_layout.setVisibility(GONE);
        webview.setVisibility(VISIBLE);
        ya_webview.setVisibility(GONE);

        mStock = (Stock) intent.getBundleExtra("stock")
                .getSerializable("stock");
        webview.setWebChromeClient(new MyWebChromeClient());
        // Pages reach the jsFunction methods under the name "WebViewJavascriptBridge"; each call
        // attaches a fresh chrome client and bridge object.
        webview.addJavascriptInterface(new jsFunction(), "WebViewJavascriptBridge");
        String url;
        // Every appended part starts with "&", so the parts extend whatever query string the
        // configured URL already has.
        url = WinnerApplication.getInstance().getParamConfig().getParam("f10_unify_url");
        if (mStock != null) {
            // A contract counts as crude if either the new code info's type code or the legacy
            // code type says so.
            if ((mStock.getmCodeInfoNew() != null && Tool.isCrudeTypeCode(mStock.getmCodeInfoNew().getStockTypeCode()))
                    || Tool.isCrudeCodeType(mStock.getCodeType())) {
                // Only the exact string "true" switches every crude contract to the fixed code
                // "SC"; for example, a base of "…?a=1" becomes "…?a=1&we_type=3&contract_code=SC".
                if ("true".equals(WinnerApplication.getInstance().getParamConfig().getParam("f10_crude_baseon"))) {
                    url += "&we_type=3&contract_code=" + "SC";
                } else {
                    url += "&we_type=3&contract_code=" + mStock.getCode();
                }
            } else if ((mStock.getmCodeInfoNew() != null && Tool.isOptionTypeCode(mStock.getmCodeInfoNew().getStockTypeCode())) || Tool.isOptionCodeType(mStock.getCodeType())) {
                // A type code containing "XSHO" in any letter case uses the contract code with
                // opt_type=1; every other option uses the plain code with opt_type=2.
                if (mStock.getmCodeInfoNew() != null && mStock.getmCodeInfoNew().getStockTypeCode().toUpperCase().contains("XSHO")) {
                    url += "&we_type=2&contract_code=" + mStock.getContractCode() + "&opt_type=1";
                } else {
                    url += "&we_type=2&contract_code=" + mStock.getCode() + "&opt_type=2";
                }
            } else {
                // Any contract that is neither crude nor an option is sent with a market-derived
                // exchange code.
                int ctype = MarketTypeUtils.getMarketType(mStock.getCodeType());
                // 市场类型转交易所代码
                switch (ctype) {
                    case 17152:
                        curFExchType = "15";
                        break;
                    case 16640:
                        curFExchType = "13";
                        break;
                    case 16896:
                        curFExchType = "10";
                        break;
                    case 17664:
                        curFExchType = "20";
                        break;
                }
                // If no case matched, curFExchType keeps the value an earlier call left, or null
                // on the first call, and that value is appended as is.
                url += "&we_type=1&contract_code=" + mStock.getCode() + "&exchange_code=" + curFExchType;
            }
        }
        // With a null Stock, the bare configured URL is loaded.
        webview.loadUrl(url);
    }

    /**
     * Goes through loadUrl, so the isLoad guard and the stored Intent both decide whether anything
     * is loaded.
     */
    public void reLoad() {
        HsLog.print("=========webview.reload();======");
        loadUrl();
    }

    private void loadUrl() {
        if (isLoad) {
            return;
        }
        // Without an earlier setIntent call, reLoad does nothing.
        if (mIntent != null) {
            mStock = (Stock) mIntent.getBundleExtra(
                    "stock").getSerializable("stock");
            // Every app code except "yaqhhq" gets the unified F10 page, built the same way as in
            // setSHowF10; this branch never sets isLoad, so it reloads on each call.
            if (!"yaqhhq".equals(Tool.getAppCode())) {
                ya_webview.setVisibility(GONE);
                webview.setVisibility(VISIBLE);
                webview.setWebChromeClient(new MyWebChromeClient());
                webview.addJavascriptInterface(new jsFunction(), "WebViewJavascriptBridge");
                String url;
                url = WinnerApplication.getInstance().getParamConfig().getParam("f10_unify_url");
                if (mStock != null) {
                    if ((mStock.getmCodeInfoNew() != null && Tool.isCrudeTypeCode(mStock.getmCodeInfoNew().getStockTypeCode()))
                            || Tool.isCrudeCodeType(mStock.getCodeType())) {
                        if ("true".equals(WinnerApplication.getInstance().getParamConfig().getParam("f10_crude_baseon"))) {
                            url += "&we_type=3&contract_code=" + "SC";
                        } else {
                            url += "&we_type=3&contract_code=" + mStock.getCode();
                        }
                    } else if ((mStock.getmCodeInfoNew() != null && Tool.isOptionTypeCode(mStock.getmCodeInfoNew().getStockTypeCode())) || Tool.isOptionCodeType(mStock.getCodeType())) {
                        if (mStock.getmCodeInfoNew() != null && mStock.getmCodeInfoNew().getStockTypeCode().toUpperCase().contains("XSHO")) {
                            url += "&we_type=2&contract_code=" + mStock.getContractCode() + "&opt_type=1";
                        } else {
                            url += "&we_type=2&contract_code=" + mStock.getCode() + "&opt_type=2";
                        }
                    } else {
                        int ctype = MarketTypeUtils.getMarketType(mStock.getCodeType());
                        // 市场类型转交易所代码
                        switch (ctype) {
                            case 17152:
                                curFExchType = "15";
                                break;
                            case 16640:
                                curFExchType = "13";
                                break;
                            case 16896:
                                curFExchType = "10";
                                break;
                            case 17664:
                                curFExchType = "20";
                                break;
                        }
                        url += "&we_type=1&contract_code=" + mStock.getCode() + "&exchange_code=" + curFExchType;
                    }
                }
                HsLog.print("test---" + url);
                webview.loadUrl(url);
            } else {
                // The "yaqhhq" branch shows only the information WebView and loads a different
                // page into it.
                ya_webview.setVisibility(VISIBLE);
                webview.setVisibility(GONE);
                ya_webview.setWebChromeClient(new MyWebChromeClient());
                ya_webview.addJavascriptInterface(new jsFunction(), "WebViewJavascriptBridge");
                // The query begins with "?" and carries the stock code (empty when there is no
                // Stock), the current skin name and the runtime "client_id2" value.
                String url1 = WinnerApplication.getInstance().getParamConfig().getParam("yaqh_infomation") + "?prod_code=" + (mStock != null ? mStock.getCode() : "")
                        + "&theme=" + SkinManager.getInstance().getSkinName() + "&user_id=" + WinnerApplication.getInstance().getRuntimeConfig().getString("client_id2")
                        ;
                HsLog.print("test---" + url1);
                // The shared scroll flag is cleared here, and isLoad blocks later reLoad calls
                // until setLoad(false) is called.
                isF10Ok = false;
                isLoad = true;
                ya_webview.loadUrl(url1);
            }
        }
    }

    /**
     * Does the same thing as setSHowF10 but reads the Stock from the Intent stored by setIntent,
     * which must already be set.
     */
    public void loadF10() {
        login_layout.setVisibility(GONE);
        webview.setVisibility(VISIBLE);
        ya_webview.setVisibility(GONE);

        mStock = (Stock) mIntent.getBundleExtra("stock")
                .getSerializable("stock");
        webview.setWebChromeClient(new MyWebChromeClient());
        webview.addJavascriptInterface(new jsFunction(), "WebViewJavascriptBridge");
        String url;
        url = WinnerApplication.getInstance().getParamConfig().getParam("f10_unify_url");
        if (mStock != null) {
            if ((mStock.getmCodeInfoNew() != null && Tool.isCrudeTypeCode(mStock.getmCodeInfoNew().getStockTypeCode()))
                    || Tool.isCrudeCodeType(mStock.getCodeType())) {
                if ("true".equals(WinnerApplication.getInstance().getParamConfig().getParam("f10_crude_baseon"))) {
                    url += "&we_type=3&contract_code=" + "SC";
                } else {
                    url += "&we_type=3&contract_code=" + mStock.getCode();
                }
            } else if ((mStock.getmCodeInfoNew() != null && Tool.isOptionTypeCode(mStock.getmCodeInfoNew().getStockTypeCode())) || Tool.isOptionCodeType(mStock.getCodeType())) {
                if (mStock.getmCodeInfoNew() != null && mStock.getmCodeInfoNew().getStockTypeCode().toUpperCase().contains("XSHO")) {
                    url += "&we_type=2&contract_code=" + mStock.getContractCode() + "&opt_type=1";
                } else {
                    url += "&we_type=2&contract_code=" + mStock.getCode() + "&opt_type=2";
                }
            } else {
                int ctype = MarketTypeUtils.getMarketType(mStock.getCodeType());
                // 市场类型转交易所代码
                switch (ctype) {
                    case 17152:
                        curFExchType = "15";
                        break;
                    case 16640:
                        curFExchType = "13";
                        break;
                    case 16896:
                        curFExchType = "10";
                        break;
                    case 17664:
                        curFExchType = "20";
                        break;
                }
                url += "&we_type=1&contract_code=" + mStock.getCode() + "&exchange_code=" + curFExchType;
            }
        }
        webview.loadUrl(url);
    }

    /**
     * Shared by the three URL builders; it holds the last exchange code that was mapped.
     */
    private String curFExchType;

    /**
     * Bridge methods use only the application context and hold no reference to this view; each one
     * builds an Intent and hands it to ForwardUtils.forward with a route string.
     */
    static class jsFunction {

        @JavascriptInterface
        public void viewgone(String url, String title) {

            // Opens a detail screen that shows the given URL under the title the page supplies.
            Intent intent = new Intent(WinnerApplication.getAppContext(), YAZhonghzxDetial.class);
            intent.putExtra("title", title);
            intent.putExtra("URL", url);

            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-18-1-1", intent);
        }

        @JavascriptInterface
        public void viewvisible(String url) {

            // Opens the given URL under the fixed title "资讯".
            Intent intent = new Intent(WinnerApplication.getAppContext(), ConditionOrderQueryActivity.class);
            intent.putExtra("title", "资讯");
            intent.putExtra("URL", url);

            ForwardUtils.forward(WinnerApplication.getAppContext(), "2-8-17", intent);
        }

        @JavascriptInterface
        public void openView(String data) {
            String url;
            String title;
            try {
                JSONObject jsonObject = new JSONObject(data);
                JSONObject object = jsonObject.getJSONObject("data");
                title = object.getString("title");
                if (Tool.isFutures(title)) {
                    title = "期货资讯";
                }
                url = object.getString("url");
                Intent intent = new Intent(WinnerApplication.getAppContext(), YAZhonghzxDetial.class);
                intent.putExtra("title", title);
                intent.putExtra("URL", url);
                intent.putExtra("is_gone_share", true);
                ForwardUtils.forward(WinnerApplication.getAppContext(), "1-18-1-1", intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static, so every F10View instance shares it; it starts true, the scroll listener sets it
     * true only at the bottom or near the top, and the "yaqhhq" load resets it to false.
     */
    public static boolean isF10Ok = true;

}
