package com.wellebex.privateplacement.optionsPickerView.pickerview.listener;

import android.view.View;

/**
 * Callback that receives a View so the implementer can set up its layout.
 */
public interface CustomListener {
    void customLayout(View v);
}
