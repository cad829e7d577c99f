/*
 * Hosts a three-tab message center in a ViewPager with a FuturesBankTabView title strip above it:
 * finance headlines, company notices and system messages. onWellebexCreate reads the launching
 * Intent's extras to choose the starting tab and the Bundle it hands to each tab view, builds the
 * three views once, and pages them through an inner adapter. Title clicks move the pager and pager
 * scrolling moves the strip, so the two stay in step. The back key and the title back button both
 * open HsMainActivity and finish this screen.
 */
package com.wellebex.winner.broadcastReceiver;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesBankTabView;
import com.wellebex.winner.service.CaiJingTouTiaoView;
import com.wellebex.winner.service.CompanyNotice;
import com.wellebex.winner.service.SystemNotice;

import java.util.ArrayList;

public class NewsCenterActivity extends AbstractActivity {

	ViewPager viewPager;
	
	FuturesBankTabView tab;
	
	Bundle bundle;
	
	private ArrayList<View> tabViews;
	
	private CaiJingTouTiaoView caiJingTouTiaoView;
	
	private ArrayList<String> titles;
	
	int type = 0;
	boolean flag = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The search button may be missing from the layout, hence the null check; the back button
		// is used without one.
		final ImageButton searchButton = (ImageButton)findViewById(R.id.search_button);
		final ImageButton backBtn = (ImageButton)findViewById(R.id.left_back_button);

		if(searchButton!=null){
		searchButton.setVisibility(View.GONE);
		}
		backBtn.setOnClickListener(mTitleButtonClickListener);
		titleTv.setText("消息中心");
	}
	
	@Override
	@SuppressLint("NewApi") 
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.future_trade_bottom_view);
		tab = (FuturesBankTabView)this.findViewById(R.id.future_trade_bottom_tab);
		tabViews = new ArrayList<View>();
		// Title order fixes the tab index: 0 headlines, 1 company notices, 2 system messages,
		// which is also the range the type extra accepts.
		titles = new ArrayList<String>();
		titles.add("财经头条");
		titles.add("公司公告");
		titles.add("系统消息");
		tab.setTitles(titles);
		Intent intent = getIntent();
		if(intent != null){
			Bundle extra = intent.getExtras();
			if(extra == null){
				extra = new Bundle();
			}
			// A launch flagged click_newscenter drops the extras, so the tab views get a null
			// bundle and the pager opens on index 0.
			boolean isClickFromNewsCenter = extra.getBoolean("click_newscenter");
			if(!isClickFromNewsCenter){
				bundle = extra;
				String typeStr = bundle.getString("type","2");
				// unknown types fall back to the system message tab
				if(!("0".equals(typeStr) || "1".equals(typeStr) || "2".equals(typeStr))){
					typeStr = "2";
				}
				// Example: type "1" opens company notices, while a missing type or "7" becomes "2"
				// and opens system messages; parseInt cannot fail here because only the three
				// digits pass the check.
				type = Integer.parseInt(typeStr);
				// Stored back as an int under the same key, replacing the string, so the tab views
				// read the chosen index from the bundle as an int.
				bundle.putInt("type", type);
			}else{
				bundle = null;
			}
			
		}
		
		// All three views share one bundle instance, possibly null, and are built before the pager
		// so the adapter's list is complete when setAdapter runs.
		caiJingTouTiaoView = new CaiJingTouTiaoView(getApplicationContext(), null, bundle);
		tabViews.add(caiJingTouTiaoView.getView());
		
		CompanyNotice companyNoticeView = new CompanyNotice(this.getApplicationContext(), null, bundle);
		
		tabViews.add(companyNoticeView.getView());
		
		SystemNotice systemNoticeView = new SystemNotice(this.getApplicationContext(), null, bundle);
		tabViews.add(systemNoticeView.getView());
		
		viewPager = (ViewPager)this.findViewById(R.id.future_trade_viewpager);
		
		ViewPagerAdapter adapter = new ViewPagerAdapter();
		
		viewPager.setAdapter(adapter);
		
		// The strip is set to the same index separately, because the change listener does nothing
		// on page selection.
		viewPager.setCurrentItem(type);
		
		tab.buildTabs(type);
		
		viewPager.setOnPageChangeListener(changeListener);
		
		tab.setTitleClickListener(new FuturesBankTabView.onTitleClickListener() {
			
			@Override
			public void onTitleClick(int index) {
				viewPager.setCurrentItem(index);
			}
		});
	}
	
	/**
	 * Pages the prebuilt views: each view is created once and only attached or detached here, so a
	 * tab keeps its state after being swiped away.
	 */
	class ViewPagerAdapter extends PagerAdapter{

		@Override
		public int getCount() {
			return tabViews.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position,
				Object object) {
			container.removeView(tabViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ViewPager viewPager = (ViewPager)container;
			viewPager.addView(tabViews.get(position));
			
			// Returning the view itself as the page key is what lets isViewFromObject compare by
			// identity.
			return tabViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
	}
	
	ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
		
		@Override
		public void onPageSelected(int position) {
		}
		
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// Passes the position and fractional offset so the strip's indicator follows a swipe
			// while it happens.
			tab.onPageScrolled(position, positionOffset);
		}
		
		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens HsMainActivity and finishes this screen, and the event is then still passed
		// to the superclass handler.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			Intent intent = new Intent(NewsCenterActivity.this,HsMainActivity.class);
			startActivity(intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	protected View.OnClickListener mTitleButtonClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            final int id = v.getId();
            if(id == R.id.left_back_button)
            {
            	// Same destination as the back key, so both exits land on the main screen.
            	Intent intent = new Intent(NewsCenterActivity.this,HsMainActivity.class);
    			startActivity(intent);
    			finish();
            }
        }
    };

}
