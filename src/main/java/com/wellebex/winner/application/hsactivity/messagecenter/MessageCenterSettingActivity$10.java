/*
 * Handles SwitchView_1_1_4: each toggle calls toggleSwitch with the new state, fills the
 * activity's shared push fields from oneDate entries 1 and 4 with infoCenterType "1_1", then calls
 * QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$10 implements SwitchView.OnStateChangedListener
{
    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$10(final MessageCenterSettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void toggleToOff() {
        // No-op unless entry 4's set_flag equals "1", and a null flag fails as well; oneDate needs
        // at least five entries here.
        if ("1".equals(this.activity.oneDate.get(4).getSet_flag())) {
            this.activity.SwitchView_1_1_4.toggleSwitch(false);
            this.activity.pushTypeName = this.activity.oneDate.get(1).getMsg_type();
            this.activity.pushTypeValue = this.activity.oneDate.get(4).getMsg_sub_type();
            // Off stores 2 and on stores 1; every field is set before the query call.
            this.activity.pushTypeIndex = 2;
            this.activity.infoCenterType = "1_1";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
    
    @Override
    public void toggleToOn() {
        if ("1".equals(this.activity.oneDate.get(4).getSet_flag())) {
            this.activity.SwitchView_1_1_4.toggleSwitch(true);
            this.activity.pushTypeName = this.activity.oneDate.get(1).getMsg_type();
            this.activity.pushTypeValue = this.activity.oneDate.get(4).getMsg_sub_type();
            this.activity.pushTypeIndex = 1;
            this.activity.infoCenterType = "1_1";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
