package com.wellebex.privateplacement.optionsPickerView.pickerview.listener;

import java.util.Date;

/**
 * Callback that receives the newly selected Date when the selection changes.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
