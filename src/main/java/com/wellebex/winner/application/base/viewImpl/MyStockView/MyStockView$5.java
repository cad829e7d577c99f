/*
 * Handles the two swipe menu buttons that MyStockView$7 creates, in its order: index 0 deletes the
 * row and index 1 pins it to the top. Both act on the shared stocks list at the swiped position
 * and always consume the click.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.app.Activity;

import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.MyStockTool;

class MyStockView$5 implements SwipeMenuListView.OnMenuItemClickListener {
   final MyStockView stockView;

   MyStockView$5( MyStockView stockView) {
      this.stockView = stockView;
   }

   @Override
   public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
      switch(index) {
      case 0://删除
         // The stock leaves the saved my-stock list as well as the shown one.
         MyStockTool.deleteStock(((Stock)this.stockView.stocks.get(position)).getmCodeInfoNew());
         // Removal from the in-memory list happens after the stored delete; context3 must be an
         // Activity for the cast on the next line to succeed.
         this.stockView.stocks.remove(position);
         ((Activity)this.stockView.context3).runOnUiThread(new MyStockView$5$1(this));
         this.stockView.refreshEnabled = true;
         break;
      case 1:// 置顶
         MyStockView view = this.stockView;
         // Each pin takes the next lower seq, for example 0 to -1 and then -2. Rows loaded from
         // quotes get seq 0..n-1, so sortBy(0, true) then orders by seq ascending and puts the
         // latest pinned row first.
         view.seqCounter--;
         ((Stock)this.stockView.stocks.get(position)).setSeq(this.stockView.seqCounter);
         this.stockView.sortBy(0, true);
         break;
      default:
         break;
      }

      return true;
   }
}
