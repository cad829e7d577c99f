/*
 * Handler for the results of packets sent through MacsNetManager; each message carries an
 * INetworkEvent. With return code 0, function 719088 shows success and switches to login mode with
 * the home button hidden. Functions 719903 and 869913 open the home screen using the typed phone
 * and password, the checkbox states and the account fields stored on the activity. A nonzero code
 * for 719903 either resends as an 869913 packet or shows the server's error text. Every other
 * failure shows a wrong-phone-or-password toast.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.utils.ToastHelper;

class NewYALoginActivity$27 extends Handler {
    final NewYALoginActivity this$0;

    NewYALoginActivity$27(NewYALoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void handleMessage(Message message) {
        INetworkEvent iNetworkEvent = (INetworkEvent) message.obj;
        int functionId;
        if (iNetworkEvent.getReturnCode() == 0) {
            functionId = iNetworkEvent.getFunctionId();
            if (functionId != 719088) {
                if (functionId != 719903) {
                    // With return code 0, any other function id fails all three checks and returns
                    // without doing anything.
                    if (functionId == 869913) {
                        String rememberAccount = this.this$0.rememberAccountBox.isChecked() ? "true" : "false";
                        String autoLogin = this.this$0.autoLoginBox.isChecked() ? "true" : "false";
                        String phone = this.this$0.edit_phone.getText().toString().trim();
                        String password = this.this$0.edit_password.getText().toString().trim();
                        this.this$0.openHome(rememberAccount, autoLogin, phone, password, this.this$0.clientIdt, this.this$0.fund_account, this.this$0.name, this.this$0.userID);
                    }
                } else {
                    String rememberAccount = this.this$0.rememberAccountBox.isChecked() ? "true" : "false";
                    String autoLogin = this.this$0.autoLoginBox.isChecked() ? "true" : "false";
                    String phone = this.this$0.edit_phone.getText().toString().trim();
                    String password = this.this$0.edit_password.getText().toString().trim();
                    this.this$0.openHome(rememberAccount, autoLogin, phone, password, this.this$0.clientIdt, this.this$0.fund_account, this.this$0.name, this.this$0.userID);
                }
            } else {
                ToastHelper.showSuccess();
                this.this$0.setCustomeTitle("登录");
                this.this$0.homeBtn.setVisibility(View.GONE);
                this.this$0.LOGIN_TYPE = "LOGIN";
                this.this$0.switchtype();
            }
            return;
        } else if (iNetworkEvent.getFunctionId() == 719903) {
            // Codes below 10000 or above 1000000, such as 500 or 2000000, send the follow-up
            // packet. A code from 10000 to 1000000 inclusive, such as 20000, only shows the error
            // text.
            if (iNetworkEvent.getReturnCode() < 10000 || iNetworkEvent.getReturnCode() > 1000000) {
                String password = this.this$0.edit_password.getText().toString().trim();
                // The follow-up uses the activity's clientIdt and the typed password, and its
                // result goes to tyHandler. operatorlist must hold at least three entries, or
                // get() throws.
                TablePacket tablePacket = new TablePacket(27, 869913);
                tablePacket.putString("client_id", this.this$0.clientIdt);
                tablePacket.putString("auth_password", password);
                tablePacket.putString("op_station", WinnerApplication.getInstance().getParamConfig().getParam("future_level_mac"));
                tablePacket.putString("operator_no", (String) this.this$0.operatorlist.get(0));
                tablePacket.putString("op_password", (String) this.this$0.operatorlist.get(1));
                tablePacket.putString("op_branch_no", (String) this.this$0.operatorlist.get(2));
                MacsNetManager.sendPacket(tablePacket, this.this$0.tyHandler);
                return;
            } else {
                Tool.showToast(iNetworkEvent.getErrorInfo());
                return;
            }
        }
        Tool.showToast("手机号或密码错误");
    }
}
