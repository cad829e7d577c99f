/*
 * Shows an investment manager's company record. init looks up five text fields and fills them
 * straight from the intent's string extras, and the back button finishes the screen. init runs
 * after setContentView because its lookups need that layout.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.R;

public class LicaiCompanyRecordActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.licai_product_company_record);
		init();
	}

	private TextView tv_company_name;//投资管理人
	private TextView tv_register_capital;//注册资本
	private TextView tv_establish_date;//成立时间
	private TextView tv_company_short_introduce;//公司简介
	private TextView tv_invest_idea;//投资理念


	private void init() {
		tv_company_name = (TextView) findViewById(R.id.tv_company_name);
		tv_register_capital = (TextView) findViewById(R.id.tv_register_capital);
		tv_establish_date = (TextView) findViewById(R.id.tv_establish_date);
		tv_company_short_introduce = (TextView) findViewById(R.id.tv_company_short_introduce);
		tv_invest_idea = (TextView) findViewById(R.id.tv_invest_idea);
		
		Intent intent = getIntent();
		tv_company_name.setText(intent.getStringExtra("c_name"));
		// The capital is shown with the ten-thousand unit appended. A missing extra shows as
		// "null" before the unit, because Java string concatenation turns null into that text.
		tv_register_capital.setText(intent.getStringExtra("l_regcapital")+"万");
		tv_establish_date.setText(intent.getStringExtra("d_setuptime"));
		tv_company_short_introduce.setText(intent.getStringExtra("c_busirange"));
		tv_invest_idea.setText(intent.getStringExtra("c_investstrategy"));

		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

}
