/*
 * Handles SwitchView_1_2_4 the same way as the 1_1_4 listener: it reads oneDate entries 1 and 4
 * but writes infoCenterType "1_2", then calls QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$11 implements SwitchView.OnStateChangedListener
{
    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$11(final MessageCenterSettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void toggleToOff() {
        // Both directions act only when entry 4's set_flag is exactly "1"; otherwise the switch
        // and the fields are left untouched. The get(4) call needs five entries.
        if ("1".equals(this.activity.oneDate.get(4).getSet_flag())) {
            this.activity.SwitchView_1_2_4.toggleSwitch(false);
            this.activity.pushTypeName = this.activity.oneDate.get(1).getMsg_type();
            this.activity.pushTypeValue = this.activity.oneDate.get(4).getMsg_sub_type();
            // Off writes 2 and on writes 1, the only difference between the two handlers apart
            // from the boolean.
            this.activity.pushTypeIndex = 2;
            this.activity.infoCenterType = "1_2";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
    
    @Override
    public void toggleToOn() {
        if ("1".equals(this.activity.oneDate.get(4).getSet_flag())) {
            this.activity.SwitchView_1_2_4.toggleSwitch(true);
            this.activity.pushTypeName = this.activity.oneDate.get(1).getMsg_type();
            this.activity.pushTypeValue = this.activity.oneDate.get(4).getMsg_sub_type();
            this.activity.pushTypeIndex = 1;
            this.activity.infoCenterType = "1_2";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
