/*
 * Handles SwitchView_2_1_6: on either toggle it updates the switch, reads twoDate entry 2 for
 * pushTypeName and entry 6 for pushTypeValue, sets infoCenterType "1_1", then calls
 * QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$19 implements SwitchView.OnStateChangedListener
{
    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$19(final MessageCenterSettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void toggleToOff() {
        // Guarded by entry 6's set_flag being exactly "1"; with fewer than seven entries in
        // twoDate, get(6) throws instead.
        if ("1".equals(this.activity.twoDate.get(6).getSet_flag())) {
            this.activity.SwitchView_2_1_6.toggleSwitch(false);
            this.activity.pushTypeName = this.activity.twoDate.get(2).getMsg_type();
            this.activity.pushTypeValue = this.activity.twoDate.get(6).getMsg_sub_type();
            // Off writes 2 and on writes 1; the query call comes after every field is set.
            this.activity.pushTypeIndex = 2;
            this.activity.infoCenterType = "1_1";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
    
    @Override
    public void toggleToOn() {
        if ("1".equals(this.activity.twoDate.get(6).getSet_flag())) {
            this.activity.SwitchView_2_1_6.toggleSwitch(true);
            this.activity.pushTypeName = this.activity.twoDate.get(2).getMsg_type();
            this.activity.pushTypeValue = this.activity.twoDate.get(6).getMsg_sub_type();
            this.activity.pushTypeIndex = 1;
            this.activity.infoCenterType = "1_1";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
