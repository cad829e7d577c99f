/*
 * Hosts the volume-eye screen: on create it sets the layout, looks up the embedded
 * VolumeEyeMainView and calls its initView with the application context, which inflates the chart
 * and note and sends the first data request, while getCustomeTitle supplies the fixed title text.
 */
package com.wellebex.winner.application.hsactivity.quote.volumeEye;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * 量眼看盘页面
 */
public class VolumeEyeActivity extends AbstractActivity
{	
	/**
	 * 初始化界面
	 */
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		init(getIntent());
	}
	
	private void init(Intent intent){
		setContentView(R.layout.volume_eye_activity);	
		VolumeEyeMainView volume_eye_main = (VolumeEyeMainView)findViewById(R.id.volume_eye_main);
		volume_eye_main.initView(this.getApplicationContext());
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	public String getCustomeTitle() {
		return "量眼看盘";
	}
}
