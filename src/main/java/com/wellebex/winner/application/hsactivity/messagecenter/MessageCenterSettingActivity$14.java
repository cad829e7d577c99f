/*
 * Handles SwitchView_2_1_1: each toggle calls toggleSwitch with the new state, takes both
 * pushTypeName and pushTypeValue from twoDate entry 1, sets infoCenterType "1_1", then calls
 * QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$14 implements SwitchView.OnStateChangedListener
{
    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$14(final MessageCenterSettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void toggleToOff() {
        // No-op unless entry 1's set_flag is exactly "1"; twoDate needs at least two entries.
        if ("1".equals(this.activity.twoDate.get(1).getSet_flag())) {
            this.activity.SwitchView_2_1_1.toggleSwitch(false);
            this.activity.pushTypeName = this.activity.twoDate.get(1).getMsg_type();
            this.activity.pushTypeValue = this.activity.twoDate.get(1).getMsg_sub_type();
            // Off stores 2 and on stores 1; all four fields are written before the query call
            // reads the activity.
            this.activity.pushTypeIndex = 2;
            this.activity.infoCenterType = "1_1";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
    
    @Override
    public void toggleToOn() {
        if ("1".equals(this.activity.twoDate.get(1).getSet_flag())) {
            this.activity.SwitchView_2_1_1.toggleSwitch(true);
            this.activity.pushTypeName = this.activity.twoDate.get(1).getMsg_type();
            this.activity.pushTypeValue = this.activity.twoDate.get(1).getMsg_sub_type();
            this.activity.pushTypeIndex = 1;
            this.activity.infoCenterType = "1_1";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
