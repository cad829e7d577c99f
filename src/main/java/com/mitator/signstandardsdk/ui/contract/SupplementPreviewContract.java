/*
 * Pairs the supplement signing screen with its presenter. Each call signs one supplement, picked
 * by index.
 */
package com.mitator.signstandardsdk.ui.contract;

import com.mitator.signstandardsdk.base.presenter.IBasePresenter;
import com.mitator.signstandardsdk.base.view.IBaseLoadingDialogView;
import com.mitator.signstandardsdk.http.bean.ResultInfo;

import java.util.List;

/**
 * Supplementary agreement signing, one file (index) at a time.
 */
public interface SupplementPreviewContract {
    interface IView extends IBaseLoadingDialogView {
        void signContractSuccess(int orderStatus, List<ResultInfo> results);
    }

    interface IPresenter extends IBasePresenter<IView> {
        /**
         * The presenter sends index as text in the remark field of the signing request.
         */
        void signContract(String orderNo, String signPictureBase64, int fileType, int index);
    }
}
