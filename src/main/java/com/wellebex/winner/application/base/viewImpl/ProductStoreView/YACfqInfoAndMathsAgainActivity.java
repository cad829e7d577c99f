/*
 * Shows the user's two risk-evaluation results, one on each swipeable tab, and links each tab to a
 * new evaluation. Each onResume starts a chain of two requests through mHandler: the reply for the
 * first questionnaire id, whether it succeeds or fails, sets paper_id to the second id and sends
 * the next request. The shared paper_id field therefore tells the handler which tab a reply
 * belongs to, and this relies on the replies arriving one at a time. Click and page-change
 * listeners keep the title strip and the ViewPager in step in both directions.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.BottomManager;
import com.wellebex.winner.application.activitycontrol.manage.TopManager;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.widget.QuoteMinTitleHscollw;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ForwardUtils;

import java.util.ArrayList;
import java.util.List;

public class YACfqInfoAndMathsAgainActivity  extends AbstractActivity implements View.OnClickListener{
	TextView maths_type_textzg;
	TextView maths_type_textcf;

	TextView zg_pingce_end_textzg;
	TextView zg_pingce_end_textcf;
	QuoteMinTitleHscollw quoteMianTitle;
	ViewPager viewpagr;
	List<String> titles;
	
	private List<View> views;
	
	/**
	 * Holds the questionnaire id of the request in flight; onResume sets it, mHandler switches it,
	 * and mHandler reads it to route each reply.
	 */
	String paper_id;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getSearchBtn() != null) {
			searchBtn.setVisibility(View.GONE);
		}
	}
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.ya_cfq_mathsagain_layout);
		quoteMianTitle = (QuoteMinTitleHscollw) findViewById(R.id.ya_maths_again);
		
		viewpagr = (ViewPager) findViewById(R.id.ya_maths_again_viewpagr);
		
		//资管和财富评测
		View zgview = LayoutInflater.from(this).inflate(R.layout.ya_cfq_mathsagain_item_layout, null);
		View cfview = LayoutInflater.from(this).inflate(R.layout.ya_cfq_mathsagain_item_layout, null);
		
		maths_type_textzg = (TextView) zgview.findViewById(R.id.maths_type_text);
		maths_type_textcf = (TextView) cfview.findViewById(R.id.maths_type_text);
		zg_pingce_end_textzg = (TextView) zgview.findViewById(R.id.zg_pingce_end_text);
		zg_pingce_end_textcf = (TextView) cfview.findViewById(R.id.zg_pingce_end_text);
		
		// Both end texts share one id, so onClick picks the questionnaire from the pager's current
		// page rather than from the clicked view.
		zg_pingce_end_textcf.setOnClickListener(this);
		zg_pingce_end_textzg.setOnClickListener(this);
		
		titles = new ArrayList<String>();
		views = new ArrayList<View>();
		titles.add("资管产品");
		titles.add("财富产品");
		views.add(zgview);
		views.add(cfview);
		// The strip shows at most three columns, so with the two titles here the count is 2.
		if (titles.size() > 3) {
			quoteMianTitle.setColumnCount(3);
		} else {
			quoteMianTitle.setColumnCount(titles.size());
		}
		quoteMianTitle.setTitles(titles);
		quoteMianTitle.initTitles();

		viewpagr.setAdapter(new ViewPagerAdapter());
		viewpagr.setOnPageChangeListener(changeListener);

		quoteMianTitle.setTitleClickListener(new QuoteMinTitleHscollw.onTitleClickListener() {

			@Override
			public void onTitleClick(int i) {
				viewpagr.setCurrentItem(i);
			}
		});
		
	}
	
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			INetworkEvent event = (INetworkEvent) msg.obj;

			if ("0".equals(event.getErrorNo()) && event.getReturnCode() >= 0) {

				// A successful reply with any other function id is ignored, and this also ends the
				// chain before the second request is sent.
				if (event.getFunctionId() == 869910) {
					TablePacket bag = new TablePacket(event.getMessageBody());
					
					if("8338400001".equals(paper_id)){//资管评测结果，随后请求财富评测
						// A warn_no of 1 means the result is current, and a null
						// invest_risk_tolerance then leaves the tab unchanged. Any other warn_no
						// is treated as expired: the stored level is cleared and the button offers
						// a fresh evaluation.
						if("1".equals(bag.getStringValue("warn_no"))){
							if(bag.getStringValue("invest_risk_tolerance") != null){
								WinnerApplication.getInstance().getRuntimeConfig().putValue("danger_zg", bag.getStringValue("invest_risk_tolerance"));
								maths_type_textzg.setText(bag.getStringValue("risk_level_name"));
								zg_pingce_end_textzg.setText("重新评测");
							}
						}else{
							Toast.makeText(YACfqInfoAndMathsAgainActivity.this, "资管评测已经过期", 0).show();
							WinnerApplication.getInstance().getRuntimeConfig().putValue("danger_zg", null);
							zg_pingce_end_textzg.setText("风险评测");
						}
						
						
						// Switching paper_id before the call makes the next reply go to the else
						// branch below.
						paper_id = "8338400011";
						RequestAPI.requestRiskLevel(WinnerApplication.getInstance().getRuntimeConfig().getValue("user_id"), mHandler, paper_id);
					}else{//财富评测结果
						if("1".equals(bag.getStringValue("warn_no"))){
							if(bag.getStringValue("invest_risk_tolerance") != null){
								WinnerApplication.getInstance().getRuntimeConfig().putValue("danger_cf", bag.getStringValue("invest_risk_tolerance"));
								maths_type_textcf.setText(bag.getStringValue("risk_level_name"));
								zg_pingce_end_textcf.setText("重新评测");
							}
						}else{
							Toast.makeText(YACfqInfoAndMathsAgainActivity.this, "财富评测已经过期", 0).show();
							WinnerApplication.getInstance().getRuntimeConfig().putValue("danger_cf", null);
							zg_pingce_end_textcf.setText("风险评测");
						}
					
					}
				}
			} else {
				// A failed first request still moves on to the second, so the other tab is filled
				// in anyway.
				if("8338400001".equals(paper_id)){//资管评测失败，继续请求财富评测
					paper_id = "8338400011";
					maths_type_textzg.setText("暂未测评");
					zg_pingce_end_textzg.setText("风险评测");
					RequestAPI.requestRiskLevel(WinnerApplication.getInstance().getRuntimeConfig().getValue("user_id"), mHandler, paper_id);
				}else{//财富评测
					maths_type_textcf.setText("暂未测评");
					zg_pingce_end_textcf.setText("风险评测");
				}
			}
		}
	};
	
	@Override
	protected void onResume() {
		super.onResume();
		// Resetting paper_id here reloads both results each time the page comes back into view,
		// for example after a questionnaire.
		paper_id = "8338400001";
		RequestAPI.requestRiskLevel(WinnerApplication.getInstance().getRuntimeConfig().getValue("user_id"), mHandler, paper_id);
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.zg_pingce_end_text) {
			Intent intent = new Intent();
			// Page 0 sends the first id under iszgcp and page 1 sends the second under iscfcp,
			// both to the same forward target.
			if(viewpagr.getCurrentItem() == 0){//资管评测，跳到对应的问卷id
				intent.putExtra("iszgcp", "8338400001");
				ForwardUtils.forward(WinnerApplication.appContext, "1-50-2", intent);
			}else if(viewpagr.getCurrentItem() == 1){
				intent.putExtra("iscfcp", "8338400011");
				ForwardUtils.forward(WinnerApplication.appContext, "1-50-2", intent);
			}
		}
	}
	
	class ViewPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The two views are fixed, so destroyItem only detaches one and instantiateItem
			// reattaches the same instance, which isViewFromObject matches by identity.
			container.removeView(views.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			((ViewPager) container).addView(views.get(position));
			return views.get(position);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

	}
	
	ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			quoteMianTitle.onPageScrolled(arg0, arg1);
		}

		@Override
		public void onPageSelected(int position) {
			// Scrolls the strip by a third of the screen width per page and skips the last page;
			// with two titles only page 0 scrolls, to x=0.
			if (position != titles.size() - 1) {
				int scrolleWidth = getWindowManager().getDefaultDisplay()
						.getWidth() / 3;
				quoteMianTitle.scrollTo(scrolleWidth * position,
						quoteMianTitle.getScrollY());
			}

		}
	};

	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Message 0 hides the title and search bars, shows the home bar, then forwards to
			// other pages.
			if (msg.what == 0) {
				closeTitile();
				ForwardUtils.forwardTo(YACfqInfoAndMathsAgainActivity.this, "1-4");
				UiManager.getInstance().openPage("1-21", null);
			}
			super.handleMessage(msg);
		}
	};
	
	final void closeTitile() {
		TopManager.titleBarBinder.setVisibility(View.GONE);
		TopManager.searchBarBinder.setVisibility(View.GONE);
		TopManager.homeBarBinder.setVisibility(View.VISIBLE);
	}

	@Override
	public void handleLeftHomeButton() {
        // Inside a sub-page, the return goes through handler instead of finish.
        if (BottomManager.isInSubPage) {
            handler.sendEmptyMessage(0);
        } else {
            finish();
        }
	}

}
