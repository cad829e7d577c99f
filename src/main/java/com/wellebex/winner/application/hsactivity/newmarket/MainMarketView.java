/*
 * Builds and runs the "all markets" screen, a ViewPager whose pages are market list views chosen
 * from the visibility and id lists held statically in HsMainActivity. init inflates the layout and
 * calls buildMarketViews, which clears and refills the static marketViews list, wraps it in a
 * MarketAllViewAdapter and installs a page listener. That listener and the static selectPage share
 * currentIndex and selectedIndex: on a page change the old page is paused, the top title is set
 * from HsMainActivity.listTitleNme, the new page is resumed and the selection is saved under
 * "quote_market_select". onResume picks the page to show from the incoming bundle, the saved
 * selection or fixed defaults.
 */
package com.wellebex.winner.application.hsactivity.newmarket;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.BottomManager;
import com.wellebex.winner.application.activitycontrol.manage.TopManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.home.components.FunctionWidget;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.tools.MyStockTool;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;

/**
 * 全部行情页面
 */
public class MainMarketView extends BaseView {
	/**
	 * Static so that the static selectPage can reach the pager; it is null until init runs, and
	 * selectPage returns early in that case.
	 */
	public static ViewPager viewPager;
	/**
	 * Pages in display order; the adapter is given this same list object, so its page count
	 * follows this list.
	 */
	public static ArrayList<ZhuLiInterface> marketViews = new ArrayList<ZhuLiInterface>();
	
	/**
	 * Index of the page whose view was last resumed; onPageSelected and selectPage clamp it to the
	 * last title index so listTitleNme.get does not run past the end.
	 */
	public static int currentIndex = 0;
	/**
	 * Last selected pager position; unlike currentIndex it is not clamped, and it is written to
	 * the runtime config so selectSavedMarket can restore it.
	 */
	public static int selectedIndex = 0;
	/** 看全面viewpager的滚动状态 */
	int scrollState;
	/** 看全面viewpager的滚动偏移量 */
	int scrollOffset;
	/**
	 * Replaced on every buildMarketViews call and set on the pager.
	 */
	private MarketAllViewAdapter adapter;
	/*************** 默认显示的行情名字 *************************/

	public Bundle market2421Args = new Bundle();
	/**
	 * These bundles, with market2421Args above, belong one to each market id in listId2
	 * (market244Args to "2-4-4" and so on); resetMarketArgs fills them and buildMarketViews hands
	 * them to the page constructors.
	 */
	public Bundle market244Args = new Bundle();
	public Bundle market245Args = new Bundle();
	public Bundle market243Args = new Bundle();
	public Bundle market242Args = new Bundle();
	public Bundle market246Args = new Bundle();
	public Bundle market247Args = new Bundle();
	public Bundle market249Args = new Bundle();
	public Bundle market248Args = new Bundle();
	public Bundle market2410Args = new Bundle();
	public Bundle market2411Args = new Bundle();
	public Bundle market2423Args = new Bundle();
	public Bundle market2422Args = new Bundle();

	/**
	 * Stays true until a resume falls back to the default page choice or makes a direct jump;
	 * while true, each onResume first tries to restore the saved page.
	 */
	private boolean needsAutoSelect = true;

	public MainMarketView(Context context, String resName, Bundle args) {
		super(context, resName, args);
		// The pages are built here, so the static marketViews list is refilled each time a
		// MainMarketView is constructed.
		init();
	}

	@Override
	protected void initViews() {

	}

	@Override
	public void init() {
		rootView = (LinearLayout) inflater.inflate(R.layout.marketmainactivity,
				null);
		viewPager = (ViewPager) findView(R.id.market_viewPager);

		// Pages must exist before any onResume, which indexes marketViews by currentIndex.
		buildMarketViews();

		// 加入市场引导页
		SharedPreferences preferences0 = PreferenceManager
				.getDefaultSharedPreferences(WinnerApplication.getAppContext());
		
		// The guide shows while this key holds "true" (so on first use). It is then set to "false"
		// so it appears once.
		final String guide = preferences0.getString("GUIDE_MARKEY", "true");
		if (guide.equals("true")) {
			HsMainActivity.marketGuideLeft();
			preferences0.edit().putString("GUIDE_MARKEY", "false")
					.commit();
		}
	}

