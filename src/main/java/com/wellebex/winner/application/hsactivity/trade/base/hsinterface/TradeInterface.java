package com.wellebex.winner.application.hsactivity.trade.base.hsinterface;

/**
 * Marks a trade page (no members are called through it).
 */
public interface TradeInterface {
}
