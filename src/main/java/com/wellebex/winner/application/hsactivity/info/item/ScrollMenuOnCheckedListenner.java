/*
 * Callback receiving the group and the checked button's id.
 */
package com.wellebex.winner.application.hsactivity.info.item;

import android.widget.RadioGroup;

public interface ScrollMenuOnCheckedListenner {

	 void onCheckedChanged(RadioGroup group, int checkedId);

}
