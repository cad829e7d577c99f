/*
 * Personal centre screen that hosts a bundled HTML page in a WebView and exposes the stored phone
 * number to its scripts through a PhoneNum bridge. It also keeps a static handle to itself. Links
 * inside the bundled assets stay in the WebView, and other links go to the system as a view
 * intent. The page loads in onWellebexCreate and reloads on each onResume.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

public class PersonCentreActivity extends AbstractActivity {
    private WebView mwebview;
    /**
     * Holds the last activity that ran onWellebexCreate. It is cleared when that activity is destroyed.
     */
    public static PersonCentreActivity _instance = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_palm_hall);
        mwebview = (WebView) findViewById(R.id.palm_hall);
        mwebview.getSettings().setJavaScriptEnabled(true);
        String dir = this.getApplicationContext().getCacheDir().getAbsolutePath();
        mwebview.getSettings().setAppCachePath(dir);
        mwebview.getSettings().setAllowFileAccess(true);
        mwebview.getSettings().setDisplayZoomControls(false);
        mwebview.getSettings().setDomStorageEnabled(true);
        mwebview.getSettings().setAppCacheEnabled(true);
        mwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mwebview.setWebChromeClient(new WebChromeClient());
        // Scripts call getPhone on the object named PhoneNum. Only methods marked
        // JavascriptInterface are reachable from the page.
        mwebview.addJavascriptInterface(new MyWebChromeClient(), "PhoneNum");
        _instance = PersonCentreActivity.this;
        mwebview.loadUrl("file:///android_asset/www/hyqh/personalcentre/personalCenter.html");
        mwebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link inside the bundled asset folder loads here. A web or tel link goes to an
                // ACTION_VIEW intent instead, and if no app handles it the exception is caught and
                // nothing opens.
                if (url != null && url.startsWith("file:///android_asset/")) {
                    view.loadUrl(url); //加载新的url
                    return true;
                }
                if (url != null) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        PersonCentreActivity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Returning true for every URL, including null, means the WebView never navigates
                // on its own.
                return true;
            }
        });
    }

    @Override
    protected void createTitleView() {
        super.createTitleView();
        this.getSearchBtn().setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads the page from the start, discarding its scroll and script state.
        mwebview.loadUrl("file:///android_asset/www/hyqh/personalcentre/personalCenter.html");
    }

    @Override
    public void onDestroy() {
        // Only the instance that set the field clears it, so destroying an older activity leaves a
        // newer one's handle in place.
        if (_instance == this) {
            _instance = null;
        }
        super.onDestroy();
    }

    @Override
    public String getCustomeTitle() {
        return "个人中心";
    }

    static class MyWebChromeClient extends WebChromeClient {
        @JavascriptInterface
        public String getPhone() {

            // Returns the runtime config's user_telephone value as stored.
            final String mob_no = WinnerApplication.getInstance().getRuntimeConfig().getValue("user_telephone");
            return mob_no;
        }
    }
}
