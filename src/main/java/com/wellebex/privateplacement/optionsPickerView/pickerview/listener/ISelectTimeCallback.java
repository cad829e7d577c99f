package com.wellebex.privateplacement.optionsPickerView.pickerview.listener;

/**
 * Callback with no arguments, signalled when the time selection changes.
 */
public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
