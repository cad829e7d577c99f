/*
 * Opens a roadshow screen by reusing the order layout: back finishes the activity, the title is
 * set to 路演视频, the product name comes from the product_name extra, and the customer and amount
 * inputs are hidden.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.R;

/**
 * 路演视频: the roadshow page of a product found by the search; shows the product it was opened for.
 */
public class LicaiLuYanVideoInfoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the layout of LicaiProductOrderBuyActivity, so its ids back, title and
        // tv_product_name exist here.
        setContentView(R.layout.licai_product_order_buy);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText("路演视频");
        ((TextView) findViewById(R.id.tv_product_name)).setText(getIntent().getStringExtra("product_name"));
        // Both input fields are removed from the layout, not just emptied.
        findViewById(R.id.et_custname).setVisibility(View.GONE);
        findViewById(R.id.et_order_money).setVisibility(View.GONE);
    }
}
