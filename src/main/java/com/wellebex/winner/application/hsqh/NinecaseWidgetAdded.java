/*
 * Builds a home-screen panel of function shortcuts laid out as horizontal pages of eight, driven
 * by a comma-separated config string of jumpId:title entries. getView reads that string, sets the
 * page count from the entry count (up to three pages), shows page indicators, adds one screen-wide
 * page per page to the scroll container, and then calls updatePages to fill each page's grid.
 * createItemView turns each entry into an icon-and-label view, tags it with a Bundle and routes
 * its clicks to this widget. A touch listener on the scroll view snaps to a whole page when the
 * finger lifts. The snap uses the fling velocity that GestureListener stores, and it updates
 * currentPage and the selected indicator that the handler shares with getView.
 */
package com.wellebex.winner.application.hsqh;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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

/**
 * 首页九宫格页面，该页面提供切换功能
 */
public class NinecaseWidgetAdded extends FunctionWidget {

	private ViewGroup itemLayout;

	private Context context9;

	/**
	 * Filled in getView with one page view per page, in order. updatePages uses the list index as
	 * the page number.
	 */
	List<ViewGroup> pageLayouts = null;// 用来存放所有的页面View

	private LinearLayout pageContainer;// 页面容器

	/**
	 * Holds one indicator per page, so its size equals pageCount and bounds the page index during
	 * snapping.
	 */
	List<View> pageIndicators = new ArrayList<View>();// 指示灯集合
	// 页面总数
	int pageCount = 1;

	/**
	 * Index of the page now shown. It starts at 0 and changes only in the touch handler after a
	 * snap. A byte holds it because there are at most three pages.
	 */
	byte currentPage;// 当前页面

	/**
	 * Written by GestureListener.onFling and read only when a finger-up event was a fling. Its
	 * sign gives the direction.
	 */
	float flingVelocity;// fling速度

	private LinearLayout bottomLayout;

	private String functionList;

	GestureDetector gestureDetector;

	HorizontalScrollView scrollView;

	/**
	 * Holds the x offset of the most recent snap target, which is the screen width times the page
	 * index.
	 */
	int scrollX;

	public NinecaseWidgetAdded(Activity activity, Handler handler) {
		super(activity, handler);
		this.context9 = activity;
	}

