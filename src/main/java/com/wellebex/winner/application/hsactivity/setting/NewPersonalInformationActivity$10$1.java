/*
 * Runs after a profile update succeeds and copies the submitted value into the activity field and
 * TextView chosen by the outer callback's key. Only the four listed keys do anything; any other
 * key leaves the screen unchanged. The key that sets ncstr also passes the value to
 * WinnerApplication.setNickName. The key that sets crdentstr also derives the gender and
 * birth-date labels from that number.
 */
package com.wellebex.winner.application.hsactivity.setting;

import com.wellebex.winner.application.base.WinnerApplication;

class NewPersonalInformationActivity$10$1 implements Runnable {
    final NewPersonalInformationActivity$10 outer;

    NewPersonalInformationActivity$10$1(NewPersonalInformationActivity$10 newPersonalInformationActivity$10) {
        this.outer = newPersonalInformationActivity$10;
    }

    @Override
    public void run() {
        if ("修改昵称".equals(this.outer.key)) {
            this.outer.activity.ncstr = this.outer.value;
            this.outer.activity.username.setText(this.outer.value);
            WinnerApplication.getInstance().setNickName(this.outer.activity.ncstr);
        } else if ("修改姓名".equals(this.outer.key)) {
            this.outer.activity.namestr = this.outer.value;
            this.outer.activity.userxm.setText(this.outer.value);
        } else if ("修改地址".equals(this.outer.key)) {
            this.outer.activity.instr = this.outer.value;
            this.outer.activity.userin.setText(this.outer.value);
        } else if ("修改身份证".equals(this.outer.key)) {
            this.outer.activity.crdentstr = this.outer.value;
            this.outer.activity.usercrdent.setText(this.outer.value);
            // Gender digit: last digit of a 15-digit ID, second-to-last of an 18-digit ID
            if (this.outer.activity.crdentstr.length() != 15) {
                if (this.outer.activity.crdentstr.length() == 18) {
                    // For 18 characters the substring (len-2, len-1) is the 17th character, so a
                    // final non-digit character is never given to parseInt. An odd digit picks the
                    // first label and an even one the second. Any other non-digit at the checked
                    // position makes parseInt throw NumberFormatException.
                    if (Integer.parseInt(this.outer.activity.crdentstr.substring(this.outer.activity.crdentstr.length() - 2, this.outer.activity.crdentstr.length() - 1)) % 2 != 0) {
                        this.outer.activity.userxb.setText("男");
                    } else {
                        this.outer.activity.userxb.setText("女");
                    }
                }
            } else if (Integer.parseInt(this.outer.activity.crdentstr.substring(this.outer.activity.crdentstr.length() - 1, this.outer.activity.crdentstr.length())) % 2 != 0) {
                this.outer.activity.userxb.setText("男");
            } else {
                this.outer.activity.userxb.setText("女");
            }

            if (this.outer.activity.crdentstr.length() == 15) {
                // For 15 characters this takes indexes 6 to 11, which is six characters. The
                // 18-character branch below takes indexes 6 to 13, which is eight characters.
                this.outer.activity.userbrith.setText(this.outer.activity.crdentstr.substring(this.outer.activity.crdentstr.length() - 9, this.outer.activity.crdentstr.length() - 3));
            } else if (this.outer.activity.crdentstr.length() == 18) {
                this.outer.activity.userbrith.setText(this.outer.activity.crdentstr.substring(this.outer.activity.crdentstr.length() - 12, this.outer.activity.crdentstr.length() - 4));
            } else if (this.outer.activity.crdentstr.trim().length() == 0) {
                this.outer.activity.userbrith.setText("");
                this.outer.activity.userxb.setText("");
            }

        }
    }
}
