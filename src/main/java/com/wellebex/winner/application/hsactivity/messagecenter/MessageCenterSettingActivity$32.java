/*
 * Handles toggles of SwitchView_2_2_7 when twoDate row 7's set_flag is "1", writing the activity's
 * shared push fields and then calling QueryUnPushMsgTypeClient_2 so that the write comes before
 * the query.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$32 implements SwitchView.OnStateChangedListener {

    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$32(MessageCenterSettingActivity messageCenterSettingActivity
    ) {
        activity = messageCenterSettingActivity;
    }

    @Override
    public void toggleToOn() {

        if ("1".equals(activity.twoDate.get(7).getSet_flag())) {

            activity.SwitchView_2_2_7.setOpened(true);
            // As elsewhere in this group, the name is taken from row 2 and the sub type from row
            // 7.
            activity.pushTypeName = activity.twoDate.get(2).getMsg_type();
            activity.pushTypeValue = activity.twoDate.get(7).getMsg_sub_type();
            activity.pushTypeIndex = 1;
            activity.infoCenterType = "1_2";
            activity.QueryUnPushMsgTypeClient_2();

        }
    }

    @Override
    public void toggleToOff() {
        // The off path repeats the on path, with pushTypeIndex 2 in place of 1.
        if ("1".equals(activity.twoDate.get(7).getSet_flag())) {
            activity.SwitchView_2_2_7.setOpened(false);
            activity.pushTypeName = activity.twoDate.get(2).getMsg_type();
            activity.pushTypeValue = activity.twoDate.get(7).getMsg_sub_type();
            activity.pushTypeIndex = 2;
            activity.infoCenterType = "1_2";
            activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
