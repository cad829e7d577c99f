/*
 * Keeps the visible stock rows up to date from realtime quote messages that reach this handler. A
 * message with what 3001 or 4001 carries a DataCenterMessage; its Realtime entries overwrite the
 * name, new price, previous close and percent text of matching Stock objects in the view's shared
 * stocks list. Only after a 3001 message does the handler register that list with H5DataCenter for
 * automatic push, naming MyStockView.pushHandler as the receiver. The adapter is redrawn only
 * while the view's refreshEnabled flag is set, which the swipe menu clears and restores.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.os.Handler;
import android.os.Message;

import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.DataCenterMessage;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.search.Realtime;

import java.util.ArrayList;

class MyStockView$10 extends Handler {
   final MyStockView stockView;

   MyStockView$10( MyStockView stockView) {
      this.stockView = stockView;
   }

   @Override
   public void handleMessage(Message message) {
      super.handleMessage(message);
      if(message.what == 3001 || message.what == 4001) {
         ArrayList buffer = new ArrayList();
         // An empty buffer is handed to getRealtimeList; the returned list is the one walked
         // below.
         ArrayList realtimes = ((DataCenterMessage)message.obj).getRealtimeList(buffer);

         // For 3001 the i-th Realtime is written straight into the i-th stock, so stocks must hold
         // at least as many entries as realtimes and in the same order. For 4001 each Realtime is
         // instead matched by code against every stock.
         for(int i = 0; i < realtimes.size(); ++i) {
            if(message.what == 4001) {
               for(int j = 0; j < this.stockView.stocks.size(); ++j) {
                  // Compares the stock's getStockCode() with the realtime's getCode(); more than
                  // one stock with the same code all receive the update.
                  if(((Stock)this.stockView.stocks.get(j)).getmCodeInfoNew().getStockCode().equals(((Realtime)realtimes.get(i)).getStockInfo().getCode())) {
                     ((Stock)this.stockView.stocks.get(j)).getmCodeInfoNew().setStockName(((Realtime)realtimes.get(i)).getStockInfo().getStockName());
                     ((Stock)this.stockView.stocks.get(j)).setNewPrice((float)((Realtime)realtimes.get(i)).getNewPrice());
                     ((Stock)this.stockView.stocks.get(j)).setPrevClosePrice((float)((Realtime)realtimes.get(i)).getPrevClosePrice());
                     ((Stock)this.stockView.stocks.get(j)).setAnyPersent(((Realtime)realtimes.get(i)).getAnyPersent());
                  }
               }
            } else {
               ((Stock)this.stockView.stocks.get(i)).getmCodeInfoNew().setStockName(((Realtime)realtimes.get(i)).getStockInfo().getStockName());
               ((Stock)this.stockView.stocks.get(i)).setNewPrice((float)((Realtime)realtimes.get(i)).getNewPrice());
               ((Stock)this.stockView.stocks.get(i)).setPrevClosePrice((float)((Realtime)realtimes.get(i)).getPrevClosePrice());
               ((Stock)this.stockView.stocks.get(i)).setAnyPersent(((Realtime)realtimes.get(i)).getAnyPersent());
            }
         }

         // Push registration follows the 3001 update, so the list passed in already carries these
         // names and prices.
         if(message.what == 3001) {
            H5DataCenter.getInstance().loadListRealtimeAotoPush(this.stockView.stocks, this.stockView.pushHandler, "");
         }

         // While a swipe menu is open refreshEnabled is false, so the data changes but the rows
         // are not redrawn until the menu closes or a sort runs.
         if(this.stockView.refreshEnabled) {
            this.stockView.listAdapter.notifyDataSetChanged();
         }

      }
   }
}
