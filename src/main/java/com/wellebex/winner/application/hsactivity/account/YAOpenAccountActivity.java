/*
 * Hosts a web page whose address comes from configuration and reloads it with the user's mobile
 * number and os_type=1 each time the activity resumes. The page reaches native code through the
 * object registered as "native". Its sendMessage parses a JSON string and forwards to route
 * "2-16", adding channel and brokerId extras only when the action is "next". File-chooser requests
 * from the page, on both the legacy and current WebView paths, go to an empty cancelFileChooser.
 */
package com.wellebex.winner.application.hsactivity.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.home.components.EnterHY;
import com.wellebex.winner.tools.ForwardUtils;

public class YAOpenAccountActivity extends AbstractActivity {

    private WebView webView;

    @Override
    public void onWellebexCreate(Bundle bundle) {
        setContentView(R.layout.ya_open_account);

        webView = (WebView) findViewById(R.id.web_view);

        WebSettings settings = webView.getSettings();
        settings.setBlockNetworkImage(false);
        // JavaScript must be enabled for the page to call the "native" bridge at all.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);//保存表单数据
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new MyWebChromeClient());
        // On API 17 and above, only methods annotated with @JavascriptInterface on this object are
        // callable from the page as native.sendMessage.
        webView.addJavascriptInterface(new JSInterface(), "native");
        // setMixedContentMode exists from API 21 on; compatibility mode lets a secure page load
        // some insecure resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


        String user_phone = WinnerApplication.getInstance().getRuntimeConfig().getMobile();
        String hostUrl = WinnerApplication.getInstance().getParamConfig().getConfig("choose_recommender_url");
        // Reloading on every resume restarts the page each time; for a mobile value M, the URL
        // becomes hostUrl + "?mobile=M&os_type=1", with M inserted as is.
        webView.loadUrl(hostUrl + String.format("?mobile=%s&os_type=1", user_phone));

    }

    private class JSInterface {
        @JavascriptInterface
        public void sendMessage(String data) {
            try {
                JSONObject json = new JSONObject(data);
                String action = json.optString("action");
                // May be null; it is only dereferenced when action is "next".
                JSONObject dataObj = json.optJSONObject("data");

                Intent intent = new Intent();
                if ("next".equals(action)) {
                    intent.putExtra("channel", dataObj.optString("channel"));
                    intent.putExtra("brokerId", dataObj.optString("brokerId"));
                }
                // Forwarding happens for any successfully parsed message, and actions other than
                // "next" send an intent with no extras.
                ForwardUtils.forward(YAOpenAccountActivity.this, "2-16",intent);

            } catch (JSONException e) {

            }

        }
    }

    public class MyWebChromeClient extends WebChromeClient {

        @JavascriptInterface
        public void Reback() {
            YAOpenAccountActivity.this.finish();

        }

        @JavascriptInterface
        public String getPhone() {
            //获取手机号
            return WinnerApplication.getInstance().getRuntimeConfig().getValue("user_telephone");
        }

        @JavascriptInterface
        public String getNewsid() {

            return EnterHY.getNewsId();
        }

        //file upload callback (hidden method)
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // Each of the three legacy overloads passes to showFileChooserCompat, which only calls
            // cancelFileChooser.
            showFileChooserCompat(uploadMsg);
        }

        //file upload callback (hidden method)
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            showFileChooserCompat(uploadMsg);
        }

        //file upload callback (hidden method)
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            showFileChooserCompat(uploadMsg);
        }

        //兼容处理
        private void showFileChooserCompat(ValueCallback<Uri> uploadMsg) {
            cancelFileChooser();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            cancelFileChooser();
            // Returning true tells the WebView that this app will handle filePathCallback for this
            // request.
            return true;
        }

        private void cancelFileChooser() {
        }

    }
}
