/*
 * Handles SwitchView_2_2_1: it reads twoDate entry 1 for both pushTypeName and pushTypeValue like
 * the 2_1_1 listener, but writes infoCenterType "1_2" before calling QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$26 implements SwitchView.OnStateChangedListener
{
    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$26(final MessageCenterSettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void toggleToOff() {
        // No-op unless entry 1's set_flag equals "1"; twoDate needs at least two entries. This is
        // the same flag that guards the 2_1_1 listener.
        if ("1".equals(this.activity.twoDate.get(1).getSet_flag())) {
            this.activity.SwitchView_2_2_1.toggleSwitch(false);
            this.activity.pushTypeName = this.activity.twoDate.get(1).getMsg_type();
            this.activity.pushTypeValue = this.activity.twoDate.get(1).getMsg_sub_type();
            // Off writes 2 and on writes 1.
            this.activity.pushTypeIndex = 2;
            this.activity.infoCenterType = "1_2";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
    
    @Override
    public void toggleToOn() {
        if ("1".equals(this.activity.twoDate.get(1).getSet_flag())) {
            this.activity.SwitchView_2_2_1.toggleSwitch(true);
            this.activity.pushTypeName = this.activity.twoDate.get(1).getMsg_type();
            this.activity.pushTypeValue = this.activity.twoDate.get(1).getMsg_sub_type();
            this.activity.pushTypeIndex = 1;
            this.activity.infoCenterType = "1_2";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
