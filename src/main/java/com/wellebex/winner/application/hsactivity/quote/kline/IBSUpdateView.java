/*
 * Lets a view receive a list of KlineBSBean data, optionally with a tip, and report its Stock.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.winner.model.Stock;

import java.util.List;

public interface IBSUpdateView {

    public void updateBS(List<KlineBSBean> data, boolean showTip);

    Stock getStock();
}
