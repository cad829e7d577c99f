/*
 * Shows one web page, passed as the url extra, in a WinnerWebView under a title bar that always
 * reads the app name. The back button steps back through the page history and closes the screen
 * once nothing is left to go back to.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * 资讯详情web页面
 *
 */
public class InfoDetailActivity extends AbstractActivity {

    private WinnerWebView infoDetail;
    private ImageButton back;

    @Override
    public void onWellebexCreate(Bundle arg0) {
        this.setContentView(R.layout.info_detail_layout);
        infoDetail = (WinnerWebView) findViewById(R.id.info_detail_hybrid);
        Intent intent = getIntent();
        String startUrl = intent.getStringExtra("url");
        // Without a url extra nothing is loaded and the view stays empty.
        if (startUrl != null) {
            infoDetail.loadPage(startUrl);
        }
    }

    @Override
    public CharSequence getCustomeTitle() {
        return WinnerApplication.getInstance().getResources()
                .getString(R.string.app_name);
    }

    @Override
    protected void createTitleView() {
        // The base title view must be built first so that left_back_button exists; its image and
        // click handler are then replaced.
        super.createTitleView();
        back = (ImageButton) findViewById(R.id.left_back_button);
        back.setImageResource(R.drawable.home_title_btn_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoDetail.canGoBack()) {
                    infoDetail.goBack();
                }else {
                    finish();
                }
            }
        });
    }
}
