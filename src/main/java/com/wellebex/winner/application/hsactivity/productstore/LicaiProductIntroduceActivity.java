/*
 * Shows a product introduction screen whose back button closes it and whose text view gets the
 * "c_busirange" intent extra. The extra is set only when Tool.isEmpty rejects it; otherwise the
 * layout's own text stays.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.tools.Tool;

public class LicaiProductIntroduceActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			setContentView(R.layout.licai_product_introduce);
			init();
	}
	private void init() {
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView tv_product_introduce = (TextView) findViewById(R.id.tv_product_introduce);
		String c_busirange = getIntent().getStringExtra("c_busirange");
		if(!Tool.isEmpty(c_busirange)){
			tv_product_introduce.setText(c_busirange);
		}
	}
}
