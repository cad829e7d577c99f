/*
 * Walks through the order's supplement list, one document per activity instance, showing each in
 * the web view and signing it with a hand-drawn signature. The index of the current document
 * (sign_times), the count of documents actually signed (effective_times) and the last order status
 * pass between instances in intent extras. getIntentExtras skips documents whose file state is not
 * 1 and passes notice-type documents on without a signature. Other documents are shown, signed
 * through ContractWebviewPanelActivity with the tag "supplement_sign", and sent to the presenter.
 * continueOpt either starts the next instance or, after the last document, reports the collected
 * results to the host.
 */
package com.mitator.signstandardsdk.ui.activity.web;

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
import com.mitator.signstandardsdk.ui.activity.ContractWebviewPanelActivity;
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
    //文件补充协议
    public static int SUPPLEMENT_TYPE_SUPPLEMENT = 1;
    //征求意见函
    public static int SUPPLEMENT_TYPE_OPINION = 2;

    /**
     * The three type codes are compared against the supplement's fileType after
     * StringUtils.stringToInt converts it.
     */
    public static int SUPPLEMENT_TYPE_NOTICE = 3;
    //补充协议类型
    private int mSupplementType;
    private String mHandSignImagePath;
    /**
     * Set only in setToolbarTitle and used as the label of the back confirmation dialog; it stays
     * null for notice-type documents.
     */
    private String mConfirmTxt;
    private boolean mNoSignBtnEnable = false;
    /**
     * 当前正在签署的文件索引
     */
    private int currentTimes = 0;
    /**
     * Counts the supplements signed in this walk; it grows only in signContractSuccess, so skipped
     * and notice documents are not counted.
     */
    private int mEffectiveTimes = 0;

    @Override
    protected String setToolbarTitle() {
        String title = null;
        if (mSupplementType == SUPPLEMENT_TYPE_SUPPLEMENT) {
            title = "补充协议";
            mConfirmTxt = "补充协议";
        } else if (mSupplementType == SUPPLEMENT_TYPE_OPINION) {
            title = "征求意见函";
            mConfirmTxt = "征求意见函";
        }
        return title;
    }

    @Override
    public void getIntentExtras() {
        super.getIntentExtras();
        // The first instance gets the default index 0; later ones receive the next index from
        // continueOpt. Status -1 is used when none was passed.
        currentTimes = getIntent().getIntExtra("sign_times", 0);
        mEffectiveTimes = getIntent().getIntExtra("effective_times", 0);
        int orderStatus = getIntent().getIntExtra("order_status", -1);

        LogUtil.loge("ttd", "getIntentExtras  currentTimes:" + currentTimes + "    orderStatus:" + orderStatus);


        // The list must be non-empty and the current entry must have a file type; otherwise the
        // host gets an error and the flow closes.
        if (null != Base.getOrderInfo() && null != Base.getOrderInfo().getSupplements() && Base.getOrderInfo().getSupplements().size() != 0 && Base.getOrderInfo().getSupplements().get(currentTimes).getFileType() != null) {
            // A document whose state is not 1 is not shown. continueOpt gets an empty result list,
            // moves to the next index or ends the walk, and finishes this instance before the
            // early return.
            if (Base.getOrderInfo().getSupplements().get(currentTimes).getFileState() != 1) {
                continueOpt(orderStatus, new ArrayList<ResultInfo>());
                return;
            }
            mSupplementType = StringUtils.stringToInt(this, Base.getOrderInfo().getSupplements().get(currentTimes).getFileType());

          // A notice becomes a ResultInfo built from its material JSON plus its URL and version,
          // and goes straight to continueOpt without a signature.
          if (mSupplementType==SUPPLEMENT_TYPE_NOTICE){
              List<ResultInfo> resultInfos = new ArrayList<>();
              ResultInfo resultInfo = ResultInfo.strJsonToBan(Base.getOrderInfo().getSupplements().get(currentTimes).getMaterialValue());
              resultInfo.setUrl(Base.getOrderInfo().getSupplements().get(currentTimes).getFileUrl());
              resultInfo.setVersion(Base.getOrderInfo().getSupplements().get(currentTimes).getVersion());
              resultInfos.add(resultInfo);
              continueOpt(orderStatus, resultInfos);
          }
        } else {
            Base.callBackListener.onError(2, "订单数据异常");
            RxBus.get().post(new FinishAcitivtyEvent());
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The material value of the current entry is parsed as the OssRemoteFile to display; a
        // missing value closes the flow like bad order data.
        if (null != Base.getOrderInfo() && null != Base.getOrderInfo().getSupplements() && Base.getOrderInfo().getSupplements().size() != 0 && Base.getOrderInfo().getSupplements().get(currentTimes).getMaterialValue() != null) {
            initWebview(JSON.parseObject(Base.getOrderInfo().getSupplements().get(currentTimes).getMaterialValue(), OssRemoteFile.class));
        } else {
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
        this.finish();
    }

    @Subscribe(tags = {@Tag("supplement_sign")})
    public void onHasSignPicEvent(HasSignPicEvent hasSignPicEvent) {
        mHandSignImagePath = hasSignPicEvent.getPicbase64();
        // Sends the order number, the signature picture and the current index, so the request
        // refers to the supplement on screen.
        mPresenter.signContract(Base.orderNo, mHandSignImagePath, 3, currentTimes);

    }

    @Override
    public void signContractSuccess(int statusOrder, List<ResultInfo> resultInfo) {
        // Counted before continueOpt so the final report includes this signature.
        ++mEffectiveTimes;
        continueOpt(statusOrder, resultInfo);
    }

    public void continueOpt(int statusOrder, List<ResultInfo> resultInfo) {
        // With 3 supplements, indexes 0 and 1 start a new instance for index 1 and 2; at index 2
        // the test 3 > 3 fails and the walk ends here.
        if (Base.getOrderInfo().getSupplements().size() > currentTimes + 1) {
            Bundle bundle = new Bundle();
            // currentTimes is pre-incremented, so the next instance receives the following index,
            // and the current status travels along as order_status.
            bundle.putInt("sign_times", ++currentTimes);
            bundle.putInt("effective_times", mEffectiveTimes);
            bundle.putInt("order_status", statusOrder);
            ActivityUtil.next(SupplementPreviewActivity.this, SupplementPreviewActivity.class, bundle);
        } else {
            // On status -1 the method returns before finish(), leaving this screen open with a
            // retry hint.
            if (statusOrder == -1) {
                ToastUtil.showShort(this, "数据出错,请重试");
                return;
            }
            // Only the result list of the last step is passed on, combined with the count of
            // signed documents by effectiveResultInfoList.
            List<ResultInfo> resultInfoList = ResultInfo.effectiveResultInfoList(resultInfo, mEffectiveTimes);
            Base.callBackListener.signSuccess(11001, statusOrder, resultInfoList);
            RxBus.get().post(new FinishAcitivtyEvent());
        }
        // Each instance closes itself after handing over, so instances do not pile up on the back
        // stack.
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
        // The title and prompt depend on the type; the tag below is set for every type so the
        // signature reaches onHasSignPicEvent.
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
        // Records in the base class's mSignBtnEnable flag that signing has been enabled.
        if (!mSignBtnEnable) {
            mSignBtnEnable = true;
        }
    }

    @Override
    public String setBtnTxt() {
        return "签署";
    }

    @Override
    protected boolean rxBusRegist() {
        return true;
    }
}
