/*
 * Handles state changes on SwitchView_1_2_1, but only when entry 1 of oneDate has set_flag "1". It
 * mirrors the state onto the switch, stores the push type, sub type, direction and group "1_2" on
 * the activity, then calls QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$5 implements SwitchView.OnStateChangedListener {
    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$5(MessageCenterSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void toggleToOn() {
        // Any other set_flag, including null, makes the toggle a no-op. get(1) needs at least two
        // entries in oneDate.
        if ("1".equals(this.activity.oneDate.get(1).getSet_flag())) {
            this.activity.SwitchView_1_2_1.setOpened(true);
            this.activity.pushTypeName = this.activity.oneDate.get(1).getMsg_type();
            // Here both the type name and the sub type come from entry 1, because this switch's
            // own entry is also the shared type entry.
            this.activity.pushTypeValue = this.activity.oneDate.get(1).getMsg_sub_type();
            // 1 marks switching on; the off path writes 2.
            this.activity.pushTypeIndex = 1;
            this.activity.infoCenterType = "1_2";
            // The fields are written first, so the handler's message 1 branch sees this switch's
            // values.
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }

    @Override
    public void toggleToOff() {
        if ("1".equals(this.activity.oneDate.get(1).getSet_flag())) {
            this.activity.SwitchView_1_2_1.setOpened(false);
            this.activity.pushTypeName = this.activity.oneDate.get(1).getMsg_type();
            this.activity.pushTypeValue = this.activity.oneDate.get(1).getMsg_sub_type();
            this.activity.pushTypeIndex = 2;
            this.activity.infoCenterType = "1_2";
            this.activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
