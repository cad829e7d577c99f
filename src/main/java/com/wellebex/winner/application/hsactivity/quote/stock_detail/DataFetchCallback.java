package com.wellebex.winner.application.hsactivity.quote.stock_detail;

/**
 * Callback of the F10 page inside the futures detail: told when the page is swiped (1: to the
 * left, else to the right). The detail screen has no login button on that page, so the login
 * request of F10View.F10Callback does nothing here.
 */
public interface DataFetchCallback extends F10View.F10Callback {

    void F10Moved(int moveBtnValue);

    /** Told whether the page had already been moved before this move. */
    void movedOver(boolean movedBefore);

    @Override
    default void forwardLogin() {
    }
}
