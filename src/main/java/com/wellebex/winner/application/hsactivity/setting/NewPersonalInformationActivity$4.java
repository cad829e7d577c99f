/*
 * Permission-grant listener that opens the activity's file chooser only when the grant reports
 * request code 4. Grants for any other code are ignored.
 */
package com.wellebex.winner.application.hsactivity.setting;

import com.wellebex.winner.tools.PermissionUtils;

class NewPersonalInformationActivity$4 implements PermissionUtils.PermissionGrant {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivity$4(NewPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        if (requestCode == 4) {
            this.activity.fileChooserCommon();
        }
    }
}
