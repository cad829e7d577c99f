/*
 * Saves the KlineSetActivity settings on click through saveData(), showing the success toast only
 * when that call returns true.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.view.View;

import com.wellebex.winner.tools.Tool;

class KlineSetActivity$9
  implements View.OnClickListener
{
  final KlineSetActivity activity;
  
  KlineSetActivity$9(KlineSetActivity klineSetActivity)
  {
    this.activity = klineSetActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    if (this.activity.saveData()) {
      Tool.showToast("保存成功");
    }
  }
}
