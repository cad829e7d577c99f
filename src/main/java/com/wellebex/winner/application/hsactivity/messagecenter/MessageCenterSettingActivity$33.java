/*
 * Listener for SwitchView_2_2_8: toggles take effect only if twoDate row 8 has set_flag "1", and
 * then set the switch, copy row 2's msg_type and row 8's msg_sub_type, set direction and category
 * "1_2", and call QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$33 implements SwitchView.OnStateChangedListener {

    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$33(MessageCenterSettingActivity messageCenterSettingActivity
    ) {
        activity = messageCenterSettingActivity;
    }

    @Override
    public void toggleToOn() {

        // twoDate needs at least nine rows here, because rows 8 and 2 are both read.
        if ("1".equals(activity.twoDate.get(8).getSet_flag())) {

            activity.SwitchView_2_2_8.setOpened(true);
            activity.pushTypeName = activity.twoDate.get(2).getMsg_type();
            activity.pushTypeValue = activity.twoDate.get(8).getMsg_sub_type();
            activity.pushTypeIndex = 1;
            activity.infoCenterType = "1_2";
            activity.QueryUnPushMsgTypeClient_2();

        }
    }

    @Override
    public void toggleToOff() {
        if ("1".equals(activity.twoDate.get(8).getSet_flag())) {
            activity.SwitchView_2_2_8.setOpened(false);
            activity.pushTypeName = activity.twoDate.get(2).getMsg_type();
            activity.pushTypeValue = activity.twoDate.get(8).getMsg_sub_type();
            // For example, switching off stores pushTypeIndex 2 with row 8's sub type before the
            // query runs.
            activity.pushTypeIndex = 2;
            activity.infoCenterType = "1_2";
            activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
