/*
 * Handles SwitchView_2_1_8: on either toggle it updates the switch, fills the shared push fields
 * from twoDate entries 2 and 8 with infoCenterType "1_1", then calls QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$21 implements SwitchView.OnStateChangedListener
{
    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$21(final MessageCenterSettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void toggleToOff() {
        // Acts only when entry 8's set_flag equals "1", and a null flag fails as well; get(8)
        // needs nine entries.
        if ("1".equals(this.activity.twoDate.get(8).getSet_flag())) {
            this.activity.SwitchView_2_1_8.toggleSwitch(false);
            // Every entry added to twoDate by MessageCenterSettingActivity$1 has msg_type "2", so
            // this reads "2".
            this.activity.pushTypeName = this.activity.twoDate.get(2).getMsg_type();
            this.activity.pushTypeValue = this.activity.twoDate.get(8).getMsg_sub_type();
            // 2 for off, 1 for on.
            this.activity.pushTypeIndex = 2;
            this.activity.infoCenterType = "1_1";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
    
    @Override
    public void toggleToOn() {
        if ("1".equals(this.activity.twoDate.get(8).getSet_flag())) {
            this.activity.SwitchView_2_1_8.toggleSwitch(true);
            this.activity.pushTypeName = this.activity.twoDate.get(2).getMsg_type();
            this.activity.pushTypeValue = this.activity.twoDate.get(8).getMsg_sub_type();
            this.activity.pushTypeIndex = 1;
            this.activity.infoCenterType = "1_1";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
