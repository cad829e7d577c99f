/*
 * Base for the project's fragments: each instance starts with an empty arguments Bundle, and
 * subclasses report whether they consumed a back press.
 */
package com.wellebex.liveness.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 项目顶层 Fragment 抽象类，子类需实现 {@link #onBackPress()} 方法。
 */
public abstract class AbstractBaseFragment extends Fragment {

    public AbstractBaseFragment() {
        setArguments(new Bundle());
    }

    protected boolean isActive() {
        // True only while the fragment is attached, shown, not being removed, resumed and visible.
        return !isDetached() && !isHidden() && !isRemoving() && isResumed() && isVisible();
    }

    /**
     * 处理返回键回调，子类需实现此方法.
     */
    public abstract boolean onBackPress();
}
