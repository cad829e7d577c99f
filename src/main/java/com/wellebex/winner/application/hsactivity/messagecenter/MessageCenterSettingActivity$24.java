/*
 * Handles SwitchView_2_1_11: each toggle calls toggleSwitch with the new state, fills the push
 * fields from twoDate entries 2 and 11 with infoCenterType "1_1", then calls
 * QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$24 implements SwitchView.OnStateChangedListener
{
    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$24(final MessageCenterSettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void toggleToOff() {
        // Acts only when entry 11's set_flag is exactly "1", and a null flag also fails; twoDate
        // needs twelve entries.
        if ("1".equals(this.activity.twoDate.get(11).getSet_flag())) {
            this.activity.SwitchView_2_1_11.toggleSwitch(false);
            this.activity.pushTypeName = this.activity.twoDate.get(2).getMsg_type();
            this.activity.pushTypeValue = this.activity.twoDate.get(11).getMsg_sub_type();
            // 2 marks off and 1 marks on; all fields are assigned before the query call.
            this.activity.pushTypeIndex = 2;
            this.activity.infoCenterType = "1_1";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
    
    @Override
    public void toggleToOn() {
        if ("1".equals(this.activity.twoDate.get(11).getSet_flag())) {
            this.activity.SwitchView_2_1_11.toggleSwitch(true);
            this.activity.pushTypeName = this.activity.twoDate.get(2).getMsg_type();
            this.activity.pushTypeValue = this.activity.twoDate.get(11).getMsg_sub_type();
            this.activity.pushTypeIndex = 1;
            this.activity.infoCenterType = "1_1";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
