package com.wellebex.winner.application.hsactivity.productstore;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.R;

/**
 * 预约购买 / 修改预约购买: shows the product, the customer and the ordered amount passed by the
 * product detail page.
 */
public class LicaiProductOrderBuyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.licai_product_order_buy);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_product_name)).setText(getIntent().getStringExtra("product_name"));
        String custname = getIntent().getStringExtra("custname");
        if (custname != null) {
            ((EditText) findViewById(R.id.et_custname)).setText(custname);
        }
        String money = getIntent().getStringExtra("order_money");
        if (money != null) {
            ((EditText) findViewById(R.id.et_order_money)).setText(money);
        }
    }
}
