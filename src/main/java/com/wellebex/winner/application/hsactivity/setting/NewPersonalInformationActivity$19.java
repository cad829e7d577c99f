/*
 * Click listener whose only effect is to dismiss the activity's dialog field; it keeps the
 * activity reference to reach that dialog.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.view.View;

class NewPersonalInformationActivity$19 implements View.OnClickListener {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivity$19(NewPersonalInformationActivity newPersonalInformationActivity) {
        this.activity = newPersonalInformationActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialog.dismiss();
    }
}
