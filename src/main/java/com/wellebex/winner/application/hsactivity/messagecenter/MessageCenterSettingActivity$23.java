/*
 * Handles SwitchView_2_1_10: it reads twoDate entry 2 for pushTypeName and entry 10 for
 * pushTypeValue, sets infoCenterType "1_1", updates the switch, then calls
 * QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$23 implements SwitchView.OnStateChangedListener
{
    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$23(final MessageCenterSettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void toggleToOff() {
        // No-op unless entry 10's set_flag equals "1"; get(10) needs eleven entries in twoDate.
        if ("1".equals(this.activity.twoDate.get(10).getSet_flag())) {
            this.activity.SwitchView_2_1_10.toggleSwitch(false);
            this.activity.pushTypeName = this.activity.twoDate.get(2).getMsg_type();
            this.activity.pushTypeValue = this.activity.twoDate.get(10).getMsg_sub_type();
            // Off writes 2 and on writes 1, the only field apart from the boolean that differs
            // between the two handlers.
            this.activity.pushTypeIndex = 2;
            this.activity.infoCenterType = "1_1";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
    
    @Override
    public void toggleToOn() {
        if ("1".equals(this.activity.twoDate.get(10).getSet_flag())) {
            this.activity.SwitchView_2_1_10.toggleSwitch(true);
            this.activity.pushTypeName = this.activity.twoDate.get(2).getMsg_type();
            this.activity.pushTypeValue = this.activity.twoDate.get(10).getMsg_sub_type();
            this.activity.pushTypeIndex = 1;
            this.activity.infoCenterType = "1_1";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
