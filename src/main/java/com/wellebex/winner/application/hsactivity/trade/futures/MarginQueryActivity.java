package com.wellebex.winner.application.hsactivity.trade.futures;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;

/**
 * The margin (deposit) query page: a trade table page, drawn in its own white list colours.
 */
public class MarginQueryActivity extends WinnerTradeTablePage {
}
