/*
 * Receives click events from a function bar view; returns a boolean.
 */
package com.wellebex.winner.application.hsactivity.base.hsinterface;

import android.view.View;

/**
 * FunctionBar点击事件
 *
 */
public interface FunctionbarListener {
	
	boolean onClick(View view);
	
}
