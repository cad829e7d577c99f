package com.wellebex.winner.application.hsactivity.base.hsinterface;

import com.wellebex.winner.application.hsactivity.base.items.NumberSpinner;

/**
 * NumberSpinner数值改变时的监听器
 */
public interface NumberSpinnerValueChangeListener {
    /**
     * 当数值被改变后，在内容被刷新之后调用
     *
     * @param spinner 数值有变化的数字选择器
     */

    void onChanged(NumberSpinner spinner);
}
