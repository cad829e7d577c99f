/*
 * On each safety-type selection the safety password field is cleared. showSafety is then called
 * with the selected position, but only when mSafetyMapList is non-null and non-empty.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;

class LoginActivity$8 implements AdapterView.OnItemSelectedListener {
    final LoginActivity activity;

    LoginActivity$8(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        this.activity.safetyPwdET.setText("");
        if (this.activity.mSafetyMapList != null && this.activity.mSafetyMapList.size() != 0) {
            this.activity.showSafety(i);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
