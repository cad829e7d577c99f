package com.wellebex.winner.application.activitycontrol.manage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.ActivityStruct;
import com.wellebex.winner.application.activitycontrol.ActivityMapping;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.model.MenuItem;
import java.util.List;

import java.util.Observable;
import java.util.Observer;

/**
 * 主界面顶部标题栏控制类：随UiManager切换的页面更新标题、按钮和加载提示。
 */
public class TopManager implements Observer {

	private static final TopManager instance = new TopManager();

	/** Parts of the title bar that pages show or hide directly. */
	public static View titleLayout;
	public static View marketSwitchView;
	public static View marketTabView;
	public static View titleBarBinder;
	public static View searchBarBinder;
	public static View homeBarBinder;
	public static View mainPageView;
	public static View mainPageExtraView;
	public static View subPageView;
	/** 1: the messages tab of page 1-22, 2: the news tab (page 2-20). */
	public static int marketType = 1;

	private HsMainActivity activity;
	private TextView titleView;
	private TextView subtitleView;
	private View tabView;
	private ImageButton leftButton;
	private TextView rightButton;
	private ImageButton refreshButton;
	/** The quote pages' search key: the code search keyboard over the page. */
	private View searchButton;
	private View loadingView;
	private String currentPageId = "1-4";
	private boolean visible = true;
	private boolean softKeyboardClosed;
	private boolean refreshFlag;
	private int tradeMode;
	private int titleMode;

	public static TopManager getInstance() {
		return instance;
	}

	private TopManager() {
	}

