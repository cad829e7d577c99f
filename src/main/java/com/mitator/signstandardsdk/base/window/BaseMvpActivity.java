package com.mitator.signstandardsdk.base.window;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.mitator.signstandardsdk.base.presenter.IBasePresenter;

/**
 * A signing screen with a presenter: made by initPresenter and attached before the views are
 * built, detached when the screen goes.
 */
public abstract class BaseMvpActivity<V, T extends IBasePresenter> extends BaseActivity {
    protected T mPresenter;

    public abstract T initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mPresenter = initPresenter();
        mPresenter.attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
