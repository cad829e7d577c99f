/*
 * Switches the futures category tabs. Ten container views are looked up on each click. The clicked
 * tab's two containers are shown and the other eight are hidden. Then the category list and tab
 * index for that tab are chosen, and a category holding exactly one entry is typed into the field
 * at once.
 */
package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.EditText;

import com.wellebex.winner.R;

import java.util.List;

class MySoftKeyBoard$25
  implements View.OnClickListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoard$25(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public void onClick(View view)
  {
    // Every lookup result is used without a null check, so the layout must contain all ten ids.
    View dlFirst = this.board.rootLayout.findViewById(R.id.linearLayout_futures_dl_first);
    View dlSecond = this.board.rootLayout.findViewById(R.id.linearLayout_futures_dl_second);
    View zzFirst = this.board.rootLayout.findViewById(R.id.linearLayout_futures_zz_first);
    View zzSecond = this.board.rootLayout.findViewById(R.id.linearLayout_futures_zz_second);
    View shFirst = this.board.rootLayout.findViewById(R.id.linearLayout_futures_sh_first);
    View shSecond = this.board.rootLayout.findViewById(R.id.linearLayout_futures_sh_second);
    View zjFirst = this.board.rootLayout.findViewById(R.id.linearLayout_futures_zj_first);
    View zjSecond = this.board.rootLayout.findViewById(R.id.linearLayout_futures_zj_second);
    View oilFirst = this.board.rootLayout.findViewById(R.id.linearLayout_futures_oil_first);
    View oilSecond = this.board.rootLayout.findViewById(R.id.linearLayout_futures_oil_second);
    List<String> list;
    // Each tab branch pairs a string key into futureCategories with the same number for
    // selectFuturesTab, from "0" and 0 up to "4" and 4.
    if (view.getId() == R.id.futures_name_dl)
    {
      dlFirst.setVisibility(0);
      dlSecond.setVisibility(0);
      zzFirst.setVisibility(8);
      zzSecond.setVisibility(8);
      shFirst.setVisibility(8);
      shSecond.setVisibility(8);
      zjFirst.setVisibility(8);
      zjSecond.setVisibility(8);
      oilFirst.setVisibility(8);
      oilSecond.setVisibility(8);
      // list is null when the map has no entry for the key; selectFuturesTab is still called.
      list = this.board.futureCategories.get("0");
      this.board.selectFuturesTab(0);
    }
    else if (view.getId() == R.id.futures_name_zz)
    {
      dlFirst.setVisibility(8);
      dlSecond.setVisibility(8);
      zzFirst.setVisibility(0);
      zzSecond.setVisibility(0);
      shFirst.setVisibility(8);
      shSecond.setVisibility(8);
      zjFirst.setVisibility(8);
      zjSecond.setVisibility(8);
      oilFirst.setVisibility(8);
      oilSecond.setVisibility(8);
      list = this.board.futureCategories.get("1");
      this.board.selectFuturesTab(1);
    }
    else if (view.getId() == R.id.futures_name_sh)
    {
      dlFirst.setVisibility(8);
      dlSecond.setVisibility(8);
      zzFirst.setVisibility(8);
      zzSecond.setVisibility(8);
      shFirst.setVisibility(0);
      shSecond.setVisibility(0);
      zjFirst.setVisibility(8);
      zjSecond.setVisibility(8);
      oilFirst.setVisibility(8);
      oilSecond.setVisibility(8);
      list = this.board.futureCategories.get("2");
      this.board.selectFuturesTab(2);
    }
    else if (view.getId() == R.id.futures_name_zj)
    {
      dlFirst.setVisibility(8);
      dlSecond.setVisibility(8);
      zzFirst.setVisibility(8);
      zzSecond.setVisibility(8);
      shFirst.setVisibility(8);
      shSecond.setVisibility(8);
      zjFirst.setVisibility(0);
      zjSecond.setVisibility(0);
      oilFirst.setVisibility(8);
      oilSecond.setVisibility(8);
      list = this.board.futureCategories.get("3");
      this.board.selectFuturesTab(3);
    }
    else if (view.getId() == R.id.futures_name_oil)
    {
      dlFirst.setVisibility(8);
      dlSecond.setVisibility(8);
      zzFirst.setVisibility(8);
      zzSecond.setVisibility(8);
      shFirst.setVisibility(8);
      shSecond.setVisibility(8);
      zjFirst.setVisibility(8);
      zjSecond.setVisibility(8);
      oilFirst.setVisibility(0);
      oilSecond.setVisibility(0);
      list = this.board.futureCategories.get("4");
      this.board.selectFuturesTab(4);
    }
    else
    {
      // An unknown view id changes no visibility and types nothing.
      list = null;
    }
    // a category with a single entry is entered directly
    if ((list != null) && (list.size() == 1))
    {
      // Clears the field and, in list mode, the result list in the same way the clear-and-type key
      // does, so the entry replaces any earlier text.
      View currentFocus = this.board.activity.getCurrentFocus();
      if (this.board.listMode)
        currentFocus = this.board.searchInput;
      if ((currentFocus instanceof EditText))
        ((EditText)currentFocus).setText("");
      if (this.board.listMode)
        this.board.resultList.setAdapter(null);
      // Example: a category whose list is a single entry types that entry. A list of two or more,
      // or an empty list, only switches the tab.
      this.board.inputText(list.get(0));
    }
  }
}
