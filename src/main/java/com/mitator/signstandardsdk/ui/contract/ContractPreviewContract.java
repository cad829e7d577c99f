/*
 * Pairs the contract signing screen with its presenter. The view gets the order state and the list
 * of signed results.
 */
package com.mitator.signstandardsdk.ui.contract;

import com.mitator.signstandardsdk.base.presenter.IBasePresenter;
import com.mitator.signstandardsdk.base.view.IBaseLoadingDialogView;
import com.mitator.signstandardsdk.http.bean.ResultInfo;

import java.util.List;

/**
 * Contract signing: the signature is sent and the signed contract reported.
 */
public interface ContractPreviewContract {
    interface IView extends IBaseLoadingDialogView {
        /**
         * The presenter passes -1 with null results when the reply cannot be parsed as an order.
         */
        void saveEContractSuccess(int orderStatus, List<ResultInfo> results);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void signContract(String orderNo, String signPictureBase64, int fileType);
    }
}
