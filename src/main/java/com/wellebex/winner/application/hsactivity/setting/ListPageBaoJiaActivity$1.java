/*
 * Handles clicks on the four indicator labels of ListPageBaoJiaActivity. Each click bumps the
 * matching counter on the activity, stores its parity in the runtime config, then asks count() how
 * many indicators remain selected; with at least one it redraws through Myinit, otherwise it shows
 * a toast and bumps the counter again to restore the old parity. The config is saved once at the
 * end.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.view.View;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.Tool;

class ListPageBaoJiaActivity$1
  implements View.OnClickListener
{
  final ListPageBaoJiaActivity activity;
  
  ListPageBaoJiaActivity$1(ListPageBaoJiaActivity listPageActivity)
  {
    this.activity = listPageActivity;
  }
  
  // Toggles the clicked indicator; the toggle is undone if no indicator would remain selected
  @Override
  public void onClick(View view)
  {
    int id = view.getId();
    if (id == R.id.set_chicang_tv)
    {
      this.activity.chicang += 1;
      // The parity is written before count() because count() reads the runtime config, not the
      // counters; e.g. chicang 3 becomes 4 and stores "0".
      WinnerApplication.getInstance().getRuntimeConfig().setConfig("list_page_set_chicang", "" + this.activity.chicang % 2);
      if (this.activity.count() >= 1)
      {
        this.activity.Myinit();
      }
      else
      {
        Tool.showToast("至少选择一个指标");
        // The second increment restores the old parity, e.g. 4 back to 5 storing "1", so the last
        // selected indicator cannot be cleared.
        this.activity.chicang += 1;
        WinnerApplication.getInstance().getRuntimeConfig().setConfig("list_page_set_chicang", "" + this.activity.chicang % 2);
      }
    }
    else if (id == R.id.set_deal_tv)
    {
      this.activity.deal += 1;
      WinnerApplication.getInstance().getRuntimeConfig().setConfig("list_page_set_deal", "" + this.activity.deal % 2);
      if (this.activity.count() >= 1)
      {
        this.activity.Myinit();
      }
      else
      {
        Tool.showToast("至少选择一个指标");
        this.activity.deal += 1;
        WinnerApplication.getInstance().getRuntimeConfig().setConfig("list_page_set_deal", "" + this.activity.deal % 2);
      }
    }
    else if (id == R.id.set_rizeng_tv)
    {
      this.activity.rizheng += 1;
      WinnerApplication.getInstance().getRuntimeConfig().setConfig("list_page_set_rizang", "" + this.activity.rizheng % 2);
      if (this.activity.count() >= 1)
      {
        this.activity.Myinit();
      }
      else
      {
        Tool.showToast("至少选择一个指标");
        this.activity.rizheng += 1;
        WinnerApplication.getInstance().getRuntimeConfig().setConfig("list_page_set_rizang", "" + this.activity.rizheng % 2);
      }
    }
    else if (id == R.id.set_cangcha_tv)
    {
      this.activity.cangcha += 1;
      WinnerApplication.getInstance().getRuntimeConfig().setConfig("list_page_set_cangcha", "" + this.activity.cangcha % 2);
      if (this.activity.count() >= 1)
      {
        this.activity.Myinit();
      }
      else
      {
        Tool.showToast("至少选择一个指标");
        this.activity.cangcha += 1;
        WinnerApplication.getInstance().getRuntimeConfig().setConfig("list_page_set_cangcha", "" + this.activity.cangcha % 2);
      }
    }
    // Runs for any clicked view, including ids that match none of the branches.
    WinnerApplication.getInstance().getRuntimeConfig().saveConfig();
  }
}
