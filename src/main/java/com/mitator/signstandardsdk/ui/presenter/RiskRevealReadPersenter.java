package com.mitator.signstandardsdk.ui.presenter;

import com.mitator.signstandardsdk.base.presenter.BasePresenter;
import com.mitator.signstandardsdk.ui.contract.RiskRevealReadContract;

/**
 * The reading screens show what the order already holds: nothing to request.
 */
public class RiskRevealReadPersenter extends BasePresenter<RiskRevealReadContract.IView> implements RiskRevealReadContract.IPresenter {
}
