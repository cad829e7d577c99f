package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.os.Handler;
import android.os.Message;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.appropriateness.RiskAlterDialog;

/**
 * Shows a RiskAlterDialog with no title and a single text for message codes 1 and 2. Any other
 * code is ignored.
 */
class MyStockDetail53Activity$7 extends Handler
{
  final MyStockDetail53Activity activity;

  MyStockDetail53Activity$7(MyStockDetail53Activity paramMyStockDetail53Activity)
  {
    this.activity = paramMyStockDetail53Activity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    RiskAlterDialog.Builder localBuilder;
    switch (paramMessage.what)
    {
    // Code 1 uses R.string.pingcedaoqi and code 2 uses R.string.pingce. Both dialogs have the same
    // buttons and actions, so only the text differs.
    case 1:
      localBuilder = new RiskAlterDialog.Builder(this.activity);
      localBuilder.setHasTitle(false);
      localBuilder.setHasSingle(true);
      localBuilder.setSingleText(this.activity.getResources().getString(R.string.pingcedaoqi));
      localBuilder.setPositiveButton("去评测", new MyStockDetail53Activity$7$1(this));
      localBuilder.setNegativeButton("取消", new MyStockDetail53Activity$7$2(this));
      localBuilder.create().show();
      break;
    case 2:
      localBuilder = new RiskAlterDialog.Builder(this.activity);
      localBuilder.setHasTitle(false);
      localBuilder.setHasSingle(true);
      localBuilder.setSingleText(this.activity.getResources().getString(R.string.pingce));
      localBuilder.setPositiveButton("去评测", new MyStockDetail53Activity$7$3(this));
      localBuilder.setNegativeButton("取消", new MyStockDetail53Activity$7$4(this));
      localBuilder.create().show();
      break;
    default:
      break;
    }
  }
}
