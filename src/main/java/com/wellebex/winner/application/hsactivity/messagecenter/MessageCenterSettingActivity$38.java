/*
 * Listener for SwitchView_3_1_1: when threeDate row 1 has set_flag "1", a toggle sets the switch,
 * copies row 1's msg_type and msg_sub_type into the activity, marks direction 1 or 2 with category
 * "1_1", and calls QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$38 implements SwitchView.OnStateChangedListener {

    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$38(MessageCenterSettingActivity messageCenterSettingActivity
    ) {
        activity = messageCenterSettingActivity;
    }

    @Override
    public void toggleToOn() {

        // The string literal goes first, so a null flag is treated as not "1" and the toggle does
        // nothing.
        if ("1".equals(activity.threeDate.get(1).getSet_flag())) {

            activity.SwitchView_3_1_1.setOpened(true);
            activity.pushTypeName = activity.threeDate.get(1).getMsg_type();
            activity.pushTypeValue = activity.threeDate.get(1).getMsg_sub_type();
            activity.pushTypeIndex = 1;
            activity.infoCenterType = "1_1";
            activity.QueryUnPushMsgTypeClient_2();

        }
    }

    @Override
    public void toggleToOff() {
        if ("1".equals(activity.threeDate.get(1).getSet_flag())) {
            activity.SwitchView_3_1_1.setOpened(false);
            activity.pushTypeName = activity.threeDate.get(1).getMsg_type();
            activity.pushTypeValue = activity.threeDate.get(1).getMsg_sub_type();
            activity.pushTypeIndex = 2;
            // Unlike the twoDate listeners, this one stores category "1_1".
            activity.infoCenterType = "1_1";
            activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
