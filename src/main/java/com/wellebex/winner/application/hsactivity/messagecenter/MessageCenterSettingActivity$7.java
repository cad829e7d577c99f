/*
 * Handles state changes on SwitchView_1_2_2, but only when entry 2 of oneDate has set_flag "1". It
 * mirrors the state onto the switch, stores the push type, sub type, direction and group "1_2" on
 * the activity, then calls QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$7 implements SwitchView.OnStateChangedListener {
    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$7(MessageCenterSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void toggleToOn() {
        // Any other set_flag, including null, ignores the toggle. get(2) needs at least three
        // entries in oneDate.
        if ("1".equals(this.activity.oneDate.get(2).getSet_flag())) {
            this.activity.SwitchView_1_2_2.setOpened(true);
            this.activity.pushTypeName = this.activity.oneDate.get(1).getMsg_type();
            this.activity.pushTypeValue = this.activity.oneDate.get(2).getMsg_sub_type();
            // 1 for on, 2 on the off path.
            this.activity.pushTypeIndex = 1;
            // The entry matches SwitchView_1_1_2, so this "1_2" group string is what separates the
            // two.
            this.activity.infoCenterType = "1_2";
            // This runs after the shared fields hold this switch's values, which the handler's
            // message 1 branch reads.
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }

    @Override
    public void toggleToOff() {
        if ("1".equals(this.activity.oneDate.get(2).getSet_flag())) {
            this.activity.SwitchView_1_2_2.setOpened(false);
            this.activity.pushTypeName = this.activity.oneDate.get(1).getMsg_type();
            this.activity.pushTypeValue = this.activity.oneDate.get(2).getMsg_sub_type();
            this.activity.pushTypeIndex = 2;
            this.activity.infoCenterType = "1_2";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
