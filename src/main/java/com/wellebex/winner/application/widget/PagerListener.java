/*
 * Receives MyContainner's page moves: movePrevious calls up, moveNext calls down.
 */
package com.wellebex.winner.application.widget;

public interface PagerListener {
    public void up();
    public void down();
}