	@Override
	public void getView(ViewGroup view) {
		// Must exist before the touch listener below runs, because every touch event is sent to
		// it.
		gestureDetector = new GestureDetector(this.activity,
				new GestureListener());
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(R.layout.home_ninecase_homepage_layout,
				view);
		scrollView = (HorizontalScrollView) rootView
				.findViewById(R.id.home_ninecase_hs);
		bottomLayout = (LinearLayout) rootView
				.findViewById(R.id.home_ninecase_bottom_layout);
		pageContainer = (LinearLayout) rootView
				.findViewById(R.id.home_ninecase_vf);
		rootView.findViewById(R.id.bottom_background_line).setVisibility(
				View.GONE);

		// Entries look like "jumpId:title" separated by commas. This call returns the string that
		// both the page count and updatePages depend on.
		functionList = WinnerApplication.getInstance().getParamConfig()
				.getConfig("yuanyou_added_function");
		String[] functionArrays = functionList.split(",");
		// With eight or fewer entries everything fits on one page, so the indicator bar is hidden.
		if (functionArrays.length <= 8) {
			bottomLayout.setVisibility(View.GONE);
		} else {
			bottomLayout.setVisibility(View.VISIBLE);
		}

		View view1 = (View) rootView.findViewById(R.id.view1);
		pageIndicators.add(view1);
		// Page count example: 10 entries give 2 pages, and 20 give 3. The count never goes above
		// 3, so with 30 entries those past the 24th get no slot.
		if (functionArrays.length > 8) {
			pageCount = 2;
			view1.setVisibility(View.VISIBLE);
			pageIndicators.add((View) rootView.findViewById(R.id.view2));
			rootView.findViewById(R.id.view2).setVisibility(View.VISIBLE);
		}
		if (functionArrays.length > 16) {
			pageCount = 3;
			pageIndicators.add((View) rootView.findViewById(R.id.view3));
			rootView.findViewById(R.id.view3).setVisibility(View.VISIBLE);
		}
		view1.setSelected(true);
		currentPage = 0;

		for (int i = 0; i < pageCount; i++) {
			itemLayout = (LinearLayout) inflater.inflate(
					R.layout.home_ninecase_item_layout, null);
			itemLayout.setFocusableInTouchMode(false);
            // Each page is exactly one screen wide. This keeps scroll offsets and page indices in
            // step: page n starts at n times the screen width.
            itemLayout.setLayoutParams(new LinearLayout.LayoutParams(SplashActivity.getScreenWidth(),ViewGroup.LayoutParams.MATCH_PARENT));

			/** 将所有的页面View存在一个数组中 **/
			if (pageLayouts == null) {
				pageLayouts = new ArrayList<ViewGroup>();
			}
			pageLayouts.add(itemLayout);

			pageContainer.addView(itemLayout);
		}
		// Runs only after pageLayouts and functionList are set. updatePages reads both and would
		// fail if either were null.
		updatePages();
		scrollView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Non-up events only feed the gesture detector. The page decision is made once, on
				// ACTION_UP.
				if (event.getAction() != MotionEvent.ACTION_UP)
					return gestureDetector.onTouchEvent(event);
				else {
					int toPage = currentPage;
					// With this listener, the detector returns true on finger-up only when onFling
					// accepted the gesture. Taps and slow drags take the rounding branch instead.
					if (gestureDetector.onTouchEvent(event)) {
						// fling event
						if (flingVelocity > 0) {
							toPage = currentPage - 1;
							if (toPage < 0)
								toPage = 0;
						} else if (flingVelocity < 0) {
							toPage = currentPage + 1;
							if (toPage >= pageIndicators.size())
								toPage = pageIndicators.size() - 1;
						}
					} else {
						scrollX = scrollView.getScrollX();
						// Rounds to the nearest page. With a width of 1080 and scrollX 600,
						// (600+540)/1080 = 1. With scrollX 500, 1040/1080 = 0.
						toPage = (scrollX + SplashActivity.getScreenWidth() / 2)
								/ SplashActivity.getScreenWidth();
					}
					scrollX = SplashActivity.getScreenWidth()
							* toPage;
					scrollView.smoothScrollTo(scrollX, scrollView.getScrollY());
					// The old indicator must be cleared before currentPage is overwritten, or two
					// indicators would stay selected.
					pageIndicators.get(currentPage).setSelected(false);
					pageIndicators.get(toPage).setSelected(true);
					currentPage = (byte) toPage;
					onPageChanged();

				}
				// Always consumes the event, so the scroll view's own fling never runs and only
				// the smooth snap moves the content.
				return true;
			}

