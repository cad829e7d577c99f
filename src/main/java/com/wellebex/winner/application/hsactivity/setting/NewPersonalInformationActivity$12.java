/*
 * Handler that updates two parts of the screen from one message. Any message whose obj is an
 * INetworkEvent has corp_risk_level read from its body as a TablePacket and shown in riskTv with a
 * C prefix, whatever its what code. Codes 1111 and 2222, which NewPersonalInformationActivity$1
 * sends, pick the label given to updateBindUI.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

class NewPersonalInformationActivity$12 extends Handler {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivity$12(NewPersonalInformationActivity newPersonalInformationActivity) {
        this.activity = newPersonalInformationActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj != null && (msg.obj instanceof INetworkEvent)) {
            this.activity.riskTv.setText("C" + new TablePacket(((INetworkEvent) msg.obj).getMessageBody()).getStringValue("corp_risk_level"));
        }

        switch (msg.what) {
            case 1111 :
                this.activity.updateBindUI("解绑");
                break;
            case 2222 :{
                this.activity.updateBindUI("绑定");
                break;
            }
            default :{
                break;
            }
        }

    }
}
