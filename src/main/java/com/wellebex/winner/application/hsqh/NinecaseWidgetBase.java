/*
 * Builds a horizontally paged grid of shortcut tiles from a comma-separated config string of
 * "action:label" entries, eight tiles per page and at most three pages. getView inflates the
 * layout, derives the page count from the entry count, adds one screen-wide page layout per page,
 * then populateGrids fills each page's grid on the UI thread with tiles from createFunctionItem. A
 * touch listener on the scroll view settles on a page when the finger lifts. It uses a fling
 * reported by GestureListener through flingVelocity, or otherwise the page nearest the scroll
 * offset, and moves the selected state between page indicator views. Each tile carries a Bundle
 * tag and sends its clicks to this widget.
 */
package com.wellebex.winner.application.hsqh;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.ViewMapping;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.home.components.FunctionWidget;
import com.wellebex.winner.application.hsactivity.home.components.NineCaseGridView;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;

public class NinecaseWidgetBase extends FunctionWidget {

	/**
	 * Entries are separated by commas, each as "action:label"; getView loads this from config, and
	 * populateGrids splits it again on every run.
	 */
	String functionIds;
	/**
	 * One page layout per page, in page order; page j shows entries j*8 through j*8+7.
	 */
	List<ViewGroup> itemGroups = null;
	private LinearLayout bottomLayout;
	private LinearLayout viewFlipper;
	HorizontalScrollView scrollView;
	/**
	 * Index of the page now shown, kept in step with the selected view in pageViews.
	 */
	byte currentPage = 0;
	GestureDetector gestureDetector;
	int scrollX;
	/**
	 * Written only by GestureListener.onFling when the horizontal speed passes its threshold; a
	 * positive value moves to the previous page, a negative one to the next.
	 */
	float flingVelocity;
	private ViewGroup currentItem;
	private Context context10;

	public NinecaseWidgetBase(Activity activity, Handler mHandler) {
		super(activity, mHandler);
		this.context10 = activity;

	}

	/**
	 * Page indicator views, one per page, so their count always equals pageCount.
	 */
	List<View> pageViews = new ArrayList<View>();
	int pageCount =1;

