/*
 * When a dialog closes, takes the header text as the chosen K-line date, saves it under
 * default_kline_date in the runtime config and restores the kTimeButton icon.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.DialogInterface;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;

class MyStockDetialActivity$6
  implements DialogInterface.OnDismissListener
{
  final MyStockDetialActivity activity;

  MyStockDetialActivity$6(MyStockDetialActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onDismiss(DialogInterface dialog)
  {
    // The titleChild text at dismissal becomes lastKlineDate, which the page listeners show as the
    // K-line page title.
    this.activity.lastKlineDate = this.activity.titleChild.getText().toString();
    WinnerApplication.getInstance().getRuntimeConfig().setConfig("default_kline_date", this.activity.lastKlineDate);
    this.activity.kTimeButton.setImageResource(R.drawable.klinetime);
  }
}