	/** Binds the title bar of the main screen. */
	public void init(HsMainActivity activity) {
		this.activity = activity;
		titleLayout = activity.findViewById(R.id.title_layout);
		titleView = (TextView) activity.findViewById(R.id.top_title);
		subtitleView = (TextView) activity.findViewById(R.id.top_subtitle);
		tabView = activity.findViewById(R.id.top_tab);
		leftButton = (ImageButton) activity.findViewById(R.id.top_left_button);
		rightButton = (TextView) activity.findViewById(R.id.top_right_button);
		refreshButton = (ImageButton) activity.findViewById(R.id.top_refresh_button);
		loadingView = activity.findViewById(R.id.top_loading);
		marketSwitchView = activity.findViewById(R.id.top_market_switch);
		marketTabView = activity.findViewById(R.id.top_market_tab);
		titleBarBinder = activity.findViewById(R.id.top_title_bar);
		searchBarBinder = activity.findViewById(R.id.top_search_bar);
		homeBarBinder = activity.findViewById(R.id.top_home_bar);
		mainPageView = activity.findViewById(R.id.top_main_page);
		mainPageExtraView = activity.findViewById(R.id.top_main_page_extra);
		subPageView = activity.findViewById(R.id.top_sub_page);
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UiManager.getInstance().back();
			}
		});
		searchButton = activity.findViewById(R.id.top_search_button);
		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TopManager.this.activity.handleRightHomeButton();
			}
		});
	}

	/** Called by UiManager with the id of the page just shown. */
	@Override
	public void update(Observable observable, Object data) {
		if (data == null || titleView == null) {
			return;
		}
		currentPageId = data.toString();
		ActivityStruct struct = ActivityMapping.getInstance().getActivityStruct(currentPageId);
		CharSequence title = struct != null ? struct.getTitle() : null;
		MenuItem tab = bottomMenuItem(currentPageId);
		if ((title == null || title.length() == 0) && tab != null) {
			title = tab.getTitle(activity); // a page of the bottom bar: its button's word
		}
		setTitle(title != null ? title : "");
		titleView.setVisibility(View.VISIBLE); // a message's trade link hid it (MessageCenterContentTextViewActivity.closeTitile)
		leftButton.setVisibility(isTopLevelPage() ? View.GONE : View.VISIBLE);
		// 行情 and 自选
		searchButton.setVisibility("1-21-31".equals(currentPageId) || "1-7".equals(currentPageId) ? View.VISIBLE : View.GONE);
		// the home and the home of blocks (BottomManager shows the home title for 2-30-1)
		if ("1-4".equals(currentPageId) || "2-30-1".equals(currentPageId)) {
			showHomeTitle();
		} else {
			hideHomeTitle();
		}
	}

	public HsMainActivity getCurrentActivity() {
		return activity;
	}

	/** A page of the bottom bar, which has no back button. */
	public boolean isTopLevelPage() {
		return UiManager.getInstance().getRootPages().contains(currentPageId)
				|| "trade".equals(currentPageId) || "1-21-31".equals(currentPageId)
				|| bottomMenuItem(currentPageId) != null;
	}

	/** The bottom bar's button of that page, or null. */
	private static MenuItem bottomMenuItem(String pageId) {
		List<MenuItem> tabs = BottomManager.getInstance().menuItems;
		for (int i = 0; tabs != null && i < tabs.size(); i++) {
			if (tabs.get(i).getMenuId().equals(pageId)) {
				return tabs.get(i);
			}
		}
		return null;
	}

	public void setTitle(CharSequence title) {
		if (titleView != null) {
			titleView.setText(title);
			titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
	}

	/** With showArrow the title shows a down arrow: a tap opens a list to choose from. */
	public void setTitle(CharSequence title, boolean showArrow) {
		setTitle(title);
		if (titleView != null && showArrow) {
			titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.title_arrow_down, 0);
		}
	}

	public void setRightText(boolean show, String text) {
		rightButton.setText(text);
		rightButton.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public void setLeftButton(int iconResId, View.OnClickListener listener) {
		leftButton.setImageResource(iconResId);
		leftButton.setOnClickListener(listener);
		leftButton.setVisibility(View.VISIBLE);
	}

	public TextView getTitleView() {
		return titleView;
	}

	public TextView getSubtitleView() {
		return subtitleView;
	}

	public View getTabView() {
		return tabView;
	}

	public View getTopView() {
		return titleLayout;
	}

	public ViewGroup getParentView() {
		return (ViewGroup) titleLayout.getParent();
	}

	public ImageButton getLeftButton() {
		return leftButton;
	}

	public TextView getRightButton() {
		return rightButton;
	}

	public ImageButton getRefreshButton() {
		return refreshButton;
	}

	public void showLoading() {
		loadingView.setVisibility(View.VISIBLE);
	}

	public void closeLoading() {
		loadingView.setVisibility(View.GONE);
	}

	public void showHomeTitle() {
		homeBarBinder.setVisibility(View.VISIBLE);
		titleBarBinder.setVisibility(View.GONE);
	}

	public void hideHomeTitle() {
		homeBarBinder.setVisibility(View.GONE);
		titleBarBinder.setVisibility(View.VISIBLE);
	}

	/** Back to the plain bar: title only, no market switch or tabs. */
	public void resetTitleBar() {
		titleLayout.setVisibility(View.VISIBLE);
		marketSwitchView.setVisibility(View.GONE);
		marketTabView.setVisibility(View.GONE);
		tabView.setVisibility(View.GONE);
		subtitleView.setVisibility(View.GONE);
		titleView.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.GONE);
	}

	public void reset() {
		resetTitleBar();
	}

	/** Re-applies the bar of the current page, e.g. after the page changed it. */
	public void refreshLayout() {
		update(null, currentPageId);
	}

	public void refreshTop() {
		refreshLayout();
	}

	public void refreshTopBar() {
		refreshLayout();
	}

	public void updateTitleBar() {
		refreshLayout();
	}

	public void updateTopBar(String pageId) {
		update(null, pageId);
	}

	public void onViewResume() {
		refreshLayout();
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
		titleLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setSoftKeyboardClosed(boolean closed) {
		softKeyboardClosed = closed;
	}

	/** The main screen's side menu of markets is out, over the page (its left margin is 0: HsMainActivity.showMenu). */
	public boolean isSideColumnEjected() {
		return HsMainActivity.menuParams != null && HsMainActivity.menuParams.leftMargin == 0;
	}

	public void setRefreshFlag(boolean refreshFlag) {
		this.refreshFlag = refreshFlag;
	}

	public boolean shouldRefresh() {
		return refreshFlag;
	}

	/** 0: the trade bar of page "trade". */
	public void setTradeMode(int mode) {
		tradeMode = mode;
	}

	/** 0: the plain title bar. */
	public void setTitleMode(int mode) {
		titleMode = mode;
		if (mode == 0 && titleLayout != null) {
			titleLayout.setVisibility(View.VISIBLE);
		}
	}

	public void setTitleBarMode(int mode) {
		setTitleMode(mode);
	}

	public void setTopState(int state) {
		setTitleMode(state);
	}

	public void setDestory(boolean destroy) {
		if (destroy) {
			activity = null;
		}
	}
}
