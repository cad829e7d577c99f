/*
 * Shows the sales service agreement carried in the intent extras. Once the user confirms it, the
 * confirmation is recorded per order and the same extras are forwarded to the activity class named
 * in them. getIntentExtras keeps the whole bundle, initView reads the parcelable agreement from
 * it, and onClickBottomBtnEvent reads the target class from its "class" entry. Leaving by back or
 * the toolbar notifies the host and closes the screen without a dialog.
 */
package com.mitator.signstandardsdk.ui.activity.web;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.mitator.signstandardsdk.Base;
import com.mitator.signstandardsdk.http.bean.OssRemoteFile;
import com.mitator.signstandardsdk.http.bean.RevealBookEntity;
import com.mitator.signstandardsdk.http.bean.SaleServiceAgreement;
import com.mitator.signstandardsdk.ui.contract.RiskRevealReadContract;
import com.mitator.signstandardsdk.ui.presenter.RiskRevealReadPersenter;
import com.mitator.signstandardsdk.utils.ActivityUtil;
import com.mitator.signstandardsdk.utils.SpUtil;

/**
 * 销售服务协议
 */

public class SaleServiceAgreementActivity extends BaseContractPreviewActivity<RiskRevealReadContract.IView, RiskRevealReadContract.IPresenter>
        implements RiskRevealReadContract.IView {

    private SaleServiceAgreement saleServiceAgreement;

    private Bundle bundle;


    @Override
    public void getIntentExtras() {
        super.getIntentExtras();
        bundle = getIntent().getExtras();

    }

    @Override
    protected String setToolbarTitle() {
        return "销售服务协议";
    }

    @Override
    public RiskRevealReadContract.IPresenter initPresenter() {
        return new RiskRevealReadPersenter();
    }

    @Override
    public void initView() {
        super.initView();
        // bundle is set in getIntentExtras, which has to run first; the agreement's protocol field
        // is JSON parsed into the OssRemoteFile to display.
        saleServiceAgreement = bundle.getParcelable("saleServiceAgreement");
        if (null != saleServiceAgreement) {
            initWebview(JSON.parseObject(saleServiceAgreement.getSaleServiceProtocol(), OssRemoteFile.class));
        } else {
            // Unlike the other preview screens, no finish event is posted here; only the host is
            // told.
            Base.callBackListener.onError(2, "订单数据异常");
        }
    }

    @Override
    public void onClickBottomBtnEvent() {
        // The flag key includes the order number, e.g. order A1 stores
        // isConfirmSaleServiceAgreementA1 = true, so a confirmation is remembered per order.
        SpUtil.put("isConfirmSaleServiceAgreement" + Base.orderNo,true);
        // The full incoming bundle is passed on, so the next activity also receives the agreement
        // and class entries.
        ActivityUtil.next(SaleServiceAgreementActivity.this, (Class) bundle.getSerializable("class"), bundle, true, false);
    }

    @Override
    public String setBtnTxt() {
        return "我已知晓并确认该协议内容";
    }


    @Override
    public void onBackPressedSupport() {
        Base.callBackListener.onBack();
        SaleServiceAgreementActivity.this.finish();
    }


    @Override
    public void backClick() {
        Base.callBackListener.onBack();
        SaleServiceAgreementActivity.this.finish();
    }

    @Override
    public void getRiskContentSuccess(RevealBookEntity entity) {
    }
}
