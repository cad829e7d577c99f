/*
 * Shows a product's feature text from the fundfeature extra, with a back button that finishes the
 * screen.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.tools.Tool;

/**
 * 理财产品特色页
 */
public class LicaiProductFeatureActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.licai_product_feature);
        init();
    }

    private void init()
    {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView tv_product_feature = (TextView) findViewById(R.id.tv_product_feature);
        String tint = getIntent().getStringExtra("fundfeature");
        // When Tool.isEmpty reports the extra as empty, the view keeps the layout's default text
        // instead of being cleared.
        if(! Tool.isEmpty(tint)){
            tv_product_feature.setText(tint);
        }
    }

}
