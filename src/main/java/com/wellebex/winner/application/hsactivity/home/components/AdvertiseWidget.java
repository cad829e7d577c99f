/*
 * Shows a swipeable, auto-advancing banner of advertisement images with a dot indicator, and opens
 * an ad's link when it is tapped. getView reads the ad list from AdvertiseHelper, builds one
 * ImageView per ad tagged with its list index, and starts ImageHandler's timed messages. The
 * constructor's update listener rebuilds the same views whenever AdvertiseHelper reports new ads.
 * Page and scroll callbacks keep the indicator in step and stop or reschedule the handler
 * messages, and itemClickListener uses each view's tag to find its ad. advertises and imageViews
 * are reassigned and rebuilt together on both paths, so tag i matches advertises.get(i).
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.ActivityMapping;
import com.wellebex.winner.application.activitycontrol.ActivityStruct;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.browser.HtmlActivity;
import com.wellebex.winner.application.hsactivity.quote.base.items.NoticeNum;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.model.AdvertiseModel;
import com.wellebex.winner.tools.AdvertiseHelper;
import com.wellebex.winner.tools.CustomViewpager;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页广告图
 */
public class AdvertiseWidget extends DataInterface
{
	Context context = null;
	
	private FrameLayout rootLayout = null;
	
	CustomViewpager viewPager;
	
	ArrayList<ImageView> imageViews;
	
	CirculatePictureAdapter pictureAdapter;
	
	List<AdvertiseModel> advertises = null;
	
	NoticeNum noticeNum;
	
	public AdvertiseWidget(Activity activity, Handler baseHandler) {
		super(activity, baseHandler);
		// This is the base context, not the Activity, so activities started with it need
		// FLAG_ACTIVITY_NEW_TASK.
		context = activity.getBaseContext();
		
		AdvertiseHelper.getInstance().init(activity);
		// Runs whenever AdvertiseHelper pushes an update, which can happen before getView.
		AdvertiseHelper.getInstance().setUpdateListener(new AdvertiseHelper.UpdateAdvertiseListener() {
			@Override
			public void update() {
				advertises = AdvertiseHelper.getAdvertises(context);
				if (imageViews == null) {
					imageViews = new ArrayList<ImageView>();
				} else {
					imageViews.clear();
				}
				for (int i = 0; i < advertises.size(); i++) {
					AdvertiseModel advertiseModel = advertises.get(i);
					ImageView imageView = new ImageView(context);
					imageView.setTag(i);
					imageView.setImageBitmap(advertiseModel.getBitmap());
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
					imageView.setOnClickListener(itemClickListener);
					imageViews.add(imageView);
				}
				// If getView has not yet set up the pager, or returned early for an empty list,
				// only the image list is rebuilt.
				if (viewPager == null) {
					return;
				}
				noticeNum.setNum(advertises.size());
				pictureAdapter = new CirculatePictureAdapter(imageViews);
				viewPager.setAdapter(pictureAdapter);
				imageHandler.sendEmptyMessageDelayed(1, 3000);
				// Removing the listener before adding it keeps a single page listener across
				// repeated updates.
				viewPager.removeOnPageChangeListener(pageChangeListener);
				viewPager.setOnPageChangeListener(pageChangeListener);
			}
		});
	}
	@Override
	public void onCreate() {
	}

	@Override
	public void getView(ViewGroup parentView) {
		rootLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.common_adv_viewfliper, parentView);	
		rootLayout.setFocusable(true);
		rootLayout.setFocusableInTouchMode(true);
		FrameLayout advLayout = (FrameLayout)rootLayout.findViewById(R.id.adv_layout);
		
		// With no ads, no pager, indicator or handler is set up, so viewPager stays null.
		advertises = AdvertiseHelper.getAdvertises(context);
		if(null==advertises||advertises.size()==0){
            HsLog.print("advertiseWidget has problem ,go to the hell fuck you");
            return;
        }
		rootLayout.setVisibility(View.VISIBLE);
		
		// viewPager
		viewPager = (CustomViewpager)rootLayout.findViewById(R.id.vPager);
		noticeNum = (NoticeNum)rootLayout.findViewById(R.id.item_notice_num);
		noticeNum.setNum(advertises.size());
		noticeNum.setColors(R.color.white_list_bg,R.color.white_40);
		noticeNum.setCurrentIndex(0);
		noticeNum.setVisibility(View.VISIBLE);
		
