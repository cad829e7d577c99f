package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

import java.util.HashMap;
import java.util.Map;

public class WebViewGeneralActivity extends AbstractActivity {

    private WebView infoDetail;
    private Map<String, String> titleMap;
    private ImageButton back;
    private String titleName;
    /**
     * Boxed, yet unboxed in createTitleView and HelpClient, so it must hold the intent's value
     * before either runs.
     */
    private Boolean featureNoTitle;

    @Override
    public void onWellebexCreate(Bundle arg0) {
        this.setContentView(R.layout.webview_general_layout);
        infoDetail = (WebView) findViewById(R.id.wv_general);
        WebSettings settings = infoDetail.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        infoDetail.setWebViewClient(new HelpClient());
        Intent intent = getIntent();
        featureNoTitle = intent.getBooleanExtra("no_title", false);
        String startUrl = intent.getStringExtra("url");
        if(!featureNoTitle){
            titleName = intent.getStringExtra("title_name");
        }

        if (startUrl != null) {
            // Shown only when there is a URL to load; HelpClient.onPageFinished dismisses it.
            showProgressDialog();
            infoDetail.loadUrl(startUrl);
        }

        if(searchBtn != null){
            searchBtn.setVisibility(View.GONE);
        }

    }


    @Override
    protected void createTitleView() {
        // With no_title set, no title view is built and titleMap stays null; the other code checks
        // featureNoTitle before touching it.
        if (featureNoTitle) {
            return;
        }
        super.createTitleView();
        titleMap = new HashMap<String, String>(5);
        back = (ImageButton) findViewById(R.id.left_back_button);
        back.setImageResource(R.drawable.home_title_btn_back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleLeftHomeButton();
            }
        });

    }

    @Override
    public CharSequence getCustomeTitle() {
        if(titleName!=null){
            return titleName;
        }
        return "";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press is handled; returning true keeps the base class from closing the screen,
        // so back walks the web history first.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    handleLeftHomeButton();
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void handleLeftHomeButton() {
        if (infoDetail.canGoBack()) {

            // The URL is read before goBack because it is the key the previous title was saved
            // under. Example: on page A titled Help, tapping link B stores titleMap[B] = Help;
            // back while on B reads B, returns to A and shows Help again.
            String url = infoDetail.getUrl();
            infoDetail.goBack();
            if(!featureNoTitle){
                String title = titleMap.get(url);
                if (title != null) {
                    titleTv.setText(title);

                }
            }
        } else {
            finish();
        }
    }


    /**
     * 设置返回监听的webviewclient
     */
    private final class HelpClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            dismissProgressDialog();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (url == null) {
                return super.shouldOverrideUrlLoading(view, "");
            } else if ("http://app.back.example/".equals(url)) {
                finish();
                return true;
            } else if (url.startsWith("android://")){
                return true;
            }
            if(!featureNoTitle){

                titleName = null;
                // The current title is saved under the destination URL and titleName is cleared,
                // so getCustomeTitle stops returning the launch title. The page is then loaded
                // here, and true tells WebView not to load it itself.
                titleMap.put(url, titleTv.getText().toString());
                view.loadUrl(url);
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hidden again on every resume, as well as at creation.
        if(searchBtn != null){
            searchBtn.setVisibility(View.GONE);
        }
    }
}
