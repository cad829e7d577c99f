/*
 * Sends the investor's contract signature and reports the order as the service returns it. A reply
 * that cannot be parsed as an order is reported as state -1 with no results.
 */
package com.mitator.signstandardsdk.ui.presenter;

import com.mitator.signstandardsdk.Base;
import com.mitator.signstandardsdk.base.presenter.BasePresenter;
import com.mitator.signstandardsdk.http.bean.OrderInfo;
import com.mitator.signstandardsdk.ui.contract.ContractPreviewContract;

/**
 * Sends the contract signature; the service answers with the order as it now stands.
 */
public class ContractPreviewPersenter extends BasePresenter<ContractPreviewContract.IView> implements ContractPreviewContract.IPresenter {
    @Override
    public void signContract(String orderNo, String signPictureBase64, int fileType) {
        // Uses the same signRiskReveal request as the risk screen. The fileType comes from the
        // caller, and the remark is an empty string.
        request(service -> service.signRiskReveal(orderNo, fileType, signPictureBase64, Base.getRequestInfo(), ""), data -> {
            OrderInfo order = parse(data, OrderInfo.class);
            if (order == null) {
                mView.saveEContractSuccess(-1, null);
            } else {
                mView.saveEContractSuccess(order.getState(), OrderInfo.getSignedList(order));
            }
        });
    }
}
