/*
 * Listener for SwitchView_2_2_4: when twoDate row 4 has set_flag "1", a toggle sets the switch,
 * stores row 2's msg_type and row 4's msg_sub_type, marks direction and category "1_2", and calls
 * QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$29 implements SwitchView.OnStateChangedListener {

    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$29(MessageCenterSettingActivity messageCenterSettingActivity
    ) {
        activity = messageCenterSettingActivity;
    }

    @Override
    public void toggleToOn() {

        // The gate reads row 4, so twoDate must hold at least five rows by the time the user
        // toggles.
        if ("1".equals(activity.twoDate.get(4).getSet_flag())) {

            activity.SwitchView_2_2_4.setOpened(true);
            activity.pushTypeName = activity.twoDate.get(2).getMsg_type();
            activity.pushTypeValue = activity.twoDate.get(4).getMsg_sub_type();
            activity.pushTypeIndex = 1;
            activity.infoCenterType = "1_2";
            activity.QueryUnPushMsgTypeClient_2();

        }
    }

    @Override
    public void toggleToOff() {
        if ("1".equals(activity.twoDate.get(4).getSet_flag())) {
            activity.SwitchView_2_2_4.setOpened(false);
            activity.pushTypeName = activity.twoDate.get(2).getMsg_type();
            activity.pushTypeValue = activity.twoDate.get(4).getMsg_sub_type();
            // A value of 2 marks the off direction, and toggleToOn writes 1.
            activity.pushTypeIndex = 2;
            activity.infoCenterType = "1_2";
            activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
