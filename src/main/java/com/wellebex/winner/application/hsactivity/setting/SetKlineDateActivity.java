/*
 * Preference screen for K-line period settings that builds its own title bar instead of using the
 * app's base activity. It requests a custom window title, picks the blue or default title layout
 * by theme, loads the preference XML, then resizes and fills the title bar. Tapping kline_date_set
 * opens AddKlineDateActivity. The kline_time_set_show checkbox is shown as the inverse of the
 * runtime-config flag, and onPreferenceClick flips that flag on each tap.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

public class SetKlineDateActivity extends PreferenceActivity implements Preference.OnPreferenceClickListener{
	
	protected ImageButton homeBtn;
	private TextView titleTv;
	private View.OnClickListener mTitleButtonOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.left_back_button) {
				SetKlineDateActivity.this.finish();
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This must come before super.onCreate, which installs the preference list content;
		// requesting a window feature after content exists throws. The returned flag is only
		// logged.
		boolean isOk = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		HsLog.debug("HSJSHSHHS", "" + isOk);
        if ("1".equals(WinnerApplication.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            // The custom title layout is chosen per theme: "1" gives the blue variant, and
            // anything else gives the default.
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.winner_title_blue);
        } else {
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.winner_title);
        }		
		addPreferencesFromResource(R.layout.activity_set_kline_date);
		
		findViewById(R.id.title_view).setVisibility(View.GONE);
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.title_layout);
        ViewGroup.LayoutParams params = rl.getLayoutParams();
        // The title bar is forced to 47dp, converted to pixels, and to full width, whatever the
        // chosen title layout declares.
        params.height = Tool.dip2px(47.0f);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rl.setLayoutParams(params);
        
		// The cast requires the preference XML to declare kline_date_set as a
		// DoubleTextViewOnePreference; the null check covers only an absent key.
		DoubleTextViewOnePreference roundPref = (DoubleTextViewOnePreference)findPreference("kline_date_set");
		if(null != roundPref){
			roundPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener(){
	            @Override
	            public boolean onPreferenceClick(Preference preference) {
	            	Intent intent = new Intent();
	    			intent.setClass(SetKlineDateActivity.this, AddKlineDateActivity.class);
	    			startActivity(intent);
	                // Returning false leaves the preference's default click handling in place
	                // after the activity is started.
	                return false;
	            }
	        });
		}
		
		// There is no null check here, so the preference XML must contain kline_time_set_show as a
		// CheckBoxPreference.
		CheckBoxPreference openMuasureLayout = (CheckBoxPreference)findPreference("kline_time_set_show");
		if ("1".equals(WinnerApplication.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            openMuasureLayout.setWidgetLayoutResource(R.layout.setting_chicang_checkbox_blue);
        }

		Boolean isShowOpenMuasureLayout = Boolean.valueOf(WinnerApplication.getInstance().getRuntimeConfig().getConfigBoolean("kline_time_set_show"));
		// The box shows the inverse of the stored flag: stored true leaves it unchecked, and
		// stored false checks it.
		if (isShowOpenMuasureLayout) {
			openMuasureLayout.setChecked(false);
		} else {
			openMuasureLayout.setChecked(true);
		}
		// Clicks go to this activity's onPreferenceClick, which keys on the preference name.
		openMuasureLayout.setOnPreferenceClickListener(this);
		
		// 标题栏初始化
		homeBtn = (ImageButton) findViewById(R.id.left_back_button);
		homeBtn.setOnClickListener(mTitleButtonOnClickListener);
		homeBtn.setImageResource(R.drawable.home_title_btn_back);
		homeBtn.setVisibility(View.VISIBLE);
		
		

		titleTv = (TextView) findViewById(R.id.title_text);
		titleTv.setText(getCustomeTitle().toString().trim());

	}

	/**
	 * Flips the stored flag on each tap of kline_time_set_show, while the CheckBoxPreference
	 * toggles its own checked state, so display and flag stay opposite. For example, stored false
	 * shows checked; a tap stores true and the box becomes unchecked. Returning false keeps
	 * default click handling.
	 */
	@Override
	public boolean onPreferenceClick(Preference preference) {
		if("kline_time_set_show".equals(preference.getKey())){
			  Boolean isShowOpenMuasureLayout = Boolean.valueOf(WinnerApplication.getInstance().getRuntimeConfig().getConfigBoolean("kline_time_set_show"));
			  if(isShowOpenMuasureLayout){
			    	WinnerApplication.getInstance().getRuntimeConfig().setConfig("kline_time_set_show", "false");
			  }else{
			    	WinnerApplication.getInstance().getRuntimeConfig().setConfig("kline_time_set_show", "true");
			  }
			}
		return false;
	}
	
  public CharSequence getCustomeTitle() {
      return "K线周期设置";
  }
}
