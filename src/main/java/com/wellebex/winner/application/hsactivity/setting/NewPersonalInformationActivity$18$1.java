/*
 * Updates the screen after the account data is cleared. It hides iv_into_person, shows tv_no_bind,
 * disables personBaseInformation and replaces the wealthTv text. It touches views, so
 * NewPersonalInformationActivity$18 runs it through runOnUiThread.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.view.View;

class NewPersonalInformationActivity$18$1 implements Runnable {
    final NewPersonalInformationActivity$18 outer;

    NewPersonalInformationActivity$18$1(NewPersonalInformationActivity$18 newPersonalInformationActivity$18) {
        this.outer = newPersonalInformationActivity$18;
    }

    @Override
    public void run() {
        this.outer.activity.iv_into_person.setVisibility(View.GONE);
        this.outer.activity.tv_no_bind.setVisibility(View.VISIBLE);
        this.outer.activity.personBaseInformation.setEnabled(false);
        this.outer.activity.wealthTv.setText("无专员或已失效");
    }
}
