package com.mitator.signstandardsdk.base.presenter;

/**
 * A presenter bound to its screen between attachView and detachView.
 */
public interface IBasePresenter<V> {
    void attachView(V view);

    void detachView();
}