		// A fresh handler replaces the one created with the field, with currentItem set to -1
		// until a start position is chosen.
		imageHandler = new ImageHandler();
		imageHandler.currentItem = -1;
		imageHandler.setViewPager(viewPager);
		//广告图片列表
		imageViews = new ArrayList<ImageView>();
		for (int i = 0; i < advertises.size(); i++) {
			AdvertiseModel advertiseModel = advertises.get(i);
			ImageView imageView = new ImageView(context);
			imageView.setTag(i);
			imageView.setImageBitmap(advertiseModel.getBitmap());
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setOnClickListener(itemClickListener);
			imageViews.add(imageView);
		}
		// The height is 174 dp converted to pixels, cut to 80% when is_banner_height_3per4 is set.
		// For example, at 2 px per dp, 348 px becomes 278 after the int cast. The width is the
		// full screen width.
		int min_height = Tool.dip2px(30 * 5.8f);
		if (WinnerApplication.getInstance().getParamConfig().getConfigBoolean("is_banner_height_3per4"))
		{
		    int min_height2 = (int) ((double)min_height * 0.8);
		    min_height = min_height2;
		}
		
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(SplashActivity.getScreenWidth(), 
				min_height);
		advLayout.setLayoutParams(layoutParams);
		
		pictureAdapter = new CirculatePictureAdapter(imageViews);
		viewPager.setAdapter(pictureAdapter);
		//设置成一半，目的是为了循环
		if (imageViews.size() > 2) {
			viewPager.setCurrentItem(1073741824,false);
			imageHandler.currentItem = 1073741824;
			noticeNum.setCurrentIndex(1073741824 % advertises.size());
		}
		imageHandler.sendEmptyMessageDelayed(1, 3000);
		viewPager.setOnPageChangeListener(pageChangeListener);
		
	}
	
	/** 
     * 切换当前显示的图片 
     */
    ImageHandler imageHandler = new ImageHandler();
    
    
    
    
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		
		@Override
		public void onPageSelected(int arg0) {
			// Maps an unbounded page position to an ad index by modulo; for example, position 7
			// with 3 ads shows dot 1. The raw position also goes to the handler in arg1.
			if (arg0 == 0)
				noticeNum.setCurrentIndex(0);
			else
				noticeNum.setCurrentIndex(arg0 % advertises.size());
			imageHandler.sendMessage(Message.obtain(imageHandler, 4, arg0, 0));
		}
		
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}
		
		@Override
		public void onPageScrollStateChanged(int arg0) {
			// Dragging sends message 2 at once, and returning to idle schedules message 1 after
			// 3000 ms; the settling state sends nothing.
			switch(arg0){
    		case ViewPager.SCROLL_STATE_IDLE: // viewPager在空闲状态
    			// 继续轮播
    			imageHandler.sendEmptyMessageDelayed(1, 3000);
    			break;
			case ViewPager.SCROLL_STATE_DRAGGING: // viewPager在滚动状态
				// 停止轮播
    			imageHandler.sendEmptyMessage(2);
            break;
			}
		}

	};
	
	
	 /**
     * 点击条目跳转
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			// The tag is the ad's index in advertises, set when the views were built.
			String advLinkURL = advertises.get((Integer)arg0.getTag()).getLinkUrl();
			String title = advertises.get((Integer)arg0.getTag()).getTitle();
			Intent intent = new Intent();
			if(Tool.isBlank(advLinkURL))
			{
				//空URL不作操作
			}else{
				// Any link starting with "http", https included, opens through the activity mapped
				// to ID "1-90", which receives the URL, an ad flag and the title. "native" links
				// are ignored.
				if(advLinkURL.startsWith("http")){
					intent.putExtra("key_url", advLinkURL);
					intent.putExtra("isAd", true);
					intent.putExtra("activity_title_key", title);
					launchActivity(intent, "1-90");
				}else if(advLinkURL.startsWith("native")){
					//暂不支持
				}else if(advLinkURL.startsWith("richtext")){
				    intent.putExtra("activity_title_key", title);
					// NEW_TASK is required because context is the base context rather than an
					// Activity.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setClass(context, HtmlActivity.class);
					context.startActivity(intent);
				}
			}
		}
	};

    /**
     * 按ID启动对应的Activity
     *
     * @param intent
     * @param viewId 要启动的activity的ID
     */
	final void launchActivity(Intent intent, String viewId) 
	{
		
		// IDs with no mapping are ignored without any message.
		ActivityStruct targetObj = ActivityMapping.getInstance().getActivityStruct(viewId);
		if (targetObj != null) {
			Class<?> forwardClazz = targetObj.getActivityClass();
			intent.setClass(activity, forwardClazz);
			activity.startActivity(intent);
		}
	}
	
	@Override
	public void receiveData(INetworkEvent event) {
		
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onResume() {
		// Schedules message 1 for 3000 ms after each resume.
		imageHandler.sendEmptyMessageDelayed(1, 3000);
	}
	
}
