/*
 * Single-method contract that lets a caller fetch the page's network-state window.
 */
package com.wellebex.winner.inter;

import com.wellebex.winner.views.FutureNetStateWIndow;

/**
 * 使用行情网络的页面：给出显示网络状态的窗口。
 */
public interface QuoteNetInterface {
	FutureNetStateWIndow getFutureNetStateWIndow();
}
