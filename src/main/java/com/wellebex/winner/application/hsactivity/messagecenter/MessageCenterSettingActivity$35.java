/*
 * Listener for SwitchView_2_2_10: when twoDate row 10 carries set_flag "1", a toggle sets the
 * switch, records row 2's msg_type, row 10's msg_sub_type, direction 1 or 2 and category "1_2",
 * then calls QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$35 implements SwitchView.OnStateChangedListener {

    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$35(MessageCenterSettingActivity messageCenterSettingActivity
    ) {
        activity = messageCenterSettingActivity;
    }

    @Override
    public void toggleToOn() {

        // Row 10 must exist when this runs, so twoDate needs at least eleven entries.
        if ("1".equals(activity.twoDate.get(10).getSet_flag())) {

            activity.SwitchView_2_2_10.setOpened(true);
            activity.pushTypeName = activity.twoDate.get(2).getMsg_type();
            activity.pushTypeValue = activity.twoDate.get(10).getMsg_sub_type();
            activity.pushTypeIndex = 1;
            activity.infoCenterType = "1_2";
            activity.QueryUnPushMsgTypeClient_2();

        }
    }

    @Override
    public void toggleToOff() {
        if ("1".equals(activity.twoDate.get(10).getSet_flag())) {
            activity.SwitchView_2_2_10.setOpened(false);
            activity.pushTypeName = activity.twoDate.get(2).getMsg_type();
            activity.pushTypeValue = activity.twoDate.get(10).getMsg_sub_type();
            // Value 2 means off, and the matching on handler writes 1.
            activity.pushTypeIndex = 2;
            activity.infoCenterType = "1_2";
            activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
