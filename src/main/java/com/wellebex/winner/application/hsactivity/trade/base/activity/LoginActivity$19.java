/*
 * Handles the dialog's confirm click by sending a special-user verification request. It reads the
 * account, the password, the dialog's input and the selected login input into a
 * TradeSpecialUserVerifyPacket. It sends the packet with the activity's mHandler as the reply
 * target, then closes the dialog and shows a progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.wellebex.armo.sdk.common.busi.trade.stock.TradeSpecialUserVerifyPacket;
import com.wellebex.winner.model.TradeType;
import com.wellebex.winner.network.RequestAPI;

class LoginActivity$19 implements DialogInterface.OnClickListener {
    final LoginActivity activity;
    final EditText input;

    LoginActivity$19(LoginActivity loginActivity, EditText editText) {
        this.activity = loginActivity;
        this.input = editText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String account = this.activity.accountET.getText().toString();
        // The entered ID number is stored on the activity as well as in the packet, so later
        // activity code can read idNo.
        this.activity.idNo = this.input.getText().toString();
        // This spinner position indexes curTradeType.getLoginInputs(), so it must lie within that
        // list or get throws IndexOutOfBoundsException.
        int selectedItemPosition = this.activity.accountTypeSpinner.getSelectedItemPosition();
        TradeSpecialUserVerifyPacket tradeSpecialUserVerifyPacket = new TradeSpecialUserVerifyPacket();
        tradeSpecialUserVerifyPacket.setIdNo(this.activity.idNo);
        tradeSpecialUserVerifyPacket.setIdKind(this.activity.kindID);
        tradeSpecialUserVerifyPacket.setMobileTelephone(this.activity.phoneNum);
        tradeSpecialUserVerifyPacket.setAccountContent(account);
        tradeSpecialUserVerifyPacket.setPassword(this.activity.passwordET.getText().toString());
        // The input content is taken from the LoginInput password field, and the content type from
        // its extra field.
        tradeSpecialUserVerifyPacket.setInputContent(((TradeType.LoginInput) this.activity.curTradeType.getLoginInputs().get(selectedItemPosition)).password);
        tradeSpecialUserVerifyPacket.setContentType(((TradeType.LoginInput) this.activity.curTradeType.getLoginInputs().get(selectedItemPosition)).extra);
        RequestAPI.sendRequest(tradeSpecialUserVerifyPacket, this.activity.mHandler);
        dialogInterface.dismiss();
        this.activity.showProgressDialog();
    }
}
