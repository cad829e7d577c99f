/*
 * Reacts to SwitchView_3_1_3 toggles when threeDate row 3 has set_flag "1", filling the activity's
 * push fields from rows 1 and 3 with category "1_1", then calling QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$40 implements SwitchView.OnStateChangedListener {

    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$40(MessageCenterSettingActivity messageCenterSettingActivity
    ) {
        activity = messageCenterSettingActivity;
    }

    @Override
    public void toggleToOn() {

        // Row 3 gates this switch, so threeDate must hold at least four rows.
        if ("1".equals(activity.threeDate.get(3).getSet_flag())) {

            activity.SwitchView_3_1_3.setOpened(true);
            activity.pushTypeName = activity.threeDate.get(1).getMsg_type();
            activity.pushTypeValue = activity.threeDate.get(3).getMsg_sub_type();
            activity.pushTypeIndex = 1;
            activity.infoCenterType = "1_1";
            activity.QueryUnPushMsgTypeClient_2();

        }
    }

    @Override
    public void toggleToOff() {
        if ("1".equals(activity.threeDate.get(3).getSet_flag())) {
            activity.SwitchView_3_1_3.setOpened(false);
            activity.pushTypeName = activity.threeDate.get(1).getMsg_type();
            activity.pushTypeValue = activity.threeDate.get(3).getMsg_sub_type();
            // The write order matters only in that all four fields are set before the query call,
            // which sees direction 2 here.
            activity.pushTypeIndex = 2;
            activity.infoCenterType = "1_1";
            activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
