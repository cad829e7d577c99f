/*
 * Shows the fund risk disclosure document as a preview. The document comes from the material value
 * in the current order's risk data, a JSON string parsed into an OssRemoteFile. The bottom button
 * moves on to RiskRevealSignActivity. This screen closes when a FinishAcitivtyEvent is posted, and
 * the back key asks for confirmation first.
 */
package com.mitator.signstandardsdk.ui.activity;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.mitator.signstandardsdk.Base;
import com.mitator.signstandardsdk.event.FinishAcitivtyEvent;
import com.mitator.signstandardsdk.http.bean.OssRemoteFile;
import com.mitator.signstandardsdk.http.bean.RevealBookEntity;
import com.mitator.signstandardsdk.ui.contract.RiskRevealReadContract;
import com.mitator.signstandardsdk.ui.presenter.RiskRevealReadPersenter;
import com.mitator.signstandardsdk.utils.ActivityUtil;

/**
 * 风险揭示书原件
 */
public class RiskRevealReadActivity extends BaseContractPreviewActivity<RiskRevealReadContract.IView, RiskRevealReadContract.IPresenter> implements RiskRevealReadContract.IView {


    @Override
    public void getIntentExtras() {
        super.getIntentExtras();

    }

    @Override
    protected String setToolbarTitle() {
        return "基金风险揭示书";
    }

    @Override
    public RiskRevealReadContract.IPresenter initPresenter() {
        return new RiskRevealReadPersenter();
    }


    @Override
    public void getRiskContentSuccess(RevealBookEntity entity) {
    }


    @Override
    public void initView() {
        super.initView();
        /**
         * 设置风险揭示书原件
         */
        if (Base.getOrderInfo() != null && Base.getOrderInfo().getRisk() != null && Base.getOrderInfo().getRisk().getMaterialValue() != null) {
            // The material value must be JSON whose fields map onto OssRemoteFile.
            initViewPaper(JSON.parseObject(Base.getOrderInfo().getRisk().getMaterialValue(), OssRemoteFile.class));
        } else {
            // With missing data, error code 2 goes to the host callback, and the finish event
            // closes this screen along with the other subscribers.
            Base.callBackListener.onError(2, "订单数据异常");
            RxBus.get().post(new FinishAcitivtyEvent());
        }
        setMybackListener("风险揭示书文件");
    }


    @Override
    public String setBtnTxt() {
        return "进入投资者声明确认";
    }

    @Override
    protected boolean rxBusRegist() {
        return true;
    }

    @Override
    public void onClickBottomBtnEvent() {
        // Passes an empty bundle, so the next screen relies on state it can reach without intent
        // extras.
        ActivityUtil.next(this, RiskRevealSignActivity.class, new Bundle(), false);
    }


    /**
     * 关闭activity
     */
    @Subscribe
    public void finishActivity(FinishAcitivtyEvent event) {
        // Runs for every FinishAcitivtyEvent, including the one posted when the signing flow ends.
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        // Back asks for confirmation, naming the risk disclosure document, instead of closing
        // right away.
        showBackDialog("风险揭示书");
    }


}
