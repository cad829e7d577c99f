package com.wellebex.winner.application.base.viewImpl.MyStockView;

/**
 * Run on the UI thread after a swipe delete: the list shows the shortened stock list.
 */
class MyStockView$5$1 implements Runnable {
   final MyStockView$5 listener;

   MyStockView$5$1(MyStockView$5 listener) {
      this.listener = listener;
   }

   @Override
   public void run() {
      this.listener.stockView.listAdapter.notifyDataSetChanged();
   }
}
