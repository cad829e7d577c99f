/*
 * Handles SwitchView_3_1_2 toggles only when threeDate row 2 has set_flag "1", and then writes the
 * switch state, row 1's msg_type, row 2's msg_sub_type, direction and category "1_1" before
 * calling QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$39 implements SwitchView.OnStateChangedListener {

    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$39(MessageCenterSettingActivity messageCenterSettingActivity
    ) {
        activity = messageCenterSettingActivity;
    }

    @Override
    public void toggleToOn() {

        if ("1".equals(activity.threeDate.get(2).getSet_flag())) {

            activity.SwitchView_3_1_2.setOpened(true);
            // In this group row 1 supplies the type name, so for example toggling here pairs row
            // 1's msg_type with row 2's msg_sub_type.
            activity.pushTypeName = activity.threeDate.get(1).getMsg_type();
            activity.pushTypeValue = activity.threeDate.get(2).getMsg_sub_type();
            activity.pushTypeIndex = 1;
            activity.infoCenterType = "1_1";
            activity.QueryUnPushMsgTypeClient_2();

        }
    }

    @Override
    public void toggleToOff() {
        if ("1".equals(activity.threeDate.get(2).getSet_flag())) {
            activity.SwitchView_3_1_2.setOpened(false);
            activity.pushTypeName = activity.threeDate.get(1).getMsg_type();
            activity.pushTypeValue = activity.threeDate.get(2).getMsg_sub_type();
            // 2 marks off, and the on handler writes 1.
            activity.pushTypeIndex = 2;
            activity.infoCenterType = "1_1";
            activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
