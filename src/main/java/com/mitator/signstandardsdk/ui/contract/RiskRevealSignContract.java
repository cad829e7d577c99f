/*
 * Pairs the risk disclosure signing screen with its presenter, which reports the order state after
 * signing.
 */
package com.mitator.signstandardsdk.ui.contract;

import com.mitator.signstandardsdk.base.presenter.IBasePresenter;
import com.mitator.signstandardsdk.base.view.IBaseLoadingDialogView;
import com.mitator.signstandardsdk.http.bean.ResultInfo;

import java.util.List;

/**
 * Risk disclosure signing.
 */
public interface RiskRevealSignContract {
    interface IView extends IBaseLoadingDialogView {
        /**
         * orderStatus is -1, with results null, when the reply cannot be parsed as an order.
         */
        void signRiskRevealSuccess(int orderStatus, List<ResultInfo> results);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void signRiskReveal(String orderNo, String signPictureBase64, int fileType);
    }
}
