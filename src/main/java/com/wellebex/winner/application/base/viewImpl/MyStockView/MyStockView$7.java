/*
 * Builds the swipe menu for each row of the stock list: a delete item, then a pin-to-top item.
 * MyStockView$5 depends on this order, since it treats menu index 0 as delete and index 1 as pin.
 * Both items are 50 dp wide, converted to pixels with Tool.dpToPx, and show an icon.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.wellebex.winner.R;
import com.wellebex.winner.tools.Tool;

class MyStockView$7 implements SwipeMenuCreator {
   final MyStockView stockView;

   MyStockView$7( MyStockView stockView) {
      this.stockView = stockView;
   }

   @Override
   public void create(SwipeMenu menu) {
      // "delete" item
      SwipeMenuItem deleteItem = new SwipeMenuItem(this.stockView.context3);
      deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
      Drawable deleteBackground = this.stockView.context3.getResources().getDrawable(R.color._e3e3e3);
      // This second setBackground call replaces the ColorDrawable set just above, so the item ends
      // up with the _e3e3e3 colour resource. The same happens for the top item.
      deleteItem.setBackground(deleteBackground);
      deleteItem.setWidth(Tool.dpToPx(50.0F));
      deleteItem.setIcon(R.drawable.icon_swipe_delete);
      menu.addMenuItem(deleteItem);
      // "top" item
      SwipeMenuItem topItem = new SwipeMenuItem(this.stockView.context3);
      topItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
      Drawable topBackground = this.stockView.context3.getResources().getDrawable(R.color._e3e3e3);
      topItem.setBackground(topBackground);
      topItem.setWidth(Tool.dpToPx(50.0F));
      topItem.setIcon(R.drawable.icon_swipe_top);
      // Added second, so this item arrives in the click listener as index 1.
      menu.addMenuItem(topItem);
   }
}
