/*
 * Handles SwitchView_2_1_3: each toggle mirrors the state onto the switch, takes pushTypeName from
 * twoDate entry 2 and pushTypeValue from entry 3, sets infoCenterType "1_1", then calls
 * QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$16 implements SwitchView.OnStateChangedListener
{
    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$16(final MessageCenterSettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void toggleToOff() {
        // Runs only when entry 3's set_flag equals "1"; get(3) needs four entries in twoDate.
        if ("1".equals(this.activity.twoDate.get(3).getSet_flag())) {
            this.activity.SwitchView_2_1_3.toggleSwitch(false);
            this.activity.pushTypeName = this.activity.twoDate.get(2).getMsg_type();
            this.activity.pushTypeValue = this.activity.twoDate.get(3).getMsg_sub_type();
            // Off writes 2 and on writes 1; the fields must be set before the query call, which
            // comes last.
            this.activity.pushTypeIndex = 2;
            this.activity.infoCenterType = "1_1";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
    
    @Override
    public void toggleToOn() {
        if ("1".equals(this.activity.twoDate.get(3).getSet_flag())) {
            this.activity.SwitchView_2_1_3.toggleSwitch(true);
            this.activity.pushTypeName = this.activity.twoDate.get(2).getMsg_type();
            this.activity.pushTypeValue = this.activity.twoDate.get(3).getMsg_sub_type();
            this.activity.pushTypeIndex = 1;
            this.activity.infoCenterType = "1_1";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
