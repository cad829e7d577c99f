/*
 * Routes row taps and row menu choices on the cancel-order list to the owning page's business and
 * its confirm dialog.
 */
package com.wellebex.winner.trade.query.withdraw;

import android.content.Intent;
import android.text.TextUtils;

import com.wellebex.winner.trade.views.listview.OnItemMenuClickListener;
import com.wellebex.winner.trade.views.listview.TitleListMenuItem;
import com.wellebex.winner.trade.views.listview.TitleListViewAdapter;

class TradeWithdrawPage$3 implements OnItemMenuClickListener
{
  final TradeWithdrawPage page;

  TradeWithdrawPage$3(TradeWithdrawPage page)
  {
    this.page = page;
  }

  @Override
  public void onItemMenu(TitleListViewAdapter adapter, TitleListMenuItem menuItem, int position, int menuIndex)
  {
    // Menu choices are ignored until the page has built its business in initView.
    if (page.business == null)
      return;
    if (menuIndex == 0)
    {
      String[] dialogFields = page.business.getDialogFields(position);
      // Only an array of exactly eight fields opens the dialog; they map in order to title, code,
      // name, prop, bs, price, amount and account.
      if ((dialogFields != null) && (dialogFields.length == 8))
        page.showEntrustConfirm(position, dialogFields[0], dialogFields[1], dialogFields[2], dialogFields[3], dialogFields[4], dialogFields[5], dialogFields[6], dialogFields[7]);
    }
    else if (menuIndex == 1)
    {
      // Menu item 1 looks up the row's stock code; a null or empty code does nothing.
      String stockCode = page.business.getStockCode(position);
      if (!TextUtils.isEmpty(stockCode))
      {
        Intent intent = new Intent();
        intent.putExtra("stock_code", stockCode);
      }
    }
  }

  @Override
  public void onItem(int position)
  {
    // A plain row tap acts like menu item 0 and opens the cancel confirmation.
    String[] dialogFields = page.business.getDialogFields(position);
    if ((dialogFields != null) && (dialogFields.length == 8))
      page.showEntrustConfirm(position, dialogFields[0], dialogFields[1], dialogFields[2], dialogFields[3], dialogFields[4], dialogFields[5], dialogFields[6], dialogFields[7]);
  }
}
