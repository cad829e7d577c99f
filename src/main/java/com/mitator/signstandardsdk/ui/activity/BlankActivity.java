/*
 * Routes an SDK entry request to the right page, then closes itself. The int read in
 * getIntentExtras picks one of three presenter calls in initView: load the order, select a file to
 * sign, or fetch a preview URL. The presenter answers through the IView callbacks, and each
 * callback starts the next activity and finishes this one. For orders, the server state is checked
 * against Base.userOrderStatus and mapped to a page. The sale service agreement is shown first
 * unless a stored per-order flag says it was confirmed. Failures and state mismatches are reported
 * to the host through Base.callBackListener.
 */
package com.mitator.signstandardsdk.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSON;
import com.mitator.signstandardsdk.Base;
import com.mitator.signstandardsdk.R;
import com.mitator.signstandardsdk.base.window.BaseMvpActivity;
import com.mitator.signstandardsdk.http.bean.FileInfo;
import com.mitator.signstandardsdk.http.bean.OrderInfo;
import com.mitator.signstandardsdk.http.bean.PreviewFileParam;
import com.mitator.signstandardsdk.http.bean.RequestInfoEntity;
import com.mitator.signstandardsdk.http.bean.ResultInfo;
import com.mitator.signstandardsdk.http.bean.SaleServiceAgreement;
import com.mitator.signstandardsdk.http.bean.SignFileParam;
import com.mitator.signstandardsdk.ui.activity.web.FileSignActivity;
import com.mitator.signstandardsdk.ui.activity.web.PreveiewActivity;
import com.mitator.signstandardsdk.ui.activity.web.RiskRevealReadActivity;
import com.mitator.signstandardsdk.ui.activity.web.RiskRevealSignFinancialActivity;
import com.mitator.signstandardsdk.ui.activity.web.SaleServiceAgreementActivity;
import com.mitator.signstandardsdk.ui.activity.web.SupplementPreviewActivity;
import com.mitator.signstandardsdk.ui.contract.BlankContract;
import com.mitator.signstandardsdk.ui.presenter.BlankPresenter;
import com.mitator.signstandardsdk.utils.ActivityUtil;
import com.mitator.signstandardsdk.utils.DeviceUtils;
import com.mitator.signstandardsdk.utils.SpUtil;

import java.util.List;

