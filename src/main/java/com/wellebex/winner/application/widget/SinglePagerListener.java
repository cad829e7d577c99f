/*
 * Callback that reports a stop at a page index out of a total page count.
 */
package com.wellebex.winner.application.widget;

public interface SinglePagerListener {
	void stop(int index,int totalpage);
}
