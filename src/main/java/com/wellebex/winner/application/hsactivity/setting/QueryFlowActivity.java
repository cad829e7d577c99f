/*
 * Shows network traffic figures taken from MacsNetManager and the runtime config: the traffic
 * counted since the last reset, that count plus the stored flow_history total, and the time of the
 * last reset. onWellebexCreate builds the screen and derives the three strings. It then hands the
 * reset button a QueryFlowActivity$1 that wraps this activity, and ResetFlowClickListener later
 * recomputes the same strings through that wrapper.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.network.MacsNetManager;

public class QueryFlowActivity extends AbstractActivity {

    /**
     * The views and text strings are package-private so that ResetFlowClickListener can rewrite
     * them after a reset.
     */
    TextView lastResetTime;
    TextView currentFlow;
    TextView totalAccessHistory;
    private Button resetFlow;

    String resetTimeText;
    String currentFlowText;
    String totalAccessText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
    	setContentView(R.layout.activity_query_flow);
    	lastResetTime = (TextView) findViewById(R.id.last_reset_time);
    	currentFlow = (TextView) findViewById(R.id.current_flow);
    	totalAccessHistory =(TextView) findViewById(R.id.total_access_history);
    	resetFlow = (Button) findViewById(R.id.reset_flow);
        // Theme style "1" swaps in the blue button shape; any other value, including a missing
        // one, keeps the background from the layout.
        if ("1".equals(WinnerApplication.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            resetFlow.setBackgroundResource(R.drawable.submit_shape_blue);
        }
    	// The live counter is divided by 1024 and labelled KB, so a counter of 5120 is shown as
    	// 5KB.
    	currentFlowText = MacsNetManager.getTotalFlux()/1024 + "KB";
    	// The stored flow_history total is added to the live counter before dividing, so both
    	// share one unit. Right after a reset, history is 0 and this figure equals the current
    	// one.
    	totalAccessText = (WinnerApplication.getInstance().getRuntimeConfig().getConfigLong("flow_history")+MacsNetManager.getTotalFlux()) / 1024 + "KB";
    	resetTimeText = WinnerApplication.getInstance().getRuntimeConfig().getConfig("flow_reset_time").trim();
    	

        lastResetTime.setText("上次重置时间：" + resetTimeText);
        currentFlow.setText(currentFlowText);
        totalAccessHistory.setText(totalAccessText);
        resetFlow.setOnClickListener(new QueryFlowActivity$1(this));

    }

    @Override
    protected void createTitleView() {
        super.createTitleView();
        getSearchBtn().setVisibility(View.GONE);
    }

    @Override
    public String getCustomeTitle() {
        return "流量统计";
    }
}