public class BlankActivity extends BaseMvpActivity<BlankContract.IView, BlankContract.IPresenter>
        implements BlankContract.IView {

    /**
     * Flow chosen by the "key_sign_type" extra. 0, which is also the default when the extra is
     * absent, loads the order; 1 signs a file; 2 previews one. Any other value starts no request.
     */
    private int signType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_blank;
    }

    @Override
    public void getIntentExtras() {
        super.getIntentExtras();
        signType = getIntent().getIntExtra("key_sign_type", 0);
    }

    @Override
    public void initView() {
        super.initView();
        Base.initStyle();
        switch (signType) {
            case 0:
                mPresenter.getOrderInfo(Base.orderNo);
                break;
            case 1:
                // The extra is cast as is; when it is absent, getSerializableExtra returns null
                // and that null reaches the presenter.
                SignFileParam signFileParam = (SignFileParam) getIntent().getSerializableExtra("key_sign_param");
                mPresenter.selectFile(signFileParam);
                break;
            case 2:
                PreviewFileParam param = (PreviewFileParam) getIntent().getSerializableExtra("key_preview_param");
                mPresenter.getPrivewFileUrl(param);
                break;
        }
    }

    @Override
    public BlankContract.IPresenter initPresenter() {
        return new BlankPresenter();
    }

    @Override
    public void getOrderInfo(OrderInfo orderInfo) {
        // -1000 works as a wildcard: with it, any server state is accepted. Otherwise a differing
        // state is reported with the signed results, or with null when the list is empty, and the
        // screen closes. Example: if 10003 is expected and the server returns 10022, the host gets
        // orderStatusNoMatch(10022, …).
        if (Base.userOrderStatus != orderInfo.getState() && Base.userOrderStatus != -1000) {
            List<ResultInfo> result = OrderInfo.getSignedList(orderInfo);
            if (result != null && result.size() > 0) {
                Base.callBackListener.orderStatusNoMatch(orderInfo.getState(), result);
            } else {
                Base.callBackListener.orderStatusNoMatch(orderInfo.getState(), null);
            }
            finish();
        } else {
            // Request metadata (device type, version, local IP) is stored in Base as JSON together
            // with the order before any page opens.
            RequestInfoEntity requestInfoEntity = new RequestInfoEntity();
            requestInfoEntity.setDeviceType("android");
            requestInfoEntity.setVersion("1.0");
            requestInfoEntity.setRequestIp(DeviceUtils.getIPAddress());
            Base.setRequestInfo(JSON.toJSONString(requestInfoEntity));
            Base.setOrderInfo(orderInfo);
            Bundle bundle = new Bundle();
            // 10003, 11001 and 10022 go through next(), so the agreement check applies to them.
            // 10024 opens its page directly with no agreement step. Any other state is reported to
            // the host as error 3.
            switch (orderInfo.getState()) {
                case 10003:
                    // The fully qualified name selects the class in the web package, not the
                    // same-named class in this package.
                    bundle.putSerializable("class", com.mitator.signstandardsdk.ui.activity.web.ContractPreviewActivity.class);
                    next(bundle);
                    break;
                case 11001:
                    // The supplement preview receives a sign count of 0 and the current order
                    // state.
                    bundle.putInt("sign_times", 0);
                    bundle.putInt("order_status", orderInfo.getState());
                    bundle.putSerializable("class", SupplementPreviewActivity.class);
                    next(bundle);
                    break;
                case 10022:
                    bundle.putSerializable("class", RiskRevealReadActivity.class);
                    next(bundle);
                    break;
                case 10024:
                    ActivityUtil.next(this, RiskRevealSignFinancialActivity.class, null, true);
                    finish();
                    break;
                default:
                    Base.callBackListener.onError(3, "订单状态异常");
                    finish();
            }

        }
    }

    /**
     * Opens the target page directly if the sale service agreement was already confirmed for this order,
     * otherwise loads the agreement first.
     */
    private void next(Bundle bundle) {
        // The flag is stored per order, because the order number is part of the key. When nothing
        // is stored, the default is false.
        boolean isConfirmSaleServiceAgreement = (boolean) SpUtil.get("isConfirmSaleServiceAgreement" + Base.orderNo, false);
        if (isConfirmSaleServiceAgreement) {
            // The target class travels in the bundle under "class", and the same bundle is passed
            // on as the new page's extras.
            ActivityUtil.next(this, (Class) bundle.getSerializable("class"), bundle);
            finish();
        } else {
            // The bundle goes to the presenter and comes back in getSaleServiceAgreement, so the
            // target page survives the request.
            mPresenter.getSaleServiceAgreement(Base.orderNo, bundle);
        }
    }

    @Override
    public void onError(String info) {
        // An empty message closes the screen without notifying the host; any other message is
        // reported with code 1.
        if (!TextUtils.isEmpty(info)) {
            Base.callBackListener.onError(1, info);
        }
        finish();
    }

    @Override
    public void getSaleServiceAgreement(Bundle bundle, SaleServiceAgreement saleServiceAgreement) {
        // A null agreement means there is nothing to confirm, so the original target opens.
        // Otherwise the agreement page gets the bundle with the agreement added and the target
        // class still inside.
        if (saleServiceAgreement == null) {
            ActivityUtil.next(this, (Class) bundle.getSerializable("class"), bundle);
        } else {
            bundle.putParcelable("saleServiceAgreement", saleServiceAgreement);
            ActivityUtil.next(this, SaleServiceAgreementActivity.class, bundle);
        }
        finish();
    }

    @Override
    public void selectFile(FileInfo fileInfo, SignFileParam signFileParam) {
        // The chosen file and the original sign parameters are both handed to the signing page.
        Bundle bundle = new Bundle();
        bundle.putSerializable("fileInfo", fileInfo);
        bundle.putSerializable("signFileParam", signFileParam);
        ActivityUtil.next(this, FileSignActivity.class, bundle);
        finish();
    }

    @Override
    public void getPrivewFileUrlSuccess(String info, String btnText, String title) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("url", info);
        // Button text and title are added only when non-empty, so the preview page sees them as
        // absent rather than blank.
        if (!TextUtils.isEmpty(btnText)) bundle.putSerializable("btnTxt", btnText);
        if (!TextUtils.isEmpty(title)) bundle.putSerializable("title", title);
        ActivityUtil.next(this, PreveiewActivity.class, bundle);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The host hears onBack first; super then applies the default back handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Base.callBackListener.onBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }
}
