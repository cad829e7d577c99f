/*
 * Handles SwitchView_2_2_11: a toggle does anything only if twoDate row 11 has set_flag "1", and
 * then writes the switch state and the activity's push fields before calling
 * QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$36 implements SwitchView.OnStateChangedListener {

    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$36(MessageCenterSettingActivity messageCenterSettingActivity
    ) {
        activity = messageCenterSettingActivity;
    }

    @Override
    public void toggleToOn() {

        if ("1".equals(activity.twoDate.get(11).getSet_flag())) {

            activity.SwitchView_2_2_11.setOpened(true);
            // The type name comes from row 2 and the sub type from row 11, so both rows are read
            // on each toggle.
            activity.pushTypeName = activity.twoDate.get(2).getMsg_type();
            activity.pushTypeValue = activity.twoDate.get(11).getMsg_sub_type();
            activity.pushTypeIndex = 1;
            activity.infoCenterType = "1_2";
            activity.QueryUnPushMsgTypeClient_2();

        }
    }

    @Override
    public void toggleToOff() {
        // A null or non-"1" flag skips everything, including setOpened(false).
        if ("1".equals(activity.twoDate.get(11).getSet_flag())) {
            activity.SwitchView_2_2_11.setOpened(false);
            activity.pushTypeName = activity.twoDate.get(2).getMsg_type();
            activity.pushTypeValue = activity.twoDate.get(11).getMsg_sub_type();
            activity.pushTypeIndex = 2;
            activity.infoCenterType = "1_2";
            activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
