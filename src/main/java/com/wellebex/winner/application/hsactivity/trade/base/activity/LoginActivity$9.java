/*
 * Dispatches taps on the login screen's views, by view id, to actions on the owning LoginActivity.
 * These are forwarding to other routes, redrawing captcha views, toggling save-password, and
 * opening the three bottom dialogs with fresh callbacks. It also sends a mobile-number query for a
 * verification code, starts login, cancels, and clears the input fields. Ids it does not know are
 * ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.view.View;

import com.wellebex.armo.sdk.common.busi.trade.stock.TradeUserMobileNoQuery;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.model.TradeType;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

class LoginActivity$9 implements View.OnClickListener {
    final LoginActivity activity;

    LoginActivity$9(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.trade_site_name:
                // The extra is set to false and no finish follows, so this login screen stays on
                // the stack under the forwarded one.
                Intent intent = new Intent();
                intent.putExtra("need_close_login_activity", false);
                ForwardUtils.forward(this.activity, "1-1", intent);
                return;
            case R.id.captcha_view:
                this.activity.captchaView.invalidate();
                return;
            case R.id.save_password:
                // The view's selected state is the flag itself: each tap flips it and shows a
                // toast for the new state.
                if (this.activity.save_password.isSelected()) {
                    this.activity.save_password.setSelected(false);
                    Tool.showToast("不保存密码");
                    return;
                }
                this.activity.save_password.setSelected(true);
                Tool.showToast("保存密码");
                return;
            case R.id.tradetypetext1:
                // A new callback is attached before each show, so the choice made in that showing
                // reports back through this listener's activity.
                this.activity.bottomDialog.setCallback(new LoginActivity$9$1(this));
                this.activity.bottomDialog.show();
                return;
            case R.id.captcha_reload:
                this.activity.affix.invalidate();
                return;
            case R.id.new_account:
                // One channel id opens the account route through the application context. Every
                // other channel forwards to a fixed route from this activity.
                if ("tzyjgtjaqh".equals(Tool.getChannelId())) {
                    ForwardUtils.forwardTo(WinnerApplication.getAppContext(), "gtja_open_account");
                    return;
                } else {
                    ForwardUtils.forwardTo(this.activity, "2-16");
                    return;
                }
            case R.id.getCode:
                String code = this.activity.accountET.getText().toString();
                // idx picks the entry of curTradeType's login inputs, so the spinner's items must
                // line up with that list.
                int idx = this.activity.accountTypeSpinner.getSelectedItemPosition();
                // The warning shows when risk terms exist and the box is unchecked. Like the
                // empty-account check below, it returns, so no query is sent.
                if (!(Tool.isEmpty(this.activity.confirmRiskstr) || this.activity.confirmRisk.isChecked())) {
                    FutureTradeDialog.getInstance().setup(this.activity, 8, this.activity.getResources().getString(R.string.trade_risk_term_check));
                    FutureTradeDialog.getInstance().show();
                    return;
                }
                if (code.length() == 0) {
                    FutureTradeDialog.getInstance().setup(this.activity, 8, this.activity.getResources().getString(R.string.longin_invalid_dialog_text));
                    FutureTradeDialog.getInstance().show();
                    return;
                }
                // The progress dialog goes up before the request is sent. The reply is delivered
                // to the activity's mHandler.
                this.activity.progressDialog.show();
                TradeUserMobileNoQuery userPhone = new TradeUserMobileNoQuery();
                // The chosen login input's password and extra fields become the query's input
                // content and content type. The typed account becomes its account content.
                userPhone.setInputContent(((TradeType.LoginInput) this.activity.curTradeType.getLoginInputs().get(idx)).password);
                userPhone.setContentType(((TradeType.LoginInput) this.activity.curTradeType.getLoginInputs().get(idx)).extra);
                userPhone.setAccountContent(code);
                RequestAPI.sendRequest(userPhone, this.activity.mHandler);
                return;
            case R.id.account_typetext1:
                this.activity.bottomDialogac.setCallback(new LoginActivity$9$2(this));
                this.activity.bottomDialogac.show();
                return;
            case R.id.login_btn:
                // Login validation and sending are left to the activity.
                this.activity.tradeLogin();
                return;
            case R.id.cancel_btn:
                this.activity.finish();
                return;
            case R.id.countertypetext1:
                // Uses LoginActivity$9$3, which records the counter choice and resets dependent
                // fields.
                this.activity.bottomDialogcounter.setCallback(new LoginActivity$9$3(this));
                this.activity.bottomDialogcounter.show();
                return;
            case R.id.text_button:
                // Clears the account, password and safety-password fields only. Dialog selections
                // and captcha state are left as they are.
                this.activity.accountET.setText("");
                this.activity.passwordET.setText("");
                this.activity.safetyPwdET.setText("");
                return;
            default:
                return;
        }
    }
}
