/*
 * Shows the main contract through the base WebView viewer and signs it: the sign button opens the
 * panel with the contract_sign tag. The picture that comes back on that tag goes to the presenter,
 * and saveEContractSuccess reports the result with code 10003 and then closes the screens through
 * FinishAcitivtyEvent.
 */
package com.mitator.signstandardsdk.ui.activity.web;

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
import com.mitator.signstandardsdk.ui.activity.ContractWebviewPanelActivity;
import com.mitator.signstandardsdk.ui.contract.ContractPreviewContract;
import com.mitator.signstandardsdk.ui.presenter.ContractPreviewPersenter;
import com.mitator.signstandardsdk.utils.ActivityUtil;
import com.mitator.signstandardsdk.utils.ToastUtil;

import java.util.List;

public class ContractPreviewActivity extends BaseContractPreviewActivity<ContractPreviewContract.IView, ContractPreviewContract.IPresenter>
        implements ContractPreviewContract.IView {

    private String mHandSignImagePath;


    @Override
    public String setBtnTxt() {
        return "签署";
    }

    @Override
    protected String setToolbarTitle() {
        return "合同签署";
    }

    @Override
    public void getIntentExtras() {
        super.getIntentExtras();
    }

    @Override
    public void initView() {
        super.initView();
        // The contract's material value is parsed into the OssRemoteFile that initWebview needs.
        // If it is missing, the host gets code 2 and the screen closes.
        if (Base.getOrderInfo() != null && Base.getOrderInfo().getContract() != null
                && Base.getOrderInfo().getContract().getMaterialValue() != null) {
            OssRemoteFile ban = JSON.parseObject(Base.getOrderInfo().getContract().getMaterialValue(), OssRemoteFile.class);
            initWebview(ban);
        }else{
            Base.callBackListener.onError(2, "订单数据异常");
            RxBus.get().post(new FinishAcitivtyEvent());
        }
        setMybackListener("合同");
    }

    @Override
    public void backClick() {
        showBackDialog( "合同");
    }

    @Override
    public void onBackPressedSupport() {
        showBackDialog( "合同");
    }


    @Override
    public void setButtonIsVisible(boolean isVisible) {
        super.setButtonIsVisible(isVisible);
    }


    @Override
    public ContractPreviewContract.IPresenter initPresenter() {
        return new ContractPreviewPersenter();
    }

    @Subscribe
    public void finishActivity(FinishAcitivtyEvent event) {
        finish();
    }

    @Subscribe(tags = {@Tag("contract_sign")})
    public void onHasSignPicEvent(HasSignPicEvent event) {
        mHandSignImagePath = event.getPicbase64();
        // The picture arrives only on the contract_sign tag that toPanelActivity passes to the
        // panel.
        mPresenter.signContract(Base.orderNo, mHandSignImagePath, 1);
    }


    @Override
    public void onClickBottomBtnEvent() {
        toPanelActivity();

    }


    @Override
    public void saveEContractSuccess(int orderStatus, List<ResultInfo> results) {
        // With -1 the screen stays open with a toast, so the user can try again and nothing
        // reaches the host.
        if (orderStatus == -1){
            ToastUtil.showShort(this, "数据出错,请重试");
            return;
        }
        Base.callBackListener.signSuccess(10003, orderStatus, results);
        RxBus.get().post(new FinishAcitivtyEvent());
    }

    private void toPanelActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("rxbug_tag", "contract_sign");
        bundle.putString("title", "合同签署");
        bundle.putString("content", getString(R.string.contract_webview_panel_dialog_content, "合同"));
        ActivityUtil.next(this, ContractWebviewPanelActivity.class, bundle, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//这是按下返回键时触发的情况
            // Reports onBack to the host on every back key press, separately from the confirmation
            // dialog that onBackPressedSupport shows. super still handles the key afterwards.
            Base.callBackListener.onBack();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected boolean rxBusRegist() {
        return true;
    }

}