			private void onPageChanged() {
			
			}
		});
	}





	public void updatePages() {
		// Posted to the UI thread so callers on other threads can rebuild the grids. The page
		// count stays as getView set it, so a list passed to setFunctionList is laid out into the
		// existing pages.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				String[] functionArrays = functionList.split(",");
				int maxSize = 8;// 一页显示8个功能
				for (int i = 0; i < pageLayouts.size(); i++) {
					try {
						ViewGroup in = pageLayouts.get(i);
						// A null page ends the whole run, not just this page, so later pages are
						// left as they were.
						if (in == null)
							return;
						ArrayList<View> va = new ArrayList<View>();
						BaseAdapter adapter;
						NineCaseGridView gridView = (NineCaseGridView) in
								.findViewById(R.id.home_ninecase_item);
						for (int index = 0; index < maxSize; index++) {
							// Page i takes entries i*8 through i*8+7. For example, page 1 shows
							// entries 8 to 15 and stops early at the end of the array.
							int resultIndex = i * maxSize + index;
							if (resultIndex >= functionArrays.length)
								break;
							String function = functionArrays[resultIndex];
							Log.e("test", i + "-----" + index + "---" + function);
							// Skips blank entries and those without a colon. Only the first two
							// colon-separated parts are used.
							if (function == null || function.length() <= 0
									|| function.split(":").length < 2)
								continue;
							String jumpId = function.split(":")[0];
							String title = function.split(":")[1];
							LinearLayout ll = createItemView(jumpId, title,
									index);
							// The index passed is the slot within this page, not the position in
							// the whole list.
							if (ll != null)
								va.add(ll);
						}
						Log.e("test", in + "--" + gridView + "-size--"
								+ va.size());
						adapter = new NinecaseAdapter(activity, va);
						gridView.setAdapter(adapter);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		});
	}

	/**
	 * Serves views that were built in advance rather than inflating on demand. getView ignores
	 * convertView, so each position keeps its own tag and click listener.
	 */
	class NinecaseAdapter extends BaseAdapter {
		private ArrayList<View> items;

		@Override
		public Object getItem(int position) {
			return getViewAt(position);
		}

		public NinecaseAdapter(Context context, ArrayList<View> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			if (items == null) {
				return 0;
			} else
				return items.size();
		}

		/**
		 * Returns null when the list is null. Otherwise an out-of-range position throws from the
		 * list.
		 */
		public View getViewAt(int position) {
			if (items == null) {
				return null;
			} else {
				return items.get(position);
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			return getViewAt(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

	}

	/**
	 * The first matching jumpId picks the icon and any extra Bundle values. Any jumpId not listed
	 * falls to the final else and gets the ninecase icon.
	 */
	protected LinearLayout createItemView(String jumpId, String title,
			int position) {

		Bundle bundle = new Bundle();
		int due = R.drawable.maiziguan;
		jumpId.equals("qq");
		if (jumpId.equals("1-7")	|| jumpId.equals("2-4-1")) {
			// 自选股
			due = R.drawable.icon_home_mystock;
		} else if (jumpId.equals("1-21-31")) {
			// 沪港通
			if (title.equals("沪港通")) {
				bundle.putInt("index", 1);
				bundle.putString("market_name", title);
				due = R.drawable.icon_home_shconnection;
			} else {
				due = R.drawable.icon_home_hsquote;
			}
		} else if (jumpId.equals("1-36")) {
			bundle.putString("market_name", title);
			due = R.drawable.icon_home_shconnection;
		} else if (jumpId.equals("trade")) {
			due = R.drawable.home_future_trade;
		} else if (jumpId.equals("1-10")) {
			// 开户
			bundle.putString("market_name", title);
			// Every entry's Bundle also gets jumpId and title_name after the branches below. The
			// values set here are added on top of those.
			bundle.putInt("market_type", 0xa504);
			due = R.drawable.icon_home_kaihu;
		} else if (jumpId.equals("1-21-31-1")) {
			// 涨跌排行
			bundle.putString("market_name", title);
			bundle.putByte("upDownType", (byte) 1);
			bundle.putInt("sequenceId", 10057);
			bundle.putInt("market_type", 0x1301);
			due = R.drawable.icon_home_uplist;
		} else if (jumpId.equals("1-19")) {
			// 帮助页面
			due = R.drawable.icon_home_help;// 帮助问题
		} else if (jumpId.equals("1-9")) {
			// 涨跌排行

			due = R.drawable.icon_home_uplist;
		} else if (jumpId.equals("1-35")) {
			due = R.drawable.hs_newfutures_marketed;
		} else if (jumpId.equals("1-17")) {
			due = R.drawable.hs_newfound_market;

		} else if (jumpId.equals("1-21-52")) {
			// 新股申购
			due = R.drawable.icon_home_newstock;

		} else if (jumpId.equals("1-20")) {
			// 设置中心
			due = R.drawable.icon_home_setting; // 设置
		} else if (jumpId.equals("1-22")) {
			// 消息中心
			due = R.drawable.icon_home_news_center; // 消息中心
		} else if (jumpId.equals("1-13")) {
			// 行情指数——期货
			due = R.drawable.icon_home_qihuo;
		} else if (jumpId.equals("1-27")) {
			due = R.drawable.icon_home_delisting;
		} else if (jumpId.equals("1-48")) {
			due = R.drawable.icon_home_rank_gz;
		} else if (jumpId.equals("1-65")) {
			// 精选个股
			due = R.drawable.icon_home_select_stock;
		} else if (jumpId.equals("1-21-4-6")) {
			// 期货资讯
			due = R.drawable.icon_home_qihuozixun;
		} else if (jumpId.equals("2-36")) {
			// 掌上大厅
			due = R.drawable.icon_home_palmhall;
		} else if (jumpId.equals("2-37")) {
			due = R.drawable.icon_home_feedback;
		} else if (jumpId.equals("2-31")) {
			due = R.drawable.icon_home_q_a;
		} else if (jumpId.equals(ViewMapping.MAIN_FORCE_QUOTE)) {
			due = R.drawable.zhulihangqing;
		} else if (jumpId.equals("2-32") || jumpId.equals("2-33")
				|| jumpId.equals("2-34") || jumpId.equals("2-35")) {
			due = R.drawable.icon_home_q_a;
		} else if (jumpId.equals("1-18")) {
			due = R.drawable.icon_home_qihuozixun;
		}else if (jumpId.equals("2-16")) {
			due = R.drawable.icon_home_kaihu;
		}else if (jumpId.equals("1-21-31-41")) {
			due = R.drawable.icon_home_feedback;
		}else if (jumpId.equals("2-38")) {
			due = R.drawable.icon_home_shoppingmall;
		}else if (jumpId.equals("1-21-1")) {
			//模拟贸易
			due = R.drawable.moni_trade;
		}else if (jumpId.equals("1-21")) {
			//期货开户
			due = R.drawable.home_future_trade;
		}else if (jumpId.equals("1-28")) {
			//好友推荐
			due = R.drawable.home_friend_recomemed;
		}else if(jumpId.equals("2-21")){//应用中心
            due = R.drawable.yingyongzhongxin;
        }else if(jumpId.equals("2-39")){//期货日历
            due = R.drawable.qihuorili;
        }
			else if(jumpId.equals("2-57")){
            due = R.drawable.future_business;
        }else if(jumpId.equals("2-55")){//期货知识
            due = R.drawable.home_futuresknowledge;
        }else if (jumpId.equals("3-1")) {
			//资产管理
			due = R.drawable.zichanguanli;
		}else if (jumpId.equals("3-2")) {
			//投资教育
			due = R.drawable.touzi_education;
		}else if (jumpId.equals("3-3")) {
			//模拟注册
			due = R.drawable.moni_register;
		}else if (jumpId.equals("2-56")) {
			due = R.drawable.icon_home_qihuozixun;
		}else if (jumpId.equals("2-57")) {
			due = R.drawable.home_training_activities;
		}else if (jumpId.equals("2-52")) {
			due = R.drawable.maiziguan;
		}else if (jumpId.equals("3-3")) {
			//期权园地
			due = R.drawable.qiquanyuandi;
		}else if(jumpId.equals("3-5")){
			due = R.drawable.maidiantai;
		}else if(jumpId.equals("3-6")){
			due = R.drawable.maihuodong;
		}else if(jumpId.equals("3-7")){
			due = R.drawable.maiziguan;
		}else if(jumpId.equals("2-51")){
			//特别提示
			due = R.drawable.tebietishi;
		}else if(jumpId.equals("3-12")){
			due = R.drawable.taolibijia;
		}else if(jumpId.equals("3-1")){
			//研究报告
			due = R.drawable.yanjiubaogao;
		}else if(jumpId.equals("3-4")){
			due = R.drawable.yuanyouxiaoxi;
		}else if(jumpId.equals("2-42")){
			//交易助手
			due = R.drawable.jiaoyizhushou;
		}else if(jumpId.equals("2-54")){
			//投资策略
			due = R.drawable.touzicelue;
		}else if(jumpId.equals("2-53")){
			due = R.drawable.zaopingbobao;
		}else if(jumpId.equals("2-64")){
			due = R.drawable.taoqibaozhi;
		}else if(jumpId.equals("2-65")){
			//视频培训
			due = R.drawable.shipingpeixun;
		}else if(jumpId.equals("2-66")){
			//焦点评述
			due = R.drawable.jiaodianpingshu;
		}else if(jumpId.equals("2-67")){
			//数据统计
			due = R.drawable.shujutongji;
		}else if(jumpId.equals("2-68")){
			//市场动态
			due = R.drawable.marketdongtai;
		}else if(jumpId.equals("2-69")){
			due = R.drawable.yuanyouprice;
		}
		else {
			// 点击更多
			due = R.drawable.ninecase;
		}
		// Inflated without a parent, so the grid adapter supplies the layout parameters when it
		// places the view.
		LinearLayout ll = (LinearLayout) activity.getLayoutInflater().inflate(
				R.layout.home_function_item, null);
		ImageView iv = (ImageView) ll.findViewById(R.id.iv_icon_home);
		iv.setImageResource(due);
		TextView txv = (TextView) ll.findViewById(R.id.tv_icon_home);
		txv.setText(title);
		bundle.putString("jumpId", jumpId);
		bundle.putString("title_name", title);
		// The Bundle travels on the view's tag. This widget, as the click listener, can read the
		// jumpId and extras from the clicked view.
		ll.setTag(bundle);
		ll.setOnClickListener(this);

		return ll;
	}

	/**
	 * Maps slot indices 0 to 7 to a fixed fill color on the given drawable. Any other index leaves
	 * the drawable unchanged.
	 */
	private void setIndicatorColor(GradientDrawable indiBg, int i) {
		switch (i) {
		case 0: {
			indiBg.setColor(Color.parseColor("#FFF75858"));

		}
			break;
		case 1: {
			indiBg.setColor(Color.parseColor("#ffF77E40"));

		}
			break;
		case 2: {
			indiBg.setColor(Color.parseColor("#ff34BEF0"));

		}
			break;
		case 3: {
			indiBg.setColor(Color.parseColor("#FFF59E16"));

		}
			break;
		case 4: {
			indiBg.setColor(Color.parseColor("#FFF77E40"));

		}
			break;
		case 5: {
			indiBg.setColor(Color.parseColor("#FFF59E16"));

		}
			break;
		case 6: {
			indiBg.setColor(Color.parseColor("#FFF75858"));

		}
			break;
		case 7: {
			indiBg.setColor(Color.parseColor("#ff34BEF0"));

		}
			break;
		default:
			break;
		}
	}

	/**
	 * Only stores the string. The grids change only after updatePages runs.
	 */
	public void setFunctionList(String functionList) {
		this.functionList = functionList;
	}

    @Override
    protected int getItemLayoutId() {
        return R.layout.home_ninecase_button_item;
    }

    /**
     * Only onFling reports handling. Every other callback returns false or does nothing, so a
     * finger-up counts as handled only for a fast horizontal fling.
     */
    private class GestureListener implements GestureDetector.OnGestureListener {
		@Override
		public boolean onDown(MotionEvent event) {
			return false;
		}

		@Override
		public boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX,
				float velocityY) {
			// The threshold is 200 dp per second, converted to pixels for this screen's density.
			// Slower flings return false and fall back to nearest-page rounding.
			final int FLING_MIN_VELOCITY = Tool.dpToPx(200.0F);
			if (Math.abs(velocityX) > FLING_MIN_VELOCITY) {
				flingVelocity = velocityX;
				return true;
			}
			return false;
		}

		@Override
		public void onLongPress(MotionEvent event) {
		}

		@Override
		public boolean onScroll(MotionEvent startEvent, MotionEvent endEvent, float distanceX,
				float distanceY) {
			return false;
		}

		@Override
		public void onShowPress(MotionEvent event) {
		}

		@Override
		public boolean onSingleTapUp(MotionEvent event) {
			return false;
		}
	}
}
