/*
 * Listener for SwitchView_3_1_4: toggles act only if threeDate row 4's set_flag is "1", and then
 * set the switch, store row 1's msg_type and row 4's msg_sub_type, direction 1 or 2, category
 * "1_1", and call QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$41 implements SwitchView.OnStateChangedListener {

    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$41(MessageCenterSettingActivity messageCenterSettingActivity
    ) {
        activity = messageCenterSettingActivity;
    }

    @Override
    public void toggleToOn() {

        if ("1".equals(activity.threeDate.get(4).getSet_flag())) {

            activity.SwitchView_3_1_4.setOpened(true);
            // The type name is always taken from row 1 in this group, not from row 4.
            activity.pushTypeName = activity.threeDate.get(1).getMsg_type();
            activity.pushTypeValue = activity.threeDate.get(4).getMsg_sub_type();
            activity.pushTypeIndex = 1;
            activity.infoCenterType = "1_1";
            activity.QueryUnPushMsgTypeClient_2();

        }
    }

    @Override
    public void toggleToOff() {
        // Any flag other than "1" leaves the switch's opened state and the push fields as they
        // were.
        if ("1".equals(activity.threeDate.get(4).getSet_flag())) {
            activity.SwitchView_3_1_4.setOpened(false);
            activity.pushTypeName = activity.threeDate.get(1).getMsg_type();
            activity.pushTypeValue = activity.threeDate.get(4).getMsg_sub_type();
            activity.pushTypeIndex = 2;
            activity.infoCenterType = "1_1";
            activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
