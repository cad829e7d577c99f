/*
 * Base for trade pages. It builds a drop-down popup for the trade title bar and installs a custom
 * title with stock, more and pop buttons. All three buttons share one click listener. A shared
 * HsHandler closes the progress dialog and routes network events to handleEvent, and error events
 * to handleErrorEvent, both of which subclasses override. setContentView calls initBusiness once
 * the layout is set. logoutTrade drops the current session and forwards by whether another session
 * remains.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.ActivityMapping;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

public abstract class AbstractTradePage extends AbstractActivity {
	protected Button stockButton;

	protected Button moreButton;

	protected ImageButton popButton;

	PopupWindow mPopupWindow;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate so the views created afterwards use it.
		setTheme(R.style.tradeTheme);
		super.onCreate(savedInstanceState);
		View contentWidget = this.getLayoutInflater().inflate(
				R.layout.trade_title_pop, null);
		mPopupWindow = new PopupWindow(contentWidget,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);

		mPopupWindow.setTouchable(true);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(true);
		// A background drawable is needed for touches outside the popup to dismiss it.
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

		contentWidget.findViewById(R.id.trade_stock_button).setOnClickListener(
				mTradeTitleClickListener);
		contentWidget.findViewById(R.id.trade_more_button).setOnClickListener(
				mTradeTitleClickListener);
		Button alterStockKindFlag = (Button) contentWidget
				.findViewById(R.id.trade_stock_button);
		Tool.updateStockButton(alterStockKindFlag);

		if (searchBtn != null
				&& WinnerApplication.getInstance().getRequirmentConfig().shouldHideSearchButton()) {
			searchBtn.setVisibility(View.GONE);
		}

	}

	private View.OnClickListener mTradeTitleClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 股票
			case R.id.trade_stock_button:
				// Reads the current session each click. For stock, margin or option sessions the
				// popup closes; for any other kind it stays open.
				Session s = WinnerApplication.getInstance()
						.getTradeInfoConfig().getCurrentSession();
				if (s.isStockTrade()) {
					mPopupWindow.dismiss();
				} else if (s.isMarginTrade()) {
					mPopupWindow.dismiss();
				} else if (s.isOptionTrade()) {
					mPopupWindow.dismiss();
				}
				break;
			case R.id.trade_more_button:
				mPopupWindow.dismiss();
				ForwardUtils.forwardTo(AbstractTradePage.this,
						"1-21-32");
				break;
			case R.id.trade_pop_button:
				// Only opens the popup when it is not already showing, anchored under the title
				// widget.
				if (mPopupWindow != null && !mPopupWindow.isShowing()) {
					mPopupWindow.showAsDropDown(titleWidget);
				}
				break;
			default:
				break;
			}

		}

	};

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// initBusiness runs right after the layout is set, so overrides can look up views from it.
		initBusiness();
	}

	protected void initBusiness() {

	}

	@Override
	public CharSequence getCustomeTitle() {
		// The config title for this page id wins; ActivityMapping's title is used only when the
		// config has none.
		String text = WinnerApplication.getInstance().getTradeSysConfig()
				.getActivityTitle(getActivityId());
		if (text != null) {
			return text;
		} else {
			return ActivityMapping.getInstance().getActivityItem(getActivityId()).getTitle();
		}
	}

	protected Handler mHandler = new HsHandler() {

		@Override
		public void hsHandleMessage(Message msg) {
			// 消息队列回调成功，关闭进度条。
			dismissProgressDialog();

			if (msg != null && msg.obj != null
					&& msg.obj instanceof INetworkEvent) {
				INetworkEvent event = INetworkEvent.class.cast(msg.obj);
				handleEvent(event);
				return;
			}
		}

		@Override
		public void errorResult() {
			dismissProgressDialog();
		}

		@Override
		protected void showError(INetworkEvent event) {
			// A subclass returning true from handleErrorEvent suppresses the default error
			// display.
			if (!handleErrorEvent(event)) {
				super.showError(event);
			}
		};

	};

	protected boolean handleErrorEvent(INetworkEvent event) {
		return false;
	}

	/**
	 * 处理事件，子类实现
	 * 
	 * @param event
	 *            事件参数
	 */
	protected void handleEvent(INetworkEvent event) {

	}

	public final void logoutTrade() {
		// The session is removed first, so the check below sees whether another session is still
		// logged in. If one is, the page goes to 1-21-32; if none is, to 1-21-1.
		WinnerApplication.getInstance().getTradeInfoConfig().removeCurrentSession();
		if (WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
			ForwardUtils.forwardTo(this, "1-21-32");
		} else {
			ForwardUtils.forwardTo(this,"1-21-1");
		}
	}

	public Handler getHandler() {
		return mHandler;
	}

	@Override
	protected boolean onCreateTitleView() {
		String ID = getActivityId();
		// Page 1-21-1 gets no custom title, and false is returned for it.
		if ("1-21-1".equals(ID)) {
			return false;
		}
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.winner_title_trade);
		// A window without the custom-title feature (the app's theme asks for none) has nowhere to
		// put it: the title then goes in the page's title slot, as the trade list pages put theirs.
		View area = getWindow().getDecorView();
		if (findViewById(R.id.screen) == null && mytitlelayout != null) {
			View.inflate(this, R.layout.winner_title_trade, mytitlelayout);
			area = mytitlelayout;
		}
		titleWidget = (RelativeLayout) area.findViewById(R.id.screen);
		titleTv = (TextView) area.findViewById(R.id.title_text);
		titleChild = (TextView) area.findViewById(R.id.title_child);
		homeBtn = (ImageButton) area.findViewById(R.id.left_back_button);
		if (homeBtn != null) {
			homeBtn.setOnClickListener(getHomeBtnListener());
		}
		stockButton = (Button) area.findViewById(R.id.trade_stock_button);
		if (stockButton != null) {
			stockButton.setOnClickListener(mTradeTitleClickListener);
		}
		moreButton = (Button) area.findViewById(R.id.trade_more_button);
		if (moreButton != null) {
			moreButton.setOnClickListener(mTradeTitleClickListener);
		}
		popButton = (ImageButton) area.findViewById(R.id.trade_pop_button);
		if (popButton != null) {
			popButton.setOnClickListener(mTradeTitleClickListener);
		}

		// An Intent "title" extra takes priority over getCustomeTitle. The latter's text is
		// trimmed and used only when it is non-null.
		if (titleTv != null) {
			String title = getIntent().getStringExtra(
					"title");
			if (title != null) {
				titleTv.setText(title);
			} else {
				if (getCustomeTitle() != null) {
					titleTv.setText(getCustomeTitle().toString().trim());
				}
			}

		}
		Tool.updateStockButton(stockButton);
		return true;
	}

	@Override
	protected void onResume() {
		// titleWidget is looked up again in the activity's own views before super.onResume, so the
		// popup anchors to the current title bar.
		titleWidget = (RelativeLayout) this.findViewById(R.id.screen);
		super.onResume();

	}
}
