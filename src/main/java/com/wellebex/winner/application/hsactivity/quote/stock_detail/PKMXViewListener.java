package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.winner.model.Stock;

/**
 * Told when the order-book/ticks panel (PanKouMingxi) switches between the contract and its
 * underlying ("标的").
 */
public interface PKMXViewListener {
    void bdGsSwitched(Stock stock);
}
