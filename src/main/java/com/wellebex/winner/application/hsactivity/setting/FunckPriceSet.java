/*
 * Settings screen with one checkbox that chooses the price used for change calculations. The
 * choice is stored in runtime config under funck_price_compare as either "昨结" (unchecked) or "昨收"
 * (checked). A click counter's parity decides which value is written, and each click saves at
 * once.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

public class FunckPriceSet extends AbstractActivity {

	CheckBox pre_set;
	int clicknum = 0;
	String funckprice;
	/**
	 * Read once when the activity object is constructed.
	 */
	private String app_theme_style = WinnerApplication.getInstance()
			.getParamConfig().getConfig("app_theme_style");
	private RelativeLayout layout;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.funckprice);
		pre_set = (CheckBox) findViewById(R.id.pre_set);
		if ("1".equals(app_theme_style)) {
			pre_set.setButtonDrawable(R.drawable.seting_jisuan_checkbox_checked_style_blue);
		}
		funckprice = WinnerApplication.getInstance().getRuntimeConfig()
				.getConfig("funck_price_compare");
		// A stored "昨结" starts unchecked with clicknum 0. Any other value, including none, starts
		// checked with clicknum 1.
		if ("昨结".equals(funckprice)) {
			pre_set.setChecked(false);
			clicknum = 0;
		} else {
			pre_set.setChecked(true);
			clicknum = 1;
		}

		layout = (RelativeLayout) findViewById(R.id.layout);
		pre_set.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Example: starting from 0, one click gives 1 (odd), so "昨收" is saved. Starting
				// from 1, one click gives 2 (even), so "昨结" is saved.
				clicknum++;
				if (clicknum % 2 == 0) {
					pre_set.setSelected(false);
					funckprice = "昨结";

				} else {
					funckprice = "昨收";
					pre_set.setSelected(true);
				}
				WinnerApplication.getInstance().getRuntimeConfig()
						.setConfig("funck_price_compare", funckprice);
			}

		});

	}

	@Override
	public void onResume() {
		super.onResume();
		// Set on every resume.
		titleTv.setText("涨跌计算比较价格");
	}

	@Override
	protected boolean isNeedTopJiange() {
		return true;
	}

}
