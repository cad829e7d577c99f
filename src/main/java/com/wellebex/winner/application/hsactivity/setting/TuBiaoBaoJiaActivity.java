/*
 * Lets the user choose among four quote-content options for the chart page, kept as an int under
 * "tubiaobaojia" in runtime config. The values are 0 for gone, 1 for buy_sell, 2 for high_low and
 * 3 for neiwaipan. Each tap stores the new value and calls Myinit, which resets all four labels
 * and markers and then highlights the chosen one. The highlight colour depends on the theme
 * parameter read once when the instance is built.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * @ClassName: TuBiaoBaoJiaActivity
 */
public class TuBiaoBaoJiaActivity extends AbstractActivity {
	private ImageView high_low_image,buysell_image,neiwaipan_image, gone_image;
	private TextView high_low,neiwaipan,gone,buysell;
	/**
	 * Read during construction, so a theme change shows only in a new instance; "1" selects the
	 * alternate highlight colour.
	 */
	private String app_theme_style = WinnerApplication.getInstance().getParamConfig().getString("app_theme_style");
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.tubiaobaojia);
		high_low = (TextView) this.findViewById(R.id.high_low);
		high_low.setOnClickListener(mOnclicklistener);
		high_low_image = (ImageView) this.findViewById(R.id.high_low_image);
		buysell = (TextView) this.findViewById(R.id.buy_sell);
		buysell.setOnClickListener(mOnclicklistener);
		buysell_image = (ImageView) this.findViewById(R.id.buy_sell_image);
		neiwaipan = (TextView) this.findViewById(R.id.neiwaipan);
		neiwaipan.setOnClickListener(mOnclicklistener);
		neiwaipan_image = (ImageView) this.findViewById(R.id.neiwaipan_image);
		gone = (TextView) this.findViewById(R.id.gone);
		gone.setOnClickListener(mOnclicklistener);
		gone_image = (ImageView) this
				.findViewById(R.id.gone_image);
		// Loads the stored choice; a value outside 0 to 3 falls to the default branch of Myinit,
		// leaving nothing highlighted.
		tubiaobaojia_type = WinnerApplication.getInstance().getRuntimeConfig().getIntValue("tubiaobaojia");
		Myinit();
	}
	/**
	 * Mirrors the stored "tubiaobaojia" value and decides which option Myinit highlights.
	 */
	int tubiaobaojia_type;
	/**
	 * Each case stores its value as a string, for example 2 becomes "2", which getIntValue reads
	 * back when the screen next opens.
	 */
	View.OnClickListener mOnclicklistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.high_low:
				tubiaobaojia_type = 2;
				WinnerApplication.getInstance().getRuntimeConfig()
						.setConfig("tubiaobaojia", tubiaobaojia_type + "");
				Myinit();
				break;
			case R.id.buy_sell:
				tubiaobaojia_type = 1;
				WinnerApplication.getInstance().getRuntimeConfig()
						.setConfig("tubiaobaojia", tubiaobaojia_type + "");
				Myinit();
				break;
			case R.id.neiwaipan:
				tubiaobaojia_type = 3;
				WinnerApplication.getInstance().getRuntimeConfig()
						.setConfig("tubiaobaojia", tubiaobaojia_type + "");
				Myinit();
				break;
			case R.id.gone:
				tubiaobaojia_type = 0;
				WinnerApplication.getInstance().getRuntimeConfig()
						.setConfig("tubiaobaojia", tubiaobaojia_type + "");
				Myinit();
				break;
			}

		}
	};
	/**
	 * resetBackground runs first so that only one option is highlighted at a time; for example,
	 * type 1 colours buysell and shows buysell_image.
	 */
	final void Myinit(){
		resetBackground();
		switch (tubiaobaojia_type) {
		case 0:
			gone.setTextColor(this.getResources().getColor(R.color._EB3349));
			// Theme "1" overrides the colour set on the line above.
			if ("1".equals(app_theme_style)){
				gone.setTextColor(this.getResources().getColor(R.color._3491f6));
			}
			gone_image.setVisibility(View.VISIBLE);
			break;
		case 1:
			buysell.setTextColor(this.getResources().getColor(R.color._EB3349));
			if ("1".equals(app_theme_style)){
				buysell.setTextColor(this.getResources().getColor(R.color._3491f6));
			}
			buysell_image.setVisibility(View.VISIBLE);
			break;
		case 2:
			high_low.setTextColor(this.getResources().getColor(R.color._EB3349));
			if ("1".equals(app_theme_style)){
				high_low.setTextColor(this.getResources().getColor(R.color._3491f6));
			}
			high_low_image.setVisibility(View.VISIBLE);
			break;
		case 3:
			neiwaipan.setTextColor(this.getResources().getColor(R.color._EB3349));
			if ("1".equals(app_theme_style)){
				neiwaipan.setTextColor(this.getResources().getColor(R.color._3491f6));
			}
			neiwaipan_image.setVisibility(View.VISIBLE);
			break;
		default:break;
		}
	}
	
	/**
	 * Returns all four labels to the neutral colour and hides all four markers.
	 */
	private void resetBackground(){
		high_low.setTextColor(this.getResources().getColor(R.color._333333));
		buysell.setTextColor(this.getResources().getColor(R.color._333333));
		gone.setTextColor(this.getResources().getColor(R.color._333333));
		neiwaipan.setTextColor(this.getResources().getColor(R.color._333333));
		high_low_image.setVisibility(View.GONE);
		buysell_image.setVisibility(View.GONE);
		neiwaipan_image.setVisibility(View.GONE);
		gone_image.setVisibility(View.GONE);
	}
	
	@Override
	protected boolean isNeedTopJiange() {
		return true;
	}
	@Override
	public void onResume() {
		super.onResume();
		// Sets the title text again on every resume.
		this.titleTv.setText("图表页面报价内容");
	}
}
