/*
 * Listener for SwitchView_2_2_6: only when twoDate row 6 has set_flag "1" does a toggle change the
 * switch, store row 2's msg_type and row 6's msg_sub_type with direction 1 or 2 and category
 * "1_2", then call QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$31 implements SwitchView.OnStateChangedListener {

    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$31(MessageCenterSettingActivity messageCenterSettingActivity
    ) {
        activity = messageCenterSettingActivity;
    }

    @Override
    public void toggleToOn() {

        // A null or non-"1" flag makes the toggle a no-op, and setOpened is skipped too.
        if ("1".equals(activity.twoDate.get(6).getSet_flag())) {

            activity.SwitchView_2_2_6.setOpened(true);
            activity.pushTypeName = activity.twoDate.get(2).getMsg_type();
            activity.pushTypeValue = activity.twoDate.get(6).getMsg_sub_type();
            activity.pushTypeIndex = 1;
            activity.infoCenterType = "1_2";
            activity.QueryUnPushMsgTypeClient_2();

        }
    }

    @Override
    public void toggleToOff() {
        if ("1".equals(activity.twoDate.get(6).getSet_flag())) {
            activity.SwitchView_2_2_6.setOpened(false);
            activity.pushTypeName = activity.twoDate.get(2).getMsg_type();
            activity.pushTypeValue = activity.twoDate.get(6).getMsg_sub_type();
            activity.pushTypeIndex = 2;
            // The category stays "1_2" on both paths, and only pushTypeIndex differs between on
            // and off.
            activity.infoCenterType = "1_2";
            activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
