/*
 * Listener for SwitchView_2_2_2: on either toggle it acts only when row 2 of twoDate has set_flag
 * "1", then sets the switch state, copies row 2's msg_type and msg_sub_type into the activity's
 * push fields and calls QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$27 implements SwitchView.OnStateChangedListener {

    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$27(MessageCenterSettingActivity messageCenterSettingActivity
    ) {
        activity = messageCenterSettingActivity;
    }

    @Override
    public void toggleToOn() {

        // Calling equals on the literal means a null set_flag counts as not "1", and then nothing
        // changes, not even the switch's opened state.
        if ("1".equals(activity.twoDate.get(2).getSet_flag())) {

            activity.SwitchView_2_2_2.setOpened(true);
            activity.pushTypeName = activity.twoDate.get(2).getMsg_type();
            activity.pushTypeValue = activity.twoDate.get(2).getMsg_sub_type();
            // The on path stores 1 here, and toggleToOff stores 2 in the same field.
            activity.pushTypeIndex = 1;
            activity.infoCenterType = "1_2";
            // The fields are assigned before this call, so anything it reads from them is this
            // switch's choice.
            activity.QueryUnPushMsgTypeClient_2();

        }
    }

    @Override
    public void toggleToOff() {
        if ("1".equals(activity.twoDate.get(2).getSet_flag())) {
            activity.SwitchView_2_2_2.setOpened(false);
            activity.pushTypeName = activity.twoDate.get(2).getMsg_type();
            activity.pushTypeValue = activity.twoDate.get(2).getMsg_sub_type();
            activity.pushTypeIndex = 2;
            activity.infoCenterType = "1_2";
            activity.QueryUnPushMsgTypeClient_2();
        }
    }
}
