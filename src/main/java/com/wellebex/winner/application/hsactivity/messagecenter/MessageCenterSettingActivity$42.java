/*
 * Handles SwitchView_3_1_5: when threeDate row 5 has set_flag "1", a toggle writes the switch
 * state and the push fields from rows 1 and 5 with category "1_1", then calls
 * QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$42 implements SwitchView.OnStateChangedListener {

    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$42(MessageCenterSettingActivity messageCenterSettingActivity
    ) {
        activity = messageCenterSettingActivity;
    }

    @Override
    public void toggleToOn() {

        // This reads the highest threeDate index in this group, so at least six rows are needed.
        if ("1".equals(activity.threeDate.get(5).getSet_flag())) {

            activity.SwitchView_3_1_5.setOpened(true);
            activity.pushTypeName = activity.threeDate.get(1).getMsg_type();
            activity.pushTypeValue = activity.threeDate.get(5).getMsg_sub_type();
            activity.pushTypeIndex = 1;
            activity.infoCenterType = "1_1";
            activity.QueryUnPushMsgTypeClient_2();

        }
    }

    @Override
    public void toggleToOff() {
        if ("1".equals(activity.threeDate.get(5).getSet_flag())) {
            activity.SwitchView_3_1_5.setOpened(false);
            activity.pushTypeName = activity.threeDate.get(1).getMsg_type();
            activity.pushTypeValue = activity.threeDate.get(5).getMsg_sub_type();
            // For example, switching off stores row 1's msg_type, row 5's msg_sub_type, 2 and
            // "1_1", in that order, before the call.
            activity.pushTypeIndex = 2;
            activity.infoCenterType = "1_1";
            activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
