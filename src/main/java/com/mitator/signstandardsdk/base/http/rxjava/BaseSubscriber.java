/*
 * Ties a loading dialog to the life of an RxJava 1 subscription: it is shown in onStart before
 * items arrive and hidden on completion or error. Subclasses supply onNext.
 */
package com.mitator.signstandardsdk.base.http.rxjava;

import com.mitator.signstandardsdk.base.view.IBaseLoadingDialogView;

import rx.Subscriber;

/**
 * Shows the loading dialog (when there is one) while the request runs.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {
    private final IBaseLoadingDialogView mDialog;

    public BaseSubscriber(IBaseLoadingDialogView dialog) {
        mDialog = dialog;
    }

    @Override
    public void onStart() {
        if (mDialog != null) {
            mDialog.showWaitDialog("正在加载");
        }
    }

    @Override
    public void onCompleted() {
        if (mDialog != null) {
            mDialog.hideWaitDialog();
        }
    }

    /**
     * Subclasses that override onError must call this, as BasePresenter does, or the dialog stays
     * up.
     */
    @Override
    public void onError(Throwable e) {
        if (mDialog != null) {
            mDialog.hideWaitDialog();
        }
    }
}
