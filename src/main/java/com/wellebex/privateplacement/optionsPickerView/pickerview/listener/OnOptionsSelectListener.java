package com.wellebex.privateplacement.optionsPickerView.pickerview.listener;

import android.view.View;

/**
 * Callback that receives three chosen option positions together with a View.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int option2, int options3, View v);
}
