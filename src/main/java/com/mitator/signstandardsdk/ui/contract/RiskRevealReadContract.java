package com.mitator.signstandardsdk.ui.contract;

import com.mitator.signstandardsdk.base.presenter.IBasePresenter;
import com.mitator.signstandardsdk.base.view.IBaseLoadingDialogView;
import com.mitator.signstandardsdk.http.bean.RevealBookEntity;

/**
 * Reading a disclosure (risk disclosure or sale service agreement) before going on.
 */
public interface RiskRevealReadContract {
    interface IView extends IBaseLoadingDialogView {
        void getRiskContentSuccess(RevealBookEntity entity);
    }

    interface IPresenter extends IBasePresenter<IView> {
    }
}
