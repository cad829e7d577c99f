package com.wellebex.winner.application.hsactivity.quote.stock_detail;

/**
 * Callback of the F10 page inside the futures detail: told when the page is swiped (1: to the
 * left, else to the right). The login request of F10View.F10Callback does nothing unless the
 * screen asks for it.
 */
public interface DataFetchCallback extends F10View.F10Callback {

    void F10Moved(int moveBtnValue);

    /** Told whether the page had already been moved before this move. */
    void movedOver(boolean movedBefore);

    @Override
    default void forwardLogin() {
    }
}
