/*
 * Turns message codes 1 and 2 into an untitled, single-text RiskAlterDialog on the activity,
 * differing only in the string resource shown. In both dialogs the positive button dismisses and
 * opens PhoneNumberVertificationActivity, and the negative one only dismisses. Any other code is
 * ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.os.Handler;
import android.os.Message;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.appropriateness.RiskAlterDialog;

class MyStockDetail53Activity$7 extends Handler
{
  final MyStockDetail53Activity activity;

  MyStockDetail53Activity$7(MyStockDetail53Activity stockDetailActivity)
  {
    this.activity = stockDetailActivity;
  }

  @Override
  public void handleMessage(Message msg)
  {
    RiskAlterDialog.Builder builder;
    switch (msg.what)
    {
    case 1:
      // A new builder and dialog are made per message, so two messages with the same code show two
      // dialogs.
      builder = new RiskAlterDialog.Builder(this.activity);
      builder.setHasTitle(false);
      builder.setHasSingle(true);
      builder.setSingleText(this.activity.getResources().getString(R.string.pingcedaoqi));
      // Each button gets a fresh listener that holds this handler in order to reach the activity.
      builder.setPositiveButton("去评测", new MyStockDetail53Activity$7$1(this));
      builder.setNegativeButton("取消", new MyStockDetail53Activity$7$2(this));
      builder.create().show();
      break;
    case 2:
      builder = new RiskAlterDialog.Builder(this.activity);
      builder.setHasTitle(false);
      builder.setHasSingle(true);
      builder.setSingleText(this.activity.getResources().getString(R.string.pingce));
      builder.setPositiveButton("去评测", new MyStockDetail53Activity$7$3(this));
      builder.setNegativeButton("取消", new MyStockDetail53Activity$7$4(this));
      builder.create().show();
      break;
    default:
      break;
    }
  }
}
