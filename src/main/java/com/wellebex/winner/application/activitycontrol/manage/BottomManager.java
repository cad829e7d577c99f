/*
 * Builds and runs the bottom tab bar of the main activity. init fills a fixed row of buttons from
 * menu group 2 and hides the unused ones. The shared click listener sends each tap either to a
 * page through UiManager or to a separate screen through ForwardUtils. update runs when this
 * instance is registered as an observer and UiManager announces a page id; it re-marks the
 * selected button and sets whether the bar is shown. The single instance must have init called
 * with its host activity before clicks, update or the background helpers use buttons or layout.
 * The click path casts that activity to HsMainActivity.
 */
package com.wellebex.winner.application.activitycontrol.manage;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.MenuFactory;
import com.wellebex.winner.application.activitycontrol.Menus;
import com.wellebex.winner.application.activitycontrol.ViewMapping;
import com.wellebex.winner.application.activitycontrol.ViewStruct;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.HomeView.HomeConfigView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.QihuoListview;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureTradeView;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.newmarket.MainMarketView;
import com.wellebex.winner.application.hsactivity.quote.main.view.QhWpWebView;
import com.wellebex.winner.model.MenuItem;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.utils.MobclickAgentUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 底部button区域 控制类
 */
public class BottomManager implements Observer {

	/**
	 * 底部button数量
	 */
	public static final int BUTTON_COUNT = 6;
	/**
	 * Holds exactly BUTTON_COUNT buttons once init gets past the empty-menu check; slots beyond
	 * the menu count exist but are GONE and carry no tag.
	 */
	protected Button[] buttons;
	/**
	 * Found in the activity by R.id.main_down_layout and null until init runs; only hideLayout and
	 * showLayout check it for null.
	 */
	private LinearLayout layout;
	/**
	 * 点击底部按钮时所在界面的id
	 */
	public static String currentActivityId = "1-4";
	/**
	 * 底部栏所在的Activity
	 */
	Activity activity = null;
	
	/**
	 * 上一个点击的item菜单id
	 */
	String lastMenuId = "1-4";

	/**
	 * Filled by init from loadMenus; loops over buttons are bounded by both its size and
	 * BUTTON_COUNT.
	 */
	List<MenuItem> menuItems;
	
	/**
	 * 是否通过底部按钮进入了1-22页面
	 */
	public static boolean isInSubPage=false;
	
	/** 静态内部Singleton类相关定义 */
	private static class LazyHolder {
		/**
		 * Built the first time getInstance is called, when the JVM initialises this holder class,
		 * so creation needs no explicit locking.
		 */
		private static BottomManager instance = new BottomManager();
	}
	
	public static final BottomManager getInstance(){
		return LazyHolder.instance;
	}

	/**
	 * 私有构造函数
	 */
	private BottomManager() {

	}

