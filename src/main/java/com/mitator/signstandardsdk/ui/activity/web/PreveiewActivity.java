/*
 * Shows the file at the "url" extra for reading only. The toolbar title and button text come from
 * the "title" and "btnTxt" extras, with fixed texts when these are empty. Pressing the button
 * reports previewEnd to the host and closes the screen. The screen also closes on
 * FinishAcitivtyEvent.
 */
package com.mitator.signstandardsdk.ui.activity.web;

import android.text.TextUtils;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.mitator.signstandardsdk.Base;
import com.mitator.signstandardsdk.event.FinishAcitivtyEvent;
import com.mitator.signstandardsdk.http.bean.OssRemoteFile;
import com.mitator.signstandardsdk.ui.contract.RiskRevealReadContract;
import com.mitator.signstandardsdk.ui.presenter.RiskRevealReadPersenter;

/**
 * Shows a file ("url") to read only, with the given title ("title") and button text ("btnTxt");
 * the button ends the preview.
 */
public class PreveiewActivity extends BaseContractPreviewActivity<RiskRevealReadContract.IView, RiskRevealReadContract.IPresenter>
        implements RiskRevealReadContract.IView {

    @Override
    public RiskRevealReadContract.IPresenter initPresenter() {
        return new RiskRevealReadPersenter();
    }

    @Override
    protected String setToolbarTitle() {
        String title = getIntent().getStringExtra("title");
        // An empty or absent extra falls back to "文件预览".
        return TextUtils.isEmpty(title) ? "文件预览" : title;
    }

    @Override
    public String setBtnTxt() {
        String text = getIntent().getStringExtra("btnTxt");
        return TextUtils.isEmpty(text) ? "确定" : text;
    }

    @Override
    public void initView() {
        super.initView();
        OssRemoteFile file = new OssRemoteFile();
        // initWebview takes an OssRemoteFile, so the plain url is wrapped in one.
        file.setUrl(getIntent().getStringExtra("url"));
        initWebview(file);
    }

    @Override
    public void onClickBottomBtnEvent() {
        // The host is told before the screen closes.
        Base.callBackListener.previewEnd();
        finish();
    }

    @Override
    public void getRiskContentSuccess(com.mitator.signstandardsdk.http.bean.RevealBookEntity entity) {
    }

    @Override
    protected boolean rxBusRegist() {
        return true;
    }

    @Subscribe
    public void finishActivity(FinishAcitivtyEvent event) {
        finish();
    }
}
