package com.wellebex.winner.autopush;

import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.search.Realtime;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A view or page that takes pushed quotes: it names the codes it shows and receives each pushed
 * Realtime of those codes.
 */
public interface AutoPushListener {
    CopyOnWriteArrayList<StockInfoNew> getCodeInfos();

    void receiveAuto(Realtime realtime);
}
