/*
 * Builds an intent with the clicked item's title as "title" and its code as "fromActivity", and
 * forwards to the screen named by that code. Codes "1-21-7-2" and "1-21-7-3" also carry a key_bank
 * flag, true and false respectively.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.tools.ForwardUtils;

public class MultiBankActivity extends TradeMainActivity {
	@Override
	protected void onItemClicked(String actName, String fromName) {
		Intent _intent = new Intent();
		_intent.putExtra("title", fromName);
		if(actName.equals("1-21-7-2")) {
			_intent.putExtra("key_bank", true);
		}else if(actName.equals("1-21-7-3")){
			_intent.putExtra("key_bank", false);
		}
		else if (actName.equals("1-21-7-8")) {
			_intent.putExtra("fromActivity", "1-21-7-8");
		}
		_intent.putExtra("fromActivity", actName);
		ForwardUtils.forward(this, actName, _intent);
	}
}
