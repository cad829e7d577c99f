package com.wellebex.privateplacement.optionsPickerView.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Callback that receives the selected Date together with a View.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
