/*
 * Text watcher for the phone field. It clears the password when an 11-character entry drops to 10,
 * and restyles the login button after every edit.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;

class NewYALoginActivity$3 implements TextWatcher {
    final NewYALoginActivity this$0;

    NewYALoginActivity$3(NewYALoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // a full 11-digit number lost a digit: clear the password
        if (this.this$0.lastStr.length() == 11 && charSequence.length() == 10) {
            this.this$0.edit_password.setText("");
        }
        // lastStr keeps the previous text for the next length check. Deleting one digit from an
        // 11-digit number clears the password; changing a 9-character entry to 10 does not.
        this.this$0.lastStr = "" + charSequence;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The button gets tag 1 only when both the phone and the password are non-blank after
        // trimming. Its drawable then depends on whether app_theme_style is "1". Otherwise it gets
        // tag 0 and the idle drawable.
        if (!"".equals(editable.toString().trim()) && !"".equals(this.this$0.edit_password.getText().toString().trim())) {
            if ("1".equals(WinnerApplication.getInstance().getParamConfig().getParam("app_theme_style"))) {
                this.this$0.button_login.setBackgroundResource(R.drawable.login_btn_bg);
            } else {
                this.this$0.button_login.setBackgroundResource(R.drawable.binding_button);
            }
            this.this$0.button_login.setTag(Integer.valueOf(1));
        } else {
            this.this$0.button_login.setBackgroundResource(R.drawable.new_yalogin_button);
            this.this$0.button_login.setTag(Integer.valueOf(0));
        }
        editable.toString().trim();
    }
}
