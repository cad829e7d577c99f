/*
 * Handles the reset-traffic tap in four steps. It dismisses the shared FutureTradeDialog and
 * zeroes the MacsNetManager counter. It clears flow_history and stamps flow_reset_time in the
 * runtime config. It then recomputes and redisplays the three figures on the QueryFlowActivity
 * reached through outerActivity.activity.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.view.View;
import android.widget.Toast;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.tools.Tool;

class ResetFlowClickListener implements View.OnClickListener {
	 final QueryFlowActivity$1 outerActivity;
	
	ResetFlowClickListener(QueryFlowActivity$1 outerActivity) {
	  this.outerActivity = outerActivity;
	}
  @Override
  public void onClick(View v) {
  	FutureTradeDialog.getInstance().dismiss();
      MacsNetManager.resetFlux();
      // Both counters must be cleared, because the total shown is flow_history plus the live
      // counter; leaving either one would keep old traffic in the total.
      WinnerApplication.getInstance().getRuntimeConfig().setConfig("flow_history", "0");
      WinnerApplication.getInstance().getRuntimeConfig().setConfig("flow_reset_time", Tool.getCurrentTime());
      Toast.makeText(outerActivity.activity.getApplicationContext(),"流量重置成功",Toast.LENGTH_SHORT).show();

      //重置流量后更新本地变量和界面
      outerActivity.activity.currentFlowText = MacsNetManager.getTotalFlux()/1024 + "KB";
      outerActivity.activity.totalAccessText = (WinnerApplication.getInstance().getRuntimeConfig().getConfigLong("flow_history")+MacsNetManager.getTotalFlux()) / 1024 + "KB";
      outerActivity.activity.resetTimeText = WinnerApplication.getInstance().getRuntimeConfig().getConfig("flow_reset_time").trim();
      outerActivity.activity.lastResetTime.setText("上次重置时间：" + outerActivity.activity.resetTimeText);
      outerActivity.activity.currentFlow.setText(outerActivity.activity.currentFlowText);
      outerActivity.activity.totalAccessHistory.setText(outerActivity.activity.totalAccessText);

  }
}
