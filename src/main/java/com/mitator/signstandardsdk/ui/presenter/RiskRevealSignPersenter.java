/*
 * Sends the risk disclosure signature and reports the order state and signed list the service
 * returns. A reply that cannot be parsed as an order gives state -1 and null results.
 */
package com.mitator.signstandardsdk.ui.presenter;

import com.mitator.signstandardsdk.Base;
import com.mitator.signstandardsdk.base.presenter.BasePresenter;
import com.mitator.signstandardsdk.http.bean.OrderInfo;
import com.mitator.signstandardsdk.ui.contract.RiskRevealSignContract;

/**
 * Sends the risk disclosure signature; the service answers with the order as it now stands.
 */
public class RiskRevealSignPersenter extends BasePresenter<RiskRevealSignContract.IView> implements RiskRevealSignContract.IPresenter {
    @Override
    public void signRiskReveal(String orderNo, String signPictureBase64, int fileType) {
        // The remark, the last argument, is empty. The supplement presenter puts its index there
        // instead.
        request(service -> service.signRiskReveal(orderNo, fileType, signPictureBase64, Base.getRequestInfo(), ""), data -> {
            OrderInfo order = parse(data, OrderInfo.class);
            if (order == null) {
                mView.signRiskRevealSuccess(-1, null);
            } else {
                mView.signRiskRevealSuccess(order.getState(), OrderInfo.getSignedList(order));
            }
        });
    }
}
