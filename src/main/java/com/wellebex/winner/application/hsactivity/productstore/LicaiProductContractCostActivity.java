/*
 * Shows a product's contract fee terms supplied by the starting screen, without making any request
 * of its own. Each of the seven fee views is filled from a String extra, and the back button only
 * finishes the activity.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.R;

public class LicaiProductContractCostActivity extends Activity {

    private TextView tv_manager_fee,//管理费
            tv_trusteefee,//托管费
            tv_subscribefee,//认购费
            tv_purchasefeeratio,//申购费率
            tv_redemptionfee,//赎回费
            tv_rewardrate,//浮动管理费
            tv_feeratiomemo;//备注

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_contract_cost_activity);

        tv_manager_fee = (TextView) findViewById(R.id.manager_fee);
        tv_trusteefee = (TextView) findViewById(R.id.trusteefee);
        tv_subscribefee = (TextView) findViewById(R.id.subscribefee);
        tv_purchasefeeratio = (TextView) findViewById(R.id.purchasefeeratio);
        tv_redemptionfee = (TextView) findViewById(R.id.redemptionfee);
        tv_rewardrate = (TextView) findViewById(R.id.rewardrate);
        tv_feeratiomemo = (TextView) findViewById(R.id.feeratiomemo);

        // Extras are read by these fixed key names, so the caller must put each fee under exactly
        // these keys. A missing key yields null, and that view shows no text.
        Intent intent = getIntent();
        tv_manager_fee.setText(intent.getStringExtra("f_managerfee"));
        tv_trusteefee.setText(intent.getStringExtra("f_trusteefee"));
        tv_subscribefee.setText(intent.getStringExtra("f_subscribefee"));
        tv_purchasefeeratio.setText(intent.getStringExtra("f_purchasefeeratio"));
        tv_redemptionfee.setText(intent.getStringExtra("f_redemptionfee"));
        tv_rewardrate.setText(intent.getStringExtra("f_rewardrate"));
        tv_feeratiomemo.setText(intent.getStringExtra("c_feeratiomemo"));
        // Back just finishes the activity and returns no result to the caller.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
