/*
 * Handles SwitchView_2_1_4: it reads twoDate entry 2 for pushTypeName and entry 4 for
 * pushTypeValue, sets infoCenterType "1_1", updates the switch, then calls
 * QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$17 implements SwitchView.OnStateChangedListener
{
    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$17(final MessageCenterSettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void toggleToOff() {
        // Both handlers do nothing unless entry 4's set_flag is "1", and a null flag fails too.
        // twoDate must hold at least five entries.
        if ("1".equals(this.activity.twoDate.get(4).getSet_flag())) {
            this.activity.SwitchView_2_1_4.toggleSwitch(false);
            this.activity.pushTypeName = this.activity.twoDate.get(2).getMsg_type();
            this.activity.pushTypeValue = this.activity.twoDate.get(4).getMsg_sub_type();
            // Off stores 2 and on stores 1, the only field that differs between the two
            // directions.
            this.activity.pushTypeIndex = 2;
            this.activity.infoCenterType = "1_1";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
    
    @Override
    public void toggleToOn() {
        if ("1".equals(this.activity.twoDate.get(4).getSet_flag())) {
            this.activity.SwitchView_2_1_4.toggleSwitch(true);
            this.activity.pushTypeName = this.activity.twoDate.get(2).getMsg_type();
            this.activity.pushTypeValue = this.activity.twoDate.get(4).getMsg_sub_type();
            this.activity.pushTypeIndex = 1;
            this.activity.infoCenterType = "1_1";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