	public void buildMarketViews() {
		// The list is static and shared by all instances, so clearing first keeps pages from an
		// earlier build out of it.
		marketViews.clear();
		// Bundles are filled before any page constructor below receives them.
		resetMarketArgs();

		int index = 0;
		// First group, by position only: slot 0 my stocks, slot 1 the YuJing page, slot 2 recently
		// browsed; positions past 2 add nothing. With all three shown, the first id-matched market
		// below becomes page 3.
		for (index = 0; index < HsMainActivity.isShow1.size(); index++) {

			switch (index) {
			case 0:// 自选股
				if (HsMainActivity.isShow1.get(index)) {
					NewMyStockLinearLayout neww = new NewMyStockLinearLayout(
							(Activity) context);
					marketViews.add(neww);
				}
				break;
			case 1:
				if (HsMainActivity.isShow1.get(index)) {
					YuJingLinaerlayout yuJingLinaerlayout = new YuJingLinaerlayout(
							context);
					marketViews.add(yuJingLinaerlayout);
				}
				break;
			case 2://最近浏览
				if (HsMainActivity.isShow1.get(index)) {
					LiuLanLinearLayout liulanl = new LiuLanLinearLayout(
							(Activity) context);
					marketViews.add(liulanl);
				}
				break;
			default:
				break;
			}
		}
		// Second group: each listId2 entry whose isShow2 flag is set adds one page, in list order,
		// with the bundle prepared for its id. Ids "2-4-6", "2-4-7", "2-4-9", "2-4-10" and
		// "2-4-11" get an OptionMarketLinearLayout, the other named ids a
		// Native53MarktetLinearLayout with the entry's type and id, and unnamed ids add nothing.
		// listId2 and listtype2 are read at every index of isShow2.
		for (index = 0; index < HsMainActivity.isShow2.size(); index++) {
			if ("2-4-2-1".equals(HsMainActivity.listId2.get(index))
					&& HsMainActivity.isShow2.get(index)) {
				Native53MarktetLinearLayout market21 = new Native53MarktetLinearLayout(
						context, market2421Args,
						HsMainActivity.listtype2.get(index),
						HsMainActivity.listId2.get(index));
				marketViews.add(market21);
			}

			if ("2-4-2".equals(HsMainActivity.listId2.get(index))
					&& HsMainActivity.isShow2.get(index)) {
				Native53MarktetLinearLayout market22 = new Native53MarktetLinearLayout(
						context, market242Args,
						HsMainActivity.listtype2.get(index),
						HsMainActivity.listId2.get(index));
				marketViews.add(market22);
			}
			if ("2-4-3".equals(HsMainActivity.listId2.get(index))
					&& HsMainActivity.isShow2.get(index)) {
				Native53MarktetLinearLayout market23 = new Native53MarktetLinearLayout(
						context, market243Args,
						HsMainActivity.listtype2.get(index),
						HsMainActivity.listId2.get(index));
				marketViews.add(market23);
			}
			if ("2-4-4".equals(HsMainActivity.listId2.get(index))
					&& HsMainActivity.isShow2.get(index)) {
				Native53MarktetLinearLayout market24 = new Native53MarktetLinearLayout(
						context, market244Args,
						HsMainActivity.listtype2.get(index),
						HsMainActivity.listId2.get(index));
				marketViews.add(market24);
			}
			if ("2-4-5".equals(HsMainActivity.listId2.get(index))
					&& HsMainActivity.isShow2.get(index)) {
				Native53MarktetLinearLayout market25 = new Native53MarktetLinearLayout(
						context, market245Args,
						HsMainActivity.listtype2.get(index),
						HsMainActivity.listId2.get(index));
				marketViews.add(market25);
			}
			if ("2-4-6".equals(HsMainActivity.listId2.get(index))
					&& HsMainActivity.isShow2.get(index)) {

				OptionMarketLinearLayout optionMarketLinearLayout = new OptionMarketLinearLayout(
						(Activity) context, null, market246Args);
				marketViews.add(optionMarketLinearLayout);
			}
			if ("2-4-7".equals(HsMainActivity.listId2.get(index))
					&& HsMainActivity.isShow2.get(index)) {

				OptionMarketLinearLayout optionMarketLinearLayout = new OptionMarketLinearLayout(
						(Activity) context, null, market247Args);
				marketViews.add(optionMarketLinearLayout);
			}
			if ("2-4-9".equals(HsMainActivity.listId2.get(index))
					&& HsMainActivity.isShow2.get(index)) {

				OptionMarketLinearLayout optionMarketLinearLayout = new OptionMarketLinearLayout(
						(Activity) context, null, market249Args);
				marketViews.add(optionMarketLinearLayout);
			}
			if ("2-4-8".equals(HsMainActivity.listId2.get(index))
					&& HsMainActivity.isShow2.get(index)) {
				Native53MarktetLinearLayout market24 = new Native53MarktetLinearLayout(
						context, market248Args,
						HsMainActivity.listtype2.get(index),
						HsMainActivity.listId2.get(index));
				marketViews.add(market24);
			}
			if ("2-4-10".equals(HsMainActivity.listId2.get(index))
					&& HsMainActivity.isShow2.get(index)) {

				OptionMarketLinearLayout optionMarketLinearLayout = new OptionMarketLinearLayout(
						(Activity) context, null, market2410Args);
				marketViews.add(optionMarketLinearLayout);
			}
			if ("2-4-11".equals(HsMainActivity.listId2.get(index))
					&& HsMainActivity.isShow2.get(index)) {

				OptionMarketLinearLayout optionMarketLinearLayout = new OptionMarketLinearLayout(
						(Activity) context, null, market2411Args);
				marketViews.add(optionMarketLinearLayout);
			}
			// 加入沪港通北上行情
			if ("2-4-2-2".equals(HsMainActivity.listId2.get(index))
					&& HsMainActivity.isShow2.get(index)) {
				Native53MarktetLinearLayout market21 = new Native53MarktetLinearLayout(
						context, market2422Args,
						HsMainActivity.listtype2.get(index),
						HsMainActivity.listId2.get(index));
				marketViews.add(market21);
			}
			// 加入沪港通南下行情
			if ("2-4-2-3".equals(HsMainActivity.listId2.get(index))
					&& HsMainActivity.isShow2.get(index)) {
				Native53MarktetLinearLayout market21 = new Native53MarktetLinearLayout(
						context, market2423Args,
						HsMainActivity.listtype2.get(index),
						HsMainActivity.listId2.get(index));
				marketViews.add(market21);
			}
		}

		// Third group: shown entries of mHuShengUrl3 other than "0-0"; Tool decides whether the
		// value becomes a Native53 page or a NativeOther page, and a value matching neither adds
		// nothing.
		for (index = 0; index < HsMainActivity.isShow3.size(); index++) {
			if (HsMainActivity.isShow3.get(index)
					&& !"0-0".equals(HsMainActivity.mHuShengUrl3.get(index))) {
				if (Tool.isNative53Market(HsMainActivity.mHuShengUrl3
						.get(index))) {
					Native53MarktetLinearLayout market31 = new Native53MarktetLinearLayout(
							context, null,
							HsMainActivity.mHuShengUrl3.get(index),
							null);
					marketViews.add(market31);
				} else if (Tool.isNativeOtherMarket(HsMainActivity.mHuShengUrl3
						.get(index))) {
					NativeOtherMarktetLinearLayout market32 = new NativeOtherMarktetLinearLayout(
							context, HsMainActivity.mHuShengUrl3.get(index));
					marketViews.add(market32);
				}
			}
		}
		// 全球指数
		for (index = 0; index < HsMainActivity.isShow4.size(); index++) {
			if (HsMainActivity.isShow4.get(index)
					&& !"0-0".equals(HsMainActivity.mHuShengUrl4.get(index))) {

				// Global index pages pass their mHuShengUrl4 value where the second group passes
				// the type, and the fixed "1-13-1" where it passes the id.
				Native53MarktetLinearLayout market41 = new Native53MarktetLinearLayout(
						context, null, HsMainActivity.mHuShengUrl4.get(index),
						"1-13-1");
				marketViews.add(market41);

			}

		}

		// A new adapter each build, so the pager reads the refilled list.
		adapter = new MarketAllViewAdapter(marketViews);
		viewPager.setAdapter(adapter);
		// With a limit of 11, up to 11 pages on each side of the current one stay instantiated
		// instead of being destroyed and rebuilt on every switch.
		viewPager.setOffscreenPageLimit(11);

		// Removing earlier listeners keeps repeated builds from stacking several listeners on the
		// same static pager.
		viewPager.clearOnPageChangeListeners();
		viewPager
				.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageSelected(int position) {
						// Every page is paused, not only the previous one, so only the page
						// resumed below is left active.
						for (int i = 0; i < marketViews.size(); i++) {
							marketViews.get(i).onMyPause();
						}
						marketViews.get(currentIndex).onMyPause();
						currentIndex = position;

						// Clamp example: with 10 titles and position 12, currentIndex becomes 9,
						// so the title and resumed page come from index 9 while selectedIndex
						// keeps 12.
						if (HsMainActivity.listTitleNme != null
								&& currentIndex >= HsMainActivity.listTitleNme
										.size()) {
							currentIndex = HsMainActivity.listTitleNme.size() - 1;
						}
						TopManager.getInstance().setTitle(
								HsMainActivity.listTitleNme
										.get(currentIndex));
						marketViews.get(currentIndex).onMyResume();
						selectedIndex = position;
						// Saved as a string; selectSavedMarket reads it back on a later resume.
						WinnerApplication.getInstance().getRuntimeConfig().setConfig("quote_market_select", String.valueOf(selectedIndex));
					}

					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
						// Pixel offset of the scroll in progress; zero means the pager rests
						// exactly on a page.
						scrollOffset = positionOffsetPixels;
					}

