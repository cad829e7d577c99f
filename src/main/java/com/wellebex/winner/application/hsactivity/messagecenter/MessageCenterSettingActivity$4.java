/*
 * Listener for SwitchView_1_1_1: when oneDate row 1 has set_flag "1", a toggle sets the switch
 * state, copies that row's msg_type and msg_sub_type into the activity, marks direction 1 or 2
 * with category "1_1", and calls QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

import com.wellebex.winner.R;

//开关绑定监听
class MessageCenterSettingActivity$4 implements SwitchView.OnStateChangedListener {

	final MessageCenterSettingActivity activity;

	MessageCenterSettingActivity$4(
			MessageCenterSettingActivity messageCenterSettingActivity) {
		activity = messageCenterSettingActivity;
	}

	@Override
	public void toggleToOn() {

		  if("1".equals(activity.oneDate.get(1).getSet_flag())){
			// Only the on path calls setColor, and toggleToOff leaves the color as it was.
			activity.SwitchView_1_1_1.setColor(R.color.black);
			activity.SwitchView_1_1_1.setOpened(true);

			activity.pushTypeName=activity.oneDate.get(1).getMsg_type();
			activity.pushTypeValue=activity.oneDate.get(1).getMsg_sub_type();
			activity.pushTypeIndex=1;
			activity.infoCenterType="1_1";
			activity.QueryUnPushMsgTypeClient_2();

		  }

	}


	@Override
	public void toggleToOff() {
		// A null or non-"1" flag skips the switch update and the query alike.
		if("1".equals(activity.oneDate.get(1).getSet_flag())){
			activity.SwitchView_1_1_1.setOpened(false);
			activity.pushTypeName=activity.oneDate.get(1).getMsg_type();
			activity.pushTypeValue=activity.oneDate.get(1).getMsg_sub_type();
			activity.pushTypeIndex=2;
			activity.infoCenterType="1_1";
			activity.QueryUnPushMsgTypeClient_2();

		}
	}
}
