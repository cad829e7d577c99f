/*
 * Handles SwitchView_2_1_9: each toggle mirrors the state onto the switch, takes pushTypeName from
 * twoDate entry 2 and pushTypeValue from entry 9, sets infoCenterType "1_1", then calls
 * QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$22 implements SwitchView.OnStateChangedListener
{
    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$22(final MessageCenterSettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void toggleToOff() {
        // The guard requires entry 9's set_flag to be exactly "1"; twoDate must hold ten entries.
        if ("1".equals(this.activity.twoDate.get(9).getSet_flag())) {
            this.activity.SwitchView_2_1_9.toggleSwitch(false);
            this.activity.pushTypeName = this.activity.twoDate.get(2).getMsg_type();
            this.activity.pushTypeValue = this.activity.twoDate.get(9).getMsg_sub_type();
            // Off sets 2 and on sets 1; the query call runs only after all four fields hold this
            // switch's values.
            this.activity.pushTypeIndex = 2;
            this.activity.infoCenterType = "1_1";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
    
    @Override
    public void toggleToOn() {
        if ("1".equals(this.activity.twoDate.get(9).getSet_flag())) {
            this.activity.SwitchView_2_1_9.toggleSwitch(true);
            this.activity.pushTypeName = this.activity.twoDate.get(2).getMsg_type();
            this.activity.pushTypeValue = this.activity.twoDate.get(9).getMsg_sub_type();
            this.activity.pushTypeIndex = 1;
            this.activity.infoCenterType = "1_1";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
