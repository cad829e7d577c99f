/*
 * A page counts as shown only while the fragment is resumed and its user-visible hint is true.
 * Each lifecycle or hint change rechecks this and fires onResumeReal or onPauseReal once per
 * transition.
 */
package com.wellebex.privateplacement.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment of a ViewPager page: onResumeReal/onPauseReal run when the page is both resumed and the
 * one shown to the user.
 */
public abstract class BasePagerFragment extends PrivatePlacementBaseFragment {
    /**
     * The last state reported to the subclass, so repeated checks with no change call nothing.
     */
    private boolean mRealResumed;

    protected abstract View onCreateViewReal(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * Final, so subclasses build their view in onCreateViewReal.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateViewReal(inflater, container, savedInstanceState);
    }

    protected void onResumeReal() {
    }

    protected void onPauseReal() {
    }

    @Override
    public void onResume() {
        super.onResume();
        updateRealState();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateRealState();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateRealState();
    }

    private void updateRealState() {
        // Example: a hint set to true before resume gives false here, and the later onResume then
        // fires onResumeReal.
        boolean shown = isResumed() && getUserVisibleHint();
        if (shown && !mRealResumed) {
            mRealResumed = true;
            onResumeReal();
        } else if (!shown && mRealResumed) {
            mRealResumed = false;
            onPauseReal();
        }
    }
}
