/*
 * Listener for SwitchView_2_2_3, gated on set_flag "1" in twoDate row 3: each toggle sets the
 * switch, fills the activity's push fields and calls QueryUnPushMsgTypeClient_2, with
 * pushTypeIndex 1 for on and 2 for off.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$28 implements SwitchView.OnStateChangedListener {

    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$28(MessageCenterSettingActivity messageCenterSettingActivity
    ) {
        activity = messageCenterSettingActivity;
    }

    @Override
    public void toggleToOn() {

        if ("1".equals(activity.twoDate.get(3).getSet_flag())) {

            activity.SwitchView_2_2_3.setOpened(true);
            // The name comes from row 2 and the sub type from this switch's own row 3, so the pair
            // is row 2's msg_type with row 3's msg_sub_type.
            activity.pushTypeName = activity.twoDate.get(2).getMsg_type();
            activity.pushTypeValue = activity.twoDate.get(3).getMsg_sub_type();
            activity.pushTypeIndex = 1;
            activity.infoCenterType = "1_2";
            activity.QueryUnPushMsgTypeClient_2();

        }
    }

    @Override
    public void toggleToOff() {
        // If set_flag is anything other than "1", including null, the switch is not closed and no
        // query is made.
        if ("1".equals(activity.twoDate.get(3).getSet_flag())) {
            activity.SwitchView_2_2_3.setOpened(false);
            activity.pushTypeName = activity.twoDate.get(2).getMsg_type();
            activity.pushTypeValue = activity.twoDate.get(3).getMsg_sub_type();
            activity.pushTypeIndex = 2;
            activity.infoCenterType = "1_2";
            activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
