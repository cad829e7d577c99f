/*
 * Reacts to SwitchView_2_2_9 toggles, gated on set_flag "1" in twoDate row 9, by updating the
 * switch, filling the four push fields on the activity and calling QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$34 implements SwitchView.OnStateChangedListener {

    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$34(MessageCenterSettingActivity messageCenterSettingActivity
    ) {
        activity = messageCenterSettingActivity;
    }

    @Override
    public void toggleToOn() {

        if ("1".equals(activity.twoDate.get(9).getSet_flag())) {

            activity.SwitchView_2_2_9.setOpened(true);
            activity.pushTypeName = activity.twoDate.get(2).getMsg_type();
            // The sub type is row 9's own, while the type name is shared from row 2.
            activity.pushTypeValue = activity.twoDate.get(9).getMsg_sub_type();
            activity.pushTypeIndex = 1;
            activity.infoCenterType = "1_2";
            activity.QueryUnPushMsgTypeClient_2();

        }
    }

    @Override
    public void toggleToOff() {
        // With a flag other than "1", the switch's opened state is left untouched and no request
        // is made.
        if ("1".equals(activity.twoDate.get(9).getSet_flag())) {
            activity.SwitchView_2_2_9.setOpened(false);
            activity.pushTypeName = activity.twoDate.get(2).getMsg_type();
            activity.pushTypeValue = activity.twoDate.get(9).getMsg_sub_type();
            activity.pushTypeIndex = 2;
            activity.infoCenterType = "1_2";
            activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
