/*
 * Shows the trade module's account management screen. It displays the current session's display
 * name and the default trade type, and offers entries to switch session, change the default type
 * or log out. One LayoutClickLister instance handles clicks on the fixed views and on the popup
 * rows, dispatching on view id. The default-type picker is a full-screen PopupWindow built in
 * code, and each of its rows gets an id of 100 plus its index in timeStrings. Picking a row
 * updates the label and writes the index to the param config under hs_setting_default_trade_type,
 * the key init reads.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SwitchSessionActivity;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.tools.Tool;

public class AccountManageActivity extends Activity {
	/**
	 * Labels indexed by trade type: index 0 is ordinary trading and index 1 is margin trading. The
	 * stored default type and the popup row ids both map onto these indices.
	 */
	private String[] timeStrings = { "普通交易", "融资融券" };

	private View.OnClickListener layoutListener;
	private PopupWindow mPopupWindow;

	private TextView changeTextView;
	private TextView defTradeType;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.account_manage_layout);
		init();
	}

	protected void init() {
		// The listener must exist before initPopuWindow runs, because each popup row is given
		// layoutListener as it is built. If it were still null, the rows would get no click
		// listener.
		layoutListener = new LayoutClickLister();
		findViewById(R.id.account_change_layout).setOnClickListener(layoutListener);
		findViewById(R.id.setting_def_trade).setOnClickListener(layoutListener);

		changeTextView = (TextView) findViewById(R.id.changeTextView);
		defTradeType = (TextView) findViewById(R.id.def_acount_type);
		int defType = WinnerApplication.getInstance().getParamConfig().getInt("hs_setting_default_trade_type");
		// The stored value is used directly as an array index, so only 0 or 1 fits timeStrings.
		defTradeType.setText(timeStrings[defType]);
		Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
		// With no current session the label is cleared rather than read from a null session.
		if (session != null) {
			changeTextView.setText(session.getDisplayName());
		} else {
			changeTextView.setText("");
		}

		findViewById(R.id.logout_btn).setOnClickListener(layoutListener);
		findViewById(R.id.back).setOnClickListener(layoutListener);
		initPopuWindow();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Checked on every resume: when the trade config has no sessions, the logout button is
		// hidden.
		if (WinnerApplication.getInstance().getTradeInfoConfig().getSessions() == null
				|| WinnerApplication.getInstance().getTradeInfoConfig().getSessions().size() == 0) {
			findViewById(R.id.logout_btn).setVisibility(View.GONE);
		}
	}

	@SuppressWarnings("deprecation")
	private void initPopuWindow() {

		// A full-screen container with bottom gravity holds the menu, so the rows sit at the
		// screen bottom while the window itself fills the screen.
		RelativeLayout relativeLayout = new RelativeLayout(this);
		android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		relativeLayout.setLayoutParams(params);
		relativeLayout.setGravity(Gravity.BOTTOM);
		relativeLayout.setBackgroundResource(R.color.transparent);

		LinearLayout layout = new LinearLayout(this);
		params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(params);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundResource(R.color.gray);

		for (int i = 0; i < timeStrings.length; i++) {
			String content = timeStrings[i];
			TextView textView = new TextView(this);
			LinearLayout.LayoutParams subParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					Tool.dpToPx(46));
			subParams.bottomMargin = 1;
			textView.setLayoutParams(subParams);
			textView.setText(content);
			textView.setTextSize(16);
			textView.setTypeface(Typeface.DEFAULT_BOLD);
			textView.setGravity(Gravity.CENTER);
			// Ids are 100 plus the index, so row 1 gets 101. onClick maps them back with id - 100,
			// so the row order must match timeStrings.
			textView.setId(i + 100);
			textView.setOnClickListener(layoutListener);
			textView.setTextColor(getResources().getColor(R.color.black));
			layout.addView(textView);
		}
		relativeLayout.addView(layout);
		mPopupWindow = new PopupWindow(this);

		mPopupWindow.setContentView(relativeLayout);
		mPopupWindow.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		mPopupWindow.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		// The semi-transparent black background dims the activity behind the menu, and focusable
		// lets the popup take key input.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		mPopupWindow.setBackgroundDrawable(dw);
		mPopupWindow.setFocusable(true);
	}

	@SuppressWarnings("unused")
	class LayoutClickLister implements View.OnClickListener {

		public void onClick(View v) {
			int id = v.getId();
			Intent intent;
			switch (id) {
			case R.id.account_change_layout:
				intent = new Intent(AccountManageActivity.this, SwitchSessionActivity.class);
				intent.putExtra("activity_id", "");
				startActivity(intent);
				finish();
				break;
			case R.id.setting_def_trade:
				// The same entry toggles the popup: a tap while it is showing closes it.
				if (!mPopupWindow.isShowing()) {
					mPopupWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				} else {
					mPopupWindow.dismiss();
				}
				break;
			case 100:
			case 101:
				if (mPopupWindow != null && mPopupWindow.isShowing()) {
					mPopupWindow.dismiss();
				}
				// Any id other than 101 falls back to type 0. For example, id 101 gives type 1,
				// which shows the margin label and saves "1" to the config.
				int type = id - 100;// 0:普通交易， 1:融资融券
				if (type != 1) {
					type = 0;
				}
				defTradeType.setText(timeStrings[type]);
				WinnerApplication.getInstance().getParamConfig()
						.putString("hs_setting_default_trade_type", "" + type);
				break;
			case R.id.logout_btn:
				// The session is logged out before the trade page is opened, so that page opens
				// with the session already ended.
				WinnerApplication.getInstance().getTradeInfoConfig().logout();
				UiManager.getInstance().openPage("trade", null);
				finish();
				break;
			case R.id.back:
				finish();
				break;
			}
		}
	}

}
