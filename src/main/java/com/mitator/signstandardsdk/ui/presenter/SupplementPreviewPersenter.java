package com.mitator.signstandardsdk.ui.presenter;

import com.mitator.signstandardsdk.Base;
import com.mitator.signstandardsdk.base.presenter.BasePresenter;
import com.mitator.signstandardsdk.http.bean.OrderInfo;
import com.mitator.signstandardsdk.ui.contract.SupplementPreviewContract;

/**
 * Sends the signature of the supplement at index (its index goes as the remark); the service
 * answers with the order as it now stands.
 */
public class SupplementPreviewPersenter extends BasePresenter<SupplementPreviewContract.IView> implements SupplementPreviewContract.IPresenter {
    @Override
    public void signContract(String orderNo, String signPictureBase64, int fileType, int index) {
        request(service -> service.signRiskReveal(orderNo, fileType, signPictureBase64, Base.getRequestInfo(), String.valueOf(index)), data -> {
            OrderInfo order = parse(data, OrderInfo.class);
            if (order == null) {
                mView.signContractSuccess(-1, null);
            } else {
                mView.signContractSuccess(order.getState(), OrderInfo.getSignedList(order));
            }
        });
    }
}
