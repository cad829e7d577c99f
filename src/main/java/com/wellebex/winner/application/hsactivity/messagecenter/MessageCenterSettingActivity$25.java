/*
 * Handles SwitchView_2_1_12: on either toggle it updates the switch, takes pushTypeName from
 * twoDate entry 2 and pushTypeValue from entry 12, sets infoCenterType "1_1", then calls
 * QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$25 implements SwitchView.OnStateChangedListener
{
    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$25(final MessageCenterSettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void toggleToOff() {
        // Guarded by entry 12's set_flag being "1"; get(12) needs thirteen entries, the highest
        // index any of these listeners reads.
        if ("1".equals(this.activity.twoDate.get(12).getSet_flag())) {
            this.activity.SwitchView_2_1_12.toggleSwitch(false);
            this.activity.pushTypeName = this.activity.twoDate.get(2).getMsg_type();
            this.activity.pushTypeValue = this.activity.twoDate.get(12).getMsg_sub_type();
            // Off stores 2 and on stores 1; the fields are set before the call.
            this.activity.pushTypeIndex = 2;
            this.activity.infoCenterType = "1_1";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
    
    @Override
    public void toggleToOn() {
        if ("1".equals(this.activity.twoDate.get(12).getSet_flag())) {
            this.activity.SwitchView_2_1_12.toggleSwitch(true);
            this.activity.pushTypeName = this.activity.twoDate.get(2).getMsg_type();
            this.activity.pushTypeValue = this.activity.twoDate.get(12).getMsg_sub_type();
            this.activity.pushTypeIndex = 1;
            this.activity.infoCenterType = "1_1";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