	/**
	 * Each call adds BUTTON_COUNT new buttons to the same layout, so it belongs once per host
	 * activity, after that activity's content holding main_down_layout is set.
	 */
	public void init(final Activity activity) {
		this.activity = activity;
		layout = (LinearLayout) activity.findViewById(R.id.main_down_layout);
		layout.setVisibility(View.VISIBLE);
		menuItems = this.loadMenus();
		// app_type writes a new title resource into the shared Menus.INFORMATION entry, so every
		// later reader of that entry sees it, not just this bar.
		String appType = WinnerApplication.getInstance().getParamConfig().getString("app_type");
		if("fzzq".equals(appType) ){
			Menus.INFORMATION.titleResId = R.string.mt_ZiXun_fzzq;
		}else if("xnzq".equals(appType)){
			Menus.INFORMATION.titleResId = R.string.mt_ZiXun_xnzq;
		}
		// With no menu items the bar is hidden and buttons stays null, so setHighlightBackground,
		// resetBackground and setButtonMarketBackgroundColor must not be called in that case.
		if (menuItems.size() == 0){
			layout.setVisibility(View.GONE);
			return;
		}

		buttons = new Button[BUTTON_COUNT];
		// One LayoutParams with weight 1 is shared by every button, so the visible buttons split
		// the bar width equally.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.weight = 1;
		for (int i = 0; i < BUTTON_COUNT; i++) {
			// 初始化Button
			buttons[i] = new Button(activity);
			buttons[i].setLayoutParams(lp);
			buttons[i].setPadding(4, 15, 4, 15);
			buttons[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			// parser is assigned inside the call so the finally block can close it even when
			// parsing throws; on any of the caught errors the button keeps its default text
			// colour.
			XmlResourceParser parser = null;
			try {
				// app_theme_style "1" picks the blue selector; any other value, including a
				// missing one, picks the other selector.
				if("1".equals(WinnerApplication.getInstance().getParamConfig().getString("app_theme_style"))){
					buttons[i].setTextColor(ColorStateList.createFromXml(activity.getResources(), parser = activity.getResources().getXml(R.drawable.menu_color_selector_blue)));
				}else{
					buttons[i].setTextColor(ColorStateList.createFromXml(activity.getResources(), parser = activity.getResources().getXml(R.drawable.menu_color_selector_yh)));
				}
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (parser != null)
					parser.close();
			}
			buttons[i].setBackgroundResource(R.color._212121);
			buttons[i].setOnClickListener(clickListener);
			// Sets HsMainActivity.isBottomClick while a button is pressed; returning false passes
			// the event on, so the click listener still fires.
			buttons[i].setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						HsMainActivity.isBottomClick = false; //底部切换结束，不处理底部
					}
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						HsMainActivity.isBottomClick = true; //底部切换中,处理底部
					}
					return false;
				}
			});
			layout.addView(buttons[i]);
		}

		// count is the smaller of the menu size and BUTTON_COUNT: 8 items show 6 buttons, while 4
		// items fill slots 0 to 3 and hide slots 4 and 5.
		int count = 0;
		if (menuItems.size() > BUTTON_COUNT)
			count = BUTTON_COUNT;
		else {
			count = menuItems.size();
		}

		for (int i = 0; i < count; i++) {
			MenuItem menuItem = menuItems.get(i);
			if (menuItem != null) {
				// A null or blank configured title falls back to the item's title resource.
				if (menuItem.title == null || menuItem.title.trim().length() <= 0) {
					// 使用默认名称
					buttons[i].setText(menuItem.titleResId);
				} else {
					// 使用配置的名称
					buttons[i].setText(menuItem.title.trim());
				}
				// The view id is the title resource id, so two items sharing a title resource get
				// the same id.
				buttons[i].setId(menuItem.titleResId);
				buttons[i].setCompoundDrawablesWithIntrinsicBounds(0, menuItem.iconResId,
						0, 0);
				// The tag is the MenuItem that the click listener, update and
				// setButtonMarketBackgroundColor read back.
				buttons[i].setTag(menuItem);
			}
		}

		if (count < BUTTON_COUNT) {
			for (int i = count; i < BUTTON_COUNT; i++) {
				buttons[i].setVisibility(View.GONE);
			}
		}

		// Relies on menuItems being non-empty, which the earlier early return ensures.
		buttons[0].setSelected(true);
		menuItems.get(0).setNewFlag(false);
		onCreateHook();
	}

	/**
	 * button点击事件
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Taps are ignored while HsMainActivity.isDrawClick is set.
			if (HsMainActivity.isDrawClick)
				return;

			// Only tagged buttons are visible, so any button that can be clicked carries a
			// MenuItem.
			MenuItem tmp = (MenuItem) v.getTag();
			String menuId = tmp.getMenuId();

			/**
			 * 根据点击的菜单设置底部按钮背景色
			 */
			if (menuId.equals("1-21-31") || menuId.equals("1-7")) {
				setHighlightBackground();
			} else if (menuId.equals("trade") && WinnerApplication
					.getInstance().getTradeInfoConfig().isTradeLoggedIn()) {
				setHighlightBackground();
			} else if (menuId.equals("trade") && !WinnerApplication
					.getInstance().getTradeInfoConfig().isTradeLoggedIn()) {
				// 交易未登录时背景色保持不变
			} else
				for (int i = 0; i < menuItems.size(); i++) {

					// Any other menu restores white backgrounds on every button.
					resetBackground();
				}

			// 1-18 is opened here, with an analytics event and the home title hidden, before the
			// general handling below runs.
			if ("1-18".equals(menuId)) {
				MobclickAgentUtils.recordEvent(WinnerApplication.getAppContext(), "home_bottom_information");
				UiManager.getInstance().openPage(menuId, null);

				TopManager.getInstance().hideHomeTitle();
				
			}
			// Set before any early return, so update can tell which tab was tapped even when
			// navigation goes elsewhere.
			lastMenuId = menuId;

			// 2-50 needs a user login: the login screen 1-50-4 opens with 1-4 as the next page and
			// the tapped menu as the one after that.
			if (menuId.equals("2-50")
					&& !WinnerApplication.getInstance().getRuntimeConfig()
					.isUserLoggedIn()) {
				Intent intent = new Intent();
				intent.putExtra("next_activity_id", "1-4");
				intent.putExtra("next_next_activity_id", menuId);
				ForwardUtils.forward(WinnerApplication.appContext,
						"1-50-4", intent);
				return;
			}
			// getCurrentView opens 1-4 first if nothing is shown yet.
			String startId = UiManager.getInstance().getCurrentView().getId();
			currentActivityId = startId;
			// A tap on a trade tab while a trade page is already shown does nothing.
			if (UiManager.getInstance().getTradePages().contains(startId)
					&& UiManager.getInstance().getTradePages().contains(menuId)) {
				return;
			}
			// Goes on only when the tap leads away from the current page; 1-7 tapped while 1-21-31
			// is shown is treated as a move, because 1-7 itself opens 1-21-31 below.
			if (!menuId.equals(startId)
					&& !("1-7".equals(menuId) && startId
							.equals("1-21-31"))) { // 非原界面
				// Without asset_view and trade login, the trade tab goes straight to 1-21-1 when
				// the user is logged in or is_forbidden_login is set, and otherwise to login
				// 1-50-4, which continues to 1-21-1; button selection stays unchanged.
				if (!WinnerApplication.getInstance().getParamConfig()
						.getBoolean("asset_view")
						&& !WinnerApplication.getInstance().getTradeInfoConfig()
						.isTradeLoggedIn() && menuId.equals("trade")) { // 底部交易按钮
					// 交易未登录
					Intent intent = new Intent();
					if (WinnerApplication.getInstance().getRuntimeConfig()
							.isUserLoggedIn()
							|| WinnerApplication.getInstance()
							.getParamConfig()
							.getBoolean("is_forbidden_login")) {
						// 用户登入后，则进交易页面
						intent.putExtra("isOpenYAAccount", "false");
						intent.putExtra("click_bottom_position", "trade");
						ForwardUtils.forward(activity,
								"1-21-1", intent);
					} else {
						intent.putExtra("next_activity_id",
								"1-21-1");
						ForwardUtils.forward(activity,
								"1-50-4", intent);
					}
					return;
				} else if (!WinnerApplication.getInstance()
						.getParamConfig()
						.getBoolean("asset_view")
						&& WinnerApplication.getInstance()
						.getTradeInfoConfig().isTradeLoggedIn()
						&& menuId.equals("trade")) {
					// 交易已登录
					UiManager.getInstance().openPage("trade", null);
					((HsMainActivity) activity)
					.setStatusBarColor(R.color._EB3349);
					if (MainMarketView.marketViews.size() > 0)
						MainMarketView.marketViews.get(
								MainMarketView.selectedIndex).onMyPause();
					return;
				} else if (menuId.equals("1-38")) {
					ForwardUtils.forwardTo(activity, menuId);
					if (MainMarketView.marketViews.size() > 0)
						MainMarketView.marketViews.get(
								MainMarketView.selectedIndex).onMyPause();
					return;
				}

				// Selection moves to the tapped button only for taps that reach this point.
				for (int i = 0; i < menuItems.size() && i < BUTTON_COUNT; i++) {
					buttons[i].setSelected(false);
				}
				v.setSelected(true);
				// The market tab reopens the top of the page stack instead of 1-21-31 itself,
				// unless the page being left is on that stack. With stack [1-21-31, 1-10] and
				// trade shown, 1-10 reopens; with 1-10 shown, the stack resets to [1-21-31] and
				// 1-21-31 opens.
				if (menuId.equals("1-21-31")) {
					Stack<String> mainStack = UiManager.getInstance()
							.getPageStack();
					if (!mainStack.isEmpty())
						menuId = mainStack.peek();
					if (mainStack.contains(startId)) {
						menuId = "1-21-31";
						mainStack.clear();
						mainStack.push("1-21-31");
					}
					TopManager.getInstance().resetTitleBar();
					((HsMainActivity) activity)
					.setStatusBarColor(ColorUtils.getMainAccentRes());
				} else if (menuId.equals("trade")) {
					// When asset_view is the string "true" the tab targets 1-21; if the page being
					// left is on the trade stack, the stack is reset to trade alone and trade
					// opens.
					if ("true".equals(WinnerApplication.getInstance()
							.getParamConfig().getString("asset_view")))
						menuId = "1-21";
					Stack<String> mainStack = UiManager.getInstance()
							.getTradeStack();
					if (mainStack.contains(startId)) {
						menuId = "trade";
						mainStack.clear();
						mainStack.push("trade");
					}
					TopManager.getInstance().resetTitleBar();
					((HsMainActivity) activity)
					.setStatusBarColor(ColorUtils.getMainAccentRes());
				}
				// 1-50-6 opens as a separate screen rather than in the page container.
				if (menuId.equals("1-50-6")) {
					ForwardUtils.forwardTo(activity, menuId);
				} else if("1-22".equals(menuId)){
					// 1-22 shows the market switch and tab views in place of the title; marketType
					// 1 opens 1-22, 2 opens 2-20 and hides the switch, and any other value opens
					// nothing.
					isInSubPage = true;
					TopManager.marketSwitchView.setVisibility(View.VISIBLE);
					TopManager.marketTabView.setVisibility(View.VISIBLE);
					TopManager.titleLayout.setVisibility(View.GONE);
					if(TopManager.marketType==1){
						UiManager.getInstance().openPage(menuId, null);
						TopManager.marketSwitchView.setVisibility(View.VISIBLE);
					}else if(TopManager.marketType==2){
						UiManager.getInstance().openPage("2-20", null);
						TopManager.marketSwitchView.setVisibility(View.GONE);
					}
				}else {
					// 1-7 opens 1-21-31 at index 1 with directJump and returns early, leaving
					// isInSubPage and the title bar as they are.
					if("1-7".equals(menuId)){
						Bundle bundle = new Bundle();
						bundle.putInt("index", 1);
						bundle.putBoolean("directJump", true);
						UiManager.getInstance().openPage("1-21-31", bundle);
						return;
					}
					
					// Every remaining menu resets the top bar to a plain title with no side
					// buttons before its page opens.
					isInSubPage = false;
					TopManager.getInstance().getLeftButton().setVisibility(View.GONE);
					TopManager.getInstance().getRightButton().setVisibility(View.GONE);
					TopManager.getInstance().getTitleView().setVisibility(View.VISIBLE);
					if ("1-4".equals(menuId)) {
						// On 1-4 the side column is ejected unless TopManager reports it already
						// is.
						TopManager.getInstance().showHomeTitle();
						if (!(TopManager.getInstance()).isSideColumnEjected())
							HsMainActivity.ejectSideColumn();
					} else if ("2-50".equals(menuId)) {
						TopManager.getInstance().hideHomeTitle();
						((HsMainActivity) activity)
						.setStatusBarColor(R.color._EB3349);
					} else if ("2-31-1".equals(menuId)) {
						((HsMainActivity) activity)
						.setStatusBarColor(R.color._EB3349);
					}else if("2-30-1".equals(menuId)){
						// 2-30-1 resets HomeConfigView.selectedPage to 0 before opening.
						HomeConfigView.selectedPage=0;
						TopManager.getInstance().showHomeTitle();
					}
					UiManager.getInstance().openPage(menuId, null);
				}
			}
		}
	};

	/**
	 * 加载底部菜单
	 * 
	 * @return 菜单列表
	 */
	protected List<MenuItem> loadMenus() {

		// A null item array from group 2 yields an empty list, which makes init hide the bar.
		MenuItem[] menuItems = MenuFactory.getInstance().getMenuGroup(2)
				.getMenuItems();

		// 添加到容器中放进去。
		List<MenuItem> items = new ArrayList<MenuItem>();
		if (menuItems != null) {
			for (int i = 0; i < menuItems.length; i++) {
				items.add(menuItems[i]);
			}
		}

		return items;
	}

	@Override
	public void update(Observable observable, Object pageId) {

		// For pages other than the home config view, the bar is hidden only for FutureTradeView
		// under app code "yaqhhq". For the home config view or a null id, it is hidden when
		// show_type_home is 0. Any other page shows the bar again.
		restoreVisibility();
		// pageId must be present in ViewMapping, since its entry is cast and dereferenced without
		// a check.
		if (pageId != null
				&& (((ViewStruct) ViewMapping.getMapping().get(pageId)).getViewClass() != HomeConfigView.class)) {
			if (((ViewStruct) ViewMapping.getMapping().get(pageId)).getViewClass() == FutureTradeView.class) {
				if ("yaqhhq".equals(Tool.getAppCode())) {
					layout.setVisibility(View.GONE);
				}
			}
		} else {
			if (WinnerApplication.getInstance().getParamConfig().getInt("show_type_home") == 0)
				layout.setVisibility(View.GONE);
		}

		// With pageId 1-10, the 1-21-31 button is selected because 1-10 is a stacked page; with
		// pageId 1-21-31 and lastMenuId 1-7, the 1-7 button is selected and highlighted instead.
		for (int i = 0; i < menuItems.size() && i < BUTTON_COUNT; i++) {
			buttons[i].setSelected(false);
			MenuItem tag = (MenuItem) buttons[i].getTag();
			if (tag != null) {
				if (tag.getMenuId().equals("1-21-31")) {

					// the market view opened by the my-stocks tab (1-7) is that tab's page
					if ((UiManager.getInstance().getStackedPages()
							.contains(pageId) || "1-21-31".equals(pageId))
							&& !("1-21-31".equals(pageId) && "1-7".equals(lastMenuId)))
						buttons[i].setSelected(true);
				} else if (tag.getMenuId().equals("trade")) {

					// The trade button covers every id in tradePages and also 1-21.
					if (UiManager.getInstance().getTradePages().contains(pageId)
							|| "1-21".equals(pageId))
						buttons[i].setSelected(true);
				} else if (tag.getMenuId().equals("1-7") && "1-21-31".equals(pageId) && "1-7".equals(lastMenuId)) {
					buttons[i].setSelected(true);
					setHighlightBackground();
				} else if (tag.getMenuId().equals(pageId)) {
					buttons[i].setSelected(true);
				}
			}

		}

	}

	/**
	 * 获取button栏 高度
	 * 
	 * @return ;
	 */
	public int getHeight() {
		// Returns 0 before the bar's first layout pass.
		return layout.getHeight();
	}

	/**
	 * 当前界面为QihuoListview或QhWpWebView时隐藏底部bottom banner
	 */
	public void hideForSpecialView() {

		// Only hides the bar; restoreVisibility, showLayout or the next update brings it back.
		if (UiManager.getInstance().getCurrentView() instanceof QihuoListview
				|| UiManager.getInstance().getCurrentView() instanceof QhWpWebView) {
			layout.setVisibility(View.GONE);
		}
	}

	/**
	 * 从特殊界面返回
	 * 调用此方法，恢复底部bottom banner显示状态 ;
	 */
	public void restoreVisibility() {

		// Only GONE is turned back to VISIBLE; an INVISIBLE bar stays invisible.
		if (layout.getVisibility() == View.GONE) {
			layout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 
	 * 隐藏底部layout
	 */
	public void hideLayout() {
		if (layout != null) {
			layout.setVisibility(View.GONE);
		}
	}

	/**
	 * 
	 * 显示底部layout
	 */
	public void showLayout() {
		if (layout != null) {
			layout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 初始化完成后的钩子
	 */
	private void onCreateHook() {

	}

	/**
	 * 获取上一个点击的item的MenuId
	 * @return ;
	 */
	public String getLastMenuId() {
		return lastMenuId;
	}
	
	/**
	 * 设置底部按钮背景色
	 */
	public void setHighlightBackground() {
		// Covers all BUTTON_COUNT buttons, hidden ones too, so buttons must already exist.
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setBackgroundColor(ColorUtils.getTextColorSecondary());
		}
	}
	
	/**
	 * 选中行情按钮（打开行情类页面时）
	 */
	public void setButtonMarketBackgroundColor() {
		for (int i = 0; i < buttons.length; i++) {
			MenuItem tag = (MenuItem) buttons[i].getTag();
			// Leaves exactly the buttons tagged 1-21-31 selected; untagged and other buttons are
			// deselected.
			buttons[i].setSelected(tag != null && "1-21-31".equals(tag.getMenuId()));
		}
	}

	/**
	 * 恢复底部按钮背景色为白色
	 */
	public void resetBackground() {
		for (int i = 0; i < buttons.length; i++) {
			// Like setHighlightBackground, this needs init to have created the buttons.
			buttons[i].setBackgroundColor(Color.WHITE);
		}
	}
}
