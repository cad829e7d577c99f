/*
 * Handles SwitchView_2_1_2: on either toggle it updates the switch, takes pushTypeName from
 * twoDate entry 1 and pushTypeValue from entry 2, sets infoCenterType "1_1", then calls
 * QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$15 implements SwitchView.OnStateChangedListener
{
    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$15(final MessageCenterSettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void toggleToOff() {
        // The guard checks entry 2's set_flag for "1"; a null or other flag leaves everything
        // untouched. twoDate needs three entries.
        if ("1".equals(this.activity.twoDate.get(2).getSet_flag())) {
            this.activity.SwitchView_2_1_2.toggleSwitch(false);
            // Entries that MessageCenterSettingActivity$1 adds to twoDate all have msg_type "2",
            // so entry 1 gives the same name as entry 2.
            this.activity.pushTypeName = this.activity.twoDate.get(1).getMsg_type();
            this.activity.pushTypeValue = this.activity.twoDate.get(2).getMsg_sub_type();
            // 2 for off, 1 for on.
            this.activity.pushTypeIndex = 2;
            this.activity.infoCenterType = "1_1";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
    
    @Override
    public void toggleToOn() {
        if ("1".equals(this.activity.twoDate.get(2).getSet_flag())) {
            this.activity.SwitchView_2_1_2.toggleSwitch(true);
            this.activity.pushTypeName = this.activity.twoDate.get(1).getMsg_type();
            this.activity.pushTypeValue = this.activity.twoDate.get(2).getMsg_sub_type();
            this.activity.pushTypeIndex = 1;
            this.activity.infoCenterType = "1_1";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
