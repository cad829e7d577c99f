/*
 * Hosts a HybridView that loads either the web_url extra or, chosen by activity id, one bundled
 * asset page. The title comes from the title extra or from the activity mapping. The back button
 * and homeBackButton step back through the web history first, falling back to the home action only
 * when there is none. When need_check_trade is set, or the personal page is opened, the screen
 * finishes on resume if no trade user is present.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.wellebex.hybrid.HybridView;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.ActivityMapping;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.tools.ForwardUtils;

public class InfoHybridActivity extends AbstractActivity {
	static final String NEED_CHECK_TRADE = "need_check_trade";
	String title = null;
	boolean needCheckTrade = false;
	@Override
	public void onWellebexCreate(Bundle bundle) {
		this.setContentView(R.layout.info_hybrid_main_activity);
		HybridView gap  = ((HybridView)findViewById(R.id.gapview));

		Intent intent = getIntent();
		
		// Adds a white background colour extra to the launching intent.
		intent.putExtra("backgroundColor", Color.WHITE);
		
		needCheckTrade = intent.getBooleanExtra(NEED_CHECK_TRADE, false);
		title =  intent.getStringExtra("title");
		
		if (title == null) {
			String activityId = intent.getStringExtra("activity_id");
			if (activityId != null) {
				title = ActivityMapping.getInstance().getActivityInfo(activityId).getTitle();
			}
		}
		String id = intent.getStringExtra("activity_id");
		String url = intent.getStringExtra("web_url");

		//如果url不为空，直接加载url中的内容
		if(url!=null && url.length()!=0){
			// A non-empty URL takes precedence over the activity id, and none of the id-based
			// pages below are loaded.
			gap.loadUrl(url.trim());
			return;
		}
		
		if(id == null){
			return;
		}
		// An id with no matching branch leaves the view without a page.
		if(id.equals("1-24")){
			String file = "file:///android_asset/www/broker/ANDROID/caopan/index.html";
			gap.loadUrl(file);
		}else if(id.equals("1-25")){
			//研报资讯
			String file = "file:///android_asset/www/broker/ANDROID/research/index.html";
			gap.loadUrl(file);
		}else if(id.equals("1-93")){
			//数据资讯
			String file = "file:///android_asset/www/broker/ANDROID/data/index.html";
			gap.loadUrl(file);
		}else if(id.equals("1-34")){
			//证券商城
			String file = "file:///android_asset/www/cpzx/mall/index.html";
			gap.loadUrl(file);
		}else if(id.equals("1-33")){
			//我的资讯
			if(WinnerApplication.getInstance().getTradeInfoConfig().getUserInfo() == null){
				ForwardUtils.forwardWithSession(this, "my_info_login", null);
				finish();
			}
			// Turns on the resume check so this page closes whenever no trade user is present.
			needCheckTrade = true;
			String file = "file:///android_asset/www/cpzx/information/account.html";
			gap.loadUrl(file);
		}
		
	}

	@Override 
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the value is already in the intent while the activity is
		// being created.
		getIntent().putExtra("loadUrlTimeoutValue", 60000); 
		super.onCreate(savedInstanceState); 
		final HybridView gap = ((HybridView) findViewById(R.id.gapview));
		final View.OnClickListener homeBtnListener = getHomeBtnListener();
		((ImageButton) this.findViewById(R.id.left_back_button))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (view.getId() == R.id.left_back_button) {
							// backHistory returns false when there is no earlier page, and only
							// then does the home action run.
							if (!gap.backHistory()) {
								homeBtnListener.onClick(view);
							}
						}
					}
				});
	}
	protected boolean homeBackButton() {
		if (((HybridView) findViewById(R.id.gapview)).backHistory()) {
			return true;
		} else {
			return false;
		}
    } 
	@Override
	public CharSequence getCustomeTitle() {
		// Falls back to the superclass title when neither the extra nor the mapping gave one.
		return   title!=null?title:super.getCustomeTitle();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Checked on every resume, so the screen closes whenever it returns without a trade user.
		if (needCheckTrade) {
			if (WinnerApplication.getInstance().getTradeInfoConfig()
					.getUserInfo() == null) {
				finish();
			}
		}

	}
}
