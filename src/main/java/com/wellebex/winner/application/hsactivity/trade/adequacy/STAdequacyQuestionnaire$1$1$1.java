/*
 * Handles the No button of the test result dialog by opening the activity's risk level picker, so
 * the user can choose a level by hand.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.DialogInterface;

class STAdequacyQuestionnaire$1$1$1 implements DialogInterface.OnClickListener {

	final STAdequacyQuestionnaire$1$1 parent;
	
	STAdequacyQuestionnaire$1$1$1(STAdequacyQuestionnaire$1$1 parent) {
		this.parent=parent;;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

		parent.handler.activity.setRiskLevel();
	}
}
