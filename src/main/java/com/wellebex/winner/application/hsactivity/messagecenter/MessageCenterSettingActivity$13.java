/*
 * Handles SwitchView_1_2_5: it reads oneDate entries 1 and 5 like the 1_1_5 listener but writes
 * infoCenterType "1_2" before calling QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$13 implements SwitchView.OnStateChangedListener
{
    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$13(final MessageCenterSettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void toggleToOff() {
        // Acts only when entry 5's set_flag equals "1"; get(5) needs six entries in oneDate.
        if ("1".equals(this.activity.oneDate.get(5).getSet_flag())) {
            this.activity.SwitchView_1_2_5.toggleSwitch(false);
            // Entries that MessageCenterSettingActivity$1 adds to oneDate all carry msg_type "1",
            // so this yields "1" whichever entry is used.
            this.activity.pushTypeName = this.activity.oneDate.get(1).getMsg_type();
            this.activity.pushTypeValue = this.activity.oneDate.get(5).getMsg_sub_type();
            // Off sets 2 and on sets 1.
            this.activity.pushTypeIndex = 2;
            this.activity.infoCenterType = "1_2";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
    
    @Override
    public void toggleToOn() {
        if ("1".equals(this.activity.oneDate.get(5).getSet_flag())) {
            this.activity.SwitchView_1_2_5.toggleSwitch(true);
            this.activity.pushTypeName = this.activity.oneDate.get(1).getMsg_type();
            this.activity.pushTypeValue = this.activity.oneDate.get(5).getMsg_sub_type();
            this.activity.pushTypeIndex = 1;
            this.activity.infoCenterType = "1_2";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
