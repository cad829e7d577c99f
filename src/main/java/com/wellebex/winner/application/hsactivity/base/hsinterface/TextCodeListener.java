/*
 * Receives the character TextViewWatcher cuts off past maxLength.
 */
package com.wellebex.winner.application.hsactivity.base.hsinterface;

/**
 * 输入栏输入文字非法监听
 *
 */
public interface TextCodeListener {

	void onTextOther(CharSequence message);
	
}
