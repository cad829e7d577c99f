/*
 * Displays the current order's risk disclosure document read-only and opens RiskRevealSignActivity
 * when the bottom button is pressed. The document is the JSON in the order's risk material value,
 * parsed into an OssRemoteFile and loaded by the base preview. If the order, its risk entry or
 * that value is absent, the host gets an error. A FinishAcitivtyEvent then closes this screen and
 * any other subscriber.
 */
package com.mitator.signstandardsdk.ui.activity.web;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.mitator.signstandardsdk.Base;
import com.mitator.signstandardsdk.event.FinishAcitivtyEvent;
import com.mitator.signstandardsdk.http.bean.OssRemoteFile;
import com.mitator.signstandardsdk.http.bean.RevealBookEntity;
import com.mitator.signstandardsdk.ui.activity.RiskRevealSignActivity;
import com.mitator.signstandardsdk.ui.contract.RiskRevealReadContract;
import com.mitator.signstandardsdk.ui.presenter.RiskRevealReadPersenter;
import com.mitator.signstandardsdk.utils.ActivityUtil;

public class RiskRevealReadActivity extends BaseContractPreviewActivity<RiskRevealReadContract.IView, RiskRevealReadContract.IPresenter>
        implements RiskRevealReadContract.IView {



    @Override
    public void getIntentExtras() {
        super.getIntentExtras();


    }

    @Override
    public RiskRevealReadContract.IPresenter initPresenter() {
        return new RiskRevealReadPersenter();
    }

    @Override
    public void initView() {
        super.initView();
        // Each level of the order is checked in turn, since any of them may be null before the
        // JSON is parsed.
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
        ActivityUtil.next(RiskRevealReadActivity.this,RiskRevealSignActivity.class,new Bundle(),false);
    }

    @Override
    public String setBtnTxt() {
        return "进入投资者声明确认";
    }

    @Override
    protected boolean rxBusRegist() {
        return true;
    }

    @Subscribe
    public void finishActivity(FinishAcitivtyEvent event){
        this.finish();

    }


    @Override
    public void onBackPressedSupport() {
        // Back opens a confirmation dialog labelled for the risk disclosure instead of leaving at
        // once.
        showBackDialog("风险揭示书");
    }





    /**
     * Left empty: this screen takes its content from the order data, not from this callback.
     */
    @Override
    public void getRiskContentSuccess(RevealBookEntity entity) {

    }
}
