/*
 * Steps through the order's supplement documents one screen at a time, using the sign_times extra
 * as the index into Base.getOrderInfo().getSupplements(). Each screen does one of three things: it
 * skips a document whose file state is not 1, passes a notice straight through, or shows the
 * document and sends the signature picture it gets over RxBus to the presenter. continueOpt then
 * either opens a new instance for the next index, carrying the effective count and order status as
 * extras, or at the last index reports the results and posts FinishAcitivtyEvent to close every
 * subscribed screen.
 */
package com.mitator.signstandardsdk.ui.activity;

import android.os.Bundle;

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
import com.mitator.signstandardsdk.http.bean.Supplement;
import com.mitator.signstandardsdk.ui.contract.SupplementPreviewContract;
import com.mitator.signstandardsdk.ui.presenter.SupplementPreviewPersenter;
import com.mitator.signstandardsdk.utils.ActivityUtil;
import com.mitator.signstandardsdk.utils.LogUtil;
import com.mitator.signstandardsdk.utils.StringUtils;
import com.mitator.signstandardsdk.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SupplementPreviewActivity extends BaseContractPreviewActivity<SupplementPreviewContract.IView, SupplementPreviewContract.IPresenter>
        implements SupplementPreviewContract.IView {
    /**
     * These values are compared with the supplement's fileType after StringUtils.stringToInt
     * converts it. Any other value gives a null toolbar title and a panel bundle with no title or
     * content.
     */
    public static int SUPPLEMENT_TYPE_SUPPLEMENT = 1;   //补充协议
    public static int SUPPLEMENT_TYPE_OPINION = 2;     //征求意见函
    public static int SUPPLEMENT_TYPE_NOTICE = 3;   //通知

    /**
     * Set only after the file-state check in getIntentExtras, so a skipped document keeps the
     * default 0, which matches none of the three types.
     */
    private int mSupplementType;

    private String mHandSignImagePath;
    private String mConfirmTxt;
    private boolean mNoSignBtnEnable = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity__sign_supplement_preview;
    }

    @Override
    public void getIntentExtras() {
        super.getIntentExtras();
        // The first launch carries no extra and so starts at index 0. Each continueOpt passes the
        // next index.
        this.currentTimes = getIntent().getIntExtra("sign_times", 0);
        this.mEffectiveTimes = getIntent().getIntExtra("effective_times", 0);
        // The default -1 applies on the first screen. At the last document, continueOpt treats -1
        // as an error instead of reporting.
        int orderStatus = getIntent().getIntExtra("order_status", -1);
        LogUtil.loge("ttd","getIntentExtras  currentTimes:"+currentTimes+"    orderStatus:"+orderStatus);
        // A null fileType also takes the error branch, which sends code 2 to the host and closes
        // the screens. get(currentTimes) requires the index to be inside the list.
        if (Base.getOrderInfo() != null && Base.getOrderInfo().getSupplements() != null
                && Base.getOrderInfo().getSupplements().size() != 0
                && Base.getOrderInfo().getSupplements().get(currentTimes).getFileType() != null) {
            if(Base.getOrderInfo().getSupplements().get(currentTimes).getFileState()!=1){
                //文件状态不为1时直接进入下一步,不带签署结果
                continueOpt(orderStatus,new ArrayList<>());
                // continueOpt has already ended this instance, so returning keeps the type setup
                // below from running.
                return;
            }
            mSupplementType = StringUtils.stringToInt(this, Base.getOrderInfo().getSupplements().get(currentTimes).getFileType());
            // A notice needs no signature. Its material value becomes the result, stamped with the
            // file URL and version, and the flow moves on at once.
            if (mSupplementType ==SUPPLEMENT_TYPE_NOTICE){
                List<ResultInfo> results = new ArrayList<>();
                ResultInfo resultInfo = ResultInfo.strJsonToBan(Base.getOrderInfo().getSupplements().get(currentTimes).getMaterialValue());
                resultInfo.setUrl(Base.getOrderInfo().getSupplements().get(currentTimes).getFileUrl());
                resultInfo.setVersion(Base.getOrderInfo().getSupplements().get(currentTimes).getVersion());
                results.add(resultInfo);
                continueOpt(orderStatus,results);
            }
        }else{
            Base.callBackListener.onError(2, "订单数据异常");
            RxBus.get().post(new FinishAcitivtyEvent());
        }
    }

    @Override
    protected String setToolbarTitle() {
        // Also stores the label in mConfirmTxt for the back dialog and footer tips. mConfirmTxt
        // stays null for a notice or an unknown type.
        if (mSupplementType == SUPPLEMENT_TYPE_SUPPLEMENT) {
            mConfirmTxt = "补充协议";
            return "补充协议";
        } else if (mSupplementType == SUPPLEMENT_TYPE_OPINION) {
            mConfirmTxt = "征求意见函";
            return "征求意见函";
        } else {
            return null;
        }
    }

    @Override
    public String setBtnTxt() {
        return "签署";
    }

    @Override
    public void initView() {
        super.initView();
        // Parses the current supplement's material value into an OssRemoteFile. Missing data
        // reports code 2 and closes all screens.
        if (Base.getOrderInfo() != null && Base.getOrderInfo().getSupplements() != null
                && Base.getOrderInfo().getSupplements().size() != 0
                && Base.getOrderInfo().getSupplements().get(currentTimes).getMaterialValue()!=null) {
            OssRemoteFile ban = JSON.parseObject(Base.getOrderInfo().getSupplements().get(currentTimes).getMaterialValue(), OssRemoteFile.class);
            initViewPaper(ban);
        }else{
            Base.callBackListener.onError(2, "订单数据异常");
            RxBus.get().post(new FinishAcitivtyEvent());
        }
        setMybackListener("补充协议文件");
    }

    @Override
    public SupplementPreviewContract.IPresenter initPresenter() {
        return new SupplementPreviewPersenter();
    }

    @Subscribe
    public void finishActivity(FinishAcitivtyEvent event) {
        finish();
    }

    private int currentTimes = 0;     //当前签署的是第几份补充文件,默认第一项
    private int mEffectiveTimes=0;//有效的签次数

    @Subscribe(tags = {@Tag("supplement_sign")})
    public void onHasSignPicEvent(HasSignPicEvent event) {
        mHandSignImagePath = event.getPicbase64();
        mPresenter.signContract(Base.orderNo, mHandSignImagePath, 3,currentTimes);
    }

    @Override
    public void signContractSuccess(int orderStatus, List<ResultInfo> results) {
        this.mEffectiveTimes =++this.mEffectiveTimes;
        continueOpt(orderStatus,results);
    }

    public void continueOpt(int orderStatus,List<ResultInfo> results ) {
        // Example with three supplements: at index 1, 3 > 2, so a screen opens with sign_times 2.
        // At index 2, 3 > 3 fails and the results are reported.
        if (Base.getOrderInfo().getSupplements().size() >currentTimes+ 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("sign_times", ++currentTimes);
            bundle.putInt("effective_times", mEffectiveTimes);
            bundle.putInt("order_status", orderStatus);
            ActivityUtil.next(this, SupplementPreviewActivity.class, bundle);
        }else {
            // For example, a lone supplement skipped for its file state arrives here with the
            // default -1. The screen then stays open and nothing is reported.
            if (orderStatus == -1){
                ToastUtil.showShort(this, "数据出错,请重试");
                return;
            }
            List<ResultInfo> resultInfos = ResultInfo.effectiveResultInfoList(results, mEffectiveTimes);
            Base.callBackListener.signSuccess(11001, orderStatus, resultInfos);
            RxBus.get().post(new FinishAcitivtyEvent());
        }
        finish();
    }


    @Override
    public void backClick() {
        showBackDialog(mConfirmTxt);
    }

    @Override
    public void onBackPressedSupport() {
        showBackDialog(mConfirmTxt);
    }


    @Override
    public void onClickBottomBtnEvent() {
        toPanelActivity();

    }

    private void toPanelActivity() {
        Bundle bundle = new Bundle();
        // Only this branch reads mSupplementType. The opinion branch parses fileType again.
        if (mSupplementType == SUPPLEMENT_TYPE_SUPPLEMENT) {
            bundle.putString("title", "补充协议签署");
            bundle.putString("content", getString(R.string.contract_webview_panel_dialog_content, "补充协议"));
        } else if (StringUtils.stringToInt(this, Base.getOrderInfo().getSupplements().get(currentTimes).getFileType()) == SUPPLEMENT_TYPE_OPINION) {
            bundle.putString("title", "征询意见函签署");
            bundle.putString("content", getString(R.string.contract_webview_panel_dialog_content, "征询意见函"));
        }
        bundle.putString("rxbug_tag", "supplement_sign");
        ActivityUtil.next(this, ContractWebviewPanelActivity.class, bundle, false);
    }

    @Override
    public void signBtnEnable() {
        super.signBtnEnable();
        if (!mSignBtnEnable) {
            mSignBtnEnable = true;
        }
    }

    @Override
    public void setFootTips() {
        this.mAdapter.showTips = getString(R.string.person_contract_tips, mConfirmTxt);
    }

    @Override
    protected boolean rxBusRegist() {
        return true;
    }

}
