/*
 * Preview-and-sign screen for the fund contract. initView parses the order's contract material
 * JSON from Base into an OssRemoteFile and feeds it to the base class pager. The bottom button
 * opens the signing panel tagged "contract_sign". The signature comes back on the bus through
 * onHasSignPicEvent, which asks the presenter to sign. On success the host gets signSuccess with
 * stage 10003, and a FinishAcitivtyEvent closes this screen through finishActivity. Missing order
 * data is reported as error 2 and posts the same event.
 */
package com.mitator.signstandardsdk.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.mitator.signstandardsdk.Base;
import com.mitator.signstandardsdk.R;
import com.mitator.signstandardsdk.event.FinishAcitivtyEvent;
import com.mitator.signstandardsdk.event.HasSignPicEvent;
import com.mitator.signstandardsdk.http.bean.OssRemoteFile;
import com.mitator.signstandardsdk.http.bean.ResultInfo;
import com.mitator.signstandardsdk.ui.contract.ContractPreviewContract;
import com.mitator.signstandardsdk.ui.presenter.ContractPreviewPersenter;
import com.mitator.signstandardsdk.utils.ActivityUtil;
import com.mitator.signstandardsdk.utils.ToastUtil;

import java.util.List;

public class ContractPreviewActivity extends BaseContractPreviewActivity<ContractPreviewContract.IView, ContractPreviewContract.IPresenter> implements ContractPreviewContract.IView {

    private String mHandSignImagePath;

    @Override
    public void getIntentExtras() {
        super.getIntentExtras();
    }

    @Override
    public void initView() {
        super.initView();
        //初始化预览页
        if (Base.getOrderInfo() == null || Base.getOrderInfo().getContract() == null || Base.getOrderInfo().getContract().getMaterialValue() == null) {
            Base.callBackListener.onError(2, "订单数据异常");
            // Closing goes through the bus instead of finish(), so every subscriber to
            // FinishAcitivtyEvent closes, this screen included.
            RxBus.get().post(new FinishAcitivtyEvent());
        } else {
            OssRemoteFile ossRemoteFile = JSON.parseObject(Base.getOrderInfo().getContract().getMaterialValue(), OssRemoteFile.class);
            initViewPaper(ossRemoteFile);
        }
        setMybackListener("合同");
    }


    @Override
    public void backClick() {
        // The toolbar back and the system back both show the same confirmation dialog.
        showBackDialog("合同");
    }

    @Override
    public void onBackPressedSupport() {
        showBackDialog("合同");
    }


    @Override
    public void setButtonIsVisible(boolean isShow) {
        super.setButtonIsVisible(isShow);
    }

    @Override
    public ContractPreviewContract.IPresenter initPresenter() {
        return new ContractPreviewPersenter();
    }

    @Subscribe
    public void finishActivity(FinishAcitivtyEvent event) {
        finish();
    }

    @Subscribe(
            tags = {
                    @Tag(value = "contract_sign")
            }
    )
    public void onHasSignPicEvent(HasSignPicEvent event) {
        // The event carries the handwritten signature as base64; it is sent with the order number
        // and 1.
        mHandSignImagePath = event.getPicbase64();
        mPresenter.signContract(Base.orderNo, mHandSignImagePath, 1);
    }

    @Override
    public void onClickBottomBtnEvent() {
        toPanelActivity();
    }

    @Override
    public void saveEContractSuccess(int state, List<ResultInfo> resultInfoList) {
        // -1 means the save returned bad data: the user sees a toast and stays on the page to
        // retry.
        if (state == -1) {
            ToastUtil.showShort(this, "数据出错,请重试");
            return;
        }
        Base.callBackListener.signSuccess(10003, state, resultInfoList);
        RxBus.get().post(new FinishAcitivtyEvent());

    }

    @Override
    public void setFootTips() {
        mAdapter.showTips = getString(R.string.person_contract_tips, "基金合同");
    }

    /**
     * 跳转到合同签署面板界面
     */
    private void toPanelActivity() {
        Bundle bundle = new Bundle();
        // The panel posts its result with this tag; it must match the @Tag on onHasSignPicEvent or
        // the signature is never received.
        bundle.putString("rxbug_tag", "contract_sign");
        bundle.putString("title", "合同签署");
        bundle.putString("content", getString(R.string.contract_webview_panel_dialog_content, "合同"));
        ActivityUtil.next(this, ContractWebviewPanelActivity.class, bundle, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The host hears onBack on each back key press, before the default key handling runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Base.callBackListener.onBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean rxBusRegist() {
        // Opts in to RxBus registration, which the two @Subscribe methods need to receive events.
        return true;
    }

    @Override
    public String setBtnTxt() {
        return "签署";
    }

    @Override
    protected String setToolbarTitle() {
        return "合同签署";
    }
}
