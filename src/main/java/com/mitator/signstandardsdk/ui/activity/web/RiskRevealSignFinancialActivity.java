/*
 * Shows the order's risk disclosure document and collects a hand-drawn signature for it in one
 * screen. The document comes from the order's risk material JSON, as in the read-only variant. The
 * bottom button opens ContractWebviewPanelActivity with the tag "risk_sign". The HasSignPicEvent
 * delivered on that tag sends the order number and the signature to the presenter.
 * signRiskRevealSuccess then either asks the user to retry or reports success to the host and
 * posts FinishAcitivtyEvent, which closes this screen through finishActivity.
 */
package com.mitator.signstandardsdk.ui.activity.web;

import android.os.Bundle;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.mitator.signstandardsdk.Base;
import com.mitator.signstandardsdk.event.FinishAcitivtyEvent;
import com.mitator.signstandardsdk.event.HasSignPicEvent;
import com.mitator.signstandardsdk.http.bean.OssRemoteFile;
import com.mitator.signstandardsdk.http.bean.ResultInfo;
import com.mitator.signstandardsdk.ui.activity.ContractWebviewPanelActivity;
import com.mitator.signstandardsdk.ui.contract.RiskRevealSignContract;
import com.mitator.signstandardsdk.ui.presenter.RiskRevealSignPersenter;
import com.mitator.signstandardsdk.utils.ActivityUtil;
import com.mitator.signstandardsdk.utils.ToastUtil;

import java.util.List;

public class RiskRevealSignFinancialActivity extends BaseContractPreviewActivity<RiskRevealSignContract.IView, RiskRevealSignContract.IPresenter>
        implements RiskRevealSignContract.IView {


    private String mHandSignImagePath;

    @Override
    public void getIntentExtras() {
        super.getIntentExtras();

    }

    @Override
    public RiskRevealSignContract.IPresenter initPresenter() {
        return new RiskRevealSignPersenter();
    }

    @Override
    public void initView() {
        super.initView();
        // If any level of the order data is missing, an error is reported and the finish event is
        // posted, so this screen closes itself.
        if (null!=Base.getOrderInfo()&&Base.getOrderInfo().getRisk()!=null&&Base.getOrderInfo().getRisk().getMaterialValue()!=null){
            initWebview(JSON.parseObject(Base.getOrderInfo().getRisk().getMaterialValue(), OssRemoteFile.class));
        }else {
            Base.callBackListener.onError(2,"订单数据异常");
            RxBus.get().post(new FinishAcitivtyEvent());
        }

        setMybackListener("风险揭示书文件");
    }

    @Override
    protected String setToolbarTitle() {
        return "基金风险揭示书";
    }


    @Override
    public void onClickBottomBtnEvent() {
        Bundle bundle =new Bundle();
        // Must equal the @Tag of onHasSignPicEvent so the signature from the panel is delivered
        // here.
        bundle.putString("rxbug_tag","risk_sign");
        bundle.putString("title","风险揭示书签署");
        bundle.putString("content","您是否已仔细阅读该风险揭示书内容，已知晓该项目风险情况，并确认提交此次签署。");
        ActivityUtil.next(RiskRevealSignFinancialActivity.this,ContractWebviewPanelActivity.class,bundle,false);
    }

    @Override
    public String setBtnTxt() {
        return "签署";
    }

    @Override
    protected boolean rxBusRegist() {
        return true;
    }

    @Subscribe
    public void finishActivity(FinishAcitivtyEvent event) {
        this.finish();
    }



    @Override
    public void backClick() {
        showBackDialog("风险揭示书");

    }

    @Override
    public void onBackPressedSupport() {
        showBackDialog("风险揭示书");
    }

    @Override
    public void signRiskRevealSuccess(int statusOrder, List<ResultInfo> resultInfos) {
        // A status of -1 is handled as bad data: the user is told to retry and the screen stays
        // open so the signature can be submitted again.
        if (statusOrder==-1){
            ToastUtil.showShort(this,"数据出错,请重试");
            return;
        }
        // On success the host receives the order status and the result list before every
        // subscribed screen is closed.
        Base.callBackListener.signSuccess(10024,statusOrder,resultInfos);
        RxBus.get().post(new FinishAcitivtyEvent());
    }

    @Subscribe(tags = {@Tag("risk_sign")})
    public void onHasSignPicEvent(HasSignPicEvent hasSignPicEvent) {
        mHandSignImagePath = hasSignPicEvent.getPicbase64();
        // The order number is read from Base, not from intent extras.
        mPresenter.signRiskReveal(Base.orderNo,mHandSignImagePath, 4);

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The host is told about every back key press before super.onKeyDown runs, whatever the
        // outcome of the confirmation dialog shown by onBackPressedSupport.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//监控/拦截/屏蔽返回键
            Base.callBackListener.onBack();
        }
        return super.onKeyDown(keyCode, event);
    }
}
