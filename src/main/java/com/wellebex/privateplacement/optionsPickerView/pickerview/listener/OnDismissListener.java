package com.wellebex.privateplacement.optionsPickerView.pickerview.listener;

/**
 * Dismiss callback that receives one untyped Object from its caller.
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
