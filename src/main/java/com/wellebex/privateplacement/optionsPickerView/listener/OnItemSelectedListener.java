package com.wellebex.privateplacement.optionsPickerView.listener;

/**
 * Callback that receives an int index when an item is selected.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