	@Override
	public void getView(ViewGroup mainParent) {
		// The detector is created here, so the touch listener below only works after getView has
		// run.
		gestureDetector = new GestureDetector(activity, new GestureListener());
		LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = mInflater.inflate(R.layout.home_ninecase_homepage_layout, mainParent);
		scrollView = (HorizontalScrollView) layout.findViewById(R.id.home_ninecase_hs);
		bottomLayout = (LinearLayout) layout.findViewById(R.id.home_ninecase_bottom_layout);
		viewFlipper = (LinearLayout) layout.findViewById(R.id.home_ninecase_vf);
		layout.findViewById(R.id.bottom_background_line).setVisibility(View.GONE);
		// Reloading from config here replaces any value set earlier through setFunctionIds.
		functionIds =WinnerApplication.getInstance().getParamConfig().getConfig("yuanyou_base_function");
		String[] functionIdsArr = functionIds.split(",");
		// The indicator bar is hidden when one page suffices, e.g. 8 entries; with 9 entries it is
		// shown.
		if(functionIdsArr.length <=8){
			bottomLayout.setVisibility(View.GONE);
		}else{
			bottomLayout.setVisibility(View.VISIBLE);
		}
		View viewOne = layout.findViewById(R.id.view1);
		pageViews.add(viewOne);
		if(functionIdsArr.length >8){
			pageCount =2;
			viewOne.setVisibility(View.VISIBLE);
			pageViews.add(layout.findViewById(R.id.view2));
			layout.findViewById(R.id.view2).setVisibility(View.VISIBLE);
		}
		// Example: 17 entries pass both checks, giving pageCount 3 and three indicators.
		if(functionIdsArr.length >16){
			pageCount =3;
			pageViews.add(layout.findViewById(R.id.view3));
			layout.findViewById(R.id.view3).setVisibility(View.VISIBLE);
		}
        // Matches currentPage 0 so the first indicator starts highlighted.
        viewOne.setSelected(true);

		currentPage =0;
		for(int i =0;i< pageCount;i++){
			currentItem = (LinearLayout) mInflater.inflate(R.layout.home_ninecase_item_layout, null);
			currentItem.setFocusableInTouchMode(false);
			// Each page is exactly one screen wide, which lets the touch handler turn a scroll
			// offset into a page index by dividing by the screen width.
			currentItem.setLayoutParams(new LinearLayout.LayoutParams(SplashActivity.getScreenWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
			if (itemGroups == null) {
				itemGroups = new ArrayList<ViewGroup>();
			}
			itemGroups.add(currentItem);
			viewFlipper.addView(currentItem);
		}
		populateGrids();
		
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only a finger lift decides the page; other events go straight to the detector so
				// it can track velocity for the fling check.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					int destPage = currentPage;
					// For ACTION_UP this is true when onFling returned true, since onSingleTapUp
					// returns false; flingVelocity then holds this gesture's speed.
					if (gestureDetector.onTouchEvent(event)) {
						// A positive velocity means the finger moved right, toward the previous
						// page; the result is clamped at page 0.
						if (flingVelocity > 0) {
							destPage = currentPage - 1;
							if (destPage < 0) {
								destPage = 0;
							}
							
						} else if (flingVelocity < 0) {
							destPage = currentPage + 1;
							// Clamps at the last page so pageViews.get never goes out of range.
							if (destPage >= pageViews.size()) {
								destPage--;
							}
						}
						
					} else {
						// snap to the page nearest to the current scroll position
						scrollX = scrollView.getScrollX();
						// Example: screen width 1080 and scrollX 600 give (600+540)/1080 = 1, page
						// 1; scrollX 500 gives 1040/1080 = 0, page 0.
						destPage = (scrollX + SplashActivity.getScreenWidth() / 2) / SplashActivity.getScreenWidth();
					}
					scrollX = destPage * SplashActivity.getScreenWidth();
					scrollView.smoothScrollTo(scrollX, scrollView.getScrollY());
					// Deselecting before selecting keeps the indicator right even when destPage
					// equals currentPage.
					pageViews.get(currentPage).setSelected(false);
					pageViews.get(destPage).setSelected(true);
					
					currentPage = (byte)destPage;
					notifyPageChanged();
					// Consuming the lift stops the scroll view's own fling, so smoothScrollTo
					// alone sets the resting position.
					return true;
				} else {
					return gestureDetector.onTouchEvent(event);
				}
				
			}
			
			private void notifyPageChanged() {
				
			}
		});
	}

	/**
	 * Posts to the UI thread because it changes views. A null page stops the remaining pages, and
	 * an exception on one page is printed and the loop moves on to the next page.
	 */
	public void populateGrids() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				String[] functionIdsArr = functionIds.split(",");
				for(int j=0;j<itemGroups.size();j++){
					try {
						ViewGroup item = itemGroups.get(j);
						if (item == null) {
							return;
						}
						ArrayList<View> dataList = new ArrayList<View>();
						NineCaseGridView itemView = (NineCaseGridView) item.findViewById(R.id.home_ninecase_item);
						// each page shows up to 8 entries
						for (int i = 0; i < 8; i++) {
							int index = j*8+i;
							if(index< functionIdsArr.length){
								String str = functionIdsArr[index];
								android.util.Log.e("test", j+"-----"+i+"---"+str);
								// Entries without a colon are skipped and no later entry moves up
								// to fill the slot, so that page shows fewer than eight tiles;
								// e.g. "1-7:label" gives action "1-7" and text "label".
								if (str != null && str.length() > 0 && str.split(":").length >= 2) {
									LinearLayout view = createFunctionItem(str.split(":")[0], str.split(":")[1], i);
									if (view != null) {
										dataList.add(view);
									}
								}
							}
						}
						android.util.Log.e("test", item+"--"+itemView+"-size--"+dataList.size());
						// A new adapter is built on each run, replacing the page's earlier tiles.
						itemView.setAdapter(new NinecaseAdapter(activity, dataList));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}
		});

	}

	/**
	 * The first branch whose action id matches sets the icon and any extra Bundle values; ids that
	 * match no branch get the ninecase icon.
	 */
	protected LinearLayout createFunctionItem(String actionName, String shortName, int index) {
		Bundle params = new Bundle();
		int imgId = R.drawable.maiziguan;
		if (actionName.equals("1-7") || actionName.equals("2-4-1")) {
			imgId = R.drawable.icon_home_mystock;
		} else if (actionName.equals("1-21-31")) {
			// Only this exact label adds "index" 1; any other label under this action gets the
			// quote icon and no extra values.
			if (shortName.equals("沪港通")) {
				params.putInt("index", 1);
				params.putString("market_name", shortName);
				imgId = R.drawable.icon_home_shconnection;
			} else {
				imgId = R.drawable.icon_home_hsquote;
			}
		} else if (actionName.equals("1-36")) {
			params.putString("market_name", shortName);
			imgId = R.drawable.icon_home_shconnection;
		} else if (actionName.equals("trade")) {
			imgId = R.drawable.home_future_trade;
		} else if (actionName.equals("1-10")) {
			params.putString("market_name", shortName);
			params.putInt("market_type", 0xA504);
			imgId = R.drawable.icon_home_kaihu;
		} else if (actionName.equals("1-21-31-1")) {
			params.putString("market_name", shortName);
			params.putByte("upDownType", (byte) 1);
			params.putInt("sequenceId", 10057);
			params.putInt("market_type", 4865);
			imgId = R.drawable.icon_home_uplist;
		} else if (actionName.equals("1-19")) {
			imgId = R.drawable.icon_home_help;
		} else if (actionName.equals("1-9")) {
			imgId = R.drawable.icon_home_uplist;
		} else if (actionName.equals("1-35")) {
			imgId = R.drawable.hs_newfutures_marketed;
		} else if (actionName.equals("1-17")) {
			imgId = R.drawable.hs_newfound_market;
		} else if (actionName.equals("1-21-52")) {
			imgId = R.drawable.icon_home_newstock;
		} else if (actionName.equals("1-20")) {
			imgId = R.drawable.icon_home_setting;
		} else if (actionName.equals("1-22")) {
			imgId = R.drawable.icon_home_news_center;
		} else if (actionName.equals("1-13")) {
			imgId = R.drawable.icon_home_qihuo;
		} else if (actionName.equals("1-27")) {
			imgId = R.drawable.icon_home_delisting;
		} else if (actionName.equals("1-48")) {
			imgId = R.drawable.icon_home_rank_gz;
		} else if (actionName.equals("1-65")) {
			imgId = R.drawable.icon_home_select_stock;
		} else if (actionName.equals("1-21-4-6")) {
			imgId = R.drawable.icon_home_qihuozixun;
		} else if (actionName.equals("2-36")) {
			imgId = R.drawable.icon_home_palmhall;
		} else if (actionName.equals("2-37")) {
			imgId = R.drawable.icon_home_feedback;
		} else if (actionName.equals("2-31")) {
			imgId = R.drawable.icon_home_q_a;
		} else if (actionName.equals(ViewMapping.MAIN_FORCE_QUOTE)) {
			imgId = R.drawable.zhulihangqing;
		} else if (actionName.equals("2-32") || actionName.equals("2-33") || actionName.equals("2-34") || actionName.equals("2-35")) {
			imgId = R.drawable.icon_home_q_a;
		} else if (actionName.equals("1-18")) {
			imgId = R.drawable.icon_home_qihuozixun;
		} else if (actionName.equals("2-16")) {
			imgId = R.drawable.icon_home_kaihu;
		} else if (actionName.equals("1-21-31-41")) {
			imgId = R.drawable.icon_home_feedback;
		} else if (actionName.equals("2-38")) {
			imgId = R.drawable.icon_home_shoppingmall;
		} else if (actionName.equals("1-21-1")) {
			imgId = R.drawable.moni_trade;
		} else if (actionName.equals("1-21")) {
			imgId = R.drawable.home_future_trade;
		} else if (actionName.equals("1-28")) {
			imgId = R.drawable.home_friend_recomemed;
		} else if (actionName.equals("2-21")) {
			imgId = R.drawable.yingyongzhongxin;
		} else if (actionName.equals("2-39")) {
			imgId = R.drawable.qihuorili;
		} else if (actionName.equals("2-57")) {
			imgId =R.drawable.future_business;
		} else if (actionName.equals("2-55")) {
			imgId =R.drawable.home_futuresknowledge;
		} else if (actionName.equals("3-1")) {
			imgId =R.drawable.zichanguanli;
		} else if (actionName.equals("3-2")) {
			imgId =R.drawable.touzi_education;
		} else if (actionName.equals("3-3")) {
			imgId =R.drawable.moni_register;
		} else if (actionName.equals("2-56")) {
			imgId =R.drawable.icon_home_qihuozixun;
		} else if (actionName.equals("2-57")) {
			imgId =R.drawable.home_training_activities;
		}
		else if (actionName.equals("2-52")) {
			imgId =R.drawable.icon_home_qihuozixun;
		}
		 else if (actionName.equals("3-3")) {
			 imgId =R.drawable.qiquanyuandi; 
		 }
		 else if (actionName.equals("3-5")) {
			 imgId =R.drawable.maidiantai; 
		 }
		 else if (actionName.equals("3-6")) {
			 imgId =R.drawable.maihuodong; 
		 }
		 else if (actionName.equals("3-7")) {
			 imgId =R.drawable.maiziguan; 
		 }
		 else if (actionName.equals("2-51")) {
			 imgId =R.drawable.tebietishi; 
		 }
		 else if (actionName.equals("3-12")) {
			 imgId =R.drawable.taolibijia; 
		 }
		 else if (actionName.equals("3-1")) {
			 imgId =R.drawable.yanjiubaogao; 
		 }
		 else if (actionName.equals("3-4")) {
			 imgId =R.drawable.yuanyouxiaoxi; 
		 }
		 else if (actionName.equals("2-42")) {
			 imgId =R.drawable.jiaoyizhushou; 
		 }
		 else if (actionName.equals("2-54")) {
			 imgId =R.drawable.touzicelue; 
		 }
		 else if (actionName.equals("2-53")) {
			 imgId =R.drawable.zaopingbobao; 
		 }else if(actionName.equals("2-61")){
			 imgId =R.drawable.yuanyou_quote;
		 }else if(actionName.equals("2-62")){
			 imgId =R.drawable.yuanyou_trade;
		 }else if(actionName.equals("2-63")){
			 imgId =R.drawable.yuanyou_zixun;
		 }else{
			 imgId =R.drawable.ninecase;
		 }

		  
		// jumpId and title_name are written after the branch-specific keys, and the Bundle tag is
		// what the click handler on this widget receives through the view.
		LinearLayout parent = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.home_function_item, null);
		ImageView imgView = (ImageView) parent.findViewById(R.id.iv_icon_home);
		imgView.setImageResource(imgId);

		TextView tv = (TextView) parent.findViewById(R.id.tv_icon_home);
		tv.setText(shortName);

		params.putString("jumpId", actionName);
		
		params.putString("title_name", shortName);
		parent.setTag(params);
		parent.setOnClickListener(this);
		
		return parent;
	}

	/**
	 * Sets a fill color for positions 0 through 7; any other index leaves the drawable unchanged.
	 */
	private void applyColor(GradientDrawable bg, int index) {
		switch (index) {
		case 0:
			bg.setColor(Color.parseColor("#FFF75858"));
			break;
		case 1:

			bg.setColor(Color.parseColor("#ffF77E40"));
			break;
		case 2:
			bg.setColor(Color.parseColor("#ff34BEF0"));
			break;
		case 3:
			bg.setColor(Color.parseColor("#FFF59E16"));
			break;
		case 4:
			bg.setColor(Color.parseColor("#FFF77E40"));
			break;
		case 5:
			bg.setColor(Color.parseColor("#FFF59E16"));
			break;
		case 6:
			bg.setColor(Color.parseColor("#FFF75858"));
			break;
		case 7:
			bg.setColor(Color.parseColor("#ff34BEF0"));
			break;

		default:
			break;
		}

	}


	/**
	 * Has an effect only when called after getView and before a later populateGrids call, since
	 * getView overwrites the field from config.
	 */
	public void setFunctionIds(String ids) {
		functionIds = ids;

	}

	/**
	 * Serves views that were built in advance. getView ignores convertView and returns the same
	 * instance for a position every time, so views are never recycled.
	 */
	class NinecaseAdapter extends BaseAdapter {
		private ArrayList<View> items;

		@Override
		public Object getItem(int position) {
			return getItemView(position);
		}

		public NinecaseAdapter(Context context, ArrayList<View> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items == null ? 0 : items.size();
		}

		public View getItemView(int position) {

			// An out-of-range position throws from the list rather than returning null.
			return items == null ? null : items.get(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			return getItemView(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
	}
	/**
	 * Only onFling can report a gesture as handled, and only when the horizontal speed passes the
	 * threshold.
	 */
	private class GestureListener implements GestureDetector.OnGestureListener {

		@Override
		public boolean onDown(MotionEvent e) {
			return false;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Velocity is in pixels per second, so the threshold is a dip value converted to
			// pixels.
			int threshold = Tool.dip2px(200f);
			if (Math.abs(velocityX) > threshold) {
				flingVelocity = velocityX;
				return true;
			} else {
				return false;
			}

		}

		@Override
		public void onLongPress(MotionEvent e) {
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			return false;
		}

		@Override
		public void onShowPress(MotionEvent e) {
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}

	}

	@Override
	protected int getItemLayoutId() {
		return R.layout.home_ninecase_button_item;
	}

}
