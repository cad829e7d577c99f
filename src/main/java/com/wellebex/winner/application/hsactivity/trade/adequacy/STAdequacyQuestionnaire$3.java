/*
 * Records the item tapped in the risk level picker as the activity's selectIndex, which $2 reads
 * when the confirm button is pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.DialogInterface;

class STAdequacyQuestionnaire$3 implements DialogInterface.OnClickListener {

	final STAdequacyQuestionnaire activity;
	
	
	STAdequacyQuestionnaire$3(STAdequacyQuestionnaire activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

		activity.selectIndex = which;
	}
}
