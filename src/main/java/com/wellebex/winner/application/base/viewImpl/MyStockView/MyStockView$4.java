/*
 * Ties MyStockView's refreshEnabled flag to the row swipe menu: refresh is off from swipe start
 * until the menu closes, so pushed quotes do not redraw rows under an open menu.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

class MyStockView$4 implements SwipeMenuListView.OnSwipeListener {
   final MyStockView stockView;

   MyStockView$4( MyStockView stockView) {
      this.stockView = stockView;
   }

   @Override
   public void onSwipeStart(int position) {
      this.stockView.refreshEnabled = false;
   }

   @Override
   public void onSwipeEnd(int position) {
      // Refresh stays off after the swipe ends because the menu is still open; only onSwipeClose
      // turns it back on.
      this.stockView.refreshEnabled = false;
   }

   @Override
   public void onSwipeClose() {
      this.stockView.refreshEnabled = true;
   }
}
