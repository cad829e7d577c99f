/*
 * Listener for SwitchView_2_2_12: when twoDate row 12's set_flag is "1", each toggle sets the
 * switch, stores row 2's msg_type and row 12's msg_sub_type, direction 1 or 2 and category "1_2",
 * then calls QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$37 implements SwitchView.OnStateChangedListener {

    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$37(MessageCenterSettingActivity messageCenterSettingActivity
    ) {
        activity = messageCenterSettingActivity;
    }

    @Override
    public void toggleToOn() {

        // This is the highest index read in this group, so twoDate needs at least thirteen rows.
        if ("1".equals(activity.twoDate.get(12).getSet_flag())) {

            activity.SwitchView_2_2_12.setOpened(true);
            activity.pushTypeName = activity.twoDate.get(2).getMsg_type();
            activity.pushTypeValue = activity.twoDate.get(12).getMsg_sub_type();
            activity.pushTypeIndex = 1;
            activity.infoCenterType = "1_2";
            activity.QueryUnPushMsgTypeClient_2();

        }
    }

    @Override
    public void toggleToOff() {
        if ("1".equals(activity.twoDate.get(12).getSet_flag())) {
            activity.SwitchView_2_2_12.setOpened(false);
            activity.pushTypeName = activity.twoDate.get(2).getMsg_type();
            activity.pushTypeValue = activity.twoDate.get(12).getMsg_sub_type();
            activity.pushTypeIndex = 2;
            // Every field is assigned before the call, and only pushTypeIndex differs from the on
            // path.
            activity.infoCenterType = "1_2";
            activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
