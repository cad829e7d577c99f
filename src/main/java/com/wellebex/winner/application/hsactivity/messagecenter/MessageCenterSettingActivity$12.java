/*
 * Handles SwitchView_1_1_5: on either toggle it updates the switch, takes pushTypeName from
 * oneDate entry 1 and pushTypeValue from entry 5, sets infoCenterType "1_1", then calls
 * QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$12 implements SwitchView.OnStateChangedListener
{
    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$12(final MessageCenterSettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void toggleToOff() {
        // Guarded by entry 5's set_flag being "1"; any other value, null included, makes the
        // toggle do nothing. oneDate must hold at least six entries.
        if ("1".equals(this.activity.oneDate.get(5).getSet_flag())) {
            this.activity.SwitchView_1_1_5.toggleSwitch(false);
            this.activity.pushTypeName = this.activity.oneDate.get(1).getMsg_type();
            this.activity.pushTypeValue = this.activity.oneDate.get(5).getMsg_sub_type();
            // 2 marks off here and 1 marks on; the fields are assigned before the call.
            this.activity.pushTypeIndex = 2;
            this.activity.infoCenterType = "1_1";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
    
    @Override
    public void toggleToOn() {
        if ("1".equals(this.activity.oneDate.get(5).getSet_flag())) {
            this.activity.SwitchView_1_1_5.toggleSwitch(true);
            this.activity.pushTypeName = this.activity.oneDate.get(1).getMsg_type();
            this.activity.pushTypeValue = this.activity.oneDate.get(5).getMsg_sub_type();
            this.activity.pushTypeIndex = 1;
            this.activity.infoCenterType = "1_1";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
