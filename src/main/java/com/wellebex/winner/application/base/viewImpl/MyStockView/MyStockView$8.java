/*
 * Orders Stock objects for MyStockView.sortBy using the view's current sortDirection, sortColumn
 * and changeType. A direction of 0 means the default order by seq ascending. Otherwise the chosen
 * value, compared as a Float, is multiplied by the direction, so -1 gives a descending list and 1
 * an ascending one.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.annotation.SuppressLint;

import com.wellebex.winner.model.Stock;

import java.util.Comparator;

class MyStockView$8 implements Comparator<Object> {
   final MyStockView stockView;

   MyStockView$8(MyStockView stockView) {
      this.stockView = stockView;
   }

   @Override
   @SuppressLint({"UseValueOf"})
   public int compare(Object first, Object second) {
      Stock stock1 = (Stock)first;
      Stock stock2 = (Stock)second;
      // Direction 0 ignores sortColumn and uses seq alone, which is how pinned rows with negative
      // seq rise to the top.
      if(this.stockView.sortDirection == 0) {
         return (new Integer(stock1.getSeq())).compareTo(Integer.valueOf(stock2.getSeq()));
      } else {
         double percent1 = (stock1.getNewPrice() - stock1.getPrevClosePrice()) * 100.0D / stock1.getPrevClosePrice();
         // Percent is change times 100 over previous close; for example new 11 and previous close
         // 10 give 10.0. When both the change and the previous close are 0, the 0/0 result (NaN)
         // is replaced by 0.
         if(stock1.getNewPrice() - stock1.getPrevClosePrice() == 0.0D && stock1.getPrevClosePrice() == 0.0D) {
            percent1 = 0.0D;
         }

         double percent2 = (stock2.getNewPrice() - stock2.getPrevClosePrice()) * 100.0D / stock2.getPrevClosePrice();
         if(stock2.getNewPrice() - stock2.getPrevClosePrice() == 0.0D && stock2.getPrevClosePrice() == 0.0D) {
            percent2 = 0.0D;
         }

         // Column 1 compares new price. Any other column uses changeType: 0 compares the percent
         // above, 1 compares getUpDownFloatNumNew, and anything else compares getShizhi.
         return this.stockView.sortColumn == 1?this.stockView.sortDirection * (new Float(stock1.getNewPrice())).compareTo(new Float(stock2.getNewPrice())):(this.stockView.changeType == 0?this.stockView.sortDirection * (new Float(percent1)).compareTo(new Float(percent2)):(this.stockView.changeType == 1?this.stockView.sortDirection * (new Float(stock1.getUpDownFloatNumNew())).compareTo(new Float(stock2.getUpDownFloatNumNew())):this.stockView.sortDirection * (new Float(stock1.getShizhi())).compareTo(new Float(stock2.getShizhi()))));
      }
   }
}
