/*
 * Runnable that writes a given bind label into the activity's bindTv and colours it to match.
 */
package com.wellebex.winner.application.hsactivity.setting;

import com.wellebex.winner.R;

class NewPersonalInformationActivity$3 implements Runnable {
    final NewPersonalInformationActivity activity;
    final String text;

    NewPersonalInformationActivity$3(NewPersonalInformationActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        this.activity.bindTv.setText(this.text);
        // The bind text turns the label black_ysb and the unbind text turns it red. Any other text
        // is set but keeps whatever colour the view already had.
        if ("绑定".equals(this.text)) {
            this.activity.bindTv.setTextColor(this.activity.getResources().getColor(R.color.black_ysb));
            return;
        }
        if ("解绑".equals(this.text)) {
            this.activity.bindTv.setTextColor(this.activity.getResources().getColor(R.color.red));
        }
    }
}
