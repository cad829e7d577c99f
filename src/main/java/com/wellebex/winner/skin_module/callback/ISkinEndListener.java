/*
 * Declares one no-argument method, end, to tell a caller that a skin change is done.
 */
package com.wellebex.winner.skin_module.callback;

/**
 * 换肤完成的回调。
 */
public interface ISkinEndListener {
	void end();
}