					@Override
					public void onPageScrollStateChanged(int state) {
						// A drag that ends idle with zero offset left the pager in place, as when
						// dragging past the first or last page, so the pager wraps: from the last
						// page to page 0, and from page 0 to getCount(), which ViewPager clamps to
						// the last page. Neither jump is animated.
						if (scrollState == ViewPager.SCROLL_STATE_DRAGGING
								&& state == ViewPager.SCROLL_STATE_IDLE
								&& scrollOffset == 0) {// 松手后拖动停止
							if (selectedIndex == viewPager.getAdapter()
									.getCount() - 1) {
								viewPager.setCurrentItem(0, false);
							} else if (selectedIndex == 0) {
								viewPager.setCurrentItem(viewPager.getAdapter()
										.getCount(), false);
							}
						}
						// Kept so the next state change can tell that a drag has just ended.
						scrollState = state;
					}
				});
	}

	@Override
	public void onPause() {
		// Every page is paused, since which one is active is not checked here.
		int len = marketViews.size();
		for (int i = 0; i < len; i++) {
			marketViews.get(i).onMyPause();
		}
	}

	@Override
	public void onResume() {
		BottomManager.getInstance().setHighlightBackground();
		// Defaults when no bundle was passed: no market id, index 3, no direct jump.
		String marketId = "";
		int bundleIndex = 3;
		boolean directJump = false;
		if (bundle != null) {
			marketId = bundle.getString("market_id");
			bundleIndex = bundle.getInt("index", 3);
			directJump = bundle.getBoolean("directJump",
					false);
		}

		if (directJump) {
			needsAutoSelect = false;
			// The bundle index is one higher than the page index, so "index" 3 selects page 2.
			bundleIndex--;
			selectPage(bundleIndex);
			// Dropping the bundle keeps the next resume from repeating the jump.
			bundle = null;
			return;
		}

		// 根据上次选择选中
		if (needsAutoSelect && !selectSavedMarket()) {
			// Reached only while needsAutoSelect is set and no saved page could be restored; it
			// then runs once.
			needsAutoSelect = false;
			// Without stocks in the my-stock list the start page follows the market id: "2-4-6"
			// gives page 8, "2-4-7" page 9, "2-4-1" or stockModeFlag page 0, anything else page 2.
			// With stocks it is always page 0.
			if (!MyStockTool.hasMyStock()) {
				if ("2-4-6".equals(marketId)) {
					selectPage(8);
				} else if ("2-4-7".equals(marketId)) {
					selectPage(9);
				} else if ("2-4-1".equals(marketId)
						|| FunctionWidget.stockModeFlag) {
					selectPage(0);
				} else {
					selectPage(2);
				}
			} else {
				selectPage(0);
			}
		} else if (bundle != null) {
			// Also reached when selectSavedMarket restored a page, since that makes the first
			// condition false; needsAutoSelect then stays true, so each later resume restores the
			// saved page first.
			String name = bundle.getString("market_name");
			String code = bundle.getString("code");
			if (marketId != null && name != null) {
				// Tool.getMarketIndex turns the market name into a page index.
				selectPage(Tool.getMarketIndex(name));
			} else {
				// No market to select, so the page already showing is re-titled and resumed.
				TopManager.getInstance().setTitle(
						HsMainActivity.listTitleNme.get(currentIndex));
				marketViews.get(currentIndex).onMyResume();
			}
			if (code != null) {
				// The code goes to the page at selectedIndex, set either by selectPage itself or
				// by onPageSelected when the pager moved.
				marketViews.get(selectedIndex).setBDStock(code);
			}
			// Cleared so the same market and code are not applied again on the next resume.
			bundle = null;
		} else {
			// Plain resume: restore the title and resume the page already showing.
			TopManager.getInstance().setTitle(HsMainActivity.listTitleNme.get(currentIndex));
			marketViews.get(currentIndex).onMyResume();
		}
	}

	private boolean selectSavedMarket() {
		// Written by onPageSelected and selectPage.
		String saveString = WinnerApplication.getInstance().getRuntimeConfig().getConfigValue("quote_market_select");
		if(!TextUtils.isEmpty(saveString)){
			int market = Tool.parseInt(saveString, 2);
			// A saved index is used only if that page exists in this build; a saved "5" with four
			// pages returns false and the default choice runs.
			if(marketViews.size()>market){
				selectPage(market);
				return true;
			}
		}
		return false;
		
	}

	/**
	 * Moves the pager to index without animation. When the page really changes, onPageSelected
	 * does the pausing, titling and saving; when index equals currentIndex (the pager reports no
	 * change) or is 0, the same steps run here, with the index clamped to the last title as in
	 * onPageSelected.
	 */
	public static void selectPage(int index) {
		if (viewPager == null) {
			return;
		}
		viewPager.setCurrentItem(index, false);
		if (index == currentIndex || index == 0) {//滑动时currentIndex留给onPageSelected更新
			marketViews.get(currentIndex).onMyPause();
			if (HsMainActivity.listTitleNme != null
					&& index >= HsMainActivity.listTitleNme.size()) {
				index = HsMainActivity.listTitleNme.size() - 1;
			}
			TopManager.getInstance().setTitle(HsMainActivity.listTitleNme.get(index));
			marketViews.get(index).onMyResume();
			selectedIndex = index;
			WinnerApplication.getInstance().getRuntimeConfig().setConfig("quote_market_select", String.valueOf(selectedIndex));
			currentIndex = index;
		}
	}

	/**
	 * Gives each market id its bundle with display name, market_type, "updata" set to "0" and the
	 * name list, matching entries by id from listId2 in list order.
	 */
	public void resetMarketArgs() {

		market2421Args = new Bundle();
		market244Args = new Bundle();
		market245Args = new Bundle();
		market243Args = new Bundle();
		market242Args = new Bundle();
		market246Args = new Bundle();
		market247Args = new Bundle();
		market249Args = new Bundle();
		market2411Args = new Bundle();
		market247Args = new Bundle();

		// 设置上面title按钮

		int index;

		// One name list and one type list serve every bundle: each matched entry appends its name,
		// and for ids other than the three "2-4-2-x" ones its type, and the same list object is
		// passed to each bundle.
		ArrayList<String> list = new ArrayList<String>();
		ArrayList<String> list2 = new ArrayList<String>();

		// The bound is listtype2's size, while listId2 and listname2 are read at the same index.
		for (index = 0; index < HsMainActivity.listtype2.size(); index++) {
			String type = HsMainActivity.listId2.get(index);

			// The "2-4-2-x" ids store the fixed id as market_type and get no type list.
			if ("2-4-2-1".equals(type)) {

				String str = HsMainActivity.listname2.get(index);
				list.add(HsMainActivity.listname2.get(index));

				market2421Args.putStringArrayList("market_namelist",
						list);

				market2421Args.putString("market_name",
						HsMainActivity.listname2.get(index));
				market2421Args.putString("market_type", "2-4-2-1");
				market2421Args.putString("updata", "0");

			} else if ("2-4-2-2".equals(type)) {
				list.add(HsMainActivity.listname2.get(index));
				market2422Args.putStringArrayList("market_namelist",
						list);

				market2422Args.putString("market_name",
						HsMainActivity.listname2.get(index));
				market2422Args.putString("market_type", "2-4-2-2");
				market2422Args.putString("updata", "0");
			} else if ("2-4-2-3".equals(type)) {
				list.add(HsMainActivity.listname2.get(index));
				market2423Args.putStringArrayList("market_namelist",
						list);

				market2423Args.putString("market_name",
						HsMainActivity.listname2.get(index));
				market2423Args.putString("market_type", "2-4-2-3");
				market2423Args.putString("updata", "0");
			} else if ("2-4-2".equals(type)) {

				// The remaining ids store the listtype2 value as market_type and also get the
				// shared type list under "market_wptypelist".
				market242Args.putString("market_name",
						HsMainActivity.listname2.get(index));
				market242Args.putString("market_type",
						HsMainActivity.listtype2.get(index));
				market242Args.putString("updata", "0");

				list.add(HsMainActivity.listname2.get(index));
				list2.add(HsMainActivity.listtype2.get(index));

				market242Args.putStringArrayList("market_namelist",
						list);
				market242Args.putStringArrayList("market_wptypelist",
						list2);

			} else if ("2-4-3".equals(type)) {

				market243Args.putString("market_name",
						HsMainActivity.listname2.get(index));
				market243Args.putString("market_type",
						HsMainActivity.listtype2.get(index));
				market243Args.putString("updata", "0");

				list.add(HsMainActivity.listname2.get(index));
				list2.add(HsMainActivity.listtype2.get(index));

				market243Args.putStringArrayList("market_namelist",
						list);
				market243Args.putStringArrayList("market_wptypelist",
						list2);

			} else if ("2-4-4".equals(type)) {

				market244Args.putString("market_name",
						HsMainActivity.listname2.get(index));
				market244Args.putString("market_type",
						HsMainActivity.listtype2.get(index));
				market244Args.putString("updata", "0");

				list.add(HsMainActivity.listname2.get(index));
				list2.add(HsMainActivity.listtype2.get(index));

				market244Args.putStringArrayList("market_namelist",
						list);
				market244Args.putStringArrayList("market_wptypelist",
						list2);

			} else if ("2-4-5".equals(type)) {

				market245Args.putString("market_name",
						HsMainActivity.listname2.get(index));
				market245Args.putString("market_type",
						HsMainActivity.listtype2.get(index));
				market245Args.putString("updata", "0");

				list.add(HsMainActivity.listname2.get(index));
				list2.add(HsMainActivity.listtype2.get(index));

				market245Args.putStringArrayList("market_namelist",
						list);
				market245Args.putStringArrayList("market_wptypelist",
						list2);
			} else if ("2-4-6".equals(type)) {

				market246Args.putString("market_name",
						HsMainActivity.listname2.get(index));
				market246Args.putString("market_type",
						HsMainActivity.listtype2.get(index));
				market246Args.putString("updata", "0");

				list.add(HsMainActivity.listname2.get(index));
				list2.add(HsMainActivity.listtype2.get(index));

				market246Args.putStringArrayList("market_namelist",
						list);
				market246Args.putStringArrayList("market_wptypelist",
						list2);

			} else if ("2-4-7".equals(type)) {

				market247Args.putString("market_name",
						HsMainActivity.listname2.get(index));
				market247Args.putString("market_type",
						HsMainActivity.listtype2.get(index));
				market247Args.putString("updata", "0");

				list.add(HsMainActivity.listname2.get(index));
				list2.add(HsMainActivity.listtype2.get(index));

				market247Args.putStringArrayList("market_namelist",
						list);
				market247Args.putStringArrayList("market_wptypelist",
						list2);

			} else if ("2-4-8".equals(type)) {

				market248Args.putString("market_name",
						HsMainActivity.listname2.get(index));
				market248Args.putString("market_type",
						HsMainActivity.listtype2.get(index));
				market248Args.putString("updata", "0");

				list.add(HsMainActivity.listname2.get(index));
				list2.add(HsMainActivity.listtype2.get(index));

				market248Args.putStringArrayList("market_namelist",
						list);
				market248Args.putStringArrayList("market_wptypelist",
						list2);
			} else if ("2-4-9".equals(type)) {

				market249Args.putString("market_name",
						HsMainActivity.listname2.get(index));
				market249Args.putString("market_type",
						HsMainActivity.listtype2.get(index));
				market249Args.putString("updata", "0");

				list.add(HsMainActivity.listname2.get(index));
				list2.add(HsMainActivity.listtype2.get(index));

				market249Args.putStringArrayList("market_namelist",
						list);
				market249Args.putStringArrayList("market_wptypelist",
						list2);
			} else if ("2-4-10".equals(type)) {

				market2410Args.putString("market_name",
						HsMainActivity.listname2.get(index));
				market2410Args.putString("market_type",
						HsMainActivity.listtype2.get(index));
				market2410Args.putString("updata", "0");

				list.add(HsMainActivity.listname2.get(index));
				list2.add(HsMainActivity.listtype2.get(index));

				market2410Args.putStringArrayList("market_namelist",
						list);
				market2410Args.putStringArrayList("market_wptypelist",
						list2);

			} else if ("2-4-11".equals(type)) {

				market2411Args.putString("market_name",
						HsMainActivity.listname2.get(index));
				market2411Args.putString("market_type",
						HsMainActivity.listtype2.get(index));
				market2411Args.putString("updata", "0");

				list.add(HsMainActivity.listname2.get(index));
				list2.add(HsMainActivity.listtype2.get(index));

				market2411Args.putStringArrayList("market_namelist",
						list);
				market2411Args.putStringArrayList("market_wptypelist",
						list2);
			}

		}
	}

	/**
	 * 让列表刷新不同视图模式
	 */
	public void refreshViewModes() {
		// Each page switches to the current view mode, and the current page is then updated once
		// more.
		for (int i = 0; i < marketViews.size(); i++) {
			marketViews.get(i).updateViewMode();
		}
		marketViews.get(currentIndex).updateViewMode();
	}

}
