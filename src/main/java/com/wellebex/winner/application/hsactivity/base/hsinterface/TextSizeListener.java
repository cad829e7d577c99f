/*
 * Receives the full text after each change TextViewWatcher handles.
 */
package com.wellebex.winner.application.hsactivity.base.hsinterface;

/**
 * 输入栏长度变化监听
 *
 */
public interface TextSizeListener {

	void handler(CharSequence message);
	
}
