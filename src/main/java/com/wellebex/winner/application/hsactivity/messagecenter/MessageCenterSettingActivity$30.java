/*
 * Listens for toggles on SwitchView_2_2_5, runs only when twoDate row 5's set_flag is "1", and
 * records the choice before calling QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$30 implements SwitchView.OnStateChangedListener {

    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$30(MessageCenterSettingActivity messageCenterSettingActivity
    ) {
        activity = messageCenterSettingActivity;
    }

    @Override
    public void toggleToOn() {

        if ("1".equals(activity.twoDate.get(5).getSet_flag())) {

            activity.SwitchView_2_2_5.setOpened(true);
            // Row 2 supplies the type name for every switch in this group, and row 5 supplies only
            // the sub type.
            activity.pushTypeName = activity.twoDate.get(2).getMsg_type();
            activity.pushTypeValue = activity.twoDate.get(5).getMsg_sub_type();
            activity.pushTypeIndex = 1;
            activity.infoCenterType = "1_2";
            activity.QueryUnPushMsgTypeClient_2();

        }
    }

    @Override
    public void toggleToOff() {
        if ("1".equals(activity.twoDate.get(5).getSet_flag())) {
            activity.SwitchView_2_2_5.setOpened(false);
            activity.pushTypeName = activity.twoDate.get(2).getMsg_type();
            activity.pushTypeValue = activity.twoDate.get(5).getMsg_sub_type();
            activity.pushTypeIndex = 2;
            activity.infoCenterType = "1_2";
            // The shared fields are written first so that this call sees the off direction, 2,
            // together with row 5's sub type.
            activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
