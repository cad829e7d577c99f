package com.wellebex.privateplacement.optionsPickerView.pickerview.listener;

/**
 * Callback that receives three int option positions when the selection changes.
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int option2, int options3);
}
