package com.wellebex.winner.application.hsactivity.quote.stock_detail;

public interface PKMXViewListener {
}
