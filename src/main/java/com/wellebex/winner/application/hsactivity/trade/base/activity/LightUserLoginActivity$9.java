/*
 * Opens page "2-50" through the UiManager singleton with a null argument when run; the captured
 * activity is never used.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.activitycontrol.manage.UiManager;

class LightUserLoginActivity$9
  implements Runnable
{
  final LightUserLoginActivity activity;

  LightUserLoginActivity$9(LightUserLoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    UiManager.getInstance().openPage("2-50", null);
  }
}
