/*
 * Opens the bind dialog in mode 2 on the UI thread. NewPersonalInformationActivity$18 queues it
 * when an error reply carries no usable error_info.
 */
package com.wellebex.winner.application.hsactivity.setting;

class NewPersonalInformationActivity$18$3 implements Runnable {
    final NewPersonalInformationActivity$18 outer;

    NewPersonalInformationActivity$18$3(NewPersonalInformationActivity$18 newPersonalInformationActivity$18) {
        this.outer = newPersonalInformationActivity$18;
    }

    @Override
    public void run() {
        this.outer.activity.showBindDialog(2);
    }
}
