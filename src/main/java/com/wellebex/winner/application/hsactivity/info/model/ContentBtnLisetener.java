/*
 * Single-method callback that receives an integer type code.
 */
package com.wellebex.winner.application.hsactivity.info.model;

public interface ContentBtnLisetener {
	public void onchanged(int type);
}
