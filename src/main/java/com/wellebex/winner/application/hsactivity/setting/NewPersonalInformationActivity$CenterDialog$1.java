/*
 * Confirm-button handler for the single-field edit dialog. It closes the dialog, stores the
 * trimmed input on the dialog and checks the length for nickname and name edits. It then passes
 * the type and text to the activity's setData.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.view.View;

import com.wellebex.winner.tools.Tool;

class NewPersonalInformationActivity$CenterDialog$1 implements View.OnClickListener {
    final NewPersonalInformationActivity.CenterDialog centerDialog;
    final NewPersonalInformationActivity activity;
    final String type;

    NewPersonalInformationActivity$CenterDialog$1(NewPersonalInformationActivity.CenterDialog centerDialog, NewPersonalInformationActivity activity, String type) {
        this.centerDialog = centerDialog;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes before validation, so input rejected below is lost and the dialog must
        // be reopened.
        this.centerDialog.dialog.dismiss();
        this.centerDialog.text = this.centerDialog.editView.getText().toString().trim();
        if ("修改昵称".equals(this.type)) {
            // The text is trimmed first, then more than 10 characters is rejected; 10 is the longest
            // value accepted. The name check below uses the same limit.
            if (this.centerDialog.text.length() > 10) {
                Tool.showToast("用户昵称不能超过10位！");
                return;
            }
        } else if ("修改姓名".equals(this.type)) {
            if (this.centerDialog.text.length() > 10) {
                Tool.showToast("用户姓名不能超过10位！");
                return;
            }
        } else if (!"修改身份证".equals(this.type)) {
            if ("修改地址".equals(this.type)) {
                this.centerDialog.activity.userin.setText(this.centerDialog.editView.getText().toString().trim());
            }
        }
        this.centerDialog.activity.setData(this.type, this.centerDialog.text);
    }
}
