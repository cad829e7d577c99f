/*
 * Listener for SwitchView_3_2_1, which reads the same threeDate row 1 as the SwitchView_3_1_1
 * listener but stores category "1_2"; when that row's set_flag is "1", each toggle sets the
 * switch, fills the push fields and calls QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

class MessageCenterSettingActivity$43 implements SwitchView.OnStateChangedListener {

	final MessageCenterSettingActivity activity;

	MessageCenterSettingActivity$43(
			MessageCenterSettingActivity messageCenterSettingActivity) {
		activity = messageCenterSettingActivity;
	}

	@Override
	public void toggleToOn() {

		if("1".equals(activity.threeDate.get(1).getSet_flag())){

			activity.SwitchView_3_2_1.setOpened(true);
			activity.pushTypeName=activity.threeDate.get(1).getMsg_type();
			activity.pushTypeValue=activity.threeDate.get(1).getMsg_sub_type();
			activity.pushTypeIndex=1;
			// The only stored value that differs from the SwitchView_3_1_1 listener is this
			// category.
			activity.infoCenterType="1_2";
			activity.QueryUnPushMsgTypeClient_2();

		}
	}

	@Override
	public void toggleToOff() {
		// If set_flag is null or anything other than "1", the switch is not closed and nothing is
		// sent.
		if("1".equals(activity.threeDate.get(1).getSet_flag())){
			activity.SwitchView_3_2_1.setOpened(false);
			activity.pushTypeName=activity.threeDate.get(1).getMsg_type();
			activity.pushTypeValue=activity.threeDate.get(1).getMsg_sub_type();
			activity.pushTypeIndex=2;
			activity.infoCenterType="1_2";
			activity.QueryUnPushMsgTypeClient_2();
		}
	}
}
