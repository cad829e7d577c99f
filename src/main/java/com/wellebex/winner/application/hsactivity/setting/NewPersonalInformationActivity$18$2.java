/*
 * Refreshes the risk level display and then opens the bind dialog in mode 1. It is queued after
 * NewPersonalInformationActivity$18$1 and so runs on the already reset screen.
 */
package com.wellebex.winner.application.hsactivity.setting;

class NewPersonalInformationActivity$18$2 implements Runnable {
    final NewPersonalInformationActivity$18 outer;

    NewPersonalInformationActivity$18$2(NewPersonalInformationActivity$18 newPersonalInformationActivity$18) {
        this.outer = newPersonalInformationActivity$18;
    }

    @Override
    public void run() {
        this.outer.activity.setRiskLevel();
        this.outer.activity.showBindDialog(1);
    }
}
